/*
 * Base that holds a maximum attempt count and a delay in milliseconds, both fixed at construction.
 */
package app.media.store;

public abstract class RetryPolicy {
  private final int maxAttempts;
  private final int delayMillis;

  public RetryPolicy(int maxAttempts, int delayMillis) {
    this.maxAttempts = maxAttempts;
    this.delayMillis = delayMillis;
  }

  public final int getMaxAttempts() {
    return maxAttempts;
  }

  public final int getDelayMillis() {
    return delayMillis;
  }
}
