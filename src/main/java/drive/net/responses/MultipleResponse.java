/*
 * Models a batch reply: the common OxResponse fields plus a list of per-item results of a
 * caller-chosen type T, kept under the key "multipleData". T is generic, so the serializer is not
 * a singleton. Companion.serializer(elementSerializer) builds a new Serializer per call, and each
 * decode, encode and childSerializers call turns that element serializer into an
 * ArrayListSerializer. The list defaults to a new empty ArrayList, both in the no-arg constructor
 * and when the key is absent, and writeSelf leaves out an empty list. fromEnvelope and
 * Companion.fromOxResponse build a reply that copies only the common fields and carries no data.
 */
package drive.net.responses;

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

import java.util.ArrayList;
import java.util.List;

@Serializable
public final class MultipleResponse<T> extends OxResponse {
    public static final Companion Companion = new Companion();

    /**
     * Non-null after either constructor. setMultipleData can replace it with any reference.
     */
    private ArrayList<T> multipleData;

    /**
     * Starts with an empty list, so getMultipleData can be iterated right away.
     */
    public MultipleResponse() {
        this.multipleData = new ArrayList<>();
    }

    public static final class Serializer<T0> implements GeneratedSerializer<MultipleResponse<T0>> {
        /**
         * Per-instance descriptor built in the private constructor, unlike the static descriptors
         * of the non-generic replies.
         */
        private final PluginGeneratedSerialDescriptor descriptor;
        /**
         * Serializer for T, assigned by the public constructor right after this() builds the
         * descriptor. Each read or write of element 6 wraps it in a new ArrayListSerializer.
         */
        private KSerializer<T0> elementSerializer;

        private Serializer() {
            // Passes this as the owning serializer, so the descriptor exists before
            // elementSerializer is set.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.MultipleResponse", this, 7);
            serialClassDescriptor.addElement("categories", true);
            serialClassDescriptor.addElement("error_id", true);
            serialClassDescriptor.addElement("error", true);
            serialClassDescriptor.addElement("error_desc", true);
            serialClassDescriptor.addElement("code", true);
            serialClassDescriptor.addElement("warnings", true);
            serialClassDescriptor.addElement("multipleData", true);
            this.descriptor = serialClassDescriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Reports T's serializer as the single type argument.
            return new KSerializer[]{this.elementSerializer};
        }

        /**
         * Each call makes a fresh descriptor as well as binding the element serializer.
         */
        public Serializer(KSerializer<T0> typeSerial0) {
            this();
            this.elementSerializer = typeSerial0;
        }

