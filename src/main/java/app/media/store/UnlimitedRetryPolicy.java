/*
 * Retry policy with attempts and delay both set to Integer.MAX_VALUE.
 */
package app.media.store;

final class UnlimitedRetryPolicy extends RetryPolicy {
  public UnlimitedRetryPolicy() {
    super(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }
}
