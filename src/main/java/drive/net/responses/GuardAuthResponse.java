/*
 * Models an authentication response that holds the shared error and warning elements plus a single
 * optional auth string at element 6, with a singleton serializer that converts it. Decoding
 * collects seven values and a presence mask in GuardAuthSerializer.deserialize and passes them to
 * the mask-aware constructor. That constructor forwards the inherited part to the superclass and
 * keeps auth only when its bit is set. Encoding calls the static write, where the base class
 * writes first and auth follows.
 */
package drive.net.responses;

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
public final class GuardAuthResponse extends OxResponse {
    /**
     * Element index 6, wire name "auth". It is null when the key was missing or explicitly null.
     */
    private final String auth;

    public final String getAuth() {
        return this.auth;
    }

    /**
     * Singleton serializer. Its descriptor, child serializers, decode switch and write must keep
     * the same seven indexes, 0 to 6.
     */
    public static final class GuardAuthSerializer implements GeneratedSerializer<GuardAuthResponse> {

        private GuardAuthSerializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // All seven child serializers are nullable. The last one is a plain string serializer,
            // because auth is a single string rather than a nested structure.
            return new KSerializer[]{ BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public GuardAuthResponse deserialize(Decoder decoder) {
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
            String auth = null;
            int seen;
            // When the format supplies every element in index order, all seven are read at once,
            // and the mask is 127, with bits 0 through 6 set.
            if (input.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                categories = (String)input.decodeNullableSerializableElement(serialDesc, 0, stringSerializer, null);
                errorId = (String)input.decodeNullableSerializableElement(serialDesc, 1, stringSerializer, null);
                error = (String)input.decodeNullableSerializableElement(serialDesc, 2, stringSerializer, null);
                errorDesc = (String)input.decodeNullableSerializableElement(serialDesc, 3, stringSerializer, null);
                code = (String)input.decodeNullableSerializableElement(serialDesc, 4, stringSerializer, null);
                warnings = (List)input.decodeNullableSerializableElement(serialDesc, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                auth = (String)input.decodeNullableSerializableElement(serialDesc, 6, stringSerializer, null);
                seen = 127;
            } else {
                while(decoding) {
                    // Keys may arrive in any order. -1 ends the loop, and any index outside 0 to 6
                    // throws UnknownFieldException.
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
                            // Bit 64 is set even when the decoded auth is null. An explicit null
                            // and a missing key therefore both leave auth null, but they differ in
                            // the mask.
                            auth = (String)input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, auth);
                            mask |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                seen = mask;
            }

            // endStructure closes the structure opened by beginStructure and must follow the last
            // element read.
            input.endStructure(serialDesc);
            return new GuardAuthResponse(seen, categories, errorId, error, errorDesc, code, warnings, auth, null);
        }

        @Override
        public void serialize(Encoder encoder, GuardAuthResponse value) {
            SerialDescriptor serialDesc = this.getDescriptor();

            CompositeEncoder output = encoder.beginStructure(serialDesc);
            GuardAuthResponse.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        public static final GuardAuthResponse.GuardAuthSerializer INSTANCE;

        static {
            GuardAuthResponse.GuardAuthSerializer serializer = new GuardAuthResponse.GuardAuthSerializer();
            INSTANCE = serializer;
            // Seven optional elements built once in this static block. The seventh, "auth",
            // becomes index 6 and matches case 6 and the index used in write.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.GuardAuth", serializer, 7);
            serialDesc.addElement("categories", true);
            serialDesc.addElement("error_id", true);
            serialDesc.addElement("error", true);
            serialDesc.addElement("error_desc", true);
            serialDesc.addElement("code", true);
            serialDesc.addElement("warnings", true);
            serialDesc.addElement("auth", true);
            descriptor = serialDesc;
        }

        private static final PluginGeneratedSerialDescriptor descriptor;
    }

    /**
     * Companion accessor for the shared serializer. Its constructor taking
     * DefaultConstructorMarker only delegates to the private one so the outer class can create the
     * instance.
     */
    public static final class GuardAuthCompanion {
        private GuardAuthCompanion() {
        }

        public final KSerializer serializer() {
            return GuardAuthResponse.GuardAuthSerializer.INSTANCE;
        }

        GuardAuthCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final GuardAuthResponse.GuardAuthCompanion Companion = new GuardAuthResponse.GuardAuthCompanion(null);

    // Used by the serializer; seen is a bit mask of the elements present in the input.
    public GuardAuthResponse(int seen, String categories, String error_id, String error, String error_desc, String code, List warnings, String auth, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, categories, error_id, error, error_desc, code, warnings, serializationConstructorMarker);

        // Example: input with only code and auth gives mask 16 | 64 = 80. Since 80 & 64 is
        // nonzero, auth is kept; a mask of 16 would leave it null.
        if ((seen & 64) == 0) {
            this.auth = null;
        } else {
            this.auth = auth;
        }

    }

    /**
     * Lets the base class write its part first, then adds auth at index 6. A null auth is skipped
     * unless the encoder asks for defaults through shouldEncodeElementDefault.
     */
    public static final void write(GuardAuthResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        OxResponse.write(self, output, serialDesc);
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.auth != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.auth);
        }

    }
}
