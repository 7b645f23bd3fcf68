/*
 * Holds the decoded fields of an authentication response and converts it to and from a
 * kotlinx.serialization structure of eleven named elements. Elements 0–5 go to the OxResponse
 * superclass. Elements 6–10 (locale, session, user_id, user, requires_multifactor) are stored here
 * as nullable values. The nested Serializer decodes elements in any order, records which ones
 * arrived in an int bitmask, and passes that mask to the constructor so that absent fields become
 * null. Encoding runs the other way through writeSelf, which writes the inherited part first and
 * then skips null fields unless the encoder asks for defaults.
 */
package drive.net.responses;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

@Serializable
public final class AuthToken extends OxResponse {

    /**
     * Single shared companion; its serializer() hands callers the Serializer singleton without
     * naming the nested class.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only delegates to the private
         * no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {

        }


        /**
         * Returns the one Serializer instance built in that class's static initializer, so every
         * call hands back the same object.
         */
        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }


    /**
     * This field and the four below stay null whenever the matching bit in the decode bitmask is
     * clear, so callers must handle null for each of them.
     */
    private final String locale;
    private final String session;

    private final String userId;

    private final String user;

    private final Boolean requiresMultifactor;


    /**
     * Called by Serializer.deserialize. Bit i of seen is set when element i was read; bits 0–5
     * belong to the superclass arguments and this constructor checks bits 6–10. Example: a payload
     * with only session and user_id gives seen = 128 | 256 = 384, so locale, user and
     * requiresMultifactor are set to null even if non-null arguments were passed.
     */
    public AuthToken(int seen, String categories, String errorId, String error, String errorDesc, String code, List warnings, String locale, String session, String userId, String user, Boolean requiresMultifactor, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, categories, errorId, error, errorDesc, code, warnings, serializationConstructorMarker);
        // 64 is bit 6, the locale element; each following check moves one bit up, ending at 1024
        // for element 10.
        if ((seen & 64) == 0) {
            this.locale = null;
        } else {
            this.locale = locale;
        }
        if ((seen & 128) == 0) {
            this.session = null;
        } else {
            this.session = session;
        }
        if ((seen & 256) == 0) {
            this.userId = null;
        } else {
            this.userId = userId;
        }
        if ((seen & 512) == 0) {
            this.user = null;
        } else {
            this.user = user;
        }
        if ((seen & 1024) == 0) {
            this.requiresMultifactor = null;
        } else {
            this.requiresMultifactor = requiresMultifactor;
        }
    }

    /**
     * Writes elements in descriptor order: the inherited part through OxResponse.write, then
     * indices 6–10. The caller must already have opened the structure and must close it
     * afterwards, as Serializer.write does.
     */
    public static final void writeSelf(AuthToken self, CompositeEncoder output, SerialDescriptor serialDesc) {
        OxResponse.write(self, output, serialDesc);
        // A null field is left out unless the encoder is configured to encode defaults, in which
        // case an explicit null is written; a non-null field is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.locale != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.locale);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.session != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.session);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || self.userId != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.userId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || self.user != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, self.user);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || self.requiresMultifactor != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, BooleanSerializer.INSTANCE, self.requiresMultifactor);
        }
    }

    /**
     * Returns null when requires_multifactor was absent, and also when it arrived as an explicit
     * null, so callers cannot tell the two apart.
     */
    public final Boolean getRequiresMultifactor() {
        return this.requiresMultifactor;
    }

    public final String getSession() {
        return this.session;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Stateless singleton serializer. The descriptor built in the static block fixes the element
     * names and indices that childSerializers, writeSelf and deserialize all rely on, so the three
     * must change together.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override // GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // GeneratedSerializer
        public KSerializer[] childSerializers() {
            // One nullable wrapper is reused for every optional string slot. The array order must
            // match descriptor indices 0–10, with the warnings list at 5 and the Boolean at 10.
            KSerializer stringNullable = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer nullable = BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE);
            return new KSerializer[]{stringNullable, stringNullable, stringNullable, stringNullable, stringNullable, nullable, stringNullable, stringNullable, stringNullable, stringNullable, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            write(encoder, (AuthToken) value);
        }

        public void write(Encoder encoder, AuthToken value) {
            SerialDescriptor desc = getDescriptor();
            // beginStructure and endStructure bracket writeSelf so the format sees one object
            // holding all the elements.
            CompositeEncoder composeOutput = encoder.beginStructure(desc);
            writeSelf(value, composeOutput, desc);
            composeOutput.endStructure(desc);
        }

        @Override
        public AuthToken deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composeInput = decoder.beginStructure(desc);
            // shouldDecode drives the index loop below. Every local starts null, so an element
            // that never arrives reaches the constructor as null.
            boolean shouldDecode = true;
            String categories = null;
            String errorId = null;
            String error = null;
            String errorDesc = null;
            String code = null;
            List warnings = null;
            String locale = null;
            String session = null;
            String userId = null;
            String user = null;
            Boolean requiresMultifactor = null;
            int seen = 0;
            // Formats that decode sequentially supply every element in index order, so all eleven
            // are read at once and seen is set to 2047, which is 2^11 − 1 with every bit from 0 to
            // 10 set.
            if (composeInput.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                categories = composeInput.decodeNullableSerializableElement(desc, 0, stringSerializer, null);
                errorId = composeInput.decodeNullableSerializableElement(desc, 1, stringSerializer, null);
                error = composeInput.decodeNullableSerializableElement(desc, 2, stringSerializer, null);
                errorDesc = composeInput.decodeNullableSerializableElement(desc, 3, stringSerializer, null);
                code = composeInput.decodeNullableSerializableElement(desc, 4, stringSerializer, null);
                warnings = (List) composeInput.decodeNullableSerializableElement(desc, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                locale = composeInput.decodeNullableSerializableElement(desc, 6, stringSerializer, null);
                session = composeInput.decodeNullableSerializableElement(desc, 7, stringSerializer, null);
                userId = composeInput.decodeNullableSerializableElement(desc, 8, stringSerializer, null);
                user = composeInput.decodeNullableSerializableElement(desc, 9, stringSerializer, null);
                requiresMultifactor = composeInput.decodeNullableSerializableElement(desc, 10, BooleanSerializer.INSTANCE, null);
                seen = 2047;
            } else {
                while (shouldDecode) {
                    // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index outside -1
                    // to 10 throws UnknownFieldException.
                    int index = composeInput.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            shouldDecode = false;
                            break;
                        case 0:
                            // The current value is passed as the previous value and the bit is
                            // ORed in, so a repeated key keeps its bit set once and the later
                            // decode receives the earlier value.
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
                            locale = composeInput.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, locale);
                            seen |= 64;
                            break;
                        case 7:
                            session = composeInput.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, session);
                            seen |= 128;
                            break;
                        case 8:
                            userId = composeInput.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, userId);
                            seen |= 256;
                            break;
                        case 9:
                            user = composeInput.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, user);
                            seen |= 512;
                            break;
                        case 10:
                            requiresMultifactor = composeInput.decodeNullableSerializableElement(desc, 10, BooleanSerializer.INSTANCE, requiresMultifactor);
                            seen |= 1024;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure runs before the object is built so the decoder finishes consuming the
            // structure; the serialization marker is passed as null.
            composeInput.endStructure(desc);
            return new AuthToken(seen, categories, errorId, error, errorDesc, code, warnings, locale, session, userId, user, requiresMultifactor, null);
        }

        private Serializer() {
        }

        static {
            Serializer instance = new Serializer();
            INSTANCE = instance;
            // Eleven elements, each added with the optional flag true so none is required on
            // input. The order of the addElement calls defines the indices used throughout this
            // file.
            PluginGeneratedSerialDescriptor tmp = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.AuthToken", instance, 11);
            tmp.addElement("categories", true);
            tmp.addElement("error_id", true);
            tmp.addElement("error", true);
            tmp.addElement("error_desc", true);
            tmp.addElement("code", true);
            tmp.addElement("warnings", true);
            tmp.addElement("locale", true);
            tmp.addElement("session", true);
            tmp.addElement("user_id", true);
            tmp.addElement("user", true);
            tmp.addElement("requires_multifactor", true);
            descriptor = tmp;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

}
