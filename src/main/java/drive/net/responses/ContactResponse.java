/*
 * Models a response that carries the shared error and warning elements plus one optional contact,
 * and converts it to and from kotlinx.serialization formats. Decoding runs through
 * ContactSerializer.deserialize, which collects seven element values and a presence mask, then
 * hands both to the mask-aware constructor. That constructor forwards the inherited part to the
 * superclass and keeps the contact only if its bit is set. Encoding goes the other way through
 * serialize and the static write, where the base class write runs before element 6. The getters
 * read through the contact and yield null when no contact was decoded.
 */
package drive.net.responses;

import app.contacts.Contact;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ContactResponse extends OxResponse {

    /**
     * Holds element index 6, which the descriptor names "data". It stays null when that key was
     * absent or decoded as null.
     */
    private final Contact contact;

    public static final int SIZE = 8;


    // Used by the serializer; seen is a bit mask of the elements present in the input.
    public ContactResponse(int seen, String categories, String error_id, String error, String error_desc, String code, List warnings, Contact contact, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, categories, error_id, error, error_desc, code, warnings, serializationConstructorMarker);
        // Bit 6 (value 64) marks element 6 as present. For input holding only "error" and "data"
        // the mask is 4 | 64 = 68, and 68 & 64 is nonzero, so the decoded contact is kept; a mask
        // of 4 would leave contact null.
        this.contact = (seen & 64) == 0 ? null : contact;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Writes this subtype's element after calling the base write, so the encoded order follows the
     * descriptor's index order. A null contact is skipped unless the encoder asks for default
     * values through shouldEncodeElementDefault, in which case an explicit null is written.
     */
    public static final void write(ContactResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        OxResponse.write(self, output, serialDesc);
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.contact != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, Contact.ContactSerializer.INSTANCE, self.contact);
        }
    }

    /**
     * The name, email and image URL getters all delegate to the contact and return null, rather
     * than throwing, when no contact was decoded.
     */
    public final String getName() {
        Contact contact = this.contact;
        return contact != null ? contact.getDisplayName() : null;
    }

    public final String getEmail() {
        Contact contact = this.contact;
        return contact != null ? contact.getEmail() : null;
    }

    public final String getImageUrl() {
        Contact contact = this.contact;
        return contact != null ? contact.getImageUrl() : null;
    }


    /**
     * Singleton serializer whose descriptor, child serializer array, decode switch and write must
     * all agree on the same seven indexes, 0 to 6.
     */
    public static final class ContactSerializer implements GeneratedSerializer<ContactResponse> {
        private ContactSerializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Position in this array is the element index: five nullable strings, the nullable
            // warnings list at 5 and the nullable contact at 6.
            return new KSerializer[]{ BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Contact.ContactSerializer.INSTANCE)};
        }

        @Override
        public ContactResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String categories = null;
            boolean decoding = true;
            int mask = 0;
            String errorId = null;
            String error = null;
            String errorDesc = null;
            String code = null;
            List warnings = null;
            Contact contact = null;
            int seen;
            // When the format promises every element in index order, all seven are read in one
            // pass and the mask is set to 127, the value with bits 0 through 6 set.
            if (input.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                categories = (String)input.decodeNullableSerializableElement(serialDesc, 0, stringSerializer, null);
                errorId = (String)input.decodeNullableSerializableElement(serialDesc, 1, stringSerializer, null);
                error = (String)input.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, null);
                errorDesc = (String)input.decodeNullableSerializableElement(serialDesc, 3, stringSerializer, null);
                code = (String)input.decodeNullableSerializableElement(serialDesc, 4, stringSerializer, null);
                warnings = (List)input.decodeNullableSerializableElement(serialDesc, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                contact = (Contact)input.decodeNullableSerializableElement(serialDesc, 6, Contact.ContactSerializer.INSTANCE, null);
                seen = 127;
            } else {
                while(decoding) {
                    // Otherwise keys arrive in any order. decodeElementIndex maps each key to its
                    // descriptor index and returns -1 once the structure is exhausted, and any
                    // index outside 0 to 6 aborts with UnknownFieldException.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            // The current value is passed as the previous value, so a repeated key
                            // decodes again and its result replaces the local. Each case also ORs
                            // in its own bit, which lets the constructor tell an absent key from
                            // an explicit null.
                            categories = (String)input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, categories);
                            mask |= 1;
                            break;
                        case 1:
                            errorId = (String)input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, errorId);
                            mask |= 2;
                            break;
                        case 2:
                            error = (String)input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, error);
                            mask |= 4;
                            break;
                        case 3:
                            errorDesc = (String)input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, errorDesc);
                            mask |= 8;
                            break;
                        case 4:
                            code = (String)input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, code);
                            mask |= 16;
                            break;
                        case 5:
                            warnings = (List)input.decodeNullableSerializableElement(serialDesc, 5, OxResponse.OxResponseListSerializer.INSTANCE, warnings);
                            mask |= 32;
                            break;
                        case 6:
                            contact = (Contact)input.decodeNullableSerializableElement(serialDesc, 6, Contact.ContactSerializer.INSTANCE, contact);
                            mask |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                seen = mask;
            }
            // endStructure pairs with the earlier beginStructure and must run after the last
            // element is read, before the object is built.
            input.endStructure(serialDesc);
            return new ContactResponse(seen, categories, errorId, error, errorDesc, code, warnings, contact, null);
        }

        @Override
        public void serialize(Encoder encoder, ContactResponse value) {
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            ContactResponse.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        public static final ContactSerializer INSTANCE;
        static {
            ContactSerializer serializer = new ContactSerializer();
            INSTANCE = serializer;
            // The descriptor is built once in this static block. Each addElement call fixes the
            // next index, and the true flag marks the element optional, which is why a missing key
            // produces no error.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.Contact", serializer, 7);
            serialDesc.addElement("categories", true);
            serialDesc.addElement("error_id", true);
            serialDesc.addElement("error", true);
            serialDesc.addElement("error_desc", true);
            serialDesc.addElement("code", true);
            serialDesc.addElement("warnings", true);
            serialDesc.addElement("data", true);
            descriptor = serialDesc;
        }

        private static final PluginGeneratedSerialDescriptor descriptor;
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            // Returns the shared singleton, so every lookup through the companion uses the same
            // descriptor.
            return ContactResponse.ContactSerializer.INSTANCE;
        }

        Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
