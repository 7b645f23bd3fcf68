/*
 * Describes one stored version of a file and converts it to and from kotlinx.serialization
 * formats. FileVersionFactory.create, also reached through fromMetaData, fills an instance from
 * FileMetaData and a FileInfo, turning missing timestamps, creator and name into 0 or an empty
 * string. Serializer.serialize hands the object to writeSelf, which skips properties still at
 * their defaults unless the encoder asks for them. Serializer.deserialize reads elements back by
 * index and records which ones were present in a bit mask. The marker constructor uses that mask
 * to restore defaults for the rest. compareTo orders versions from highest to lowest version
 * number.
 */
package app.drive.metadata;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import model.FileInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class FileVersion implements Comparable<FileVersion> {
    /**
     * Holds the factory; it is built with a null marker, which only routes to the private
     * constructor.
     */
    public static final FileVersionFactory Companion = new FileVersionFactory(null);
    public static final int FIELD_COUNT = 8;

    private long created;

    private int createdBy;

    private long fileSize;

    /**
     * Nullable, unlike the other numeric properties: null means no modifier was given, and it
     * stays null through the factory and serialization.
     */
    private Integer modifiedBy;

    private long modified;

    /**
     * Nullable version number; compareTo treats null as 0, so unversioned entries sort after any
     * positive version.
     */
    private Integer version;

    /**
     * Starts as an empty string so name is never null; the setter and the deserializer keep that
     * rule.
     */
    private String name = "";

    public FileVersion() {
    }

    /**
     * Used by the generated serializer; each bit of {@code seenFields} marks a property read from the input.
     */
    public FileVersion(int seenFields, Integer modifiedBy, long modified, Integer version, String name, long fileSize, long created, int createdBy, SerializationConstructorMarker marker) {
        // Bit values follow the descriptor's element indices, from bit 1 for element 0
        // (modified_by) up to 0x40 for element 6 (created_by). A cleared bit resets the property
        // to the same default that writeSelf omits, so a value left out when encoding comes back
        // unchanged. For example, a mask of 0x0A keeps only modified and name.
        if ((seenFields & 1) == 0) {
            this.modifiedBy = null;
        } else {
            this.modifiedBy = modifiedBy;
        }
        if ((seenFields & 2) == 0) {
            this.modified = 0L;
        } else {
            this.modified = modified;
        }
        if ((seenFields & 4) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }
        if ((seenFields & 8) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seenFields & 0x10) == 0) {
            this.fileSize = 0L;
        } else {
            this.fileSize = fileSize;
        }
        if ((seenFields & 0x20) == 0) {
            this.created = 0L;
        } else {
            this.created = created;
        }
        if ((seenFields & 0x40) == 0) {
            this.createdBy = 0;
        } else {
            this.createdBy = createdBy;
        }
    }

    /**
     * Writes each element by its descriptor index. The indices and element kinds must match the
     * descriptor order in Serializer and the reads in deserialize, or values would land in the
     * wrong properties.
     */
    public static final void writeSelf(FileVersion fileVersion, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || fileVersion.modifiedBy != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, fileVersion.modifiedBy);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || fileVersion.modified != 0L) {
            compositeEncoder.encodeLongElement(serialDescriptor, 1, fileVersion.modified);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || fileVersion.version != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, fileVersion.version);
        }
        // Compared by equality rather than identity, so any empty name counts as the default, not
        // only the literal.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(fileVersion.name, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, fileVersion.name);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || fileVersion.fileSize != 0L) {
            compositeEncoder.encodeLongElement(serialDescriptor, 4, fileVersion.fileSize);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || fileVersion.created != 0L) {
            compositeEncoder.encodeLongElement(serialDescriptor, 5, fileVersion.created);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || fileVersion.createdBy != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 6, fileVersion.createdBy);
        }
    }

    /**
     * Orders by version, highest first, because the arguments to compare are swapped. For example,
     * this version 3 against other version 5 gives compare(5, 3), a positive result, so 5 sorts
     * before 3; a null version counts as 0.
     */
    @Override // java.lang.Comparable
    public int compareTo(FileVersion other) {
        Intrinsics.checkNotNullParameter(other, "other");
        Integer num = this.version;
        int otherVersion = 0;
        int thisVersion = num != null ? num.intValue() : 0;
        Integer num2 = other.version;
        if (num2 != null) {
            otherVersion = num2.intValue();
        }
        return Intrinsics.compare(otherVersion, thisVersion);
    }

    public final long getCreated() {
        return this.created;
    }

    public final int getCreatedBy() {
        return this.createdBy;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final long getModified() {
        return this.modified;
    }

    public final Integer getModifiedBy() {
        return this.modifiedBy;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getVersion() {
        return this.version;
    }

    public final void setCreated(long created) {
        this.created = created;
    }

    public final void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setModified(long modified) {
        this.modified = modified;
    }

    public final void setModifiedBy(Integer modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public final void setName(String str) {
        // Rejects null so the name property keeps its non-null rule.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public final void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Reached through Companion; builds versions from metadata and exposes the serializer.
     */
    public static final class FileVersionFactory {
        public FileVersionFactory(DefaultConstructorMarker marker) {
            this();
        }

        private FileVersionFactory() {
        }

        /**
         * Builds a version for the file's current state. modifiedBy and version are copied as they
         * are, keeping null. The other nullable metadata fields are unboxed with 0 as fallback,
         * and a missing name becomes an empty string. Both arguments must be non-null.
         */
        public final FileVersion create(FileMetaData fileMetaData, FileInfo fileInfo) {
            Intrinsics.checkNotNullParameter(fileMetaData, "metaData");
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
            FileVersion version = new FileVersion();
            version.setModifiedBy(fileMetaData.getModifiedBy());
            Long modified = fileMetaData.getModified();
            version.setModified(modified != null ? modified.longValue() : 0L);
            version.setVersion(fileMetaData.getVersion());
            String name = fileMetaData.getName();
            if (name == null) {
                name = "";
            }
            version.setName(name);
            // The size comes from fileInfo, not from the metadata.
            version.setFileSize(fileInfo.getSize());
            Long created = fileMetaData.getCreated();
            version.setCreated(created != null ? created.longValue() : 0L);
            Integer createdBy = fileMetaData.getCreatedBy();
            version.setCreatedBy(createdBy != null ? createdBy.intValue() : 0);
            return version;
        }

        /**
         * Returns the single shared Serializer instance.
         */
        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * The descriptor, childSerializers, writeSelf and deserialize all use the same seven element
     * indices, from 0 for modified_by through 6 for created_by.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor DESCRIPTOR;

        static {
            // Formats identify the type by the serial name given here, not by the Java class name;
            // the last argument is the element count.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.model.metadata.Version", INSTANCE, 7);
            // The true flag marks the element optional, so input lacking this key still decodes
            // and the property falls back to its default.
            descriptor.addElement("modified_by", true);
            descriptor.addElement("modified", true);
            descriptor.addElement("version", true);
            descriptor.addElement("name", true);
            descriptor.addElement("file_size", true);
            descriptor.addElement("created", true);
            descriptor.addElement("created_by", true);
            DESCRIPTOR = descriptor;
        }

        private Serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // One serializer per element in index order; modified_by and version are wrapped as
            // nullable so explicit nulls decode.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // FileVersion is not generic, so the interface's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges from the untyped interface method; a value that is not a FileVersion fails
            // on the cast.
            serialize(encoder, (FileVersion) value);
        }

        @Override
        public FileVersion deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Both decoding paths below must reach endStructure with this same descriptor.
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Integer version;
            int createdBy;
            int seenFields;
            String name;
            long fileSize;
            Integer modifiedBy;
            long modified;
            long created;
            // Formats that promise every element in order are read straight through, so all seven
            // bits are set: 127 is 0x7F, bits 0 to 6.
            if (compositeDecoder.decodeSequentially()) {
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                modifiedBy = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, intSerializer, null);
                modified = compositeDecoder.decodeLongElement(descriptor, 1);
                version = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, intSerializer, null);
                name = compositeDecoder.decodeStringElement(descriptor, 3);
                fileSize = compositeDecoder.decodeLongElement(descriptor, 4);
                created = compositeDecoder.decodeLongElement(descriptor, 5);
                createdBy = compositeDecoder.decodeIntElement(descriptor, 6);
                seenFields = 127;
            } else {
                // Locals start at the defaults; name starts null but becomes an empty string in
                // the constructor if it never arrives.
                fileSize = 0L;
                boolean readMore = true;
                createdBy = 0;
                modifiedBy = null;
                version = null;
                name = null;
                modified = 0L;
                created = 0L;
                seenFields = 0;
                while (readMore) {
                    // Indices may come in any order and some may be missing; -1 means the decoder
                    // has no more elements.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            readMore = false;
                            break;
                        case 0:
                            modifiedBy = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, modifiedBy);
                            seenFields |= 1;
                            break;
                        case 1:
                            modified = compositeDecoder.decodeLongElement(descriptor, 1);
                            // Marks modified as present; an explicit 0 and a missing key end up
                            // the same, since 0 is also the default.
                            seenFields |= 2;
                            break;
                        case 2:
                            version = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, version);
                            seenFields |= 4;
                            break;
                        case 3:
                            name = compositeDecoder.decodeStringElement(descriptor, 3);
                            seenFields |= 8;
                            break;
                        case 4:
                            fileSize = compositeDecoder.decodeLongElement(descriptor, 4);
                            seenFields |= 0x10;
                            break;
                        case 5:
                            created = compositeDecoder.decodeLongElement(descriptor, 5);
                            seenFields |= 0x20;
                            break;
                        case 6:
                            createdBy = compositeDecoder.decodeIntElement(descriptor, 6);
                            seenFields |= 0x40;
                            break;
                        default:
                            // An index outside 0 to 6 means the decoder reported an element this
                            // descriptor does not define.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The null marker only selects this constructor; seenFields decides which arguments
            // are kept.
            return new FileVersion(seenFields, modifiedBy, modified, version, name, fileSize, created, createdBy, null);
        }

        public void serialize(Encoder encoder, FileVersion value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoderD = encoder.beginStructure(descriptor);
            // The begin and end calls wrap writeSelf so the format sees one composite value.
            FileVersion.writeSelf(value, compositeEncoderD, descriptor);
            compositeEncoderD.endStructure(descriptor);
        }
    }

    /** The one version that metadata without a version list describes: the file as it is. */
    public static FileVersion fromMetaData(FileMetaData metaData, model.FileInfo fileInfo) {
        return Companion.create(metaData, fileInfo);
    }
}
