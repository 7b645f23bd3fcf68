/*
 * Holds a folder's metadata: a nullable default-folder flag, an own-rights number, extended
 * permission entries and a list of LookupFileMetaData. It is converted through
 * kotlinx.serialization. Decoding reads five optional elements with a presence mask. The mask
 * constructor applies defaults and then derives filesIndex from files, which getFile uses to find
 * the entry whose name matches a FileInfo. write$Self writes that derived index next to the other
 * elements and skips each value that equals its default unless the encoder asks for defaults.
 */
package app.drive.metadata;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import model.FileInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class LookupFolderMetaData {
    public static final LookupFolderMetaDataCompanion Companion = new LookupFolderMetaDataCompanion(null);
    public static final int STABLE_FLAG = 8;
    /**
     * Slots 2 to 4 hold the permission list, file list and name-to-file map serializers. Slots 0
     * and 1 are null because the Boolean and int elements use builtin serializers directly.
     */
    private static final KSerializer[] SERIALIZERS = {null, null, new ArrayListSerializer(ExtendedItemPermission.ExtendedItemPermissionSerializer.INSTANCE), new ArrayListSerializer(LookupFileMetaData.LookupFileMetaDataSerializer.INSTANCE), new LinkedHashMapSerializer(StringSerializer.INSTANCE, LookupFileMetaData.LookupFileMetaDataSerializer.INSTANCE)};

    /**
     * A Boolean rather than a boolean, so "absent" (null) stays distinct from false.
     */
    private final Boolean defaultFolder;

    /**
     * Defaults to 0 when own_rights is missing, and write$Self omits it when it is 0.
     */
    private final int ownRights;

    private final List extendedPermissions;

    /**
     * Nullable; when it is null the constructor leaves filesIndex null too.
     */
    private final List files;

    /**
     * Whatever map arrives under the "filesIndex" key is overwritten in the constructor, so the
     * stored index always reflects files.
     */
    private Map filesIndex;

    public static final class LookupFolderMetaDataCompanion {
        private LookupFolderMetaDataCompanion() {
        }

        public LookupFolderMetaDataCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return LookupFolderMetaDataSerializer.INSTANCE;
        }
    }

    public static final class LookupFolderMetaDataSerializer implements GeneratedSerializer {
        public static final LookupFolderMetaDataSerializer INSTANCE = new LookupFolderMetaDataSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private LookupFolderMetaDataSerializer() {
        }

        static {
            // Five optional elements whose order fixes the indices 0 to 4 and the mask bits used
            // below.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.model.metadata.LookupFolderMetaData", INSTANCE, 5);
            serialClassDescriptor.addElement("default_folder", true);
            serialClassDescriptor.addElement("own_rights", true);
            serialClassDescriptor.addElement("extended_permissions", true);
            serialClassDescriptor.addElement("files", true);
            serialClassDescriptor.addElement("filesIndex", true);
            descriptor = serialClassDescriptor;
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
            KSerializer[] kSerializerArr = LookupFolderMetaData.getSerializers();
            return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), IntSerializer.INSTANCE, kSerializerArr[2], BuiltinSerializersKt.getNullable(kSerializerArr[3]), BuiltinSerializersKt.getNullable(kSerializerArr[4])};
        }

        @Override
        public LookupFolderMetaData deserialize(Decoder decoder) {
            Map map;
            Boolean bool;
            List list;
            List extendedList;
            int i;
            int i2;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            KSerializer[] kSerializerArr = LookupFolderMetaData.getSerializers();
            // Sequential mode reads all five elements in order and sets mask 31 (bits 0 to 4).
            if (compositeDecoder.decodeSequentially()) {
                Boolean bool2 = (Boolean) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, BooleanSerializer.INSTANCE, null);
                int rights = compositeDecoder.decodeIntElement(descriptor2, 1);
                List list2 = (List) compositeDecoder.decodeSerializableElement(descriptor2, 2, kSerializerArr[2], null);
                List list3 = (List) compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, kSerializerArr[3], null);
                map = (Map) compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, kSerializerArr[4], null);
                bool = bool2;
                list = list3;
                i = rights;
                i2 = 31;
                extendedList = list2;
            } else {
                // In the loop path, i4 is the loop flag, i5 collects own_rights and i3 builds the
                // mask. For example, input with only files gives mask 8, so ownRights is 0,
                // extendedPermissions is empty and defaultFolder is null.
                Boolean bool3 = null;
                List list4 = null;
                List list5 = null;
                Map map3 = null;
                int i3 = 0;
                int i4 = 1;
                int i5 = 0;
                while (i4 != 0) {
                    int index = compositeDecoder.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        i4 = 0;
                    } else if (index == 0) {
                        bool3 = (Boolean) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, BooleanSerializer.INSTANCE, bool3);
                        i3 |= 1;
                    } else if (index == 1) {
                        i5 = compositeDecoder.decodeIntElement(descriptor2, 1);
                        i3 |= 2;
                    } else if (index == 2) {
                        list4 = (List) compositeDecoder.decodeSerializableElement(descriptor2, 2, kSerializerArr[2], list4);
                        i3 |= 4;
                    } else if (index == 3) {
                        list5 = (List) compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, kSerializerArr[3], list5);
                        i3 |= 8;
                    } else {
                        if (index != 4) {
                            // Any index outside 0 to 4 ends decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        map3 = (Map) compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, kSerializerArr[4], map3);
                        i3 |= 16;
                    }
                }
                map = map3;
                bool = bool3;
                List list6 = list5;
                i = i5;
                i2 = i3;
                extendedList = list4;
                list = list6;
            }
            // Ends the structure before construction so the decoder finishes consuming the object.
            compositeDecoder.endStructure(descriptor2);
            return new LookupFolderMetaData(i2, bool, i, extendedList, list, map, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            write(encoder, (LookupFolderMetaData) value);
        }

        public void write(Encoder encoder, LookupFolderMetaData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            LookupFolderMetaData.write$Self(value, compositeEncoder, descriptor2);
            compositeEncoder.endStructure(descriptor2);
        }
    }

    /**
     * Defaults compared here are null for defaultFolder, files and filesIndex, 0 for ownRights,
     * and equality with an empty ArrayList for extendedPermissions. Because the index is rebuilt,
     * it is written whenever files is non-null.
     */
    public static final void write$Self(LookupFolderMetaData lookupFolderMetaData, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        KSerializer[] kSerializerArr = SERIALIZERS;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || lookupFolderMetaData.defaultFolder != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, lookupFolderMetaData.defaultFolder);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || lookupFolderMetaData.ownRights != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 1, lookupFolderMetaData.ownRights);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(lookupFolderMetaData.extendedPermissions, new ArrayList())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], lookupFolderMetaData.extendedPermissions);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || lookupFolderMetaData.files != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, kSerializerArr[3], lookupFolderMetaData.files);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || lookupFolderMetaData.filesIndex != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, kSerializerArr[4], lookupFolderMetaData.filesIndex);
        }
    }

    public final List getExtendedPermissions() {
        return this.extendedPermissions;
    }

    /**
     * Returns null when there is no index, because files was absent, or when no entry matches. The
     * lookup is an exact string match on the name. fileInfo and its name must both be non-null, or
     * the Intrinsics checks throw.
     */
    public final LookupFileMetaData getFile(FileInfo fileInfo) {
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        Map map = this.filesIndex;
        if (map == null) {
            return null;
        }
        String name = fileInfo.getName();
        Intrinsics.checkNotNull(name);
        return (LookupFileMetaData) map.get(name);
    }

    // Each bit of the mask tells whether the matching element was present in the input.
    public LookupFolderMetaData(int i, Boolean bool, int i2, List extendedPermissions2, List list, Map map, SerializationConstructorMarker serializationConstructorMarker) {
        // For example, mask 8 keeps only list as files; the other fields become null, 0 or an
        // empty list, and the index is then built from that list.
        if ((i & 1) == 0) {
            this.defaultFolder = null;
        } else {
            this.defaultFolder = bool;
        }
        if ((i & 2) == 0) {
            this.ownRights = 0;
        } else {
            this.ownRights = i2;
        }
        if ((i & 4) == 0) {
            this.extendedPermissions = new ArrayList();
        } else {
            this.extendedPermissions = extendedPermissions2;
        }
        if ((i & 8) == 0) {
            this.files = null;
        } else {
            this.files = list;
        }
        if ((i & 16) == 0) {
            this.filesIndex = null;
        } else {
            this.filesIndex = map;
        }
        // The index is always rebuilt from the files, keyed by file name.
        Iterable<LookupFileMetaData> iterable = this.files;
        // When files is null the index stays null, so every getFile call returns null.
        Map linkedHashMap = null;
        if (iterable != null) {
            // The capacity comes from the list size through Kotlin's mapCapacity with a floor of
            // 16; for example, 3 files give a value below 16, which is raised to 16.
            int iMapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            if (iMapCapacity < 16) {
                iMapCapacity = 16;
            }
            linkedHashMap = new LinkedHashMap(iMapCapacity);
            // Inserts in list order. A repeated name keeps the first key's position but maps to
            // the later file. A file with a null name makes construction fail.
            for (LookupFileMetaData lookupFileMetaData : iterable) {
                String name = lookupFileMetaData.getName();
                Intrinsics.checkNotNull(name);
                Pair pairTo = TuplesKt.to(name, lookupFileMetaData);
                linkedHashMap.put(pairTo.getFirst(), pairTo.getSecond());
            }
        }
        this.filesIndex = linkedHashMap;
    }

    /**
     * Returns 0 when own_rights was missing from the input.
     */
    public final int getOwnRights() {
        return this.ownRights;
    }

    public final Boolean getDefaultFolder() {
        return this.defaultFolder;
    }

    public static final KSerializer[] getSerializers() {
        return SERIALIZERS;
    }
}
