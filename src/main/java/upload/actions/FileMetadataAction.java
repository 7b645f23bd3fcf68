/*
 * Emits one DirectoryDeletedEvent for the wrapped directory, carrying its root id, path and parent
 * together with the folder metadata id.
 */
package upload.actions;

import kotlin.Unit;

import app.drive.metadata.FolderMetaData;

import drive.timeline.event.DirectoryDeletedEvent;
import drive.timeline.event.Event;
import drive.timeline.event.SuspendingListCollector;

import kotlin.coroutines.Continuation;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class FileMetadataAction extends SuspendingListCollector {
    private final FolderMetaData metaData;

    private final Event.Directory directory;

    public FileMetadataAction(Event.Directory directory, FolderMetaData metaData) {
        this.directory = directory;
        this.metaData = metaData;
    }

    @Override
    public Object fetchInto(Collection result, Continuation continuation) {
        // The metadata id must be non-null; otherwise checkNotNull throws and no event is added to
        // the collection.
        String metaDataId = this.metaData.getId();
        Intrinsics.checkNotNull(metaDataId);
        result.add(new DirectoryDeletedEvent(this.directory.getRootId(), this.directory.getDirectory(), this.directory.getParentDirectory(), metaDataId));
        return Unit.INSTANCE;
    }
}
