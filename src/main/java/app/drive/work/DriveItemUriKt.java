/*
 * Helpers on FileInfo that parse its stored URI string into a Uri, read the numeric item id from
 * that Uri, and decide whether an automatic upload must wait for Wi-Fi.
 */
package app.drive.work;

import android.content.ContentUris;
import android.net.Uri;

import app.network.NetworkState;
import model.FileInfo;

import drive.settings.DriveSettings;

import kotlin.jvm.internal.Intrinsics;

public abstract class DriveItemUriKt {
    public static final Uri toUri(FileInfo fileInfo) {
        Intrinsics.checkNotNullParameter(fileInfo, "<this>");
        Uri parse = Uri.parse(fileInfo.getUriString());
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        return parse;
    }

    public static final boolean hasUri(FileInfo fileInfo) {
        Intrinsics.checkNotNullParameter(fileInfo, "<this>");
        return fileInfo.getUriString() != null;
    }

    public static final long getItemId(FileInfo fileInfo) {
        Intrinsics.checkNotNullParameter(fileInfo, "<this>");
        // ContentUris.parseId reads the last path segment as a number, so the URI string must end
        // in a numeric id for this to return.
        return ContentUris.parseId(toUri(fileInfo));
    }

    public static final boolean isAutoUploadWifiOnly(FileInfo fileInfo) {
        Intrinsics.checkNotNullParameter(fileInfo, "<this>");
        // True only when all four hold: the item has a URI, it is not local-only, the
        // wait-for-Wi-Fi setting is on (it defaults to off), and the current network is metered.
        return hasUri(fileInfo) && !fileInfo.isLocalOnly()
                && DriveSettings.INSTANCE.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadWaitForWifi", false)
                && !NetworkState.isUnmetered();
    }
}
