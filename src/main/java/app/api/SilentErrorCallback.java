/*
 * A callback base whose onError ignores the error after a null check; subclasses implement
 * onSuccess only.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public abstract class SilentErrorCallback<T> implements ResultCallback<T> {
	@Override
	public void onError(ResponseWrapper.Error error) {
		Intrinsics.checkNotNullParameter(error, "error");
	}
}
