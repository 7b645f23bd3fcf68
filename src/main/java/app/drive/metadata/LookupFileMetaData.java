/*
 * Holds a file's name, its list of versions and its extended permission entries, and converts them
 * to and from a structured format through kotlinx.serialization. LookupFileMetaDataSerializer
 * reads three optional elements with a presence mask and hands them to the mask constructor, which
 * gives absent lists fresh empty ArrayLists. write$Self skips a null name and any list equal to an
 * empty list unless the encoder asks for defaults. LookupFolderMetaData indexes these objects by
 * getName and fails on a null name, so entries inside a folder need a name.
 */
package app.drive.metadata;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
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

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class LookupFileMetaData {
    public static final LookupFileMetaDataCompanion Companion = new LookupFileMetaDataCompanion(null);
    public static final int STABLE_FLAG = 8;
    /**
     * Slots 1 and 2 hold list serializers for FileVersion and ExtendedItemPermission entries. Slot
     * 0 is null because name uses StringSerializer directly.
     */
    private static final KSerializer[] SERIALIZERS = {null, new ArrayListSerializer(FileVersion.Serializer.INSTANCE), new ArrayListSerializer(ExtendedItemPermission.ExtendedItemPermissionSerializer.INSTANCE)};

    private final String name;

    /**
     * Non-null whenever the mask constructor fills it from a missing key; here only its size is
     * read, by hasMultipleVersions.
     */
    private List versions;

    /**
     * Read from the "extended_object_permissions" key and returned by getExtendedPermissions.
     */
    private final List extendedObjectPermissions;

    public static final class LookupFileMetaDataCompanion {
        private LookupFileMetaDataCompanion() {
        }

        public LookupFileMetaDataCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return LookupFileMetaDataSerializer.INSTANCE;
        }
    }

    public static final class LookupFileMetaDataSerializer implements GeneratedSerializer {
        public static final LookupFileMetaDataSerializer INSTANCE = new LookupFileMetaDataSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private LookupFileMetaDataSerializer() {
        }

        static {
            // Three optional elements whose order fixes the indices 0 to 2 and the mask bits used
            // by every method here.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.model.metadata.LookupFileMetaData", INSTANCE, 3);
            serialClassDescriptor.addElement("name", true);
            serialClassDescriptor.addElement("versions", true);
            serialClassDescriptor.addElement("extended_object_permissions", true);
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
            KSerializer[] kSerializerArr = LookupFileMetaData.getSerializers();
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kSerializerArr[1], kSerializerArr[2]};
        }

        @Override
        public LookupFileMetaData deserialize(Decoder decoder) {
            String str;
            int i;
            String str2;
            List list;
            List list2;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            KSerializer[] kSerializerArr = LookupFileMetaData.getSerializers();
            // Sequential mode reads all three elements in order and marks them present with mask 7
            // (bits 0 to 2).
            if (compositeDecoder.decodeSequentially()) {
                String str3 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, null);
                List list3 = (List) compositeDecoder.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], null);
                list2 = (List) compositeDecoder.decodeSerializableElement(descriptor2, 2, kSerializerArr[2], null);
                i = 7;
                list = list3;
                str2 = str3;
            } else {
                // Otherwise elements are read in any order until index -1, each setting bit 1 <<
                // index. For example, input with only versions gives mask 2, so name ends up null
                // and the permission list empty.
                String str4 = null;
                List list4 = null;
                List list5 = null;
                boolean z = true;
                int i2 = 0;
                while (z) {
                    int index = compositeDecoder.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        z = false;
                    } else if (index == 0) {
                        str4 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str4);
                        i2 |= 1;
                    } else if (index == 1) {
                        list4 = (List) compositeDecoder.decodeSerializableElement(descriptor2, 1, kSerializerArr[1], list4);
                        i2 |= 2;
                    } else {
                        if (index != 2) {
                            // Any index other than 0 to 2 ends decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        list5 = (List) compositeDecoder.decodeSerializableElement(descriptor2, 2, kSerializerArr[2], list5);
                        i2 |= 4;
                    }
                }
                str = str4;
                i = i2;
                str2 = str;
                list = list4;
                list2 = list5;
            }
            // Closes the structure before construction so the decoder finishes consuming the
            // object.
            compositeDecoder.endStructure(descriptor2);
            return new LookupFileMetaData(i, str2, list, list2, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            write(encoder, (LookupFileMetaData) value);
        }

        public void write(Encoder encoder, LookupFileMetaData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            LookupFileMetaData.write$Self(value, compositeEncoder, descriptor2);
            compositeEncoder.endStructure(descriptor2);
        }
    }

    // Each bit of the mask tells whether the matching element was present in the input.
    public LookupFileMetaData(int i, String str, List list, List list2, SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 0, as from an empty object, yields a null name and two separate new empty lists.
        this.name = (i & 1) == 0 ? null : str;
        if ((i & 2) == 0) {
            this.versions = new ArrayList();
        } else {
            this.versions = list;
        }
        if ((i & 4) == 0) {
            this.extendedObjectPermissions = new ArrayList();
        } else {
            this.extendedObjectPermissions = list2;
        }
    }

    public static final KSerializer[] getSerializers() {
        return SERIALIZERS;
    }

    /**
     * Lists are compared by equals with a new empty ArrayList, so any empty list is skipped unless
     * the encoder asks for defaults. A decoded object therefore re-encodes without the keys that
     * were absent from its input.
     */
    public static final void write$Self(LookupFileMetaData lookupFileMetaData, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        KSerializer[] kSerializerArr = SERIALIZERS;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || lookupFileMetaData.name != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, lookupFileMetaData.name);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(lookupFileMetaData.versions, new ArrayList())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], lookupFileMetaData.versions);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(lookupFileMetaData.extendedObjectPermissions, new ArrayList())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, kSerializerArr[2], lookupFileMetaData.extendedObjectPermissions);
        }
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the field itself rather than a copy, so a caller's changes alter this object.
     */
    public final List getExtendedPermissions() {
        return this.extendedObjectPermissions;
    }

    /**
     * True only for two or more versions; an empty or single-entry list gives false.
     */
    public final boolean hasMultipleVersions() {
        return this.versions.size() > 1;
    }
}
