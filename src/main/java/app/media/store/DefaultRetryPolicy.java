/*
 * Retry policy allowing three attempts with a 1000 ms delay.
 */
package app.media.store;

final class DefaultRetryPolicy extends RetryPolicy {
  public DefaultRetryPolicy() {
    super(3, 1000);
  }
}
