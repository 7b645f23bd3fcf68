/*
 * Emits one event recording that a directory moved from fromDirectory to the location in the
 * wrapped Event.Directory, then returns Unit.INSTANCE. The event carries the author and the new
 * path and parent, but not the old path.
 */
package upload.actions;

import kotlin.Unit;

import drive.timeline.event.CameraDirectoryMovedEvent;
import drive.timeline.event.DirectoryMovedEvent;
import drive.timeline.event.Event;
import drive.timeline.event.SuspendingListCollector;

import com.calralia.drive.automaticupload.AutomaticUpload;

import kotlin.coroutines.Continuation;

import java.util.Collection;

public final class DirectoryMoveAction extends SuspendingListCollector {

    private final Event.Participant author;

    private final String fromDirectory;

    private final Event.Directory directory;

    public DirectoryMoveAction(Event.Directory directory, String fromDirectory, Event.Participant author) {
        this.directory = directory;
        this.fromDirectory = fromDirectory;
        this.author = author;
    }

    @Override
    public Object fetchInto(Collection result, Continuation continuation) {
        Event event;
        // The upload check uses the old location, so a folder moved out of an upload directory
        // gets the camera variant, while one moved into an upload directory does not.
        if (AutomaticUpload.Scheduler.isUploadDirectory(this.directory.getRootId(), this.fromDirectory)) {
            event = new CameraDirectoryMovedEvent(this.directory.getRootId(), this.author,
                    this.directory.getDirectory(), this.directory.getParentDirectory());
        } else {
            event = new DirectoryMovedEvent(this.directory.getRootId(), this.author, this.directory.getDirectory(),
                    this.directory.getParentDirectory());
        }
        result.add(event);
        return Unit.INSTANCE;
    }
}
