/*
 * Holds the shared 30-second timeout that NetworkClient applies to connect, read and write.
 */
package app.api;

public final class Timeouts {
	private static long timeoutMillis = 30000L;
	public static final int $stable;
	public static final Timeouts INSTANCE = new Timeouts();

	static {
		$stable = 8;
	}

	private Timeouts() {}

	public final long getTimeoutMillis() {
		return timeoutMillis;
	}
}
