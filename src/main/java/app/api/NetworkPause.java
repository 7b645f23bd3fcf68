package app.api;

import app.drive.HandlerUtils;

import okhttp3.Request;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkPause {
	private static CountDownLatch isDone;
	private static boolean isPaused;
	private static Runnable pendingResume;
	public static final int $stable;
	public static final NetworkPause INSTANCE = new NetworkPause();

	static {
		$stable = 8;
	}

	private NetworkPause() {
	}

	/**
	 * Blocks the calling thread while network requests are paused.
	 */
	public final void awaitIfPaused(Request request) {
		try {
			Intrinsics.checkNotNullParameter(request, "request");
			// Unsynchronized flag read: a pause that starts right after this check is not waited
			// for.
			if (isPaused) {
				timber.log.Timber.Forest logger = timber.log.Timber.Forest;
				logger.i("waiting for network requests pause: " + request.url());
				CountDownLatch latch = isDone;
				// Calling this before any pause throws, because the latch is only created by
				// pause.
				if (latch == null) {
					Intrinsics.throwUninitializedPropertyAccessException("isDone");
				}
				latch.await();
				logger.i("resuming after network requests pause: " + request.url());
			}
		} catch (Throwable thrown) {
			// Rethrows InterruptedException and other checked exceptions unchanged, without
			// wrapping them.
			throw rethrow(thrown);
		}
	}

	/**
	 * @param length how long to pause the network requests, in milliseconds.
	 * @param reason a description of why the pause is happening.
	 */
	public final void pause(long length, String reason) {
		Intrinsics.checkNotNullParameter(reason, "reason");
		// The log rounds down to whole seconds, so 1500 ms shows as 1.
		timber.log.Timber.Forest.i("pausing network requests for " + length / 1000L + " seconds (" + reason + ")");
		// A pause already in effect keeps its latch, so the requests waiting on it are released
		// when the new pause ends; its own ResumeAction is taken back.
		if (!isPaused) {
			isDone = new CountDownLatch(1);
		}
		isPaused = true;
		if (pendingResume != null) {
			HandlerUtils.removeFromMainHandler(pendingResume);
		}
		pendingResume = HandlerUtils.postDelayedMain(length, ResumeAction.INSTANCE);
	}

	/**
	 * Resumes the network requests
	 */
	public final void resume() {
		isPaused = false;
		CountDownLatch latch = isDone;
		if (latch == null) {
			Intrinsics.throwUninitializedPropertyAccessException("isDone");
		}

		latch.countDown();
	}

	// Rethrows checked exceptions such as InterruptedException without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