        @Override
        public MultipleResponse<T0> deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            String category = null;
            String errorId;
            String error;
            String errorDesc;
            String code;
            List warnings;
            ArrayList multipleData;
            int bitMask0;
            if (input.decodeSequentially()) {
                StringSerializer str = StringSerializer.INSTANCE;
                category = (String) input.decodeNullableSerializableElement(descriptor2, 0, str, null);
                errorId = (String) input.decodeNullableSerializableElement(descriptor2, 1, str, null);
                error = (String) input.decodeNullableSerializableElement(descriptor2, 2, str, null);
                errorDesc = (String) input.decodeNullableSerializableElement(descriptor2, 3, str, null);
                code = (String) input.decodeNullableSerializableElement(descriptor2, 4, str, null);
                warnings = (List) input.decodeNullableSerializableElement(descriptor2, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                // Element 6 is decoded as a non-nullable list, unlike the six nullable common
                // fields. Sequential mode sets the mask to 127.
                multipleData = (ArrayList) input.decodeSerializableElement(descriptor2, 6, new ArrayListSerializer(this.elementSerializer), null);
                bitMask0 = 127;
            } else {
                boolean readMore = true;
                bitMask0 = 0;
                // If the key never arrives, bit 64 stays clear and the constructor puts in an
                // empty list instead of this null.
                multipleData = null;
                warnings = null;
                errorId = null;
                error = null;
                errorDesc = null;
                code = null;
                while (readMore) {
                    int index = input.decodeElementIndex(descriptor2);
                    switch (index) {
                        case -1:
                            readMore = false;
                            break;
                        case 0:
                            category = (String) input.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, category);
                            bitMask0 |= 1;
                            break;
                        case 1:
                            errorId = (String) input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, errorId);
                            bitMask0 |= 2;
                            break;
                        case 2:
                            error = (String) input.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, error);
                            bitMask0 |= 4;
                            break;
                        case 3:
                            errorDesc = (String) input.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, errorDesc);
                            bitMask0 |= 8;
                            break;
                        case 4:
                            code = (String) input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, code);
                            bitMask0 |= 16;
                            break;
                        case 5:
                            warnings = (List) input.decodeNullableSerializableElement(descriptor2, 5, OxResponse.OxResponseListSerializer.INSTANCE, warnings);
                            bitMask0 |= 32;
                            break;
                        case 6:
                            // A new ArrayListSerializer is built for every hit of element 6.
                            multipleData = (ArrayList) input.decodeSerializableElement(descriptor2, 6, new ArrayListSerializer(this.elementSerializer), multipleData);
                            bitMask0 |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor2);
            return new MultipleResponse<>(bitMask0, category, errorId, error, errorDesc, code, warnings, multipleData, null);
        }

        @Override
        public void serialize(Encoder encoder, MultipleResponse<T0> value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // writeSelf is static and has no T, so the element serializer is passed in explicitly.
            MultipleResponse.writeSelf(value, output, descriptor2, this.elementSerializer);
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer str = StringSerializer.INSTANCE;
            KSerializer[] kSerializerArr = new KSerializer[7];
            kSerializerArr[0] = BuiltinSerializersKt.getNullable(str);
            kSerializerArr[1] = BuiltinSerializersKt.getNullable(str);
            kSerializerArr[2] = BuiltinSerializersKt.getNullable(str);
            kSerializerArr[3] = BuiltinSerializersKt.getNullable(str);
            kSerializerArr[4] = BuiltinSerializersKt.getNullable(str);
            kSerializerArr[5] = BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE);
            // Not wrapped as nullable, matching the non-null decode and encode calls for element
            // 6.
            kSerializerArr[6] = new ArrayListSerializer(this.elementSerializer);
            return kSerializerArr;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

    }


    /** The failure envelope of a whole batch as a MultipleResponse without data; for Kotlin callers. */
    public static final <T0> MultipleResponse<T0> fromEnvelope(OxResponse envelope) {
        // Same result as Companion.fromOxResponse: the data list stays empty.
        return Companion.fromOxResponse(envelope);
    }

    public static final class Companion {
        private Companion() {
        }

        // Copies the common response fields into an empty MultipleResponse.
        public final <T0> MultipleResponse<T0> fromOxResponse(OxResponse oxResponse) {
            // Starts from the no-arg constructor, so the data list is empty and hasErrors returns
            // false for the result.
            MultipleResponse<T0> ret = new MultipleResponse<>();
            ret.setCategory(oxResponse.getCategory());
            ret.setErrorId(oxResponse.getErrorId());
            ret.setError(oxResponse.getError());
            ret.setErrorDesc(oxResponse.getErrorDesc());
            ret.setCode(oxResponse.getCode());
            // Every common field is taken over as returned, nulls included.
            ret.setWarnings(oxResponse.getWarnings());

            return ret;
        }

        public final <T0> KSerializer<MultipleResponse<T0>> serializer(KSerializer<T0> typeSerial0) {
            // A new instance per call, each with its own descriptor.
            return new Serializer<>(typeSerial0);
        }

    }

    /**
     * When element 6 was absent (bit 64 clear), the list is empty instead of null, the same as the
     * no-arg default.
     */
    public MultipleResponse(int bitMask0, String category, String errorId, String error, String errorDesc, String code, List<OxResponse> warnings, ArrayList<T> multipleData, SerializationConstructorMarker serializationConstructorMarker) {
        super(bitMask0, category, errorId, error, errorDesc, code, warnings, serializationConstructorMarker);
        if ((bitMask0 & 64) == 0) {
            this.multipleData = new ArrayList<>();
        } else {
            this.multipleData = multipleData;
        }
    }

    // The data list is written when it is not empty or when the format asks for defaults.
    public static final void writeSelf(MultipleResponse self, CompositeEncoder output, SerialDescriptor serialDesc, KSerializer typeSerial0) {
        OxResponse.write(self, output, serialDesc);
        // Emptiness is tested by equality with a new empty ArrayList. An empty list is dropped
        // unless defaults are encoded: [] is skipped, while [x] is written.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.multipleData, new ArrayList())) {
            output.encodeSerializableElement(serialDesc, 6, new ArrayListSerializer(typeSerial0), self.multipleData);
        }
    }

    public final ArrayList<T> getMultipleData() {
        return this.multipleData;
    }

    public final void setMultipleData(ArrayList<T> arrayList) {
        // Stores the caller's list reference as given.
        this.multipleData = arrayList;
    }

}
