/*
 * Resolves names, extensions and MIME types of content and file URIs, and chooses which MediaStore
 * form of a media URI to use. Content URIs are queried for single columns through MediaStoreUtils;
 * file URIs use their path. normalizeUri rewrites photo-picker URIs to MediaStore Files URIs when
 * the matching read permission is granted. getOriginalOrRedactedUri chooses between the original
 * and the redacted MediaStore URI according to the access-media-location setting.
 */
package app.drive;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import app.media.store.MediaStoreUtils;
import com.calralia.drive.R;
import app.context.AppContext;
import drive.settings.DriveSettings;
import logging.AppLogger;

import java.io.File;

import kotlin.text.StringsKt;

public abstract class UriUtils {
    private static final String fallbackFileName(Uri uri, Context context) {
        String string = context.getString(R.string.fallback_filename, getFileExtension(uri, context));
        return string;
    }

    /**
     * Asks the ContentResolver for the MIME type and maps it to an extension. An unknown type, or
     * a type with no mapped extension, yields "file".
     */
    public static final String getFileExtension(Uri uri, Context context) {
        String type = context.getContentResolver().getType(uri);
        String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        return extension == null ? "file" : extension;
    }

    /**
     * Only the "content" and "file" schemes are handled, and equals confirms each hash match. Any
     * other or missing scheme, or a null lookup result, falls back to fallbackFileName.
     */
    public static final String getDisplayName(Uri uri, Context context) {
        String scheme = uri.getScheme();
        String displayName = null;
        if (scheme != null) {
            int hashCode = scheme.hashCode();
            if (hashCode != 3143036) {
                if (hashCode == 951530617 && scheme.equals("content")) {
                    displayName = queryDisplayName(uri);
                }
            } else if (scheme.equals("file")) {
                displayName = getFileNameFromPath(uri);
            }
        }
        return displayName == null ? fallbackFileName(uri, context) : displayName;
    }

    private static final String queryDisplayName(Uri uri) {
        Cursor cursor = MediaStoreUtils.INSTANCE.queryProjection(uri, "_display_name");
        return cursor != null ? CursorExtensionsKt.getStringOrNull(cursor, "_display_name") : null;
    }

    /**
     * Takes everything after the last '/'. "/x/y.jpg" gives "y.jpg", a path without '/' is
     * returned whole, and a trailing '/' gives an empty name.
     */
    public static final String getFileNameFromPath(Uri uri) {
        String path = uri.getPath();
        if (path != null) {
            String substring = path.substring(StringsKt.lastIndexOf(path, "/", StringsKt.getLastIndex(path), false) + 1);
            return substring;
        }
        return null;
    }

    private static final String queryMimeType(Uri uri) {
        Cursor cursor = MediaStoreUtils.INSTANCE.queryProjection(uri, "mime_type");
        return cursor != null ? CursorExtensionsKt.getStringOrNull(cursor, "mime_type") : null;
    }

    public static final Uri createTempFileUri(String header) {
        File file = FilePaths.createTimestampedCacheFile(header, "jpg", "yyyyMMdd_HHmmss", CurrentDateProvider.INSTANCE);
        Uri fromFile = Uri.fromFile(file);
        return fromFile;
    }

    public static final boolean isAccessMediaLocationEnabled() {
        return DriveSettings.INSTANCE.getBoolean("com.calralia.drive.model.Settings.mAccessMediaLocation", false);
    }

    /**
     * Below API 33, the generic storage permission decides. From API 33 the permission depends on
     * the MIME class, and any type that is not image, video or audio returns false without a
     * check. A result of 0 is PackageManager.PERMISSION_GRANTED.
     */
    private static final boolean hasReadPermission(Uri uri) {
        String mimeType = queryMimeType(uri);
        String permission;
        if (!SdkChecks.isSdk33Extra()) {
            permission = "android.permission.READ_EXTERNAL_STORAGE";
        } else {
            MimeIconMapper mimeIconMapper = MimeIconMapper.INSTANCE;
            if (mimeIconMapper.isImage(mimeType)) {
                permission = "android.permission.READ_MEDIA_IMAGES";
            } else if (mimeIconMapper.isVideo(mimeType)) {
                permission = "android.permission.READ_MEDIA_VIDEO";
            } else if (mimeIconMapper.isAudio(mimeType)) {
                permission = "android.permission.READ_MEDIA_AUDIO";
            } else {
                return false;
            }
        }
        return AppContext.getContext().checkSelfPermission(permission) == 0;
    }

    public static final boolean isFileUrl(String str) {
        return str != null && StringsKt.startsWith(str, "file://", false);
    }

    /**
     * Matches the text anywhere in the URI string, not only in the authority.
     */
    private static final boolean isPhotoPickerUri(Uri uri) {
        String uriString = uri.toString();
        return StringsKt.contains(uriString, "com.android.providers.media.photopicker", false);
    }

    public static final boolean isHttpUrl(String str) {
        return StringsKt.startsWith(str, "http://", false) || StringsKt.startsWith(str, "https://", false);
    }

    /**
     * A numeric last segment is reused as the id on the external MediaStore Files content URI; for
     * example, a URI ending in "/42" becomes that collection's URI with id 42. Any other URI is
     * returned unchanged.
     */
    private static final Uri toMediaStoreUri(Uri uri) {
        String id = uri.getLastPathSegment();
        if (id != null) {
            Long l = StringsKt.toLongOrNull(id);
            if (l != null) {
                long safeId = l.longValue();
                Uri contentUri = MediaStore.Files.getContentUri("external");
                uri = ContentUris.withAppendedId(contentUri, safeId);
            }
        }
        return uri;
    }

    /**
     * The picker test runs first, so hasReadPermission's MIME query runs only for picker URIs.
     */
    public static final Uri normalizeUri(Uri uri) {
        if (isPhotoPickerUri(uri) && hasReadPermission(uri)) {
            uri = toMediaStoreUri(uri);
        }
        return uri;
    }

    /**
     * Only non-picker MediaStore URIs on API 31 and above are converted; all others are returned
     * as they are. With the setting on, the unredacted original is requested. Otherwise the
     * redacted URI is used unless it is null. Any Throwable is logged and the input URI is
     * returned, because uri is reassigned only after a call succeeds.
     */
    public static final Uri getOriginalOrRedactedUri(Uri uri) {
        if (!isPhotoPickerUri(uri) && SdkChecks.isMediaStoreAuthorityUri(uri)) {
            try {
                Uri safeUri;
                if (isAccessMediaLocationEnabled()) {
                    safeUri = MediaStore.setRequireOriginal(uri);
                    AppLogger.INSTANCE.info("using original uri " + safeUri);
                    uri = safeUri;
                } else {
                    safeUri = MediaStore.getRedactedUri(AppContext.getContext().getContentResolver(), uri);
                    AppLogger.INSTANCE.info("using redacted uri " + safeUri);
                    if (safeUri != null) {
                        uri = safeUri;
                    }
                }
            } catch (Throwable e) {
                AppLogger.INSTANCE.error("get redacted or original uri failed, using default uri " + uri);
            }
        } else {
            AppLogger.INSTANCE.info("using default uri " + uri);
        }
        return uri;
    }
}
