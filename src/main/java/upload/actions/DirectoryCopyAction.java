/*
 * Emits one rename event for a directory whose name changes from fromDirectory to toDirectory. The
 * camera-upload variant is picked when the old name is an upload directory. Both variants carry
 * the same root, author, names and parent, and each gets the optional timestamp as its preceded
 * value before it is added to the collection.
 */
package upload.actions;

import kotlin.Unit;

import drive.timeline.event.CameraDirectoryRenamedEvent;
import drive.timeline.event.DirectoryRenamedEvent;
import drive.timeline.event.Event;
import drive.timeline.event.SuspendingListCollector;

import com.calralia.drive.automaticupload.AutomaticUpload;

import kotlin.coroutines.Continuation;

import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DirectoryCopyAction extends SuspendingListCollector {

    private final Event.Participant author;

    private final String fromDirectory;

    private final String toDirectory;

    private final Event.Directory directory;

    private final Long timestamp;

    // Default-argument constructor: bit 0x10 of the mask leaves the timestamp unset.
    public DirectoryCopyAction(Event.Directory directory, Event.Participant author,
                               String fromDirectory, String toDirectory,
                               Long timestamp, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x10 turns any passed timestamp into null, while mask 0 keeps it; no
        // other mask bit is read, so the other arguments always pass through as given.
        this(directory, author, fromDirectory, toDirectory, (mask & 0x10) != 0 ? null : timestamp);
    }

    public DirectoryCopyAction(Event.Directory directory, Event.Participant author,
                               String fromDirectory, String toDirectory,
                               Long timestamp) {
        this.directory = directory;
        this.author = author;
        this.fromDirectory = fromDirectory;
        this.toDirectory = toDirectory;
        this.timestamp = timestamp;
    }

    @Override
    public Object fetchInto(Collection result, Continuation continuation) {
        Event event;
        // Only the old name is checked, so renaming a folder into an upload directory still
        // produces the plain event.
        if (AutomaticUpload.Scheduler.isUploadDirectory(this.directory.getRootId(), this.fromDirectory)) {
            CameraDirectoryRenamedEvent cameraDirectoryRenamedEvent =
                    new CameraDirectoryRenamedEvent(this.directory.getRootId(), this.author, this.fromDirectory,
                            this.toDirectory, this.directory.getParentDirectory());
            // A null timestamp is passed through unchanged, so an event built through the
            // default-argument constructor gets null as its preceded value.
            cameraDirectoryRenamedEvent.getData().setPreceded(this.timestamp);
            event = cameraDirectoryRenamedEvent;
        } else {
            DirectoryRenamedEvent directoryRenamedEvent =
                    new DirectoryRenamedEvent(this.directory.getRootId(), this.author, this.fromDirectory,
                            this.toDirectory, this.directory.getParentDirectory());
            directoryRenamedEvent.getData().setPreceded(this.timestamp);
            event = directoryRenamedEvent;
        }
        result.add(event);
        return Unit.INSTANCE;
    }
}
