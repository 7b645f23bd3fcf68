package upload.actions;

import c8.J_2;

import app.drive.metadata.FolderMetaData;

import drive.timeline.event.DirectoryDeletedEvent;
import drive.timeline.event.Event;
import drive.timeline.event.SuspendingListCollector;

import g8.d_2;

import java.util.Collection;

import r8.s_2;

public final class FileMetadataAction extends SuspendingListCollector {
    private final FolderMetaData metaData;

    private final Event.Directory directory;

    public FileMetadataAction(Event.Directory directory, FolderMetaData metaData) {
        this.directory = directory;
        this.metaData = metaData;
    }

    @Override
    public Object fetchInto(Collection result, d_2 continuation) {
        String metaDataId = this.metaData.getId();
        // The metadata id must be non-null before it goes into the deleted event.
        s_2.c(metaDataId);
        result.add(new DirectoryDeletedEvent(this.directory.getRootId(), this.directory.getDirectory(), this.directory.getParentDirectory(), metaDataId));
        return J_2.a;
    }
}
