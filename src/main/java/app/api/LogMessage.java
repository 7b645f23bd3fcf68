/*
 * Wraps a fixed log line as a no-argument function so it can be passed to Store.log.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogMessage extends Lambda implements Function0 {
	final String message;

	LogMessage(String message) {
		super(0);
		this.message = message;
	}

	@Override
	public final String invoke() {
		return this.message;
	}
}
