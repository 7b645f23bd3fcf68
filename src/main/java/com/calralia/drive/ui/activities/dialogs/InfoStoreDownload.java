/*
 * Carries everything needed to fetch one stored file: its id, folder id, size, name, an optional
 * version number and an optional auth token. The companion builds it from a DownloadEvent (no
 * version), from a FileVersion plus FileIdentity (no token), or from the Parcelable the starting
 * activity received in its intent extras. From these fields it derives a cache file name, a local
 * display name and a status message resource, all of which depend on whether a version is present.
 * writeToParcel and Creator.createFromParcel must keep the same field order, including the flag
 * that encodes the nullable version.
 */
package com.calralia.drive.ui.activities.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.drive.ContentType;
import app.drive.FileIdentity;
import app.drive.FilePaths;
import app.drive.ItemKind;
import app.drive.MimeIconMapper;
import app.drive.UuidUtilsKt;
import app.drive.metadata.FileVersion;

import com.calralia.drive.R;

import drive.settings.FileChecksumsKt;

import events.DownloadEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.io.File;

public final class InfoStoreDownload implements Parcelable {

    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<InfoStoreDownload> CREATOR = new Creator();

    private final String fileId;
    private final String folderId;
    private final long fileSize;
    private final String fileName;
    /**
     * Null means no specific version was chosen, which switches cacheFileName, getLocalName and
     * getStatusMessageRes to their unversioned branches.
     */
    private final Integer version;
    private final String authToken;

    public InfoStoreDownload(String fileId, String folderId, long fileSize, String fileName, Integer version, String authToken) {
        this.fileId = fileId;
        this.folderId = folderId;
        this.fileSize = fileSize;
        this.fileName = fileName;
        this.version = version;
        this.authToken = authToken;
    }

    /**
     * Default-argument constructor: bit 16 of $mask forces version to null and bit 32 forces
     * authToken to null. For example, fromVersion passes 32, so 32 & 16 is 0 and the version is
     * kept, while 32 & 32 is non-zero and the token becomes null.
     */
    public InfoStoreDownload(
            String fileId,
            String folderId,
            long fileSize,
            String fileName,
            Integer version,
            String authToken,
            int $mask,
            DefaultConstructorMarker $constructor_marker) {
        this(
                fileId,
                folderId,
                fileSize,
                fileName,
                ($mask & 16) != 0 ? null : version,
                ($mask & 32) != 0 ? null : authToken);
    }

    public String getFileId() {
        return fileId;
    }

