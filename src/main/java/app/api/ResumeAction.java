/*
 * A singleton that NetworkPause.pause posts to the main handler; when run, it resumes requests by
 * counting down the pause latch.
 */
package app.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResumeAction extends Lambda implements Function0 {
	public static final ResumeAction INSTANCE = new ResumeAction();

	ResumeAction() {
		super(0);
	}

	public final void resumeNetwork() {
		NetworkPause.INSTANCE.resume();
	}

	@Override
	public Object invoke() {
		resumeNetwork();
		return Unit.INSTANCE;
	}
}
