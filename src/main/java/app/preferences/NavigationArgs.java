/*
 * Carries the parameters for opening a file-list screen through Android's Parcelable mechanism.
 * The source is required, every other field is nullable, and each Factory method fills only the
 * fields its source needs. writeToParcel and Creator.createFromParcel must keep the same field
 * order. getArguments wraps the object in a single pair under the key "argumentsConfig".
 */
package app.preferences;

import app.deeplink.DeepLink;
import model.FileInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationArgs implements Parcelable {
    public static final Factory FACTORY = new Factory(null);
    public static final Parcelable.Creator<NavigationArgs> CREATOR = new Creator();
    private final NavigationSource source;
    private final String name;
    private final Integer size;
    private final String path;
    private final String extra;
    private final String query;
    private final Integer index;

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        /**
         * Keeps the deep link's root id as name, plus its path. Mask 116 = 4+16+32+64 clears size,
         * extra, query and index.
         */
        public final NavigationArgs fromDeepLink(DeepLink deepLink) {
            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            NavigationArgs navigationArgs =
                    new NavigationArgs(NavigationSource.Deeplink, deepLink.getRootId(), null, deepLink.getPath(), null, null, null, 116, null);
            return navigationArgs;
        }

        /**
         * Mask 126 = 2+4+8+16+32+64 clears every optional field, leaving only the source.
         */
        public final NavigationArgs forVirtualDeeplink() {
            NavigationArgs navigationArgs =
                    new NavigationArgs(NavigationSource.DeeplinkVirtual, null, null, null, null, null, null, 126, null);
            return navigationArgs;
        }

        /**
         * Mask 124 = 4+8+16+32+64 keeps only name, set to the given root id.
         */
        public final NavigationArgs forNavigation(String roodId) {
            Intrinsics.checkNotNullParameter(roodId, "roodId");
            NavigationArgs navigationArgs =
                    new NavigationArgs(NavigationSource.Navigation, roodId, null, null, null, null, null, 124, null);
            return navigationArgs;
        }

        /**
         * Mask 120 = 8+16+32+64 keeps name and size. The file's root id goes into name and its id
         * into size.
         */
        public final NavigationArgs forSearch(FileInfo fileInfo) {
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
            NavigationArgs navigationArgs =
                    new NavigationArgs(NavigationSource.Search, fileInfo.getRootId(), Integer.valueOf(fileInfo.getId()), null, null, null, null, 120, null);
            return navigationArgs;
        }

        public final NavigationArgs forVirtual(FileInfo fileInfo) {
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
            // Mask 52 = 4+16+32 clears size, extra and query. Name, path and index survive, with
            // the file id in index.
            return new NavigationArgs(NavigationSource.Virtual, fileInfo.getRootId(), null, fileInfo.getPath(), null, null, Integer.valueOf(fileInfo.getId()), 52,
                    null);
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final NavigationArgs createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so reads follow the write order: source,
            // name, size flag and value, path, extra, query, index flag and value. A flag of 0
            // yields null without reading a value. An unknown or null source string makes valueOf
            // throw.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            NavigationArgs navigationArgs =
                    new NavigationArgs(NavigationSource.valueOf(parcel.readString()), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            return navigationArgs;
        }

        @Override
        public final NavigationArgs[] newArray(int size) {
            return new NavigationArgs[size];
        }
    }

    public NavigationArgs(NavigationSource source, String name, Integer size, String path, String extra, String query, Integer index) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        this.name = name;
        this.size = size;
        this.path = path;
        this.extra = extra;
        this.query = query;
        this.index = index;
    }

    /**
     * Default-argument constructor. Each set mask bit replaces one argument with null: 2 name, 4
     * size, 8 path, 16 extra, 32 query, 64 index. Source has no bit and is always kept.
     */
    public NavigationArgs(NavigationSource source, String name, Integer size, String path, String extra, String query, Integer index, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        this(source, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : size, (mask & 8) != 0 ? null : path, (mask & 16) != 0 ? null : extra,
                (mask & 32) != 0 ? null : query, (mask & 64) != 0 ? null : index);
    }

    public final List getArguments() {
        return CollectionsKt.listOf(new Pair("argumentsConfig", this));
    }

    public final Integer getSize() {
        return this.size;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getExtra() {
        return this.extra;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public final String getQuery() {
        return this.query;
    }

    public final Integer getIndex() {
        return this.index;
    }

    public final String getName() {
        return this.name;
    }

    public final NavigationSource getSource() {
        return this.source;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The source is stored by enum constant name, and the reader resolves it with valueOf.
        out.writeString(this.source.name());
        out.writeString(this.name);
        Integer size = this.size;
        // Nullable integers are written as a presence int, 0 or 1, followed by the value only when
        // it is present. Creator relies on this layout.
        if (size == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(size.intValue());
        }
        out.writeString(this.path);
        out.writeString(this.extra);
        out.writeString(this.query);
        Integer index = this.index;
        if (index == null) {
            // An absent index ends the parcel after its 0 flag.
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(index.intValue());
    }
}
