/*
 * Models a response whose "data" object holds a list of shared directories and a list of shared
 * files, besides the OxResponse fields; both lists are empty when absent. getInvites and getLinks
 * each rebuild a combined list on every call. That list holds the directories sorted by name, then
 * the files sorted by name, keeps only items with file info and the matching invited or linked
 * flag, and turns each into a FileItem tagged ShareType.Invite or ShareType.Link.
 * SharedItemsSerializer and the nested SharedItemsDataSerializer decode by recording the keys they
 * read in an int mask, which the constructors use to fill defaults. They encode through writeSelf,
 * which omits values equal to their defaults.
 */
package drive.net.responses;

import app.fileversions.FileItem;
import model.FileInfo;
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import app.drive.metadata.BaseMetaData;
import app.drive.metadata.FileMetaData;
import app.drive.metadata.FolderMetaData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Serializable
public final class SharedItems extends OxResponse {

    /**
     * SharedItemsCompanion.serializer() returns the SharedItemsSerializer singleton.
     */
    public static final SharedItemsCompanion Companion = new SharedItemsCompanion(null);
    public static final int $stable;
    /**
     * Never null after construction; an absent "data" object becomes a SharedItemsData with two
     * empty lists.
     */
    private final SharedItemsData data;

    static {
        $stable = 8;
    }

    /**
     * Receives the deserializer's mask; OxResponse handles the first six values, and bit value 64
     * decides whether the decoded data is kept. Example: i = 0 yields an empty data object, so
     * both getters return empty lists.
     */
    public SharedItems(int i, String str, String str2, String str3, String str4, String str5, List list, SharedItemsData sharedItemsData, SerializationConstructorMarker serializationConstructorMarker) {
        super(i, str, str2, str3, str4, str5, list, serializationConstructorMarker);
        SharedItemsData sharedItemsData2;
        // bit 6 of the mask is set when "data" was present in the input
        if ((i & 64) == 0) {
            sharedItemsData2 = new SharedItemsData();
        } else {
            sharedItemsData2 = sharedItemsData;
        }
        this.data = sharedItemsData2;
    }

    // Directories sorted by name, followed by files sorted by name
    private final List<BaseMetaData> mergeSorted() {
        // sortedWith returns new sorted lists and leaves the decoded lists in their original
        // order. plus then appends the files after the directories, so every directory precedes
        // every file whatever the names. A null name makes a comparator throw, which aborts the
        // whole call.
        return CollectionsKt.plus(CollectionsKt.sortedWith(getDirectories(), new DirectoryNameComparator()), CollectionsKt.sortedWith(getFiles(), new FileNameComparator()));
    }

    /**
     * True only when the item carries file info; the sync type is boxed just to test whether
     * that info exists.
     */
    private final boolean hasMetadata(BaseMetaData baseMetaData) {
        FileInfo fileInfo = baseMetaData.getFileInfo();
        return (fileInfo != null ? Integer.valueOf(fileInfo.getSyncType()) : null) != null;
    }

