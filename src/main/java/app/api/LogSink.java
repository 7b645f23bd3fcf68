/*
 * A function that writes each HTTP log line to one Store, wrapping the text in LogMessage;
 * NetworkClient.loggerFor creates one per request.
 */
package app.api;

import app.store.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LogSink extends Lambda implements Function1 {
	final Store store;

	LogSink(Store store) {
		super(1);
		this.store = store;
	}

	@Override
	public Object invoke(Object p1) {
		log((String) p1);
		return Unit.INSTANCE;
	}

	public final void log(String message) {
		Intrinsics.checkNotNullParameter(message, "message");
		store.log(new LogMessage(message));
	}
}
