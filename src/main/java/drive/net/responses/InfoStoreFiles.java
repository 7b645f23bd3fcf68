/*
 * Maps a response whose data element is a list of rows, each row a list of strings, together with
 * an optional numeric timestamp, on top of the OxResponse header fields. The serializer holds a
 * descriptor of eight elements and decodes them either in a fixed order or through an index loop
 * that records each seen element as a bit of an int mask. The mask-taking constructor keeps data
 * and timestamp only when their bits are set and otherwise leaves them null. A static array built
 * once in the class initializer supplies the nested list serializer, which both decoding and
 * writeSelf read at index 6.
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

/**
 * Indices 0 to 5 are the inherited header elements, 6 is data and 7 is timestamp.
 */
@Serializable
public final class InfoStoreFiles extends OxResponse {

    // region COMPANION
    public static final class InfoStoreFilesCompanion {
        private InfoStoreFilesCompanion() {
        }

        public final KSerializer<InfoStoreFiles> serializer() {
            return InfoStoreFilesSerializer.INSTANCE;
        }

        public InfoStoreFilesCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    // endregion

    // region DATA
    public static final InfoStoreFilesCompanion Companion = new InfoStoreFilesCompanion(null);
    /**
     * Equals the element count of the descriptor built below.
     */
    public static final int FIELD_COUNT2 = 8;
    /**
     * Per-element serializers that are not simple built-ins; only slot 6 is filled, every other
     * slot stays null.
     */
    private static final KSerializer[] childSerializers;

    // region INNER
    public static final class InfoStoreFilesSerializer implements GeneratedSerializer {
        /**
         * Shared singleton, returned by the companion's serializer().
         */
        public static final InfoStoreFilesSerializer INSTANCE = new InfoStoreFilesSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Eight optional elements, one more than responses without a timestamp; the order here
            // fixes each element's index.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.InfoStoreFiles", INSTANCE, 8);
            serialClassDescriptor.addElement("categories", true);
            serialClassDescriptor.addElement("error_id", true);
            serialClassDescriptor.addElement("error", true);
            serialClassDescriptor.addElement("error_desc", true);
            serialClassDescriptor.addElement("code", true);
            serialClassDescriptor.addElement("warnings", true);
            serialClassDescriptor.addElement("data", true);
            serialClassDescriptor.addElement("timestamp", true);
            descriptor = serialClassDescriptor;
        }

