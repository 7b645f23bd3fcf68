/*
 * Models a JSON reply body that may carry an error: a category, an id, a message, a description, a
 * code and nested warnings of the same shape, all optional and null when absent.
 * OxResponseSerializer decodes each key it finds, records the present ones in a bitmask and hands
 * both to the mask constructor. Serializing goes through the static write method, which skips null
 * fields. Warnings pass through OxResponseListSerializer, so a lone object is accepted as a
 * one-element list. matches and matchesCode let callers test the category and code prefix.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonTransformingSerializer;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import app.drive.JsonProvider;

import java.util.List;

@Serializable
public class OxResponse {
    /**
     * Holds serializer(), the same accessor the static serializer() method delegates to.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Read from and written to the JSON key "categories", not "category"; compared with
     * ErrorCategory values in matches.
     */
    private String category;
    /**
     * Only whether this is null matters to hasErrorId, not its content.
     */
    private String errorId;
    private String error;
    private String errorDesc;
    /**
     * Compared by prefix against ErrorCode values, so one field value can match a whole group of
     * codes.
     */
    private String code;
    /**
     * Nested replies of this same type; the JSON may hold an array or a single object here, and
     * both decode to a list.
     */
    private List<OxResponse> warnings;

    /**
     * Leaves every field null, for building an instance through the setters.
     */
    public OxResponse() {
    }

    /**
     * Bit n of i is set when descriptor element n was present in the input; a clear bit stores
     * null even if a value was passed. For example, i = 5 (bits 1 and 4) keeps category and error
     * and nulls the other four. The marker parameter only tells this signature apart and is not
     * read.
     */
    public OxResponse(int i, String category, String errorId, String error, String errorDesc, String code, List<OxResponse> warnings, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 1) == 0) {
            this.category = null;
        } else {
            this.category = category;
        }
        if ((i & 2) == 0) {
            this.errorId = null;
        } else {
            this.errorId = errorId;
        }
        if ((i & 4) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((i & 8) == 0) {
            this.errorDesc = null;
        } else {
            this.errorDesc = errorDesc;
        }
        if ((i & 16) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((i & 32) == 0) {
            this.warnings = null;
        } else {
            this.warnings = warnings;
        }
    }

    /**
     * Writes the fields in descriptor order and skips a null field unless the encoder is set to
     * encode defaults, so a reply with only error set comes out as just the "error" key. The index
     * numbers here must match the addElement order in OxResponseSerializer.
     */
    public static final void write(OxResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.category != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.category);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.errorId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.errorId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.error != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.error);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.errorDesc != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.errorDesc);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.code != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.code);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.warnings != null) {
            // The list serializer only transforms on decoding, so a warnings list is always
            // written as a JSON array.
            output.encodeNullableSerializableElement(serialDesc, 5, OxResponseListSerializer.INSTANCE, self.warnings);
        }
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String str) {
        this.category = str;
    }

    public final String getErrorId() {
        return this.errorId;
    }

    public final void setErrorId(String str) {
        this.errorId = str;
    }

    public final String getError() {
        return this.error;
    }

    public final void setError(String str) {
        this.error = str;
    }

    public final String getErrorDesc() {
        return this.errorDesc;
    }

    public final void setErrorDesc(String str) {
        this.errorDesc = str;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String str) {
        this.code = str;
    }

    public final List<OxResponse> getWarnings() {
        return this.warnings;
    }

    public final void setWarnings(List<OxResponse> list) {
        this.warnings = list;
    }

    /**
     * ResponseUtils uses this to choose between its Error and Success wrappers.
     */
    public final boolean hasErrorId() {
        return this.errorId != null;
    }

    /**
     * Both tests must pass: the category's value and this category must be equal strings, with two
     * nulls counting as equal, and this code must start with the given code's value.
     */
    public final boolean matches(ErrorCategory category, ErrorCode _code) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(_code, "_code");
        return TextUtils.equals(category.getValue(), this.category) && matchesCode(_code);
    }

    /**
     * Delegates to the varargs prefix check with a single code; a null code on this reply never
     * matches.
     */
    public final boolean matchesCode(ErrorCode _code) {
        Intrinsics.checkNotNullParameter(_code, "_code");
        return ResponseUtils.matchesAnyCode(this.code, _code);
    }

    /**
     * Renders the reply as JSON through the shared Json instance, so the output shows the serial
     * key names such as "categories" and "error_id".
     */
    @Override
    public String toString() {
        Json json = JsonProvider.getJson();
        json.getSerializersModule();
        return json.encodeToString(Companion.serializer(), this);
    }

    // Accepts a single warning object where a list of warnings is expected
    public static final class OxResponseListSerializer extends JsonTransformingSerializer<List<OxResponse>> {
        /**
         * Single shared instance, used by write, deserialize and childSerializers.
         */
        public static final OxResponseListSerializer INSTANCE = new OxResponseListSerializer();

        private OxResponseListSerializer() {
            // Wraps the plain list serializer for OxResponse elements, so each nested warning is
            // decoded again through OxResponseSerializer.
            super(BuiltinSerializersKt.ListSerializer(OxResponse.Companion.serializer()));
        }

        @Override
        protected JsonElement transformDeserialize(JsonElement element) {
            Intrinsics.checkNotNullParameter(element, "element");
            // Any element that is not an array becomes a one-element array before the list
            // serializer sees it, so "warnings" holding one object and "warnings" holding an array
            // of objects decode alike; arrays pass through unchanged.
            return !(element instanceof JsonArray) ? new JsonArray(CollectionsKt.listOf(element)) : element;
        }
    }

    public static final class OxResponseSerializer implements GeneratedSerializer<OxResponse> {
        public static final OxResponseSerializer INSTANCE = new OxResponseSerializer();
        /**
         * Built once in the static block; lists the six serial names in the index order that
         * write, deserialize and the constructor mask all rely on.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private OxResponseSerializer() {
        }

        static {
            // INSTANCE is assigned by its field initializer, which runs before this block because
            // static initializers run in textual order, so the descriptor receives a non-null
            // serializer; 6 is the element count and must match the addElement calls.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.OxResponse", INSTANCE, 6);
            // The true flag marks each key optional, so a missing key is allowed and simply leaves
            // its mask bit clear.
            serialClassDescriptor.addElement("categories", true);
            serialClassDescriptor.addElement("error_id", true);
            serialClassDescriptor.addElement("error", true);
            serialClassDescriptor.addElement("error_desc", true);
            serialClassDescriptor.addElement("code", true);
            serialClassDescriptor.addElement("warnings", true);
            descriptor = serialClassDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Opens a structure, lets OxResponse.write emit the fields and then closes it; write
         * relies on this begin/end pair around it.
         */
        public void serialize(Encoder encoder, OxResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            OxResponse.write(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public OxResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String category = null;
            String errorId;
            String error;
            String errorDesc;
            String code;
            List warnings;
            int index;
            // Sequential mode is taken only when the decoder supplies all elements in index order,
            // so each field is read once and the mask becomes 63, all six bits set.
            if (compositeDecoder.decodeSequentially()) {
                category = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, null);
                errorId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
                error = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
                errorDesc = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, null);
                code = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, null);
                warnings = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, OxResponseListSerializer.INSTANCE, null);
                index = 63;
            } else {
                // Otherwise keys arrive in any order. Each decoded index sets its bit, a -1 from
                // decodeElementIndex ends the loop, and an index outside 0 to 5 raises
                // UnknownFieldException.
                boolean decoding = true;
                index = 0;
                errorId = null;
                error = null;
                errorDesc = null;
                code = null;
                warnings = null;
                while (decoding) {
                    int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            // The current value is passed in as the previous one, so a repeated
                            // key is decoded again with the earlier value available to the
                            // serializer.
                            category = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, category);
                            index |= 1;
                            break;
                        case 1:
                            errorId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, errorId);
                            index |= 2;
                            break;
                        case 2:
                            error = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, error);
                            index |= 4;
                            break;
                        case 3:
                            errorDesc = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, errorDesc);
                            index |= 8;
                            break;
                        case 4:
                            code = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, code);
                            index |= 16;
                            break;
                        case 5:
                            warnings = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, OxResponseListSerializer.INSTANCE, warnings);
                            index |= 32;
                            break;
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Any field whose key never appeared has a clear bit and is stored as null by the
            // constructor.
            return new OxResponse(index, category, errorId, error, errorDesc, code, warnings, null);
        }

        /**
         * Element serializers in index order, each nullable, matching the types that write and
         * deserialize use.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            OxResponseListSerializer oxResponseListSerializer = OxResponseListSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(oxResponseListSerializer)};
        }
    }

    /** Static form of Companion.serializer(), for Kotlin callers. */
    public static final KSerializer<OxResponse> serializer() {
        return Companion.serializer();
    }

    /**
     * The static Companion field is built through the marker constructor, which forwards to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the single OxResponseSerializer, which toString and the warnings list serializer
         * both use.
         */
        public final KSerializer<OxResponse> serializer() {
            return OxResponseSerializer.INSTANCE;
        }
    }
}
