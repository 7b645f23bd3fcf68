/*
 * An exception carrying a ResponseWrapper.Error, with the error's message as its own and equality
 * and hashing by that error.
 */
package app.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseException extends Exception {
	public static final Companion Companion = new Companion(null);
	public static final int $stable;
	private ResponseWrapper.Error error;

	static {
		$stable = 8;
	}

	public ResponseException(ResponseWrapper.Error error) {
		super(error.getMessage());
		Intrinsics.checkNotNullParameter(error, "error");
		this.error = error;
	}

	public final ResponseWrapper.Error getError() {
		return error;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ResponseException)) {
			return false;
		}
		// Two exceptions are equal when their errors are equal, regardless of stack trace or
		// cause.
		return Intrinsics.areEqual(error, ((ResponseException) other).error);
	}

	@Override
	public int hashCode() {
		return error.hashCode();
	}

	@Override
	public String toString() {
		return "ResponseException(error=" + error + ")";
	}

	/** Static form of Companion.hasErrorCode, for Kotlin callers. */
	public static final boolean hasCode(Throwable throwable, String code) {
		return Companion.hasErrorCode(throwable, code);
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {
		}

		public final boolean hasErrorCode(Throwable throwable, String code) {
			Intrinsics.checkNotNullParameter(throwable, "<this>");
			Intrinsics.checkNotNullParameter(code, "code");
			// True only for a ResponseException whose error code equals code. Example: any other
			// Throwable, or a code mismatch, gives false.
			return throwable instanceof ResponseException && Intrinsics.areEqual(((ResponseException) throwable).getError().getCode(), code);
		}
	}
}
