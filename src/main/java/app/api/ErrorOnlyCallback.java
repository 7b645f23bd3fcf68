/*
 * A ResultCallback base that ignores successes, leaving subclasses to implement onError.
 */
package app.api;

public abstract class ErrorOnlyCallback implements ResultCallback {
	@Override
	public void onSuccess(Object result) {
	}
}
