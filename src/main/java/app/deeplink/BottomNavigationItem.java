/*
 * Describes one bottom navigation entry as four resource ints (id, navigationId, title, icon) and
 * makes it serializable with kotlinx.serialization. The Companion holds a fixed list of eight
 * entries and derives the four default tabs from the first four of them. It also reports which
 * entries are not yet in use, judged by navigation target, and exposes a cached list serializer.
 * Serializer writes only the fields that differ from their defaults. When reading, it passes a bit
 * mask of the fields it found to a constructor that fills in the rest, so missing fields come back
 * with the same defaults.
 */
package app.deeplink;

import android.content.Context;

import app.R;
import app.context.AppContext;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import drive.settings.DriveSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@Serializable
public final class BottomNavigationItem {
    public static final Companion Companion = new Companion(null);
    /**
     * Serializer for a whole List of items, built once at class load from the element serializer
     * that Companion.serializer() returns.
     */
    private static final KSerializer cachedSerializer = BuiltinSerializersKt.ListSerializer(BottomNavigationItem.Companion.serializer());
    /**
     * Each entry uses the defaulting constructor with mask 1, so its id becomes -1 while
     * navigationId, title and icon come from the arguments.
     */
    private static final List items = CollectionsKt.listOf(new BottomNavigationItem[]{new BottomNavigationItem(0, R.id.my_drive, R.string.library_my_drive, R.drawable.ic_phone_pixel_24, 1, (DefaultConstructorMarker) null), new BottomNavigationItem(0, R.id.favorite, R.string.library_favorites, R.drawable.ic_favorite_24, 1, (DefaultConstructorMarker) null), new BottomNavigationItem(0, 2131362072, 2131951840, 2131231129, 1, (DefaultConstructorMarker) null), new BottomNavigationItem(0, R.id.offline_files, R.string.library_offline, R.drawable.ic_download_for_offline_24, 1, (DefaultConstructorMarker) null), new BottomNavigationItem(0, R.id.recents, R.string.library_recents, R.drawable.ic_schedule_24, 1, (DefaultConstructorMarker) null), new BottomNavigationItem(0, R.id.recent_files, R.string.library_recent_files, R.drawable.ic_history_24, 1, (DefaultConstructorMarker) null), new BottomNavigationItem(0, R.id.trash, R.string.library_trash, R.drawable.ic_delete_24, 1, (DefaultConstructorMarker) null), new BottomNavigationItem(0, R.id.shares, R.string.library_shares, R.drawable.ic_share_24, 1, (DefaultConstructorMarker) null)});
    private final int icon;
    private final int id;
    private final int navigationId;
    private final int title;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the shared static list, not a copy.
         */
        public final List getItems() {
            return BottomNavigationItem.items;
        }

        /**
         * Keeps the navigationId, title and icon of the first four entries and sets each id to a
         * NavigationTab ordinal. Mask 14 sets bits 2, 4 and 8, so copyWithDefaults takes those
         * three fields from the entry and uses only the id argument. For example, the first entry,
         * stored with id -1, comes back with id 0.
         */
        public final List getDefaultItems() {
            return CollectionsKt.listOf(new BottomNavigationItem[]{BottomNavigationItem.copyWithDefaults((BottomNavigationItem) getItems().get(0), NavigationTab.One.ordinal(), 0, 0, 0, 14, null), BottomNavigationItem.copyWithDefaults((BottomNavigationItem) getItems().get(1), NavigationTab.Two.ordinal(), 0, 0, 0, 14, null), BottomNavigationItem.copyWithDefaults((BottomNavigationItem) getItems().get(2), NavigationTab.Three.ordinal(), 0, 0, 0, 14, null), BottomNavigationItem.copyWithDefaults((BottomNavigationItem) getItems().get(3), NavigationTab.Four.ordinal(), 0, 0, 0, 14, null)});
        }

        /**
         * Returns cachedSerializer rather than serializer(): the first encodes a list of items,
         * the second a single item.
         */
        public final KSerializer getSerializer() {
            return BottomNavigationItem.cachedSerializer;
        }

        // Keeps the items whose navigation target is not among the used items
        public final List filterUnused(List usedItems) {
            Intrinsics.checkNotNullParameter(usedItems, "usedItems");
            // Becomes true as soon as an entry of usedItems has the same navigationId. Each pass
            // over a non-empty usedItems decides it afresh; with an empty usedItems it stays
            // false, so every entry is kept.
            boolean z10 = false;
            Iterable iterable = getItems();
            Collection destination = new ArrayList();
            for (Object item1 : iterable) {
                Object item = item1;

                // The inner scan stops at the first match. Matching uses isSameNavigation only, so
                // id, title and icon play no part.
                Iterator iterator1 = usedItems.iterator();
                while (iterator1.hasNext()) {
                    Object element1 = iterator1.next();

                    if (((BottomNavigationItem) item).isSameNavigation((BottomNavigationItem) element1)) {
                        z10 = true;
                        break;
                    } else {
                        z10 = false;
                    }
                }
                if (!z10) {
                    destination.add(item);
                }
            }
            return (List) destination;
        }

