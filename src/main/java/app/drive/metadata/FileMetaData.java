/*
 * Holds file-specific metadata on top of the base item fields: timestamps, creator and modifier
 * ids, a version number and history, a content type and two permission lists, plus hand-written
 * kotlinx.serialization support for a seventeen-element wire form. Deserialization collects
 * elements into locals with a bit mask, passes base elements 0 to 6 and the mask to the superclass
 * constructor, and keeps elements 7 to 15 here. The trash date at element 16 bypasses the mask and
 * is applied through a setter after construction. Serialization writes the base part first, then
 * each own element when it differs from its default. prepare runs onInit on every permission,
 * which for extended permissions fills a missing email from the attached contact.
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

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import app.drive.MimeIconMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class FileMetaData extends BaseMetaData {

    /**
     * Static holder for serializer lookup, created with a null marker.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Element 7; null when absent, like the other boxed fields below.
     */
    private Long created;
    private Long modified;
    private Integer createdBy;
    private Integer modifiedBy;
    private Integer version;
    /**
     * Lists start empty rather than null, so objects from the no-argument constructor can be
     * iterated and sized directly; the deserialization constructor substitutes the same empty
     * default when a list is missing.
     */
    private List<FileVersion> versions = new ArrayList<>();
    private String contentType;
    private List<ItemPermission> objectPermissions = new ArrayList<>();
    private List<ExtendedItemPermission> extendedObjectPermissions = new ArrayList<>();

    /**
     * Indexed like the descriptor for elements 0 to 15: only the list elements 3, 12, 14 and 15
     * need a dedicated serializer, and the rest use built-ins named at the call site. Element 16
     * has no slot, so index 16 must not be read from this array.
     */
    private static final KSerializer[] SERIALIZERS = new KSerializer[] {
        null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null, null, null, null, null, null, new ArrayListSerializer(FileVersion.Serializer.INSTANCE), null, new ArrayListSerializer(ItemPermission.ItemPermissionSerializer.INSTANCE), new ArrayListSerializer(ExtendedItemPermission.ExtendedItemPermissionSerializer.INSTANCE)
    };

    /**
     * Returns the shared array itself, used by childSerializers, deserialize and writeSelf alike.
     */
    public static final KSerializer[] getChildSerializers() {
        return SERIALIZERS;
    }

    /**
     * Fields keep their initializers: lists empty, everything else null.
     */
    public FileMetaData() {
    }

    public final Long getCreated() { return this.created; }
    public final Long getModified() { return this.modified; }
    public final Integer getCreatedBy() { return this.createdBy; }
    public final Integer getModifiedBy() { return this.modifiedBy; }
    public final Integer getVersion() { return this.version; }
    public final List<FileVersion> getVersions() { return this.versions; }

    @Override
    public String getContentType() {
        return this.contentType;
    }
    @Override
    public boolean hasMultipleVersions() {
        // True only with two or more entries; an empty or single-entry history gives false.
        return this.versions.size() > 1;
    }
    @Override
    public List<ItemPermission> getPermissions() {
        // Returns the stored list itself, so changes by the caller are seen by this object and by
        // prepare.
        return this.objectPermissions;
    }
    @Override
    public List<ExtendedItemPermission> getExtendedPermissions() {
        // Also the stored list; its entries get a missing email filled from their contact during
        // prepare.
        return this.extendedObjectPermissions;
    }

    /* Re-initializes all object and extended object permissions. */
    public void prepare() {
        // Plain permissions are initialised first, then the extended ones, whose onInit can copy
        // an email from their contact.
        for (ItemPermission permission : this.getPermissions())
            permission.onInit();

        for (ExtendedItemPermission permission : this.getExtendedPermissions())
            permission.onInit();
    }

    public final boolean isCompatibleContentType() {
        // The mime type is resolved from the name together with the stored content type, which may
        // be null, and only a video result counts as compatible.
        String contentType = MimeIconMapper.INSTANCE.resolveMimeType(this.getName(), this.getContentType());
        return MimeIconMapper.INSTANCE.isVideo(contentType);
    }



    /* Self Ser- / Deserialization */

    /** The serializer for {@link FileMetaData}. */
    public static final class FileMetaDataSerializer implements GeneratedSerializer<FileMetaData> {
        /**
         * Declared before the static block so the descriptor is built with an already assigned
         * instance.
         */
        public static final FileMetaDataSerializer INSTANCE = new FileMetaDataSerializer();

        public FileMetaDataSerializer() {
        }

        private static final SerialDescriptor descriptor;
        static {
            // Element count 17 must equal the number of addElement calls; all are optional, so
            // absent keys are allowed.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.model.metadata.FileMetaData", INSTANCE, 17);
            // Indices 0 to 6 are the base metadata elements, passed on to the superclass.
            serialDescriptor.addElement("checksum", true);
            serialDescriptor.addElement("path", true);
            serialDescriptor.addElement("origin", true);
            serialDescriptor.addElement("jump", true);
            serialDescriptor.addElement("name", true);
            serialDescriptor.addElement("preview", true);
            serialDescriptor.addElement("thumbnail", true);
            // Indices 7 to 15 are this class's own fields; their mask bits start at 0x80.
            serialDescriptor.addElement("created", true);
            serialDescriptor.addElement("modified", true);
            serialDescriptor.addElement("created_by", true);
            serialDescriptor.addElement("modified_by", true);
            serialDescriptor.addElement("version", true);
            serialDescriptor.addElement("versions", true);
            serialDescriptor.addElement("content_type", true);
            serialDescriptor.addElement("object_permissions", true);
            serialDescriptor.addElement("extended_object_permissions", true);
            // 16: when the item was moved to the trash (BaseMetaData.trashedDate)
            serialDescriptor.addElement("trashedDate", true);
            descriptor = serialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers in descriptor order; the three list elements at 12, 14 and 15 are not
            // nullable, matching the non-nullable decode and encode calls used for them.
            KSerializer<String> strings = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer<List<String>> jump = BuiltinSerializersKt.getNullable(getChildSerializers()[3]);
            KSerializer<Long> longs = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            KSerializer<Integer> ints = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);

            return new KSerializer[] {
                strings, strings, strings, jump,    strings,             strings, strings,    longs,
                longs,   ints,    ints,    ints ,   getChildSerializers()[12], strings, getChildSerializers()[14], getChildSerializers()[15]
                , longs
            };
        }

        @Override
        public FileMetaData deserialize(Decoder decoder) {
            String checksum, path, preview, thumbnail;
            List<String> jump;
            String name, contentType;
            Long modified, created;
            Integer modifiedBy, createdBy, version;
            List<FileVersion> versions;
            List<ItemPermission> objectPermissions;
            List<ExtendedItemPermission> extendedObjectPermissions;
            String origin;
            Long trashedDate;
            int i;

            // Opened here and closed with endStructure before the object is built.
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);

            KSerializer[] kSerializers = getChildSerializers();
            // Sequential mode reads each index from 0 to 16 in turn.
            if (decoder2.decodeSequentially()) { // all elements come in order, no index lookup needed

                checksum = decoder2.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
                path = decoder2.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                origin = decoder2.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                // The jump list uses the list serializer from slot 3 and may stay null, in which
                // case CapabilityUtils reports no capability.
                jump = (List<String>) decoder2.decodeNullableSerializableElement(descriptor, 3, kSerializers[3], null);
                name = decoder2.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
                preview = decoder2.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, null);
                thumbnail = decoder2.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, null);
                created = decoder2.decodeNullableSerializableElement(descriptor, 7, LongSerializer.INSTANCE, null);
                modified = decoder2.decodeNullableSerializableElement(descriptor, 8, LongSerializer.INSTANCE, null);
                createdBy = decoder2.decodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, null);
                modifiedBy = decoder2.decodeNullableSerializableElement(descriptor, 10, IntSerializer.INSTANCE, null);
                version = decoder2.decodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, null);

                // Versions and both permission lists are decoded as non-nullable values, unlike
                // the scalars around them.
                versions = (List<FileVersion>) decoder2.decodeSerializableElement(descriptor, 12, kSerializers[12], null);
                contentType = decoder2.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, null);
                objectPermissions = (List<ItemPermission>) decoder2.decodeSerializableElement(descriptor, 14, kSerializers[14], null);
                extendedObjectPermissions = (List<ExtendedItemPermission>) decoder2.decodeSerializableElement(descriptor, 15, kSerializers[15], null);
                trashedDate = decoder2.decodeNullableSerializableElement(descriptor, 16, LongSerializer.INSTANCE, null);
                // 65535 is 0xFFFF, bits 0 to 15; element 16 has no bit because the trash date
                // bypasses the mask.
                i = 65535; // all 16 elements present
            } else {

                // Defaults for keys that do not appear; the mask decides whether the constructor
                // keeps these or uses its own defaults.
                checksum = null;
                path = null;
                origin = null;
                jump = null;
                name = null;
                preview = null;
                thumbnail = null;
                created = null;
                modified  = null;
                createdBy = null;
                modifiedBy = null;
                version = null;
                versions = null;
                contentType = null;
                objectPermissions = null;
                extendedObjectPermissions = null;
                trashedDate = null;

                // Bit n is set when element n arrives; input with only name and content_type gives
                // 0x10 | 0x2000 = 0x2010.
                i = 0;
                boolean run = true;
                while (run) {
                    // The format picks the order and may skip indices; the earlier value is passed
                    // along as previousValue in case a key repeats.
                    int index = decoder2.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1: // no more elements (DECODE_DONE)
                            run = false;
                            break;
                        case 0:
                            checksum = decoder2.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, checksum);
                            i |= 0x1;
                            break;
                        case 1:
                            path = decoder2.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, path);
                            i |= 0x2;
                            break;
                        case 2:
                            origin = decoder2.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, origin);
                            i |= 0x4;
                            break;
                        case 3:
                            jump = (List<String>) decoder2.decodeNullableSerializableElement(descriptor, 3, kSerializers[3], jump);
                            i |= 0x8;
                            break;
                        case 4:
                            name = decoder2.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, name);
                            i |= 0x10;
                            break;
                        case 5:
                            preview = decoder2.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, preview);
                            i |= 0x20;
                            break;
                        case 6:
                            thumbnail = decoder2.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, thumbnail);
                            i |= 0x40;
                            break;
                        case 7:
                            created = decoder2.decodeNullableSerializableElement(descriptor, 7, LongSerializer.INSTANCE, created);
                            i |= 0x80;
                            break;
                        case 8:
                            modified  = decoder2.decodeNullableSerializableElement(descriptor, 8, LongSerializer.INSTANCE, modified );
                            i |= 0x100;
                            break;
                        case 9:
                            createdBy = decoder2.decodeNullableSerializableElement(descriptor, 9, IntSerializer.INSTANCE, createdBy);
                            i |= 0x200;
                            break;
                        case 10:
                            modifiedBy = decoder2.decodeNullableSerializableElement(descriptor, 10, IntSerializer.INSTANCE, modifiedBy);
                            i |= 0x400;
                            break;
                        case 11:
                            version = decoder2.decodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, version);
                            i |= 0x800;
                            break;
                        case 12:
                            versions = (List<FileVersion>) decoder2.decodeSerializableElement(descriptor, 12, kSerializers[12], versions);
                            i |= 0x1000;
                            break;
                        case 13:
                            contentType = decoder2.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, contentType);
                            i |= 0x2000;
                            break;
                        case 14:
                            objectPermissions = (List<ItemPermission>) decoder2.decodeSerializableElement(descriptor, 14, kSerializers[14], objectPermissions);
                            i |= 0x4000;
                            break;
                        case 15:
                            extendedObjectPermissions = (List<ExtendedItemPermission>) decoder2.decodeSerializableElement(descriptor, 15, kSerializers[15], extendedObjectPermissions);
                            i |= 0x8000;
                            break;
                        case 16:
                            // Unlike the other cases no bit is set, since the value travels
                            // outside the mask.
                            trashedDate = decoder2.decodeNullableSerializableElement(descriptor, 16, LongSerializer.INSTANCE, trashedDate);
                            break;
                        default:
                            // Any index outside 0 to 16 from the decoder aborts decoding.
                            throw new UnknownFieldException(index);
                    }

                }
            }
            decoder2.endStructure(descriptor);
            // Mask and values go through the marker constructor, which keeps a value only when its
            // bit is set.
            FileMetaData decoded = new FileMetaData(i, checksum, path, origin, jump, name, preview, thumbnail, created, modified, createdBy, modifiedBy, version, versions, contentType, objectPermissions, extendedObjectPermissions, null);
            // The deserialization constructor has no parameter for the trash date, so it is
            // applied here; absent input leaves it null.
            decoded.setTrashedDate(trashedDate);
            return decoded;
        }

        /**
         * Opens the structure, lets writeSelf emit the elements, then closes it with the same
         * descriptor.
         */
        public void serializeValue(Encoder encoder, FileMetaData value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            FileMetaData.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, FileMetaData obj) {
            // Entry point the library calls; it only forwards.
            serializeValue(encoder, (FileMetaData) obj);
        }
    }

    // constructor for the deserializer; seen1 marks the decoded elements
    public FileMetaData(int seen1, String checksum, String path, String origin, List<String> jump, String name, String preview, String thumbnail, Long created, Long modified, Integer createdBy, Integer modifiedBy, Integer version, List<FileVersion> versions, String contentType, List<ItemPermission> objectPermissions, List<ExtendedItemPermission> extendedObjectPermissions, SerializationConstructorMarker serializationConstructorMarker) {
        // The superclass gets the mask together with base elements 0 to 6.
        super(seen1, checksum, path, origin, jump, name, preview, thumbnail, serializationConstructorMarker);
        // Each field checks its own bit, from 0x80 for element 7 up to 0x8000 for element 15, and
        // a clear bit gives null for scalars. Example: mask 0x2010 keeps only contentType here and
        // leaves created null.
        if ((seen1 & 0x80) == 0) {
            this.created = null;
        } else {
            this.created = created;
        }
        if ((seen1 & 0x100) == 0) {
            this.modified = null;
        } else {
            this.modified = modified;
        }
        if ((seen1 & 0x200) == 0) {
            this.createdBy = null;
        } else {
            this.createdBy = createdBy;
        }
        if ((seen1 & 0x400) == 0) {
            this.modifiedBy = null;
        } else {
            this.modifiedBy = modifiedBy;
        }
        if ((seen1 & 0x800) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }

        if ((seen1 & 0x1000) == 0) {
            // A missing list becomes a fresh empty list, matching the field initializer, so
            // getVersions and hasMultipleVersions work on objects from either constructor.
            this.versions = new ArrayList<>();
        } else {
            this.versions = versions;
        }

        if ((seen1 & 0x2000) == 0) {
            this.contentType = null;
        } else {
            this.contentType = contentType;
        }

        if ((seen1 & 0x4000) == 0) {
            // Same empty default for both permission lists, so prepare can loop over them without
            // null checks.
            this.objectPermissions = new ArrayList<>();
        } else {
            this.objectPermissions = objectPermissions;
        }
        if ((seen1 & 0x8000) == 0) {
            this.extendedObjectPermissions = new ArrayList<>();
        } else {
            this.extendedObjectPermissions = extendedObjectPermissions;
        }
    }

    public static final int STABILITY = 8;

    // optional fields
    // - nullable (created, modified, createdBy, modifiedBy, version, contentType)
    // - default empty list (versions, objectPermissions, extendedObjectPermissions)
    public static final void writeSelf(FileMetaData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Base elements are written first so indices reach the encoder in ascending order.
        BaseMetaData.writeSelf(self, output, serialDesc);

        // Same table as decoding, so list elements are written with the serializers they are read
        // with.
        KSerializer[] kSerializers = getChildSerializers();

        // nullable created, modified, createdBy, modifiedBy, version
        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.created != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, LongSerializer.INSTANCE, self.created);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || self.modified != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, LongSerializer.INSTANCE, self.modified);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || self.createdBy != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, IntSerializer.INSTANCE, self.createdBy);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.modifiedBy != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, IntSerializer.INSTANCE, self.modifiedBy);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || self.version != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, IntSerializer.INSTANCE, self.version);
        }

        // Lists are compared by content with a new empty list, so an empty history is omitted and,
        // having no bit on decode, becomes an empty list again. Example: versions with one entry
        // is written, while an empty versions list is not unless defaults are forced.
        if (output.shouldEncodeElementDefault(serialDesc, 12) || !Intrinsics.areEqual(self.versions, new ArrayList<>())) {
            output.encodeSerializableElement(serialDesc, 12, kSerializers[12], self.versions);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 13) || self.contentType != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, self.contentType);
        }

        // Both permission lists follow the same rule: written only when non-empty or when defaults
        // are forced.
        if (output.shouldEncodeElementDefault(serialDesc, 14) || !Intrinsics.areEqual(self.objectPermissions, new ArrayList<>())) {
            output.encodeSerializableElement(serialDesc, 14, kSerializers[14], self.objectPermissions);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || !Intrinsics.areEqual(self.extendedObjectPermissions, new ArrayList<>())) {
            output.encodeSerializableElement(serialDesc, 15, kSerializers[15], self.extendedObjectPermissions);
        }
        // The trash date comes through the base getter and is written only when set or when
        // defaults are forced.
        if (output.shouldEncodeElementDefault(serialDesc, 16) || self.getTrashedDate() != null) {
            output.encodeNullableSerializableElement(serialDesc, 16, LongSerializer.INSTANCE, self.getTrashedDate());
        }
    }

    /* companion */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            // Delegates to the private constructor; the marker argument is ignored.
            this();
        }

        public final KSerializer<FileMetaData> serializer() {
            // Returns the singleton, so no serializer is created per call.
            return FileMetaDataSerializer.INSTANCE;
        }

        private Companion() { }
    }
}
