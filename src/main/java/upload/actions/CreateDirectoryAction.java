/*
 * Emits one timeline event for a newly added directory into the given collection and returns
 * Unit.INSTANCE. Which event type is used depends on whether the automatic upload scheduler claims
 * the directory.
 */
package upload.actions;

import kotlin.Unit;

import app.drive.metadata.FolderMetaData;

import drive.timeline.event.CameraDirectoryAddedEvent;
import drive.timeline.event.DirectoryAddedEvent;
import drive.timeline.event.Event;
import drive.timeline.event.SuspendingListCollector;

import com.calralia.drive.automaticupload.AutomaticUpload;

import kotlin.coroutines.Continuation;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class CreateDirectoryAction extends SuspendingListCollector {

    private final FolderMetaData metaData;

    private final Event.Directory directory;

    public CreateDirectoryAction(Event.Directory directory, FolderMetaData metaData) {
        this.directory = directory;
        this.metaData = metaData;
    }

    @Override
    public Object fetchInto(Collection result, Continuation continuation) {
        // The author is built only from the folder metadata id; the other fields stay null.
        Event.Participant author = new Event.Participant(
                this.metaData.getId(), null, null);
        AutomaticUpload.Scheduler scheduler = AutomaticUpload.Scheduler;
        Event event;
        // The camera variant is chosen when the directory is itself an upload directory or lies on
        // an upload path; both checks use the same root id and path.
        if (scheduler.isUploadDirectory(this.directory.getRootId(), this.directory.getDirectory())
                || scheduler.isOnUploadPath(this.directory.getRootId(), this.directory.getDirectory())) {
            event = new CameraDirectoryAddedEvent(this.directory.getRootId(), author, this.directory.getDirectory(),
                    this.directory.getParentDirectory());
        } else {
            // Only the plain event carries the metadata id, so only this branch requires it to be
            // non-null; a null id throws here and nothing is added to result.
            String metaDataId = this.metaData.getId();
            Intrinsics.checkNotNull(metaDataId);
            event = new DirectoryAddedEvent(this.directory.getRootId(), author, this.directory.getDirectory(),
                    this.directory.getParentDirectory(), metaDataId);
        }
        result.add(event);
        return Unit.INSTANCE;
    }
}
