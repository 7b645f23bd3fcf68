/*
 * Adds a long timestamp to Stackable; the bridge converts one to EventInfo through Stackable's
 * defaults.
 */
package drive.timeline.event;

public interface Timestamped extends Stackable {
	public long getTimestamp();

	public static abstract class TimestampedInfoBridge {
		public static EventSource.EventInfo toEventInfo(Timestamped v) {
			return Stackable.StackDefaults.toSnapshot(v);
		}
	}
}
