package app.drive;

import logging.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Normalizes logging/test side effects for functional call chains.
 */
public abstract class LogUtilsKt {
	
	/**
	 * Logs an info message and returns the original value.
	 */
	public static final <T> T logInfo(T value, String message) {
		Intrinsics.checkNotNullParameter(message, "message");
		AppLogger.INSTANCE.info(message);
		return value;
	}
	
	/**
	 * Logs an error message and returns the original value.
	 */
	public static final <T> T logError(T value, String message) {
		Intrinsics.checkNotNullParameter(message, "message");
		AppLogger.INSTANCE.error(message);
		return value;
	}
	
	/**
	 * Runs side-effect-only logic and returns null (e.g. when used in ?:).
	 */
	public static final <T> T runSafely(Function0 action) {
		Intrinsics.checkNotNullParameter(action, "action");
		action.invoke();
		return null;
	}
	
	/**
	 * Despite the name, the message is logged immediately during the call.
	 */
	public static final <T> T logDeferred(String message) {
		Intrinsics.checkNotNullParameter(message, "message");
		return runSafely(new Function0() {
			@Override
			public Object invoke() {
				log();
				return Unit.INSTANCE;
			}
			
			public final void log() {
				AppLogger.INSTANCE.info(message);
			}
		});
	}
}