    public String getFolderId() {
        return folderId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public Integer getVersion() {
        return version;
    }

    public String getAuthToken() {
        return authToken;
    }

    private boolean hasVersion() {
        return version != null;
    }

    /**
     * Builds the cache file name from the id, version and size. With version 3 and size 1024 the
     * modifier is "3-1024"; with no version it is "Guard-1024". The checksum of fileId + "-" +
     * modifier is appended to fileName, and that whole string goes through crc32Hex. Versioned and
     * unversioned downloads of the same file therefore get different cache names.
     */
    private String cacheFileName() {
        final String modifier;

        modifier = "" + (version == null ? "Guard" : version) + "-" + fileSize;
        return (UuidUtilsKt.crc32Hex(fileName + FileChecksumsKt.computeStringChecksum(fileId + "-" + modifier)));
    }

    /**
     * StringsKt.removeSuffix returns the name unchanged when it does not end in ".pgp". The
     * returned value is whatever MimeIconMapper.resolveMimeType gives for that name.
     */
    public String getLocalName() {
        final String name;
        // without a version the file is stored encrypted with a ".pgp" suffix
        name = hasVersion() ? fileName : StringsKt.removeSuffix(fileName, ".pgp");
        return MimeIconMapper.INSTANCE.resolveMimeType(name, null);
    }

    public File getFile() {
        // Under the Kotlin $default convention, mask 4 leaves the third parameter at its default,
        // so the null passed in that position is not used.
        return (FilePaths.createNamedFileInDirectory$default(cacheFileName(), ItemKind.FILE, null, 4, null));
    }

    /**
     * A versioned download always yields the fixed pad_try_another_version string. Otherwise the
     * string resource of the content type matched to the local name is returned, or null when no
     * content type matches.
     */
    public Integer getStatusMessageRes() {
        if (hasVersion())

            return R.string.pad_try_another_version;
        else {
            final ContentType iconResult;
            final Integer resId;
            iconResult = MimeIconMapper.INSTANCE.iconForSelection(false, null, null, getLocalName());
            resId = iconResult != null ? iconResult.getStringResource() : null;
            return resId;
        }
    }

    @Override
    public boolean equals(Object other) {
        final InfoStoreDownload that;
        if (this == other) return true;
        if (!(other instanceof InfoStoreDownload)) return false;

        that = (InfoStoreDownload) other;
        // Intrinsics.areEqual is null-safe equality, so two null ids compare equal here.
        if (!Intrinsics.areEqual(fileId, that.fileId)) return false;
        if (!Intrinsics.areEqual(folderId, that.folderId)) return false;
        if (fileSize != that.fileSize) return false;
        if (!Intrinsics.areEqual(fileName, that.fileName)) return false;
        if (!Intrinsics.areEqual(version, that.version)) return false;
        if (!Intrinsics.areEqual(authToken, that.authToken)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares, with the usual factor of 31. A null
        // version or token contributes 0.
        int result = fileId.hashCode();
        result = result * 31 + folderId.hashCode();
        result = result * 31 + Long.hashCode(fileSize);
        result = result * 31 + fileName.hashCode();
        result = result * 31 + (version == null ? 0 : version.hashCode());
        result = result * 31 + (authToken == null ? 0 : authToken.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return (("" + "InfoStoreDownload(fileId=" + fileId + ", ") + "folderId=" + folderId + ", fileSize=" + fileSize + ", fileName=" + fileName + ", version=" + version + ", authToken=" + authToken + ")");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fileId);

        out.writeString(folderId);
        out.writeLong(fileSize);
        out.writeString(fileName);
        // Parcel has no slot for a null Integer, so a 0/1 presence flag is written first and the
        // value follows only when it is 1.
        if (version == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(version.intValue());
        }

        out.writeString(authToken);
    }

    public static final class Creator implements Parcelable.Creator<InfoStoreDownload> {

        public final InfoStoreDownload createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the strings, the long, the presence flag
            // and then the version value are read in exactly the order writeToParcel wrote them.
            // The second readInt runs only when the flag is non-zero.
            return (new InfoStoreDownload(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString()));
        }

        public InfoStoreDownload[] newArray(int size) {
            return (new InfoStoreDownload[size]);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        public InfoStoreDownload fromIntent(Activity activity) {
            InfoStoreDownload it;
            final Bundle originalIntentExtras;

            originalIntentExtras = activity.getIntent().getExtras();
            // When the intent has no extras, or nothing is stored under this key, the result is
            // null and the next line throws.
            it = originalIntentExtras != null ? ((InfoStoreDownload)originalIntentExtras.getParcelable("om.openexchange.drive.intent.EXTRA_INFOSTORE_DOWNLOAD")) : null;
            if (it == null) throw new IllegalArgumentException("unable to retrieve version download");
            return (it);
        }

        public InfoStoreDownload fromDownloadEvent(DownloadEvent event) {
            final String fileId = event.getFileIdentity().fileId();
            final String folderId = event.getFileIdentity().folderId();
            final long fileSize = event.getFileInfo().getSize();
            final String fileName = event.getFileInfo().getName();
            // Throws NullPointerException when the event carries no file name, because the
            // constructed value needs a name for its cache and local names.
            Intrinsics.checkNotNull(fileName);
            return (new InfoStoreDownload(
                    fileId,
                    folderId,
                    fileSize,
                    fileName,
                    null,
                    event.getAuthToken()));
        }

        public InfoStoreDownload fromVersion(FileVersion version, FileIdentity data) {
            // Passes mask 32, so the token is null and the version comes from the FileVersion.
            return (new InfoStoreDownload(
                    data.fileId(),
                    data.folderId(),
                    version.getFileSize(),
                    version.getName(),
                    version.getVersion(),
                    null,
                    32,
                    null));
        }
    }

    /** The download the activity was started for; see Companion.fromIntent. */
    public static InfoStoreDownload create(Activity activity) {
        return Companion.fromIntent(activity);
    }
}
