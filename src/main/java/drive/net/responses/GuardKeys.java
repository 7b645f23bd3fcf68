/*
 * Maps a server response that reports whether a private key and a public key are present, on top
 * of the header fields inherited from OxResponse. Decoding runs through GuardKeysSerializer: it
 * reads five header strings, a warnings list and a nested data object, records each element it saw
 * as one bit of an int mask, and passes values and mask to a constructor that fills in defaults
 * for unset bits. The nested GuardKeysDataSerializer does the same for the two flags. Encoding
 * goes back through the static writeSelf methods, and callers read the combined result from
 * hasBothKeys.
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
 * Element indices 0 to 5 belong to the inherited header and index 6 is data; the descriptor, the
 * decoder switch and the seen-bit values below all rely on that numbering.
 */
@Serializable
public final class GuardKeys extends OxResponse {

    // region INNER
    @Serializable
    private static final class GuardKeysData {
        // region INNER
        public static final class GuardKeysDataSerializer implements GeneratedSerializer {
            /**
             * A single shared instance, returned by the companion's serializer() and used directly
             * by the outer serializer for element 6.
             */
            public static final GuardKeysDataSerializer INSTANCE = new GuardKeysDataSerializer();
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Two elements, both added as optional, so input that lacks either flag still
                // decodes and leaves it null.
                PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.GuardKeys.Data", INSTANCE, 2);
                serialClassDescriptor.addElement("hasPrivateKey", true);
                serialClassDescriptor.addElement("hasPublicKey", true);
                descriptor = serialClassDescriptor;
            }

            private GuardKeysDataSerializer() {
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
                // The array order must match the element indices: index 0 is hasPrivateKey and
                // index 1 is hasPublicKey, and both accept null.
                return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                // Untyped bridge from the library interface; the cast fails with
                // ClassCastException if anything other than a GuardKeysData is passed.
                serialize(encoder, (GuardKeysData) value);
            }

