/*
 * Diffs one folder snapshot against nothing, so all of its users and files count as removed.
 */
package upload.actions;

import app.drive.metadata.FolderMetaData;

import drive.timeline.event.Event;

public final class LocalDiffAction extends DirectoryDiffAction {
    public LocalDiffAction(Event.Directory directory, FolderMetaData metadata) {
        super(directory, metadata, null);
    }
}
