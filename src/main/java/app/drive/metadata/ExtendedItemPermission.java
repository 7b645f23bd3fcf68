/*
 * Extends a permission entry with a share URL, an inherited flag and an attached contact, and
 * carries its own kotlinx.serialization support for a thirteen-element wire form. The nested
 * serializer reads elements into locals, records which ones arrived in a bit mask, and hands both
 * to the marker constructor. That constructor passes elements 0 to 9 and the mask up to the
 * superclass and keeps only elements 10 to 12 itself. Writing mirrors this: the superclass writer
 * emits its part first, then writeSelf adds the three extra elements when they are set. Display
 * name and email fall back to the contact when one is attached, and the email copy happens in
 * onInit.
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

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import model.EntityType;

import app.contacts.Contact;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * {@link ExtendedItemPermission} - A permission with the additional fields {@code share_url}, {@code contact} and {@code isInherited}.
 */
@Serializable
public final class ExtendedItemPermission extends ItemPermission {

    /**
     * Optional contact; when set it overrides the display name and supplies a missing email during
     * onInit. Decoded from element 11.
     */
    private Contact contact;
    /**
     * Element 10 (share_url); null when the input lacked it.
     */
    private String shareUrl;
    /**
     * Element 12 (isInherited); stays null, not false, when absent, so readers must handle three
     * states.
     */
    private Boolean inherited;

    /**
     * Per-element serializer table indexed like the descriptor: only slot 0, the entity type,
     * needs a type-specific serializer. The other twelve slots are null because those elements use
     * built-in serializers named directly in childSerializers, deserialize and writeSelf.
     */
    private static final KSerializer[] SERIALIZERS2 = new KSerializer[]{EntityType.Companion.serializer(), null, null, null, null, null, null, null, null, null, null, null, null};

    /**
     * Returns the shared array itself, read for element 0 by childSerializers and deserialize;
     * writes to it affect every caller.
     */
    public static final KSerializer[] getSerializers() { return SERIALIZERS2; }

    /**
     * The contact must be non-null since it is dereferenced first. A non-zero entity id marks a
     * known user: entity 42 gives type USER with entity 42, while entity 0 gives GUEST with a null
     * entity. Email and display name are copied from the contact into the superclass.
     */
    public ExtendedItemPermission(Contact contact, int bits) {
        super(contact.getEntity() != 0 ? EntityType.USER : EntityType.GUEST, contact.getEntity() != 0 ? contact.getEntity() : null, bits, contact.getEmail(),
            contact.getDisplayName());
        // Kept so getDisplayName and onInit can read from the contact later.
        this.contact = contact;
    }

    /**
     * No contact is attached, so display name and email come only from what the superclass holds.
     */
    public ExtendedItemPermission(int entity, int bits) {
        super(entity, bits);
    }

    public static final int STABILITY = 8;

    @Override
    public String getDisplayName() {
        // An attached contact wins even if its own display name is empty or null.
        if (contact != null) {
            return contact.getDisplayName();
        }
        return (super.getDisplayName() == null || super.getDisplayName().length() == 0 ? (getEmailAddress() == null || getEmailAddress().length() == 0 ? "<none>" : getEmailAddress()) : super.getDisplayName());
    }

    @Override
    public void onInit() {
        // Superclass setup runs first so hasEmailAddress sees its result before the contact is
        // consulted.
        super.onInit();
        // Only fills a missing email; an email already present is not replaced by the contact's.
        if (!hasEmailAddress() && contact != null) {
            setEmailAddress(contact.getEmail());
        }
    }

    /* getter */

    public final Contact getContact() { return contact; }
    public final String getShareUrl() { return shareUrl; }
    public final Boolean getInherited() { return inherited; }

    /* Self Ser- / Deserialization */

    /**
     * The serializer class for {@link ExtendedItemPermission}.
     */
    public static final class ExtendedItemPermissionSerializer implements GeneratedSerializer<ExtendedItemPermission> {
        /**
         * Declared before the static block below, so it is already assigned when the descriptor is
         * built with it as owner; the companion's serializer() also returns it.
         */
        public static final ExtendedItemPermissionSerializer INSTANCE = new ExtendedItemPermissionSerializer();

        public ExtendedItemPermissionSerializer() {
            super();
        }

