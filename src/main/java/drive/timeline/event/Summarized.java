/*
 * Adds a summary string to DirectoryEvent; the bridge builds EventInfo through DirectoryEvent's
 * helper.
 */
package drive.timeline.event;

public interface Summarized extends DirectoryEvent {
	String getSummary();

	public static abstract class SummarizedInfoBridge {
		public static EventSource.EventInfo toEventInfo(Summarized v) {
			return DirectoryEvent.DirectoryEventHelpers.createTimelineEvent(v);
		}
	}
}
