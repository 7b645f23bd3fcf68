/*
 * Lets one thread run a session retry while other request threads block until it finishes and then
 * read its result. beginRetry installs a fresh latch and raises the flag. awaitRetry waits on that
 * latch while the flag is set. finishRetry records the result, lowers the flag and releases every
 * waiter.
 */
package app.api;

import okhttp3.Request;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

public final class SessionRetry {
	private static volatile CountDownLatch isDone;
	private static volatile boolean isRetrying;
	private static LoginResult lastResult = LoginResult.Failure;
	public static final int $stable;
	public static final SessionRetry INSTANCE = new SessionRetry();

	static {
		$stable = 8;
	}

	private SessionRetry() {
	}

	/**
	 * Blocks the calling thread while a session retry is running and returns the last retry result.
	 */
	public final LoginResult awaitRetry(Request request) {
		try {
			Intrinsics.checkNotNullParameter(request, "request");
			if (isRetrying) {
				timber.log.Timber.Forest logger = timber.log.Timber.Forest;

				logger.i("waiting for session retry: " + request.url());
				CountDownLatch latch = isDone;
				if (latch == null) {
					Intrinsics.throwUninitializedPropertyAccessException("isDone");
				}

				latch.await();
				logger.i("resuming after session retry: " + request.url());
			}

			// This is also returned when no retry is running: the previous result, or Failure
			// before any retry has finished.
			return lastResult;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}


	public final void finishRetry(LoginResult _result) {
		Intrinsics.checkNotNullParameter(_result, "_result");
		// The result is stored before the latch is released, so woken waiters read the new value.
		lastResult = _result;
		isRetrying = false;
		CountDownLatch latch = isDone;
		if (latch == null) {
			Intrinsics.throwUninitializedPropertyAccessException("isDone");
		}

		latch.countDown();
	}


	public final boolean isRetrying() {
		return isRetrying;
	}


	public final void beginRetry() {
		// A new latch is made for each retry and set before the flag, so a thread that sees the
		// flag waits on this retry's latch.
		isDone = new CountDownLatch(1);
		isRetrying = true;
	}

	// Rethrows checked exceptions such as InterruptedException without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
