package drive.timeline.event;

import model.FileInfo;

/**
 * Is used to represent a file being uploaded
 *
 */
public final class UploadingFile extends FileTransferItem {

    /**
     * Initializes a new {@link UploadingFile}.
     *
     * @param fileInfo The {@link FileInfo}
     */
    public UploadingFile(FileInfo fileInfo) {
        // Marks the item as FILE_UPLOADING.
        super(Event.Data.DataType.FILE_UPLOADING, fileInfo);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
    }

}
