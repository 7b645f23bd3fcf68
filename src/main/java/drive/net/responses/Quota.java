/*
 * Models a quota read from JSON: a limit, an amount used and an optional type string, all fixed
 * once built. QuotaSerializer decodes the keys "limit", "use" and "type", tracks which were
 * present in a bitmask and passes it to the mask constructor, which fills in 0 or null for missing
 * keys. Serializing goes through write, which leaves out zero and null values. isUnlimited
 * interprets the decoded limit and type together.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Quota {
    public static final Companion Companion = new Companion(null);
    /**
     * Zero when the key is absent; isUnlimited treats zero or any negative value as no limit.
     */
    private final long limit;
    /**
     * Null when absent; only the exact string "storage" keeps a positive limit in force.
     */
    private final String type;
    private final long use;

    /**
     * Bits 1, 2 and 4 stand for limit, use and type, and a clear bit stores 0 or null. For i = 1
     * and limit 500, the quota keeps limit 500, use 0 and type null.
     */
    public Quota(int i, long limit, long use, String type, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 1) == 0) {
            this.limit = 0L;
        } else {
            this.limit = limit;
        }
        if ((i & 2) == 0) {
            this.use = 0L;
        } else {
            this.use = use;
        }
        if ((i & 4) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
    }

    /**
     * A zero limit, a zero use and a null type are skipped unless the encoder requests defaults,
     * and decoding that output restores the same values through the constructor's defaults.
     */
    public static final void write(Quota self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.limit != 0) {
            output.encodeLongElement(serialDesc, 0, self.limit);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.use != 0) {
            output.encodeLongElement(serialDesc, 1, self.use);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.type != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.type);
        }
    }

    public final long getLimit() {
        return this.limit;
    }

    public final String getType() {
        return this.type;
    }

    public final long getUse() {
        return this.use;
    }

    /**
     * True when the limit is zero or negative, or when a type is given that is not exactly
     * "storage". With limit 0 the result is true; with limit 100 and type "storage" or no type it
     * is false; with limit 100 and type "files" it is true.
     */
    public final boolean isUnlimited() {
        return this.limit <= 0 || this.type != null && !"storage".contentEquals(this.type);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the single QuotaSerializer instance.
         */
        public final KSerializer<Quota> serializer() {
            return QuotaSerializer.INSTANCE;
        }
    }

    public static final class QuotaSerializer implements GeneratedSerializer<Quota> {
        public static final QuotaSerializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private QuotaSerializer() {
        }

        static {
            // INSTANCE is created here, before the descriptor, because the descriptor takes it as
            // its serializer; 3 is the element count.
            QuotaSerializer quotaSerializer = new QuotaSerializer();
            INSTANCE = quotaSerializer;
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.Quota", quotaSerializer, 3);
            // Indexes 0, 1 and 2 follow this order and must match write, deserialize and the mask
            // bits; true marks each key optional.
            serialClassDescriptor.addElement("limit", true);
            serialClassDescriptor.addElement("use", true);
            serialClassDescriptor.addElement("type", true);
            descriptor = serialClassDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Quota deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String type = null;
            int index;
            long use;
            long limit;
            // In sequential mode all three elements are read in order and the mask is 7. Otherwise
            // the loop reads keys in any order until -1 and throws UnknownFieldException for any
            // index above 2.
            if (compositeDecoder.decodeSequentially()) {
                limit = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                use = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                type = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
                index = 7;
            } else {
                use = 0L;
                boolean decoding = true;
                index = 0;
                limit = 0L;
                while (decoding) {
                    int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            // A repeated key overwrites the earlier value.
                            limit = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                            index |= 1;
                            break;
                        case 1:
                            use = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                            index |= 2;
                            break;
                        case 2:
                            type = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, type);
                            index |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Missing keys leave their bits clear, so the constructor stores 0 or null for them.
            return new Quota(index, limit, use, type, null);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element serializers in index order: two plain longs and a nullable string.
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        /**
         * Opens a structure, lets Quota.write emit the fields and then closes it.
         */
        public void serialize(Encoder encoder, Quota value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Quota.write(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }
}
