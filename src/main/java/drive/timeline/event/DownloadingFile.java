package drive.timeline.event;

import model.FileInfo;

/**
 * Is used to represent a downloading file
 *
 */
public final class DownloadingFile extends FileTransferItem {

    /**
     * Initializes a new {@link DownloadingFile}.
     *
     * @param fileInfo The {@link FileInfo}
     */
    public DownloadingFile(FileInfo fileInfo) {
        // Marks the item as FILE_DOWNLOADING.
        super(Event.Data.DataType.FILE_DOWNLOADING, fileInfo);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
    }

}