        /**
         * Thirteen elements, indices 0 to 12, all marked optional so a decoder accepts input
         * missing any of them. These indices must match the positions in childSerializers,
         * deserialize, the bit mask and writeSelf.
         */
        private static final SerialDescriptor descriptor;
        static {
            // The element count 13 must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.model.metadata.ExtendedItemPermission", INSTANCE, 13);
            // Indices 0 to 9 belong to the superclass part of the wire form.
            serialDescriptor.addElement("type", true);
            serialDescriptor.addElement("entity", true);
            serialDescriptor.addElement("bits", true);
            serialDescriptor.addElement("email_address", true);
            serialDescriptor.addElement("display_name", true);
            serialDescriptor.addElement("group", true);
            serialDescriptor.addElement("password", true);
            serialDescriptor.addElement("expiry_date", true);
            serialDescriptor.addElement("contact_id", true);
            serialDescriptor.addElement("contact_folder", true);
            // Indices 10 to 12 are the fields declared in this class.
            serialDescriptor.addElement("share_url", true);
            serialDescriptor.addElement("contact", true);
            serialDescriptor.addElement("isInherited", true);
            descriptor = serialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the library default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element serializers in descriptor order; every element except group at index 5 is
            // nullable, matching the plain decodeBooleanElement call used for group.
            KSerializer<EntityType> type = BuiltinSerializersKt.getNullable(getSerializers()[0]);
            KSerializer<Integer> intSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            KSerializer<String> stringSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer<Long> longSerializer = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            return new KSerializer[] {
                type, intSerializer, intSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE,
                stringSerializer, longSerializer, stringSerializer, stringSerializer,    stringSerializer,
                BuiltinSerializersKt.getNullable(Contact.ContactSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)
            };
        }

        @Override
        public ExtendedItemPermission deserialize(Decoder decoder) {
            EntityType type;
            Integer entity, bitsInt;
            String emailAddress, displayName, password, contactId, contactFolder, shareUrl;
            Long expiryDate;
            Boolean inherited;
            Contact contact;
            boolean group;
            int _bitField;

            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);

