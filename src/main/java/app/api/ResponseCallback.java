/*
 * A callback that receives a whole ResponseWrapper in one method.
 */
package app.api;

public interface ResponseCallback {
	void onResponse(ResponseWrapper response);
}
