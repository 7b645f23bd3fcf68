/*
 * A callback receiving either a typed result or a ResponseWrapper.Error.
 */
package app.api;

public interface ResultCallback<T> {
	void onSuccess(T result);

	void onError(ResponseWrapper.Error error);
}
