/*
 * Combines Event and EventSource with a directory and a mutable name; DefaultImpls.getInfo builds
 * an EventInfo from path, directory and name.
 */
package drive.timeline.event;

public interface DriveEvent extends Event, EventSource {

    abstract class DefaultImpls {
        public static EventSource.EventInfo getInfo(DriveEvent driveEvent) {
            return new EventSource.EventInfo(driveEvent.getPath(), driveEvent.getDirectory(), null, driveEvent.getName(), 4, null);
        }
    }

    String getDirectory();

    String getName();

    void setName(String name);
}