        public final List getExtraItems() {
            // Reads the stored list from the DriveSettings singleton; the companion adds no
            // filtering or fallback of its own.
            DriveSettings $this$getBottomNavigationItems$iv = DriveSettings.INSTANCE;
            return $this$getBottomNavigationItems$iv.getBottomNavigationItems();
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Primary constructor; it stores the four values without range checks.
     */
    public BottomNavigationItem(int id2, int navigationId2, int title2, int icon2) {
        this.id = id2;
        this.navigationId = navigationId2;
        this.title = title2;
        this.icon = icon2;
    }

    /**
     * Used by deserialize. Bits 1, 2, 4 and 8 of i10 tell whether i11 to i14 were read. Each
     * absent field takes the same default that $writeSelf$always_release compares against, so an
     * omitted field round-trips to its original value.
     */
    public BottomNavigationItem(int i10, int i11, int i12, int i13, int i14, SerializationConstructorMarker serializationConstructorMarker) {

        this.id = (i10 & 1) == 0 ? -1 : i11;
        if ((i10 & 2) == 0) {
            this.navigationId = R.id.my_drive;
        } else {
            this.navigationId = i12;
        }
        if ((i10 & 4) == 0) {
            this.title = R.string.library_my_drive;
        } else {
            this.title = i13;
        }
        if ((i10 & 8) == 0) {
            this.icon = R.drawable.ic_phone_pixel_24;
        } else {
            this.icon = i14;
        }
    }

    /**
     * Constructor for default arguments. Bits 1, 2, 4 and 8 of i14 replace i10 to i13 with -1,
     * R.id.my_drive, R.string.library_my_drive and R.drawable.ic_phone_pixel_24. For example, mask
     * 1 keeps navigationId, title and icon and sets id to -1.
     */
    public BottomNavigationItem(int i10, int i11, int i12, int i13, int i14, DefaultConstructorMarker defaultConstructorMarker) {
        this((i14 & 1) != 0 ? -1 : i10, (i14 & 2) != 0 ? R.id.my_drive : i11, (i14 & 4) != 0 ? R.string.library_my_drive : i12, (i14 & 8) != 0 ? R.drawable.ic_phone_pixel_24 : i13);
    }

    // Each set bit in mask takes that value from item instead of the argument
    public static BottomNavigationItem copyWithDefaults(BottomNavigationItem item, int id2, int navigationId2, int title2, int icon2, int mask, Object marker) {
        return item.copy((mask & 1) != 0 ? item.id : id2, (mask & 2) != 0 ? item.navigationId : navigationId2, (mask & 4) != 0 ? item.title : title2, (mask & 8) != 0 ? item.icon : icon2);
    }

    /** Static forms of the Companion members for Kotlin callers, which cannot reach the Java Companion field. */
    public static KSerializer<List<BottomNavigationItem>> getSerializer() {
        return Companion.getSerializer();
    }

    public static List<BottomNavigationItem> getDefaultItems() {
        return Companion.getDefaultItems();
    }

    public static List<BottomNavigationItem> getExtraItems() {
        return Companion.getExtraItems();
    }

    public static List<BottomNavigationItem> filterUnused(List<BottomNavigationItem> usedItems) {
        return Companion.filterUnused(usedItems);
    }

    /**
     * Writes each field only when it differs from its default or the output format asks for
     * defaults, so an item equal to the all-default item can encode as an empty structure. Element
     * indexes 0 to 3 must match the order in the Serializer descriptor.
     */
    public static final void $writeSelf$always_release(BottomNavigationItem self, CompositeEncoder output, SerialDescriptor serialDesc) {

        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.id != -1) {
            output.encodeIntElement(serialDesc, 0, self.id);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.navigationId != R.id.my_drive) {
            output.encodeIntElement(serialDesc, 1, self.navigationId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.title != R.string.library_my_drive) {
            output.encodeIntElement(serialDesc, 2, self.title);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.icon != R.drawable.ic_phone_pixel_24) {
            output.encodeIntElement(serialDesc, 3, self.icon);
        }
    }

    /**
     * Builds a new instance; copyWithDefaults relies on it to apply its mask.
     */
    public final BottomNavigationItem copy(int id2, int navigationId2, int title2, int icon2) {
        return new BottomNavigationItem(id2, navigationId2, title2, icon2);
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final int getNavigationId() {
        return this.navigationId;
    }

    public final int getTitle() {
        return this.title;
    }

    /**
     * Compares all four fields, so two items for the same screen with different ids are not equal;
     * isSameNavigation is the looser check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BottomNavigationItem)) {
            return false;
        }
        BottomNavigationItem bottomNavigationItem = (BottomNavigationItem) o;
        return this.id == bottomNavigationItem.id && this.navigationId == bottomNavigationItem.navigationId && this.title == bottomNavigationItem.title && this.icon == bottomNavigationItem.icon;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the usual 31 multiplier, so equal items
        // always hash alike.
        return (((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.navigationId)) * 31) + Integer.hashCode(this.title)) * 31) + Integer.hashCode(this.icon);
    }

    /**
     * Only navigationId decides the result; filterUnused uses this to tell whether an entry is
     * already shown.
     */
    public final boolean isSameNavigation(BottomNavigationItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return this.navigationId == other.navigationId;
    }

    @Override
    public String toString() {

        // Needs the application context from AppContext and resolves title as a string resource,
        // giving text such as "(0) " followed by the title.
        Context context = AppContext.getContext();
        String titleString = context.getString(this.title);
        return "(" + this.id + ") " + titleString;
    }

    /**
     * Singleton serializer for one item. Its descriptor declares four int elements, each marked
     * optional so decoders may omit them.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            // One IntSerializer per element, in descriptor order: id, navigationId, title, icon.
            KSerializer intSerializer1 = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer1, intSerializer1, intSerializer1, intSerializer1};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            writeValue(encoder, ((BottomNavigationItem) value));
        }

        @Override
        public BottomNavigationItem deserialize(Decoder decoder) {

            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder primitive = decoder.beginStructure(descriptor2);

            int id2;
            int navigationId2;
            int title2;
            int icon;
            // Bit n is set once field n has been read
            int _textHackFlags;
            boolean _decodeAllSerializables = true;
            // Two paths. When the decoder reads elements in order, all four are read and the mask
            // is 15. Otherwise elements arrive by index until decodeElementIndex returns -1, and
            // each one sets its own bit. For example, input holding only navigationId and title
            // gives mask 2 | 4 = 6, so id becomes -1 and icon gets the default drawable.
            if (primitive.decodeSequentially()) {
                id2 = primitive.decodeIntElement(descriptor2, 0);
                navigationId2 = primitive.decodeIntElement(descriptor2, 1);
                title2 = primitive.decodeIntElement(descriptor2, 2);
                icon = primitive.decodeIntElement(descriptor2, 3);
                _textHackFlags = 15;
            } else {
                id2 = 0;
                icon = 0;
                title2 = 0;
                navigationId2 = 0;
                _textHackFlags = 0;
                while (_decodeAllSerializables) {
                    int _content = primitive.decodeElementIndex(descriptor2);
                    if (_content != -1) {
                        if (_content == 0) {
                            id2 = primitive.decodeIntElement(descriptor2, 0);
                            _textHackFlags |= 1;
                        } else if (_content == 1) {
                            navigationId2 = primitive.decodeIntElement(descriptor2, 1);
                            _textHackFlags |= 2;
                        } else if (_content == 2) {
                            title2 = primitive.decodeIntElement(descriptor2, 2);
                            _textHackFlags |= 4;
                        } else if (_content == 3) {
                            icon = primitive.decodeIntElement(descriptor2, 3);
                            _textHackFlags |= 8;
                        } else {
                            // Any index outside 0 to 3 aborts decoding with UnknownFieldException.
                            throw new UnknownFieldException(_content);
                        }
                    } else {
                        _decodeAllSerializables = false;
                    }
                }
            }
            primitive.endStructure(descriptor2);

            return new BottomNavigationItem(_textHackFlags, id2, navigationId2, title2, icon, (SerializationConstructorMarker) null);
        }

        /**
         * Opens a structure for the descriptor, hands field writing to $writeSelf$always_release
         * and closes it; serialize sends every item through here.
         */
        public void writeValue(Encoder encoder, BottomNavigationItem value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder primitive = encoder.beginStructure(serialDesc);
            BottomNavigationItem.$writeSelf$always_release(value, primitive, serialDesc);
            primitive.endStructure(serialDesc);
        }

        static {

            // The element names and their order define the encoded keys and the indexes that the
            // writer and reader use; passing true to addElement marks each element optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.ui.helpers.BottomNavigationItem", INSTANCE, 4);
            serialDescriptor.addElement("id", true);
            serialDescriptor.addElement("navigationId", true);
            serialDescriptor.addElement("title", true);
            serialDescriptor.addElement("icon", true);
            descriptor = serialDescriptor;
        }
    }
}
