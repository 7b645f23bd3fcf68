/*
 * Models a folder response as three nested serializable levels: the response carries the shared
 * error elements plus an optional Data, Data carries an id and an optional CreatedFrom, and
 * CreatedFrom carries an identifier and an optional contact. Each level has its own singleton
 * serializer. Its deserialize gathers element values and a presence mask, then calls that level's
 * mask-aware constructor. The outer decoder reaches Data through DataSerializer, which in turn
 * reaches CreatedFrom through CreatedFromSerializer. Encoding runs the same chain downward through
 * each level's static write, and at each of the three levels an absent element ends up as a null
 * field.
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
public final class FolderResponse extends OxResponse {
    

    /**
     * Element index 6, named "data" in the descriptor. It is null unless the input supplied that
     * key with a non-null value.
     */
    private Data data;

    public static final int SIZE = 8;



    /**
     * Returns null when the response had no data element, so callers must check before reading its
     * createdFrom.
     */
    public final Data getData() {
        return this.data;
    }

    /**
     * Serializer for the outer response. The index order 0 to 6 is shared by childSerializers, the
     * decode switch, the descriptor and write, so reordering one without the others misroutes
     * values.
     */
    public static final class FolderSerializer implements GeneratedSerializer<FolderResponse> {

        private FolderSerializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Element 6 is decoded by DataSerializer, which itself delegates index 1 to
            // CreatedFromSerializer, so one call here drives all three nested levels.
            return new KSerializer[]{ BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Data.DataSerializer.INSTANCE)};
        }

        @Override
        public FolderResponse deserialize(Decoder decoder) {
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
            Data data = null;
            int seen;
            // Sequential formats supply all seven elements in order, so the mask is forced to 127
            // (binary 1111111) instead of tracking individual bits.
            if (input.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                categories = (String)input.decodeNullableSerializableElement(serialDesc, 0, stringSerializer, null);
                errorId = (String)input.decodeNullableSerializableElement(serialDesc, 1, stringSerializer, null);
                error = (String)input.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, null);
                errorDesc = (String)input.decodeNullableSerializableElement(serialDesc, 3, stringSerializer, null);
                code = (String)input.decodeNullableSerializableElement(serialDesc, 4, stringSerializer, null);
                warnings = (List)input.decodeNullableSerializableElement(serialDesc, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                data = (Data)input.decodeNullableSerializableElement(serialDesc, 6, Data.DataSerializer.INSTANCE, null);
                seen = 127;
            } else {
                while(decoding) {
                    // decodeElementIndex yields -1 when no keys remain, which ends the loop. An
                    // index the descriptor does not define throws UnknownFieldException rather
                    // than being skipped.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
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
                            // Passing data as the previous value means a repeated "data" key is
                            // decoded again and the newer result replaces the local. Bit 64
                            // records that the key appeared, even if its value was null.
                            data = (Data)input.decodeNullableSerializableElement(serialDesc, 6, Data.DataSerializer.INSTANCE, data);
                            mask |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                seen = mask;
            }

            // endStructure pairs with beginStructure and must run after the final element is read
            // and before the response is built.
            input.endStructure(serialDesc);
            // The trailing null fills the marker parameter; the mask and the decoded values carry
            // everything the constructor uses.
            return new FolderResponse(seen, categories, errorId, error, errorDesc, code, warnings, data, null);
        }

        @Override
        public void serialize(Encoder encoder, FolderResponse value) {
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            FolderResponse.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        public static final FolderSerializer INSTANCE;

        static {
            FolderSerializer serializer = new FolderSerializer();
            INSTANCE = serializer;
            // Seven optional elements. The seventh is named "data" and becomes index 6, matching
            // case 6 in deserialize and the index used in write.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.Folder", serializer, 7);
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

    /**
     * Companion accessor for the shared outer serializer. Its constructor taking
     * DefaultConstructorMarker only delegates to the private one, so the outer class can create
     * the single Companion instance.
     */
    public static final class FolderCompanion {
        private FolderCompanion() {
        }

        public final KSerializer serializer() {
            return FolderSerializer.INSTANCE;
        }

        FolderCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final FolderCompanion Companion = new FolderCompanion(null);

    @Serializable
    public static final class Data {
        private final String id;
        private final Data.CreatedFrom createdFrom;
        public static final int SIZE = 8;
        public static final DataCompanion Companion = new DataCompanion(null);

        public final Data.CreatedFrom getCreatedFrom() {
            return this.createdFrom;
        }

        public static final class DataSerializer implements GeneratedSerializer<FolderResponse.Data> {

            private DataSerializer() {
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] childSerializers() {
                // Index 0 is a nullable string and index 1 is a nullable CreatedFrom, matching the
                // descriptor order id, then created_from.
                return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(FolderResponse.Data.CreatedFrom.CreatedFromSerializer.INSTANCE)};
            }

            @Override
            public FolderResponse.Data deserialize(Decoder decoder) {
                SerialDescriptor serialDesc = this.getDescriptor();
                CompositeDecoder input = decoder.beginStructure(serialDesc);
                String id = null;
                FolderResponse.Data.CreatedFrom createdFrom = null;
                boolean decoding = true;
                int mask = 0;
                int seen;
                // With sequential decoding both elements are read, and the mask is 3, with bits 0
                // and 1 set.
                if (input.decodeSequentially()) {
                    id = (String)input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, null);
                    createdFrom = (FolderResponse.Data.CreatedFrom)input.decodeNullableSerializableElement(serialDesc, 1, FolderResponse.Data.CreatedFrom.CreatedFromSerializer.INSTANCE, null);
                    seen = 3;
                } else {
                    while(decoding) {
                        int index = input.decodeElementIndex(serialDesc);
                        // On the unordered path a key for id sets bit value 1 and a key for
                        // created_from sets bit value 2. Input with only created_from therefore
                        // yields mask 2 and a null id.
                        switch (index) {
                            case -1:
                                decoding = false;
                                break;
                            case 0:
                                id = (String)input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, id);
                                mask |= 1;
                                break;
                            case 1:
                                createdFrom = (FolderResponse.Data.CreatedFrom)input.decodeNullableSerializableElement(serialDesc, 1, FolderResponse.Data.CreatedFrom.CreatedFromSerializer.INSTANCE, createdFrom);
                                mask |= 2;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                    seen = mask;
                }

                input.endStructure(serialDesc);
                // Construction goes through the mask-aware constructor, which nulls any field
                // whose bit is clear.
                return new FolderResponse.Data(seen, id, createdFrom, null);
            }

            @Override
            public void serialize(Encoder encoder, FolderResponse.Data value) {
                SerialDescriptor serialDesc = this.getDescriptor();

                CompositeEncoder output = encoder.beginStructure(serialDesc);
                FolderResponse.Data.write(value, output, serialDesc);
                output.endStructure(serialDesc);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            public static final DataSerializer INSTANCE;

            static {
                FolderResponse.Data.DataSerializer serializer = new FolderResponse.Data.DataSerializer();
                INSTANCE = serializer;
                // Two optional elements. The key created_from is the wire name, and the Java field
                // name createdFrom plays no part in matching input keys.
                PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.Folder.Data", serializer, 2);
                serialDesc.addElement("id", true);
                serialDesc.addElement("created_from", true);
                descriptor = serialDesc;
            }

            private static final PluginGeneratedSerialDescriptor descriptor;
        }

        public static final class DataCompanion {
            private DataCompanion() {
            }

            public final KSerializer serializer() {
                return DataSerializer.INSTANCE;
            }

            DataCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
        
        /**
         * Each element is written only when it is non-null, unless the encoder requests defaults.
         * With both fields null and defaults off, serialize emits an empty structure.
         */
        public static final void write(Data self, CompositeEncoder output, SerialDescriptor serialDesc) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.id != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.id);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.createdFrom != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, Data.CreatedFrom.CreatedFromSerializer.INSTANCE, self.createdFrom);
            }

        }

        @Serializable
        public static final class CreatedFrom {
            private final String identifier;
            private final Contact contact;
            public static final int SIZE = 8;

            // Used by the serializer; seen is a bit mask of the elements present in the input.
            public CreatedFrom(int seen, String identifier, Contact contact, SerializationConstructorMarker serializationConstructorMarker) {
                // Bit value 1 guards identifier and bit value 2 guards contact. A mask of 3 keeps
                // both, while a mask of 1 keeps only identifier and leaves contact null.
                if ((seen & 1) == 0) {
                    this.identifier = null;
                } else {
                    this.identifier = identifier;
                }

                if ((seen & 2) == 0) {
                    this.contact = null;
                } else {
                    this.contact = contact;
                }

            }

            /**
             * Follows the same null-skipping rule as Data.write. The contact is delegated to
             * Contact.ContactSerializer, so its inner fields follow that serializer's rules.
             */
            public static final void write(CreatedFrom self, CompositeEncoder output, SerialDescriptor serialDesc) {
                if (output.shouldEncodeElementDefault(serialDesc, 0) || self.identifier != null) {
                    output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.identifier);
                }

                if (output.shouldEncodeElementDefault(serialDesc, 1) || self.contact != null) {
                    output.encodeNullableSerializableElement(serialDesc, 1, Contact.ContactSerializer.INSTANCE, self.contact);
                }

            }

            public final Contact getContact() {
                return this.contact;
            }

            public final String getIdentifier() {
                return this.identifier;
            }

            public static final class CreatedFromSerializer implements GeneratedSerializer<CreatedFrom> {

                private CreatedFromSerializer() {
                }

                @Override
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public KSerializer[] childSerializers() {
                    return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Contact.ContactSerializer.INSTANCE)};
                }

                @Override
                public CreatedFrom deserialize(Decoder decoder) {
                    SerialDescriptor serialDesc = this.getDescriptor();
                    CompositeDecoder input = decoder.beginStructure(serialDesc);
                    String identifier = null;
                    Contact contact = null;
                    boolean decoding = true;
                    int mask = 0;
                    int seen;
                    // The sequential path reads identifier, then contact, and sets mask 3.
                    if (input.decodeSequentially()) {
                        identifier = (String)input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, null);
                        contact = (Contact)input.decodeNullableSerializableElement(serialDesc, 1, Contact.ContactSerializer.INSTANCE, null);
                        seen = 3;
                    } else {
                        while(decoding) {
                            int index = input.decodeElementIndex(serialDesc);
                            // Any index other than -1, 0 or 1 throws UnknownFieldException. None
                            // of the three deserializers here catches it, so it propagates out of
                            // the whole folder decode.
                            switch (index) {
                                case -1:
                                    decoding = false;
                                    break;
                                case 0:
                                    identifier = (String)input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, identifier);
                                    mask |= 1;
                                    break;
                                case 1:
                                    contact = (Contact)input.decodeNullableSerializableElement(serialDesc, 1, Contact.ContactSerializer.INSTANCE, contact);
                                    mask |= 2;
                                    break;
                                default:
                                    throw new UnknownFieldException(index);
                            }
                        }

                        seen = mask;
                    }

                    input.endStructure(serialDesc);
                    return new CreatedFrom(seen, identifier, contact, null);
                }

                @Override
                public void serialize(Encoder encoder, CreatedFrom value) {
                    SerialDescriptor serialDesc = this.getDescriptor();

                    CompositeEncoder output = encoder.beginStructure(serialDesc);
                    CreatedFrom.write(value, output, serialDesc);
                    output.endStructure(serialDesc);
                }

                @Override
                public KSerializer[] typeParametersSerializers() {
                    return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                }

                public static final CreatedFromSerializer INSTANCE;

                static {
                    Data.CreatedFrom.CreatedFromSerializer serializer = new Data.CreatedFrom.CreatedFromSerializer();
                    INSTANCE = serializer;
                    // The descriptor order, identifier then contact, fixes the indexes 0 and 1
                    // that the switch and write rely on.
                    PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.Folder.Data.CreatedFrom", serializer, 2);
                    serialDesc.addElement("identifier", true);
                    serialDesc.addElement("contact", true);
                    descriptor = serialDesc;
                }

                private static final PluginGeneratedSerialDescriptor descriptor;
            }

            public static final class CreatedFromCompanion {
                private CreatedFromCompanion() {
                }

                public final KSerializer serializer() {
                    // Returns the shared singleton, so the descriptor is built only once, in the
                    // static block above.
                    return CreatedFrom.CreatedFromSerializer.INSTANCE;
                }

                CreatedFromCompanion(DefaultConstructorMarker marker) {
                    this();
                }
            }

            public static final CreatedFromCompanion Companion = new CreatedFromCompanion(null);
        }

        // Used by the serializer; seen is a bit mask of the elements present in the input.
        public Data(int seen, String id, Data.CreatedFrom created_from, SerializationConstructorMarker serializationConstructorMarker) {
            // Example: with created_from present but id absent the mask is 2. Since 2 & 1 is 0, id
            // is null, and since 2 & 2 is nonzero, createdFrom keeps the decoded value.
            if ((seen & 1) == 0) {
                this.id = null;
            } else {
                this.id = id;
            }

            if ((seen & 2) == 0) {
                this.createdFrom = null;
            } else {
                this.createdFrom = created_from;
            }

        }

    }

    /**
     * The base write runs first, then element 6 is written through DataSerializer, which recurses
     * into CreatedFrom. A null data is omitted unless the encoder requests defaults.
     */
    public static final void write(FolderResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        OxResponse.write(self, output, serialDesc);
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.data != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, FolderResponse.Data.DataSerializer.INSTANCE, self.data);
        }

    }

    // Used by the serializer; seen is a bit mask of the elements present in the input.
    public FolderResponse(int seen, String categories, String error_id, String error, String error_desc, String code, List warnings, Data data, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, categories, error_id, error, error_desc, code, warnings, serializationConstructorMarker);

        // Bit 64 is element 6, so the mask of 127 from sequential decoding always keeps data, even
        // when the decoded value was null.
        if ((seen & 64) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }

    }

}
