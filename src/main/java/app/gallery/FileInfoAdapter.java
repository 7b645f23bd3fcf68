/*
 * Adapter variant that only changes the caption for each file. If the file was modified after it
 * was created, the caption shows when it was updated; otherwise it shows when it was originally
 * created.
 */
package app.gallery;

import android.content.Context;

import app.drive.DateFormatterKt;

import com.calralia.drive.R;

import drive.filelist.FileListViewModel;

import kotlin.jvm.internal.Intrinsics;

import model.FileInfo;

public final class FileInfoAdapter extends DefaultFilesAdapter {
    public FileInfoAdapter(Context context, FileListViewModel viewModel, BaseFileAdapter.ItemClickListener listener) {
        super(context, viewModel, listener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    /**
     * True only when the modification time is strictly later; equal times count as unchanged.
     */
    private final boolean isWide(FileInfo fileInfo) {
        return fileInfo.getLastModified() > fileInfo.getCreationDate();
    }

    @Override
    protected String describeFile(Context context, FileInfo fileInfo) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        // Example: created at 1000 and modified at 2000 takes the updated branch, with 2000
        // formatted as a relative date; both at 1000 takes the original branch, with 1000.
        if (isWide(fileInfo)) {
            string = context.getString(R.string.image_date_updated, DateFormatterKt.formatRelativeDate(fileInfo.getLastModified()));
        } else {
            string = context.getString(R.string.image_date_original, DateFormatterKt.formatRelativeDate(fileInfo.getCreationDate()));
        }
        Intrinsics.checkNotNull(string);
        return string;
    }
}
