/*
 * Holds one contact and its kotlinx.serialization support. Decoding goes through
 * ContactSerializer.deserialize, which records in a bit mask which of the seven elements were
 * present and passes that mask to the marker constructor, where an absent element falls back to
 * null or 0. Encoding goes through serialize into writeSelf, which skips elements still at those
 * defaults unless the format asks for them. Element indexes 0 to 6 must line up across the
 * descriptor, childSerializers, writeSelf, deserialize and the mask bits 1, 2, 4 up to 64. The
 * three-string constructor builds a contact from an email, display name and image URL instead.
 */
package app.contacts;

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
import kotlinx.serialization.internal.StringSerializer;

import app.drive.DisplayPaths;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

@Serializable
public final class Contact {
    public final static int stableVersion = 8;

    private String id;

    private int entity;

    private String displayName;

    private String firstName;

    private String lastName;

    private String email;

    private String imageUrl;

    public static final Companion Companion = new Companion(null);

    /**
     * Constructor used by deserialization: bit (1 << n) of seen1 says element n was read. Example:
     * seen1 = 36 (4 | 32) keeps displayName and email, sets id, firstName, lastName and imageUrl
     * to null, and sets entity to 0. The marker argument is not read.
     */
    public Contact(int seen1, String id, int entity, String displayName, String firstName, String lastName, String email, String imageUrl, SerializationConstructorMarker marker) {
        if ((seen1 & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }

        if ((seen1 & 2) == 0) {
            this.entity = 0;
        } else {
            this.entity = entity;
        }

        if ((seen1 & 4) == 0) {
            this.displayName = null;
        } else {
            this.displayName = displayName;
        }

        if ((seen1 & 8) == 0) {
            this.firstName = null;
        } else {
            this.firstName = firstName;
        }

        if ((seen1 & 16) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }

        if ((seen1 & 32) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }

        if ((seen1 & 64) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }

    }

    /**
     * Requires a non-null displayName. When mail is null the display name stands in for it, and
     * either way the stored email is trimmed, so (null, " Ann ", url) gives email "Ann" but
     * displayName " Ann ". id, entity, firstName and lastName keep their defaults of null and 0.
     */
    public Contact(String mail, String displayName, String imageUrl) {
        super();
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.displayName = displayName;
        if (mail == null) {
            mail = displayName;
        }
        this.email = StringsKt.trim(mail).toString();
        this.imageUrl = imageUrl;
    }

    /**
     * Mask-driven constructor: bit 1 replaces email with null and bit 4 replaces imageUrl with
     * null. Bit 2 is not consulted, so displayName is always passed through. Example: mask 5
     * yields Contact(null, displayName, null), whose email is then derived from displayName.
     */
    public Contact(String email, String displayName, String imageUrl, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String) null : email,
                displayName,
                (mask & 4) != 0 ? (String) null : imageUrl);
    }

    /**
     * Writes each element only when the encoder asks for defaults or the value differs from its
     * default (null for strings, 0 for entity). A contact holding only an email therefore writes
     * just the email1 element under a format that omits defaults. The index passed with each
     * element must match the descriptor order.
     */
    public static final void writeSelf(Contact self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.id != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.id);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.entity != 0) {
            output.encodeIntElement(serialDesc, 1, self.entity);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.displayName != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.displayName);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.firstName != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.firstName);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.lastName != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.lastName);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.email != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.email);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.imageUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.imageUrl);
        }

    }

    /**
     * Null stays null; any other value is passed through DisplayPaths.decode, while getImageUrl
     * returns the stored value unchanged.
     */
    public final String getDecodedImageUrl() {
        return imageUrl != null ? DisplayPaths.decode(imageUrl) : null;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final int getEntity() {
        return entity;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * For callers that cannot proceed without an address; throws IllegalStateException instead of
     * returning null.
     */
    public final String getRequiredEmail() {
        if (email == null) {
            throw new IllegalStateException("mail can't be null");
        }
        return email;
    }

    /**
     * Falls back only when displayName is null or empty; a non-empty value, even one of only
     * spaces, is returned as is.
     */
    public final String getDisplayName() {
        if (this.displayName == null || this.displayName.length() == 0) {
            StringBuilder realDisplayName = new StringBuilder();

            // Builds "last, first" from whichever parts are non-empty: lastName "Doe" and
            // firstName "Jane" give "Doe, Jane", while only "Jane" gives "Jane" with no separator.
            if (!(this.lastName == null || this.lastName.length() == 0)) {
                realDisplayName.append(this.lastName);
            }

            if (!(this.firstName == null || this.firstName.length() == 0)) {
                if (realDisplayName.length() > 0) {
                    realDisplayName.append(", ");
                }
                realDisplayName.append(this.firstName);
            }

            // With no name parts the email is used; if email is also null, StringBuilder appends
            // the text "null".
            if (realDisplayName.length() == 0) {
                realDisplayName.append(this.email);
            }

            return realDisplayName.toString();
        } else {
            return this.displayName;
        }
    }

    /**
     * Singleton serializer for Contact; INSTANCE and the descriptor are set once in the static
     * block, so every caller shares them.
     */
    public final static class ContactSerializer implements GeneratedSerializer {
        public final static ContactSerializer INSTANCE;

        private final static PluginGeneratedSerialDescriptor descriptor;

        private ContactSerializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * One serializer per element in index order: nullable strings everywhere except index 1,
         * entity, which is a plain int.
         */
        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    IntSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
            };
        }

        @Override
        public Contact deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);

            String id;
            int entity;
            String displayName;
            String firstName;
            String lastName;
            String email;
            String imageUrl;
            int seen;
            // Sequential mode: the format supplies all elements in index order, so each is read
            // once and seen is 127, with all seven bits set.
            if (beginStructure.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                id = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
                entity = beginStructure.decodeIntElement(descriptor, 1);
                displayName = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                firstName = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                lastName = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
                email = (String) beginStructure.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
                imageUrl = (String) beginStructure.decodeNullableSerializableElement(descriptor, 6, stringSerializer, null);
                seen = 127;
            } else {
                // Otherwise elements may arrive in any order or be missing, so every local starts
                // at the default the constructor would use.
                boolean reading = true;
                seen = 0;
                id = null;
                displayName = null;
                firstName = null;
                lastName = null;
                email = null;
                imageUrl = null;
                entity = 0;

                while (reading) {
                    // -1 is the decoder's end-of-structure signal; any index outside 0..6 throws
                    // UnknownFieldException instead of being skipped.
                    int index = beginStructure.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The value decoded so far is passed as the previous value; a repeated
                            // element simply replaces it here.
                            id = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
                            // Each case sets its element's bit, the same bit the constructor
                            // checks (index 0 gives 1, index 1 gives 2, up to index 6 giving 64).
                            seen |= 1;
                            break;
                        case 1:
                            entity = beginStructure.decodeIntElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            displayName = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, displayName);
                            seen |= 4;
                            break;
                        case 3:
                            firstName = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, firstName);
                            seen |= 8;
                            break;
                        case 4:
                            lastName = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, lastName);
                            seen |= 16;
                            break;
                        case 5:
                            email = (String) beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, email);
                            seen |= 32;
                            break;
                        case 6:
                            imageUrl = (String) beginStructure.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, imageUrl);
                            seen |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the Contact is built, so an error raised while
            // closing stops construction.
            beginStructure.endStructure(descriptor);
            return new Contact(seen, id, entity, displayName, firstName, lastName, email, imageUrl, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Contact) value);
        }

        /**
         * Opens the structure, lets writeSelf write the elements, then closes it; writeSelf must
         * run between those two calls.
         */
        public void serialize(Encoder encoder, Contact value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            Contact.writeSelf(value, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            INSTANCE = new ContactSerializer();
            // Seven elements, each added with optional set to true, which is why deserialize
            // tolerates missing ones. The serial names (display_name, first_name, last_name,
            // email1, image1_url) differ from the field names, and their order fixes the indexes
            // used everywhere else.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.model.contacts.Contact", (GeneratedSerializer) INSTANCE, 7);
            serialClassDescriptor.addElement("id", true);
            serialClassDescriptor.addElement("entity", true);
            serialClassDescriptor.addElement("display_name", true);
            serialClassDescriptor.addElement("first_name", true);
            serialClassDescriptor.addElement("last_name", true);
            serialClassDescriptor.addElement("email1", true);
            serialClassDescriptor.addElement("image1_url", true);
            descriptor = serialClassDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared ContactSerializer.INSTANCE, the entry point for encoding or decoding
         * a Contact.
         */
        public final KSerializer serializer() {
            return ContactSerializer.INSTANCE;
        }
    }
}
