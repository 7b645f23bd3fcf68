package drive.timeline.event;

public interface DirectoryEvent extends Event, EventSource {

    /**
     * The path of the directory affected by the event.
     */
    String getDirectory();

    /**
     * The path of the parent directory of the affected directory.
     */
    String getParentDirectory();

    /**
     * Holds the shared conversion from a directory event to EventInfo.
     */
    static abstract class DirectoryEventHelpers {
        public static EventInfo createTimelineEvent(DirectoryEvent event) {
            // The path goes first, then the parent directory before the directory itself.
            return new EventInfo(event.getPath(), event.getParentDirectory(), event.getDirectory(), null, 8, null);
        }
    }

}