        private InfoStoreFilesSerializer() {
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
            // Reading the outer class's array here makes the JVM initialize InfoStoreFiles first,
            // so slot 6 is already set when it is used.
            KSerializer[] serializerArr = InfoStoreFiles.getChildSerializers();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Slot 6 is wrapped as nullable here because the data field itself may be null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializerArr[6]), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (InfoStoreFiles) value);
        }

        @Override
        public InfoStoreFiles deserialize(Decoder decoder) {
            Long l;
            List list;
            List list2;
            String str;
            String str2;
            String str3;
            String str4;
            String str5;
            int num;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // The nested list serializer is fetched once, before either decoding path needs it.
            KSerializer[] serializerArr = InfoStoreFiles.getChildSerializers();
            // Sequential path: the decoder promises all eight elements in order, so each is read
            // once by its index.
            if (beginStructure.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                String str6 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, stringSerializer, null);
                String str7 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
                String str8 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
                String str9 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
                String str10 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, null);
                List list3 = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                // Reads data with the list-of-string-lists serializer, for example
                // [["a","b"],["c"]] becomes a list of two lists.
                List list4 = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 6, serializerArr[6], null);
                l = (Long) beginStructure.decodeNullableSerializableElement(descriptor2, 7, LongSerializer.INSTANCE, null);
                str5 = str6;
                list2 = list4;
                str4 = str7;
                str3 = str8;
                str2 = str9;
                str = str10;
                list = list3;
                // 255 is 0xFF, all eight seen-bits set.
                num = 255;
            } else {
                List list5 = null;
                List list6 = null;
                Long l2 = null;
                String str11 = null;
                String str12 = null;
                String str13 = null;
                String str14 = null;
                String str15 = null;
                boolean z = true;
                // Seen-mask: element n sets bit n, so bit 6 (64) is data and bit 7 (128) is
                // timestamp.
                int i = 0;
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                    switch (decodeElementIndex) {
                        case -1:
                            z = false;
                            continue;
                        case 0:
                            str11 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str11);
                            i |= 1;
                            continue;
                        case 1:
                            str13 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str13);
                            i |= 2;
                            continue;
                        case 2:
                            str14 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str14);
                            i |= 4;
                            continue;
                        case 3:
                            str12 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, str12);
                            i |= 8;
                            continue;
                        case 4:
                            str15 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, str15);
                            i |= 16;
                            continue;
                        case 5:
                            list6 = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 5, OxResponse.OxResponseListSerializer.INSTANCE, list6);
                            i |= 32;
                            continue;
                        case 6:
                            // The current list5 is passed as the previous value in case the
                            // element appears more than once.
                            list5 = (List) beginStructure.decodeNullableSerializableElement(descriptor2, 6, serializerArr[6], list5);
                            i |= 64;
                            continue;
                        case 7:
                            l2 = (Long) beginStructure.decodeNullableSerializableElement(descriptor2, 7, LongSerializer.INSTANCE, l2);
                            // Any index outside 0 to 7, other than the end marker -1, throws
                            // UnknownFieldException in the default case.
                            i |= 128;
                            continue;
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
                // Maps the loop's locals onto the names used in the constructor call: str5 is
                // index 0, str4 index 1, str3 index 2, str2 index 3 and str index 4.
                l = l2;
                list = list6;
                list2 = list5;
                str = str15;
                str2 = str12;
                str3 = str14;
                str4 = str13;
                str5 = str11;
                num = i;
            }
            beginStructure.endStructure(descriptor2);
            // Constructor order is the five header strings, warnings, data, timestamp, then the
            // mask.
            return new InfoStoreFiles(num, str5, str4, str3, str2, str, list, list2, l, null);
        }

        public void serialize(Encoder encoder, InfoStoreFiles infoStoreFiles) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(infoStoreFiles, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            // writeSelf runs inside the structure opened just above, so its elements become
            // members of this object.
            writeSelf(infoStoreFiles, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }
    }
    // endregion

    private List data;
    /**
     * Null when the element was missing from the input.
     */
    private Long timestamp;

    /**
     * Exposes the static array so the nested serializer can reach the slot-6 serializer.
     */
    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    /**
     * Null when data was absent; otherwise a list of rows, each a list of strings.
     */
    public final List getData() {
        return this.data;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Writes the header through the parent first and then the two own elements, each only when
     * non-null or when the encoder wants defaults encoded.
     */
    public static final void writeSelf(InfoStoreFiles self,
                                       CompositeEncoder output,
                                       SerialDescriptor serialDesc) {

        OxResponse.write(self, output, serialDesc);
        // Uses the same slot-6 serializer as decoding, so encoded and decoded shapes agree.
        KSerializer[] serializerArr = childSerializers;
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.data != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializerArr[6], self.data);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.timestamp != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, LongSerializer.INSTANCE, self.timestamp);
        }
    }

    /**
     * seen1 & 64 decides whether data is kept and seen1 & 128 whether timestamp is kept. Example:
     * seen1 = 128 with a list argument keeps the timestamp but sets data to null.
     */
    public InfoStoreFiles(int seen1,
                          String category,
                          String errorId,
                          String error,
                          String errorDesc,
                          String code,
                          List<OxResponse> warnings,
                          List<?> data,
                          Long timestamp,
                          SerializationConstructorMarker serializationConstructorMarker) {

        // Header bits 0 to 5 of the same mask are interpreted by the parent.
        super(seen1, category, errorId, error, errorDesc, code, warnings, serializationConstructorMarker);
        if ((seen1 & 64) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }

        if ((seen1 & 128) == 0) {
            this.timestamp = null;
        } else {
            this.timestamp = timestamp;
        }
    }

    static {
        // Eight slots, one per descriptor element, so index 6 lines up with data.
        KSerializer[] kSerializerArr = new KSerializer[8];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Null slots mean the serializers use their own built-in choice for these elements.
        kSerializerArr[0] = null;
        kSerializerArr[1] = null;
        kSerializerArr[2] = null;
        kSerializerArr[3] = null;
        kSerializerArr[4] = null;
        kSerializerArr[5] = null;
        // "data" is a list of rows, each row a list of strings
        kSerializerArr[6] = new ArrayListSerializer(new ArrayListSerializer(stringSerializer));
        kSerializerArr[7] = null;
        // Assigned last in the static initializer; code reading the array before this line would
        // see null.
        childSerializers = kSerializerArr;
    }
    // endregion
}