            KSerializer[] kSerializers = getSerializers();
            // Sequential mode reads each index 0 to 12 in turn without asking the decoder for
            // keys.
            if (decoder2.decodeSequentially()) { // all elements come in order, no index lookup needed
                type = (EntityType) decoder2.decodeNullableSerializableElement(descriptor, 0, kSerializers[0], null);
                entity = decoder2.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, null);
                bitsInt = decoder2.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, null);
                emailAddress = decoder2.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
                displayName = decoder2.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
                group = decoder2.decodeBooleanElement(descriptor, 5);
                password = decoder2.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, null);
                expiryDate = decoder2.decodeNullableSerializableElement(descriptor, 7, LongSerializer.INSTANCE, null);
                contactId = decoder2.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, null);
                contactFolder = decoder2.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, null);
                shareUrl = decoder2.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, null);
                contact = (Contact) decoder2.decodeNullableSerializableElement(descriptor, 11, Contact.ContactSerializer.INSTANCE, null);
                inherited = decoder2.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer.INSTANCE, null);
                // 8191 is 0x1FFF, bits 0 to 12 set, so the constructor keeps every decoded value.
                _bitField = 8191; // all 13 elements present
            } else {

                // Defaults for elements that may not appear; for the last three elements the mask,
                // not these values, decides what the constructor keeps.
                type = null;
                entity = null;
                bitsInt = null;
                emailAddress = null;
                displayName = null;
                group = false;
                password = null;
                expiryDate = null;
                contactId = null;
                contactFolder = null;
                shareUrl = null;
                contact = null;
                inherited = null;

                // Bit n of i is set when element n is read; input with only type and share_url
                // gives 0x1 | 0x400 = 0x401.
                int i = 0;
                boolean run = true;
                while (run) {
                    // The format chooses the order and may skip indices; each decode passes the
                    // earlier value as previousValue in case a key repeats.
                    int index = decoder2.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1: // no more elements (DECODE_DONE)
                            run = false;
                            break;
                        case 0:
                            type = (EntityType) decoder2.decodeNullableSerializableElement(descriptor, 0, kSerializers[0], type);
                            i |= 0x1;
                            break;
                        case 1:
                            entity = decoder2.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, entity);
                            i |= 0x2;
                            break;
                        case 2:
                            bitsInt = decoder2.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, bitsInt);
                            i |= 0x4;
                            break;
                        case 3:
                            emailAddress = decoder2.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, emailAddress);
                            i |= 0x8;
                            break;
                        case 4:
                            displayName = decoder2.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, displayName);
                            i |= 0x10;
                            break;
                        case 5:
                            group = decoder2.decodeBooleanElement(descriptor, 5);
                            i |= 0x20;
                            break;
                        case 6:
                            password = decoder2.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, password);
                            i |= 0x40;
                            break;
                        case 7:
                            expiryDate = decoder2.decodeNullableSerializableElement(descriptor, 7, LongSerializer.INSTANCE, expiryDate);
                            i |= 0x80;
                            break;
                        case 8:
                            contactId = decoder2.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, contactId);
                            i |= 0x100;
                            break;
                        case 9:
                            contactFolder = decoder2.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, contactFolder);
                            i |= 0x200;
                            break;
                        case 10:
                            shareUrl = decoder2.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, shareUrl);
                            i |= 0x400;
                            break;
                        case 11:
                            contact = (Contact) decoder2.decodeNullableSerializableElement(descriptor, 11, Contact.ContactSerializer.INSTANCE, contact);
                            i |= 0x800;
                            break;
                        case 12:
                            inherited = decoder2.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer.INSTANCE, inherited);
                            i |= 0x1000;
                            break;
                        default:
                            // Any index outside 0 to 12 aborts decoding.
                            throw new UnknownFieldException(index);
                    }

                }
                _bitField = i;
            }
            // Must pair with beginStructure before the result is returned.
            decoder2.endStructure(descriptor);
            // All values go through the marker constructor with the mask, which decides per
            // element whether the decoded value or the default is kept.
            return new ExtendedItemPermission(_bitField, type, entity, bitsInt, emailAddress, displayName, group, password, expiryDate, contactId, contactFolder, shareUrl, contact, inherited, (SerializationConstructorMarker) null);
        }

        /**
         * Opens the structure, lets writeSelf emit the elements, then closes it, using the same
         * descriptor as decoding.
         */
        public void serializeValue(Encoder encoder, ExtendedItemPermission value) {
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ExtendedItemPermission.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, ExtendedItemPermission obj) {
            // Entry point the library calls; it only forwards, and the cast has no effect.
            serializeValue(encoder, (ExtendedItemPermission) obj);
        }
    }

    // constructor for the deserializer; seen1 marks the decoded elements
    public ExtendedItemPermission(int seen1, EntityType type, Integer entity, Integer bits, String emailAddress, String displayName, boolean group, String password, Long expiryDate, String contactId, String contactFolder, String shareUrl, Contact contact, Boolean inherited, SerializationConstructorMarker serializationConstructorMarker) {
        // The superclass receives the same mask together with elements 0 to 9.
        super(seen1, type, entity, bits, emailAddress, displayName, group, password, expiryDate, contactId, contactFolder, serializationConstructorMarker);
        // Bit 0x400 is element 10, 0x800 element 11, 0x1000 element 12; a clear bit gives null.
        // Example: mask 0x401 keeps shareUrl and leaves contact and inherited null.
        if ((seen1 & 0x400) == 0) {
            this.shareUrl = null;
        } else {
            this.shareUrl = shareUrl;
        }
        if ((seen1 & 0x800) == 0) {
            this.contact = null;
        } else {
            this.contact = contact;
        }
        if ((seen1 & 0x1000) == 0) {
            this.inherited = null;
        } else {
            this.inherited = inherited;
        }
    }

    public static final void writeSelf(ExtendedItemPermission self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Superclass elements are written first so the encoder sees indices in ascending order.
        ItemPermission.write$Self(self, output, serialDesc);

        // nullable
        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.shareUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, self.shareUrl);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || self.contact != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, Contact.ContactSerializer.INSTANCE, self.contact);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || self.inherited != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, BooleanSerializer.INSTANCE, self.inherited);
        }

    }

    /* companion */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            // Delegates to the private constructor; the marker argument is ignored.
            this();
        }

        public final KSerializer<ExtendedItemPermission> serializer() {
            // Returns the singleton, so no serializer is created per call.
            return ExtendedItemPermissionSerializer.INSTANCE;
        }

        private Companion() { }
    }

    /**
     * Static entry for serializer lookup, built with a null marker.
     */
    public static final ExtendedItemPermission.Companion Companion = new ExtendedItemPermission.Companion(null);

}