    /**
     * Inherited elements go first, then data at index 6. Data is written when defaults are
     * requested or Intrinsics.areEqual reports it different from a fresh SharedItemsData.
     */
    public static final void writeSelf(SharedItems sharedItems, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        OxResponse.write(sharedItems, compositeEncoder, serialDescriptor);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(sharedItems.data, new SharedItemsData())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, SharedItemsData.SharedItemsDataSerializer.INSTANCE, sharedItems.data);
        }
    }

    /**
     * Returns the stored list in input order, or an empty list when files or the whole data object
     * was missing.
     */
    public final List<FileMetaData> getFiles() {
        return this.data.getFiles();
    }

    /**
     * Same as getFiles for directories; the result is the stored list, not a sorted copy.
     */
    public final List<FolderMetaData> getDirectories() {
        return this.data.getDirectories();
    }

    public final List<FileItem> getInvites() {
        // The merge and sort are redone on every call and nothing is cached, so repeated calls
        // repeat the work.
        List<BaseMetaData> mergeSorted = mergeSorted();
        final ArrayList arrayList = new ArrayList();
        for (Object obj : mergeSorted) {
            BaseMetaData baseMetaData = (BaseMetaData) obj;
            // Both tests must pass, so an item flagged as invited but lacking file info is
            // dropped. Example: a folder with file info and isInvited true is kept, while a file
            // whose getFileInfo() returns null is not.
            if (hasMetadata(baseMetaData) && baseMetaData.isInvited()) {
                arrayList.add(obj);
            }
        }
        // Presized to the filtered count, because each kept item becomes one FileItem. The
        // directories-then-files order from mergeSorted is preserved.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(FileItem.Companion.fromMetaData((BaseMetaData) it.next(), ShareType.Invite));
        }
        return arrayList2;
    }

    public final List<FileItem> getLinks() {
        // Same pipeline as getInvites, but filtered on isLinked and tagged ShareType.Link. An item
        // that is both invited and linked appears in both results.
        List<BaseMetaData> mergeSorted = mergeSorted();
        final ArrayList arrayList = new ArrayList();
        for (Object obj : mergeSorted) {
            BaseMetaData baseMetaData = (BaseMetaData) obj;
            if (hasMetadata(baseMetaData) && baseMetaData.isLinked()) {
                arrayList.add(obj);
            }
        }
        // collectionSizeOrDefault uses the filtered list's size, since it is a Collection; 10 is
        // used only for non-collections.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(FileItem.Companion.fromMetaData((BaseMetaData) it.next(), ShareType.Link));
        }
        return arrayList2;
    }

    /**
     * Holds the two lists. The no-argument constructor gives empty lists, which is also the
     * default that writeSelf compares against.
     */
    @Serializable
    private static final class SharedItemsData {
        public static final SharedItemsDataCompanion Companion = new SharedItemsDataCompanion(null);
        /**
         * Shared by writeSelf and SharedItemsDataSerializer so both use the same list serializers.
         * Index 0 is directories and index 1 is files, matching the descriptor.
         */
        private static final KSerializer[] childSerializers = {new ArrayListSerializer(FolderMetaData.Companion.serializer()), new ArrayListSerializer(FileMetaData.FileMetaDataSerializer.INSTANCE)};
        private final List<FolderMetaData> directories;
        private final List<FileMetaData> files;

        public SharedItemsData() {
            this.directories = CollectionsKt.emptyList();
            this.files = CollectionsKt.emptyList();
        }

        /**
         * Bit 1 keeps the decoded directories and bit 2 the decoded files; a clear bit stores an
         * empty list instead. Example: mask 2 leaves directories empty even if a list was passed
         * in.
         */
        public SharedItemsData(int i, List list, List list2, SerializationConstructorMarker serializationConstructorMarker) {
            List<FileMetaData> list3;
            List<FolderMetaData> list4;
            if ((i & 1) == 0) {
                list4 = CollectionsKt.emptyList();
            } else {
                list4 = list;
            }
            this.directories = list4;
            if ((i & 2) == 0) {
                list3 = CollectionsKt.emptyList();
            } else {
                list3 = list2;
            }
            this.files = list3;
        }

        public static final KSerializer[] getChildSerializers() {
            return childSerializers;
        }

        public static final void writeSelf(SharedItemsData sharedItemsData, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
            KSerializer[] kSerializerArr = childSerializers;
            // List equality compares contents, so a decoded empty list counts as the default and
            // is omitted unless defaults are requested. A non-empty list is always written.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(sharedItemsData.directories, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], sharedItemsData.directories);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(sharedItemsData.files, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], sharedItemsData.files);
            }
        }

        public final List<FolderMetaData> getDirectories() {
            return this.directories;
        }

        public final List<FileMetaData> getFiles() {
            return this.files;
        }

        public static final class SharedItemsDataCompanion {
            private SharedItemsDataCompanion() {
            }

            public SharedItemsDataCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Returns the SharedItemsDataSerializer singleton.
             */
            public final KSerializer serializer() {
                return SharedItemsDataSerializer.INSTANCE;
            }
        }

        public static final class SharedItemsDataSerializer implements GeneratedSerializer {
            public static final SharedItemsDataSerializer INSTANCE;

            private static final PluginGeneratedSerialDescriptor descriptor;

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            private SharedItemsDataSerializer() {
            }

            static {
                SharedItemsDataSerializer sharedItemsDataSerializer = new SharedItemsDataSerializer();
                INSTANCE = sharedItemsDataSerializer;
                // Two optional elements; a missing key is allowed and becomes an empty list
                // through the mask constructor.
                PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.SharedItems.Data", sharedItemsDataSerializer, 2);
                serialClassDescriptor.addElement("directories", true);
                serialClassDescriptor.addElement("files", true);
                descriptor = serialClassDescriptor;
            }

            @Override // kotlinx.serialization.KSerializer
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer[] childSerializers() {
                // Returns a new array holding the same two serializers, so writing into the result
                // leaves the static array unchanged.
                KSerializer[] kSerializerArr = SharedItemsData.getChildSerializers();
                return new KSerializer[]{kSerializerArr[0], kSerializerArr[1]};
            }

            @Override // kotlinx.serialization.DeserializationStrategy
            public SharedItemsData deserialize(Decoder decoder) {
                int i;
                List list;
                List list2;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                KSerializer[] kSerializerArr = SharedItemsData.getChildSerializers();
                // In-order path: both lists are read by index and the mask is 3 (bits 1 and 2), so
                // both are kept.
                if (beginStructure.decodeSequentially()) {
                    List list3 = (List) beginStructure.decodeSerializableElement(descriptor, 0, kSerializerArr[0], null);
                    list2 = (List) beginStructure.decodeSerializableElement(descriptor, 1, kSerializerArr[1], null);
                    list = list3;
                    i = 3;
                } else {
                    boolean z = true;
                    list = null;
                    List list4 = null;
                    int i2 = 0;
                    // Unordered path: reads indices until -1, ORing in bit 1 or 2 for each list;
                    // any other index throws UnknownFieldException. Example: input with only
                    // "files" ends with mask 2, so directories defaults to empty.
                    while (z) {
                        int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                        if (decodeElementIndex == -1) {
                            z = false;
                        } else if (decodeElementIndex == 0) {
                            // A repeated key replaces the earlier list in list, so the last
                            // occurrence wins.
                            list = (List) beginStructure.decodeSerializableElement(descriptor, 0, kSerializerArr[0], list);
                            i2 |= 1;
                        } else if (decodeElementIndex == 1) {
                            list4 = (List) beginStructure.decodeSerializableElement(descriptor, 1, kSerializerArr[1], list4);
                            i2 |= 2;
                        } else {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    }
                    i = i2;
                    list2 = list4;
                }
                // Finishes the object before the constructor applies the mask.
                beginStructure.endStructure(descriptor);
                return new SharedItemsData(i, list, list2, null);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                // Untyped bridge; anything but a SharedItemsData fails the cast.
                serialize(encoder, (SharedItemsData) value);
            }

            /**
             * Rejects null arguments, then runs writeSelf inside a single structure.
             */
            public void serialize(Encoder encoder, SharedItemsData sharedItemsData) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(sharedItemsData, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                SharedItemsData.writeSelf(sharedItemsData, beginStructure, descriptor);
                beginStructure.endStructure(descriptor);
            }
        }
    }

    /**
     * Serializer for the whole response; element order must match OxResponse.write followed by
     * SharedItems.writeSelf.
     */
    public static final class SharedItemsSerializer implements GeneratedSerializer {
        public static final SharedItemsSerializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            SharedItemsSerializer sharedItemsSerializer = new SharedItemsSerializer();
            INSTANCE = sharedItemsSerializer;
            // Seven optional elements: the six inherited fields at indices 0 to 5 and data at 6,
            // which owns mask bit 64.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.SharedItems", sharedItemsSerializer, 7);
            serialClassDescriptor.addElement("categories", true);
            serialClassDescriptor.addElement("error_id", true);
            serialClassDescriptor.addElement("error", true);
            serialClassDescriptor.addElement("error_desc", true);
            serialClassDescriptor.addElement("code", true);
            serialClassDescriptor.addElement("warnings", true);
            serialClassDescriptor.addElement("data", true);
            descriptor = serialClassDescriptor;
        }

        private SharedItemsSerializer() {
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] childSerializers() {
            // Per index: five nullable strings, a nullable list through
            // OxResponse.OxResponseListSerializer, and a non-nullable SharedItemsData at index 6.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), SharedItemsData.SharedItemsDataSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SharedItems deserialize(Decoder decoder) {
            String str;
            int i;
            String str2;
            List list;
            String str3;
            String str4;
            SharedItemsData sharedItemsData;
            String str5;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // In-order path: all seven elements are read and the mask is 127, so no field falls
            // back to a default.
            if (beginStructure.decodeSequentially()) {
                str = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
                str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                str4 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
                str5 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
                list = (List) beginStructure.decodeNullableSerializableElement(descriptor, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                sharedItemsData = (SharedItemsData) beginStructure.decodeSerializableElement(descriptor, 6, SharedItemsData.SharedItemsDataSerializer.INSTANCE, null);
                i = 127;
            } else {
                str = null;
                str2 = null;
                str3 = null;
                str4 = null;
                str5 = null;
                sharedItemsData = null;
                list = null;
                boolean z = true;
                i = 0;
                // Unordered path: each reported index is decoded and its bit ORed in until -1.
                // Example: only "code" and "data" present yields 16 | 64 = 80; an index above 6
                // throws UnknownFieldException.
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            z = false;
                            break;
                        case 0:
                            str = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, str);
                            i |= 1;
                            break;
                        case 1:
                            str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, str2);
                            i |= 2;
                            break;
                        case 2:
                            str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, str3);
                            i |= 4;
                            break;
                        case 3:
                            str4 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, str4);
                            i |= 8;
                            break;
                        case 4:
                            str5 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, str5);
                            i |= 16;
                            break;
                        case 5:
                            list = (List) beginStructure.decodeNullableSerializableElement(descriptor, 5, OxResponse.OxResponseListSerializer.INSTANCE, list);
                            i |= 32;
                            break;
                        case 6:
                            sharedItemsData = (SharedItemsData) beginStructure.decodeSerializableElement(descriptor, 6, SharedItemsData.SharedItemsDataSerializer.INSTANCE, sharedItemsData);
                            i |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            beginStructure.endStructure(descriptor);
            // Locals never read stay null, and the mask lets the constructors tell them apart from
            // values that were decoded.
            return new SharedItems(i, str, str2, str3, str4, str5, list, sharedItemsData, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; a non-SharedItems argument fails the cast.
            serialize(encoder, (SharedItems) value);
        }

        /**
         * Null checks first, then the inherited fields and data are written inside one structure.
         */
        public void serialize(Encoder encoder, SharedItems sharedItems) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(sharedItems, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            SharedItems.writeSelf(sharedItems, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }
    }

    public static final class SharedItemsCompanion {
        private SharedItemsCompanion() {
        }

        public SharedItemsCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the SharedItemsSerializer singleton.
         */
        public final KSerializer serializer() {
            return SharedItemsSerializer.INSTANCE;
        }
    }
}