            @Override
            public GuardKeysData deserialize(Decoder decoder) {
                int num;
                Boolean bool;
                Boolean bool2;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
                // When the decoder reports it will supply every element in declaration order, both
                // flags are read directly with no index loop.
                if (beginStructure.decodeSequentially()) {
                    bool = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 0, BooleanSerializer.INSTANCE, null);
                    bool2 = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 1, BooleanSerializer.INSTANCE, null);
                    // 3 is binary 11, marking both elements as seen, so the constructor keeps both
                    // values even when they are null.
                    num = 3;
                } else {
                    bool = null;
                    Boolean bool3 = null;
                    boolean z = true;
                    // Seen-mask: bit 0 is set when element 0 arrives and bit 1 when element 1
                    // arrives.
                    int i = 0;
                    while (z) {
                        int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                        // -1 is the decoder's end-of-structure signal and stops the loop.
                        if (decodeElementIndex == -1) {
                            z = false;
                        } else if (decodeElementIndex == 0) {
                            // bool3 collects hasPrivateKey in this branch, while bool collects
                            // hasPublicKey; the previously decoded value is passed back in case an
                            // element repeats.
                            bool3 = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 0, BooleanSerializer.INSTANCE, bool3);
                            i |= 1;
                        } else if (decodeElementIndex != 1) {
                            // Any index other than 0, 1 or -1 aborts decoding of the whole object.
                            throw new UnknownFieldException(decodeElementIndex);
                        } else {
                            bool = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 1, BooleanSerializer.INSTANCE, bool);
                            i |= 2;
                        }
                    }
                    // Moves the loop's locals into the slots the constructor call expects: bool
                    // becomes hasPrivateKey and bool2 hasPublicKey. Without this swap the two
                    // flags would be stored in each other's fields.
                    bool2 = bool;
                    bool = bool3;
                    num = i;
                }
                beginStructure.endStructure(descriptor2);
                // If only hasPublicKey was present, num is 2, so the constructor leaves
                // hasPrivateKey null and keeps hasPublicKey.
                return new GuardKeysData(num, bool, bool2, (SerializationConstructorMarker) null);
            }

            public void serialize(Encoder encoder, GuardKeysData guardKeysData) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(guardKeysData, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
                // writeSelf must run between beginStructure and endStructure so its elements land
                // inside this object.
                writeSelf(guardKeysData, beginStructure, descriptor2);
                beginStructure.endStructure(descriptor2);
            }
        }
        // endregion

        // region COMPANION
        public static final class GuardKeysDataCompanion {
            private GuardKeysDataCompanion() {
            }

            public final KSerializer<GuardKeysData> serializer() {
                return GuardKeysDataSerializer.INSTANCE;
            }

            public GuardKeysDataCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
        // endregion

        // region DATA
        public static final GuardKeysDataCompanion Companion = new GuardKeysDataCompanion(null);
        private Boolean hasPrivateKey;
        private Boolean hasPublicKey;

        /**
         * Writes each flag only when it is non-null or when the encoder asks for default values
         * too; a null flag is otherwise left out of the output.
         */
        public static final void writeSelf(GuardKeysData self,
                                           CompositeEncoder output,
                                           SerialDescriptor serialDesc) {

            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.hasPrivateKey != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, self.hasPrivateKey);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.hasPublicKey != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, self.hasPublicKey);
            }
        }

        /**
         * Returns null when the flag was absent from the input or from the JSON.
         */
        public final Boolean getHasPrivateKey() {
            return this.hasPrivateKey;
        }

        public final Boolean getHasPublicKey() {
            return this.hasPublicKey;
        }

        /**
         * All-null instance, used as the outer object's default data and as the comparison value
         * in its writeSelf.
         */
        public GuardKeysData() { }

        /**
         * Bit 0 of seen1 selects hasPrivateKey and bit 1 hasPublicKey; an unset bit forces the
         * field to null even if an argument was passed. Example: seen1 = 1 with arguments (TRUE,
         * FALSE) stores TRUE and null.
         */
        public GuardKeysData(int seen1, Boolean hasPrivateKey, Boolean hasPublicKey, SerializationConstructorMarker serializationConstructorMarker) {

            if ((seen1 & 1) == 0) {
                this.hasPrivateKey = null;
            } else {
                this.hasPrivateKey = hasPrivateKey;
            }
            if ((seen1 & 2) == 0) {
                this.hasPublicKey = null;
            } else {
                this.hasPublicKey = hasPublicKey;
            }
        }
        // endregion
    }
    // endregion

    // region COMPANION
    public static final class GuardKeysCompanion {
        private GuardKeysCompanion() {
        }

        public final KSerializer<GuardKeys> serializer() {
            return GuardKeysSerializer.INSTANCE;
        }

        public GuardKeysCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    // endregion

    // region DATA
    public static final GuardKeysCompanion Companion = new GuardKeysCompanion(null);
    /**
     * Never null after deserialization: an absent element is replaced by an empty GuardKeysData in
     * the constructor.
     */
    private final GuardKeysData data;

    /**
     * The parent's write runs first on the same encoder; this method itself writes only index 6.
     */
    public static final void writeSelf(GuardKeys self,
                                       CompositeEncoder output,
                                       SerialDescriptor serialDesc) {

        OxResponse.write(self, output, serialDesc);
        // data is written when the encoder wants defaults or when Intrinsics.areEqual finds it
        // unequal to a freshly built empty GuardKeysData.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.data, new GuardKeysData())) {
            output.encodeSerializableElement(serialDesc, 6, GuardKeysData.GuardKeysDataSerializer.INSTANCE, self.data);
        }
    }

    /**
     * True only when both flags are exactly Boolean.TRUE; a null flag, from an absent element,
     * counts the same as FALSE.
     */
    public final boolean hasBothKeys() {
        return Intrinsics.areEqual(this.data.getHasPublicKey(), Boolean.TRUE) && Intrinsics.areEqual(this.data.getHasPrivateKey(), Boolean.TRUE);
    }

    /**
     * seen1 is the mask built by the decoder: bits 0 to 5 cover the header elements passed to the
     * parent, and bit 6, value 64, covers data.
     */
    public GuardKeys(int seen1,
                     String category,
                     String errorId,
                     String error,
                     String errorDesc,
                     String code,
                     List<OxResponse> warnings,
                     GuardKeysData data,
                     SerializationConstructorMarker serializationConstructorMarker) {

        // The full mask is handed to the parent so it can apply its own defaults for header bits
        // that are unset.
        super(seen1, category, errorId, error, errorDesc, code, warnings, serializationConstructorMarker);
        // bit 0x40 of seen1 is set when the "data" element was decoded
        if ((seen1 & 64) == 0) {
            this.data = new GuardKeysData();
        } else {
            this.data = data;
        }
    }
    // endregion

    // region INNER
    public static final class GuardKeysSerializer implements GeneratedSerializer {
        public static final GuardKeysSerializer INSTANCE = new GuardKeysSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Seven optional elements; the names are the keys read from and written to the encoded
            // form, so renaming one here changes what the serializer accepts.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.GuardKeys", INSTANCE, 7);
            serialClassDescriptor.addElement("categories", true);
            serialClassDescriptor.addElement("error_id", true);
            serialClassDescriptor.addElement("error", true);
            serialClassDescriptor.addElement("error_desc", true);
            serialClassDescriptor.addElement("code", true);
            serialClassDescriptor.addElement("warnings", true);
            serialClassDescriptor.addElement("data", true);
            descriptor = serialClassDescriptor;
        }

        private GuardKeysSerializer() {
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
            // Index 6 is the only non-nullable serializer here, because data always holds an
            // object after construction.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), GuardKeysData.GuardKeysDataSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (GuardKeys) value);
        }

        @Override
        public GuardKeys deserialize(Decoder decoder) {
            int num;
            List list;
            String str;
            String str2;
            String str3;
            String str4;
            String str5;
            GuardKeysData guardKeysData;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // Sequential path: all seven elements are read in index order, then copied into the
            // locals the constructor call expects.
            if (beginStructure.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                str = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, stringSerializer, null);
                String str6 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
                String str7 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
                String str8 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
                String str9 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, null);
                List list2 = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                // Decoded with the non-nullable call, unlike the header elements.
                guardKeysData = (GuardKeysData) beginStructure.decodeSerializableElement(descriptor2, 6, GuardKeysData.GuardKeysDataSerializer.INSTANCE, null);
                list = list2;
                str2 = str9;
                str5 = str7;
                str3 = str6;
                str4 = str8;
                // 127 is 0x7F, bits 0 through 6 set, marking every element as seen.
                num = 127;
            } else {
                String str10 = null;
                String str11 = null;
                String str12 = null;
                String str13 = null;
                String str14 = null;
                GuardKeysData guardKeysData2 = null;
                List list3 = null;
                boolean z = true;
                // Each case ORs in its bit; for input holding only error and data, i ends as 4 |
                // 64 = 68.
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
                            str11 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str11);
                            i |= 2;
                            continue;
                        case 2:
                            str12 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str12);
                            i |= 4;
                            continue;
                        case 3:
                            str13 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, str13);
                            i |= 8;
                            continue;
                        case 4:
                            str14 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, str14);
                            i |= 16;
                            continue;
                        case 5:
                            list3 = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 5, OxResponse.OxResponseListSerializer.INSTANCE, list3);
                            i |= 32;
                            continue;
                        case 6:
                            // 64 is bit 6; without it the constructor would discard this value and
                            // substitute an empty GuardKeysData.
                            guardKeysData2 = (GuardKeysData) beginStructure.decodeSerializableElement(descriptor2, 6, GuardKeysData.GuardKeysDataSerializer.INSTANCE, guardKeysData2);
                            i |= 64;
                            continue;
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                // Reorders the loop's locals so the call below passes them in index order 0 to 4.
                num = i;
                list = list3;
                str = str10;
                str2 = str14;
                str3 = str11;
                str4 = str13;
                str5 = str12;
                guardKeysData = guardKeysData2;
            }
            beginStructure.endStructure(descriptor2);
            // Argument order is category, errorId, error, errorDesc, code, warnings, data, which
            // matches descriptor indices 0 to 6.
            return new GuardKeys(num, str, str3, str5, str4, str2, list, guardKeysData, null);
        }

        public void serialize(Encoder encoder, GuardKeys guardKeys) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(guardKeys, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // Uses the same writeSelf as any other caller, so skipping nulls and defaults behaves
            // the same here.
            writeSelf(guardKeys, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }
    }
    // endregion
}
