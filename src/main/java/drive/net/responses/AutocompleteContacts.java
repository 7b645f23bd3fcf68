/*
 * Decodes an autocomplete response whose data element is a list of ExtendedItemPermission entries,
 * and exposes the contacts carried by those entries. Elements 0–5 go to the OxResponse superclass.
 * Element 6, named data, is stored as the contacts list and defaults to an empty list when absent.
 * The nested Serializer fills a presence bitmask while decoding and hands it to the constructor.
 * writeSelf encodes the inherited part first and then the list, unless the list equals the empty
 * default.
 */
package drive.net.responses;

import app.contacts.Contact;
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
import app.drive.metadata.ExtendedItemPermission;

import java.util.ArrayList;
import java.util.List;

@Serializable
public final class AutocompleteContacts extends OxResponse {
    public static final Companion Companion = new Companion(null);
    public static final int SIZE = 8;

    /**
     * Per-element serializers indexed like the descriptor. Only slot 6 is filled, with a list
     * serializer for ExtendedItemPermission, and both writeSelf and Serializer read it from here.
     */
    private static final KSerializer[] childSerializers = {null, null, null, null, null, null, new ArrayListSerializer(ExtendedItemPermission.ExtendedItemPermissionSerializer.INSTANCE)};
    private final List contacts;

    /**
     * Bit 6 (value 64) of seen marks that data was decoded; without that bit, contacts becomes an
     * empty list rather than null. Example: seen = 63 means only the inherited elements arrived,
     * so getContacts returns an empty list.
     */
    public AutocompleteContacts(int seen, String categories, String errorId, String error, String errorDesc, String code, List warnings, List contacts, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, categories, errorId, error, errorDesc, code, warnings, serializationConstructorMarker);
        if ((seen & 64) == 0) {
            this.contacts = CollectionsKt.emptyList();
        } else {
            this.contacts = contacts;
        }
    }

    public static final void writeSelf(AutocompleteContacts self, CompositeEncoder output, SerialDescriptor serialDesc) {
        OxResponse.write(self, output, serialDesc);
        KSerializer[] kSerializerArr = childSerializers;
        // Skips the list when it equals an empty list by list equality, unless the encoder is set
        // to encode defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.contacts, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 6, kSerializerArr[6], self.contacts);
        }
    }

    /**
     * Builds a new list on every call by walking the stored permissions in order and keeping each
     * non-null contact. Example: three permissions whose contacts are A, null and B give [A, B].
     * The loop expects every stored element to be an ExtendedItemPermission, which the slot-6
     * serializer produces; any other element type fails with a ClassCastException.
     */
    public final List getContacts() {
        Iterable<ExtendedItemPermission> permissions = (Iterable<ExtendedItemPermission>) this.contacts;
        List<Contact> result = new ArrayList<>();
        for (ExtendedItemPermission permission : permissions) {
            Contact contact = permission.getContact();
            if (contact != null) {
                result.add(contact);
            }
        }
        return result;
    }

    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override // GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // GeneratedSerializer
        public KSerializer[] childSerializers() {
            // Slots 0–5 are built here as nullable wrappers. Slot 6 reuses the shared list
            // serializer, so encoding and decoding use the same instance.
            KSerializer[] oxResponseChildSerializers = AutocompleteContacts.getChildSerializers();
            KSerializer stringNullable = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{stringNullable, stringNullable, stringNullable, stringNullable, stringNullable, BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), oxResponseChildSerializers[6]};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            write(encoder, (AutocompleteContacts) value);
        }

        public void write(Encoder encoder, AutocompleteContacts value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composeOutput = encoder.beginStructure(desc);
            writeSelf(value, composeOutput, desc);
            composeOutput.endStructure(desc);
        }

        @Override
        public AutocompleteContacts deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composeInput = decoder.beginStructure(desc);
            // Read once before decoding so both the sequential path and the loop use the same
            // slot-6 serializer.
            KSerializer[] oxResponseChildSerializers = AutocompleteContacts.getChildSerializers();
            boolean shouldDecode = true;
            String categories = null;
            String errorId = null;
            String error = null;
            String errorDesc = null;
            String code = null;
            List warnings = null;
            List contacts = null;
            int seen = 0;
            // Sequential formats supply all seven elements in order, so seen is set to 127, which
            // sets bits 0–6.
            if (composeInput.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                categories = composeInput.decodeNullableSerializableElement(desc, 0, stringSerializer, null);
                errorId = composeInput.decodeNullableSerializableElement(desc, 1, stringSerializer, null);
                error = composeInput.decodeNullableSerializableElement(desc, 2, stringSerializer, null);
                errorDesc = composeInput.decodeNullableSerializableElement(desc, 3, stringSerializer, null);
                code = composeInput.decodeNullableSerializableElement(desc, 4, stringSerializer, null);
                warnings = (List) composeInput.decodeNullableSerializableElement(desc, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                contacts = (List) composeInput.decodeSerializableElement(desc, 6, oxResponseChildSerializers[6], null);
                seen = 127;
            } else {
                while (shouldDecode) {
                    // -1 ends the loop; any index above 6 throws UnknownFieldException.
                    int index = composeInput.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            shouldDecode = false;
                            break;
                        case 0:
                            categories = composeInput.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, categories);
                            seen |= 1;
                            break;
                        case 1:
                            errorId = composeInput.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, errorId);
                            seen |= 2;
                            break;
                        case 2:
                            error = composeInput.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, error);
                            seen |= 4;
                            break;
                        case 3:
                            errorDesc = composeInput.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, errorDesc);
                            seen |= 8;
                            break;
                        case 4:
                            code = composeInput.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, code);
                            seen |= 16;
                            break;
                        case 5:
                            warnings = (List) composeInput.decodeNullableSerializableElement(desc, 5, OxResponse.OxResponseListSerializer.INSTANCE, warnings);
                            seen |= 32;
                            break;
                        case 6:
                            // Passing the current list as the previous value means a repeated data
                            // key hands the earlier list to the serializer.
                            contacts = (List) composeInput.decodeSerializableElement(desc, 6, oxResponseChildSerializers[6], contacts);
                            seen |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            composeInput.endStructure(desc);
            return new AutocompleteContacts(seen, categories, errorId, error, errorDesc, code, warnings, contacts, null);
        }

        private Serializer() {
        }

        static {
            Serializer instance = new Serializer();
            INSTANCE = instance;
            // Seven optional elements. The list is exchanged under the name data rather than
            // contacts, so renaming the Java field does not change the wire format.
            PluginGeneratedSerialDescriptor tmp = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.AutocompleteContacts", instance, 7);
            tmp.addElement("categories", true);
            tmp.addElement("error_id", true);
            tmp.addElement("error", true);
            tmp.addElement("error_desc", true);
            tmp.addElement("code", true);
            tmp.addElement("warnings", true);
            tmp.addElement("data", true);
            descriptor = tmp;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {

        }


        /**
         * Returns the singleton Serializer created in its static block.
         */
        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }
}
