/*
 * Diffs nothing against one folder snapshot, so all of its users and files count as added.
 */
package upload.actions;

import app.drive.metadata.FolderMetaData;

import drive.timeline.event.Event;

public final class RemoteDiffAction extends DirectoryDiffAction {
    public RemoteDiffAction(Event.Directory directory, FolderMetaData metadata) {
        super(directory, null, metadata);
    }
}
