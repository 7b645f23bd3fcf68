package app.api;

/**
 * Receives either a successful result or the error of a request.
 */
public interface ResultCallback {
	void onSuccess(Object result);

	void onError(ResponseWrapper.Error error);
}
