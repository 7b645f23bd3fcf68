/*
 * Response that adds a list of Subfolder entries, read from the "data" key, to the six properties
 * it passes to the OxResponse constructor. SubfoldersSerializer.deserialize gathers all seven
 * elements along with a seven-bit presence mask. The constructor forwards the first six values and
 * the mask to OxResponse, and keeps bit 64 for the folder list, which is null when "data" is
 * absent. Writing calls OxResponse.write for indexes 0 to 5 and then adds index 6. The static
 * $childSerializers array provides one ArrayListSerializer of Subfolder, which write,
 * childSerializers and deserialize all take from slot 6.
 */
package drive.net.responses;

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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Serializable
public final class Subfolders extends OxResponse {
    public static final Subfolders.Companion Companion = new Subfolders.Companion(null);
    public static final int $stable = 8;
    /**
     * Indexed like the descriptor. Only slot 6 is filled, with the list serializer; slots 0 to 5
     * stay null because childSerializers and deserialize name those serializers directly.
     */
    private static final KSerializer[] $childSerializers = new KSerializer[]{null, null, null, null, null, null, new ArrayListSerializer(Subfolder.SubfolderSerializer.INSTANCE)};
    /**
     * Folder list from "data"; null when the key was missing or null.
     */
    private List folders;

    /**
     * Bits 1 to 32 of seen$0 belong to the six superclass properties and go to super unchanged;
     * bit 64 is the list. For example seen$0 = 64 keeps the folder list while every superclass bit
     * is clear.
     */
    public Subfolders(int seen$0, String categories, String errorId, String error, String errorDesc, String code, List warnings, List folders, SerializationConstructorMarker serializationConstructor) {
        super(seen$0, categories, errorId, error, errorDesc, code, warnings, serializationConstructor);
        if((seen$0 & 64) == 0) {
            this.folders = null;
        } else {
            this.folders = folders;
        }

    }

    /**
     * Gives the nested serializer access to the shared array, from which it uses slot 6.
     */
    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    /**
     * Superclass properties are written first, so their indexes 0 to 5 come before index 6. The
     * list is written when it is non-null or when the format asks for defaults; in the second case
     * a null list goes out as an explicit null through the nullable element call.
     */
    public static final void write(Subfolders self, CompositeEncoder output, SerialDescriptor serialDesc) {
        OxResponse.write(self, output, serialDesc);
        KSerializer[] $cached$childSerializers = $childSerializers;
        if(output.shouldEncodeElementDefault(serialDesc, 6) || self.folders != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, $cached$childSerializers[6], self.folders);
        }

    }

    /**
     * Can return null, so callers need to handle a response that had no "data".
     */
    public final List<Subfolder> getFolders() {
        return this.folders;
    }

    /**
     * Stateless singleton for Subfolders; the element indexes in its descriptor must match the
     * indexes used in write, deserialize and childSerializers.
     */
    public static final class SubfoldersSerializer implements GeneratedSerializer {
        public static final Subfolders.SubfoldersSerializer INSTANCE = new Subfolders.SubfoldersSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Seven optional keys. Indexes 0 to 5 correspond, in order, to the values passed to
            // the OxResponse constructor, and "data" takes index 6.
            PluginGeneratedSerialDescriptor descriptorLocal = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.Subfolders", INSTANCE, 7);
            descriptorLocal.addElement("categories", true);
            descriptorLocal.addElement("error_id", true);
            descriptorLocal.addElement("error", true);
            descriptorLocal.addElement("error_desc", true);
            descriptorLocal.addElement("code", true);
            descriptorLocal.addElement("warnings", true);
            descriptorLocal.addElement("data", true);
            descriptor = descriptorLocal;
        }

        private SubfoldersSerializer() {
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
            // Index 6 wraps the shared list serializer with getNullable, so the element type
            // admits null. Index 5 is a nullable list handled by
            // OxResponse.OxResponseListSerializer.
            KSerializer[] childSerializersLocal = Subfolders.getChildSerializers();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(childSerializersLocal[6])};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            write(encoder, (Subfolders) value);
        }

        @Override
        public Subfolders deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptorLocal = getDescriptor();
            CompositeDecoder decoder1 = decoder.beginStructure(descriptorLocal);
            KSerializer[] childSerializersLocal = Subfolders.getChildSerializers();
            boolean sequential = decoder1.decodeSequentially();
            String categories = null;
            List folders;
            String code;
            List warnings;
            String errorDesc;
            int seen;
            String error;
            String errorId;
            // Sequential decoding reads all seven elements in index order, so seen is 127 (binary
            // 1111111).
            if(sequential) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                categories = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 0, stringSerializer, null);
                errorId = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 1, stringSerializer, null);
                error = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 2, stringSerializer, null);
                errorDesc = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 3, stringSerializer, null);
                code = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 4, stringSerializer, null);
                warnings = (List) decoder1.decodeNullableSerializableElement(descriptorLocal, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                folders = (List) decoder1.decodeNullableSerializableElement(descriptorLocal, 6, childSerializersLocal[6], null);
                seen = 127;
            } else {
                boolean reading = true;
                seen = 0;
                folders = null;
                warnings = null;
                errorId = null;
                error = null;
                errorDesc = null;
                code = null;
                // Keys arrive in any order until -1, and each case stores its value and sets that
                // index's bit. For example, input with only "error" and "data" leaves seen = 4 |
                // 64 = 68.
                while(reading) {
                    int index = decoder1.decodeElementIndex(descriptorLocal);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            categories = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 0, StringSerializer.INSTANCE, categories);
                            seen |= 1;
                            break;
                        case 1:
                            errorId = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 1, StringSerializer.INSTANCE, errorId);
                            seen |= 2;
                            break;
                        case 2:
                            error = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 2, StringSerializer.INSTANCE, error);
                            seen |= 4;
                            break;
                        case 3:
                            errorDesc = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 3, StringSerializer.INSTANCE, errorDesc);
                            seen |= 8;
                            break;
                        case 4:
                            code = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 4, StringSerializer.INSTANCE, code);
                            seen |= 16;
                            break;
                        case 5:
                            warnings = (List) decoder1.decodeNullableSerializableElement(descriptorLocal, 5, OxResponse.OxResponseListSerializer.INSTANCE, warnings);
                            seen |= 32;
                            break;
                        case 6:
                            folders = (List) decoder1.decodeNullableSerializableElement(descriptorLocal, 6, childSerializersLocal[6], folders);
                            seen |= 64;
                            break;
                        // Unknown indexes throw UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            decoder1.endStructure(descriptorLocal);
            // seen decides which of these values the constructors keep.
            return new Subfolders(seen, categories, errorId, error, errorDesc, code, warnings, folders, null);
        }

        /**
         * Null checks, then Subfolders.write between beginStructure and endStructure.
         */
        public void write(Encoder encoder, Subfolders value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptorLocal = getDescriptor();
            CompositeEncoder encoder1 = encoder.beginStructure(descriptorLocal);
            Subfolders.write(value, encoder1, descriptorLocal);
            encoder1.endStructure(descriptorLocal);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer serializer() {
            return Subfolders.SubfoldersSerializer.INSTANCE;
        }
    }
}
