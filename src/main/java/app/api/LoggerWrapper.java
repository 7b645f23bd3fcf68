/*
 * Adapts a Function1 to HttpLoggingInterceptor.Logger by passing each log line to it.
 */
package app.api;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;

final class LoggerWrapper implements HttpLoggingInterceptor.Logger, FunctionAdapter {
	private final Function1 function;

	LoggerWrapper(Function1 function) {
		Intrinsics.checkNotNullParameter(function, "function");
		this.function = function;
	}

	@Override
	public final void log(String p0) {
		function.invoke(p0);
	}

	@Override
	public final boolean equals(Object other) {
		// Equality and hashing go by the wrapped function, so two wrappers of one function compare
		// equal.
		if (other instanceof HttpLoggingInterceptor.Logger && other instanceof FunctionAdapter) {
			return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.getFunctionDelegate().hashCode();
	}

	@Override
	public final Function getFunctionDelegate() {
		return this.function;
	}
}
