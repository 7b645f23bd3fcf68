/*
 * Maps a response whose data object carries a redirect URL and a flag saying whether to add a
 * client token, on top of the OxResponse header fields. JumpResponseSerializer reads six header
 * elements plus the nested data object, recording each seen element as a bit of an int mask, and
 * the mask-taking constructors use those bits to pick given values or defaults.
 * JumpResponseDataSerializer decodes the inner pair in the same way. Encoding runs through the
 * static writeSelf methods, and callers read the result through getRedirectUrl and
 * shouldAppendClientToken, which read from the data object that the constructor always sets.
 */
package drive.net.responses;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

/**
 * Element indices 0 to 5 are the inherited header; index 6 is data.
 */
@Serializable
public final class JumpResponse extends OxResponse {

    // region INNER
    @Serializable
    private static final class JumpResponseData {
        /**
         * Entry point for looking up the serializer of the inner type.
         */
        public static final JumpResponseDataCompanion Companion = new JumpResponseDataCompanion(null);
        /**
         * Element 0; null when the input had no redirectUrl.
         */
        private String redirectUrl;
        /**
         * Element 1; kept as a nullable Boolean so an absent value stays distinguishable from
         * false until shouldAppendClientToken folds it.
         */
        private Boolean appendClientToken;

        /**
         * Each value is written only when non-null or when the encoder asks for defaults;
         * redirectUrl uses index 0 and appendClientToken index 1.
         */
        public static final void writeSelf(JumpResponseData self,
                                           CompositeEncoder output,
                                           SerialDescriptor serialDesc) {

            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.redirectUrl != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.redirectUrl);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.appendClientToken != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, self.appendClientToken);
            }
        }

        public final String getRedirectUrl() {
            return this.redirectUrl;
        }

        public final Boolean getAppendClientToken() {
            return this.appendClientToken;
        }

        // region INNER
        public static final class JumpResponseDataSerializer implements GeneratedSerializer {
            /**
             * Singleton used both by the companion and by the outer serializer for element 6.
             */
            public static final JumpResponseDataSerializer INSTANCE = new JumpResponseDataSerializer();
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Both elements are optional, so an empty object decodes to an instance with two
                // nulls.
                PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.JumpResponse.Data", INSTANCE, 2);
                serialClassDescriptor.addElement("redirectUrl", true);
                serialClassDescriptor.addElement("appendClientToken", true);
                descriptor = serialClassDescriptor;
            }

            private JumpResponseDataSerializer() {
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
                // Order must match indices: a nullable string at 0 and a nullable boolean at 1.
                return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                // Bridge from the untyped interface method; the cast fails if the value is not a
                // JumpResponseData.
                serialize(encoder, (JumpResponseData) value);
            }

            @Override
            public JumpResponseData deserialize(Decoder decoder) {
                String str;
                Boolean bool;
                int num;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
                // Fixed-order path, taken when the decoder guarantees every element in sequence.
                if (beginStructure.decodeSequentially()) {
                    str = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, null);
                    bool = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 1, BooleanSerializer.INSTANCE, null);
                    // 3 sets both seen-bits, so both decoded values, null or not, are kept.
                    num = 3;
                } else {
                    // Loop state: z keeps the loop running and i collects the seen-bits.
                    boolean z = true;
                    int i = 0;
                    String str2 = null;
                    Boolean bool2 = null;
                    while (z) {
                        int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                        if (decodeElementIndex == -1) {
                            z = false;
                        } else if (decodeElementIndex == 0) {
                            // Bit 0 records that redirectUrl appeared.
                            str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str2);
                            i |= 1;
                        } else if (decodeElementIndex != 1) {
                            // Indices other than 0, 1 and the end marker -1 abort decoding.
                            throw new UnknownFieldException(decodeElementIndex);
                        } else {
                            bool2 = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 1, BooleanSerializer.INSTANCE, bool2);
                            i |= 2;
                        }
                    }
                    // Hands the loop's values to the shared constructor call below.
                    bool = bool2;
                    str = str2;
                    num = i;
                }
                beginStructure.endStructure(descriptor2);
                // With num = 2, only appendClientToken is kept and redirectUrl stays null.
                return new JumpResponseData(num, str, bool, null);
            }

            public void serialize(Encoder encoder, JumpResponseData jumpResponseData) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(jumpResponseData, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
                // Elements must be written inside the structure begun on the line above.
                writeSelf(jumpResponseData, beginStructure, descriptor2);
                beginStructure.endStructure(descriptor2);
            }
        }
        // endregion

        // region COMPANION
        public static final class JumpResponseDataCompanion {
            private JumpResponseDataCompanion() {
            }

            public final KSerializer<JumpResponseData> serializer() {
                return JumpResponseDataSerializer.INSTANCE;
            }

            public JumpResponseDataCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
        // endregion

        public JumpResponseData() { }

        /**
         * Bit 0 of seen1 gates redirectUrl and bit 1 gates appendClientToken; an unset bit stores
         * null regardless of the argument.
         */
        public JumpResponseData(int seen1, String redirectUrl, Boolean appendClientToken, SerializationConstructorMarker serializationConstructorMarker) {

            if ((seen1 & 1) == 0) {
                this.redirectUrl = null;
            } else {
                this.redirectUrl = redirectUrl;
            }
            if ((seen1 & 2) == 0) {
                this.appendClientToken = null;
            } else {
                this.appendClientToken = appendClientToken;
            }
        }
        // endregion
    }
    // endregion

    // region COMPANION
    public static final class JumpResponseCompanion {
        private JumpResponseCompanion() {
        }

        public final KSerializer<JumpResponse> serializer() {
            return JumpResponseSerializer.INSTANCE;
        }

        public JumpResponseCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    // endregion

    // region DATA
    public static final JumpResponseCompanion Companion = new JumpResponseCompanion(null);
    /**
     * Set by every constructor shown, either to the decoded object or to an empty
     * JumpResponseData, so the accessors below can read it without a null check.
     */
    private final JumpResponseData data;

    /**
     * The parent writes the header first; this method adds only element 6.
     */
    public static final void writeSelf(JumpResponse self,
                                       CompositeEncoder output,
                                       SerialDescriptor serialDesc) {

        OxResponse.write(self, output, serialDesc);
        // Skips data when the encoder omits defaults and Intrinsics.areEqual reports it equal to a
        // freshly built empty JumpResponseData.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.data, new JumpResponseData())) {
            output.encodeSerializableElement(serialDesc, 6, JumpResponseData.JumpResponseDataSerializer.INSTANCE, self.data);
        }
    }

    /**
     * The null check comes first because unboxing a null Boolean would throw NullPointerException;
     * an absent flag therefore yields false.
     */
    public final boolean shouldAppendClientToken() {
        return this.data.getAppendClientToken() != null && this.data.getAppendClientToken();
    }

    /**
     * Returns null when the data object had no redirectUrl.
     */
    public final String getRedirectUrl() {
        return this.data.getRedirectUrl();
    }

    /**
     * seen1 comes from the decoder; bits 0 to 5 are header elements for the parent and bit 6,
     * value 64, is data.
     */
    public JumpResponse(int seen1,
                        String category,
                        String errorId,
                        String error,
                        String errorDesc,
                        String code,
                        List<OxResponse> warnings,
                        JumpResponseData data,
                        SerializationConstructorMarker serializationConstructorMarker) {

        // The parent receives the whole mask and reads only its own header bits.
        super(seen1, category, errorId, error, errorDesc, code, warnings, serializationConstructorMarker);
        // bit 0x40 of seen1 is set when the "data" element was decoded
        if ((seen1 & 64) == 0) {
            this.data = new JumpResponseData();
        } else {
            this.data = data;
        }
    }
    // endregion

    // region INNER
    public static final class JumpResponseSerializer implements GeneratedSerializer {
        public static final JumpResponseSerializer INSTANCE = new JumpResponseSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Seven optional elements; these names are the keys matched during decoding and
            // written during encoding.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.JumpResponse", INSTANCE, 7);
            serialClassDescriptor.addElement("categories", true);
            serialClassDescriptor.addElement("error_id", true);
            serialClassDescriptor.addElement("error", true);
            serialClassDescriptor.addElement("error_desc", true);
            serialClassDescriptor.addElement("code", true);
            serialClassDescriptor.addElement("warnings", true);
            serialClassDescriptor.addElement("data", true);
            descriptor = serialClassDescriptor;
        }

        private JumpResponseSerializer() {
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
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index 6 uses the non-nullable data serializer, while the six header serializers
            // accept null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), JumpResponseData.JumpResponseDataSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (JumpResponse) value);
        }

        @Override
        public JumpResponse deserialize(Decoder decoder) {
            String str;
            String str2;
            String str3;
            String str4;
            String str5;
            List list;
            JumpResponseData jumpResponseData;
            int num;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // Sequential path: all seven elements are read once each, in index order.
            if (beginStructure.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                str = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, stringSerializer, null);
                String str6 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
                String str7 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
                String str8 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
                String str9 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, null);
                list = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                // Uses the non-nullable decode call, matching the serializer listed for index 6.
                jumpResponseData = (JumpResponseData) beginStructure.decodeSerializableElement(descriptor2, 6, JumpResponseData.JumpResponseDataSerializer.INSTANCE, null);
                str2 = str6;
                str3 = str7;
                str4 = str8;
                str5 = str9;
                // 127 is 0x7F, all seven seen-bits set.
                num = 127;
            } else {
                String str10 = null;
                String str11 = null;
                String str12 = null;
                String str13 = null;
                String str14 = null;
                JumpResponseData jumpResponseData2 = null;
                List list2 = null;
                boolean z = true;
                // Bit n of i marks element n; for input holding only code and data, i ends as 16 |
                // 64 = 80.
                int i = 0;
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    switch (decodeElementIndex) {
                        case -1:
                            z = false;
                            continue;
                        case 0:
                            str10 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str10);
                            i |= 1;
                            continue;
                        case 1:
                            str12 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str12);
                            i |= 2;
                            continue;
                        case 2:
                            str13 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str13);
                            i |= 4;
                            continue;
                        case 3:
                            str11 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, str11);
                            i |= 8;
                            continue;
                        case 4:
                            str14 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, str14);
                            i |= 16;
                            continue;
                        case 5:
                            list2 = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 5, OxResponse.OxResponseListSerializer.INSTANCE, list2);
                            i |= 32;
                            continue;
                        case 6:
                            // Bit 6 tells the constructor to keep this object rather than replace
                            // it with an empty one.
                            jumpResponseData2 = (JumpResponseData) beginStructure.decodeSerializableElement(descriptor2, 6, JumpResponseData.JumpResponseDataSerializer.INSTANCE, jumpResponseData2);
                            i |= 64;
                            continue;
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                // Renames the loop's locals so str to str5 hold indices 0 to 4 in order.
                str = str10;
                str2 = str12;
                str3 = str13;
                str4 = str11;
                str5 = str14;
                list = list2;
                jumpResponseData = jumpResponseData2;
                num = i;
            }
            beginStructure.endStructure(descriptor2);
            // Arguments follow descriptor order: category, errorId, error, errorDesc, code,
            // warnings, data, then the mask.
            return new JumpResponse(num, str, str2, str3, str4, str5, list, jumpResponseData, (SerializationConstructorMarker) null);
        }

        public void serialize(Encoder encoder, JumpResponse jumpResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(jumpResponse, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Delegates to the same writeSelf, so null fields and default data are skipped here
            // too.
            writeSelf(jumpResponse, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }
    }
    // endregion
}
