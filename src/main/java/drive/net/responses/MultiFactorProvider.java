/*
 * Holds one multi-factor provider entry from a server reply and converts it to and from any
 * kotlinx.serialization format. Decoding goes through Serializer.deserialize. It reads the five
 * elements by index, records in a bit mask which ones appeared, and passes the values and the mask
 * to the mask constructor, which nulls every element that did not appear. Encoding goes through
 * Serializer.serialize, which opens a structure and lets writeSelf emit the fields. Element
 * indexes 0 to 4 are shared by the descriptor, the decode switch, the mask bits, childSerializers
 * and writeSelf, so a field that is added or reordered must change in all of them together.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * All five fields are nullable and optional. The only constructor takes the presence mask, so
 * instances here come from decoding.
 */
@Serializable
public final class MultiFactorProvider {
    /**
     * Gives callers the shared serializer through MultiFactorProvider.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    /**
     * Element 2; null both when the key is missing and when the input carries an explicit null.
     */
    private final Boolean backup;
    private final Boolean enabled;
    /**
     * Element 0, written and read under the key "id", not providerId, as the descriptor sets.
     */
    private final String providerId;
    private final String name;
    private final String providerName;

    public static final class Serializer implements GeneratedSerializer<MultiFactorProvider> {
        /**
         * Must stay declared before the static block, which passes INSTANCE to the descriptor;
         * Java runs static initializers in textual order, so the other way round the descriptor
         * would get null.
         */
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the library default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public MultiFactorProvider deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            // Each beginStructure is matched by endStructure after both decode paths; an exception
            // thrown inside the loop leaves the structure open.
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            String providerId = null;
            String name;
            Boolean backup;
            Boolean enabled;
            String providerName;
            int bitMask0;
            // Sequential mode means the format supplies all elements in declaration order, so each
            // is read once and the mask is set to 31 (binary 11111): all five are present.
            if (input.decodeSequentially()) {
                StringSerializer str = StringSerializer.INSTANCE;
                // A null previous value means nothing earlier to merge with.
                providerId = (String) input.decodeNullableSerializableElement(descriptor2, 0, str, null);
                name = (String) input.decodeNullableSerializableElement(descriptor2, 1, str, null);
                BooleanSerializer bool = BooleanSerializer.INSTANCE;
                backup = (Boolean) input.decodeNullableSerializableElement(descriptor2, 2, bool, null);
                enabled = (Boolean) input.decodeNullableSerializableElement(descriptor2, 3, bool, null);
                providerName = (String) input.decodeNullableSerializableElement(descriptor2, 4, str, null);
                bitMask0 = 31;
            } else {
                boolean readMore = true;
                bitMask0 = 0;
                name = null;
                backup = null;
                enabled = null;
                providerName = null;
                // Indexed mode means the decoder names each element as it arrives, in any order,
                // and each hit sets its bit. Example: input with only id and enabled gives 1|8 =
                // 9, so the constructor nulls name, backup and providerName.
                while (readMore) {
                    int index = input.decodeElementIndex(descriptor2);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                        case -1:
                            readMore = false;
                            break;
                        case 0:
                            // If the key appears twice, the later read replaces the earlier
                            // string.
                            providerId = (String) input.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, providerId);
                            bitMask0 |= 1;
                            break;
                        case 1:
                            name = (String) input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, name);
                            bitMask0 |= 2;
                            break;
                        case 2:
                            backup = (Boolean) input.decodeNullableSerializableElement(descriptor2, 2, BooleanSerializer.INSTANCE, backup);
                            bitMask0 |= 4;
                            break;
                        case 3:
                            enabled = (Boolean) input.decodeNullableSerializableElement(descriptor2, 3, BooleanSerializer.INSTANCE, enabled);
                            bitMask0 |= 8;
                            break;
                        case 4:
                            providerName = (String) input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, providerName);
                            bitMask0 |= 16;
                            break;
                        // Any index outside 0..4 aborts decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor2);
            // The trailing null fills the marker parameter, which only sets this constructor apart
            // from others with the same types.
            return new MultiFactorProvider(bitMask0, providerId, name, backup, enabled, providerName, null);
        }

        @Override
        public void serialize(Encoder encoder, MultiFactorProvider value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // writeSelf emits the elements between beginStructure and endStructure.
            MultiFactorProvider.writeSelf(value, output, descriptor2);
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer str = StringSerializer.INSTANCE;
            KSerializer idSerializer = BuiltinSerializersKt.getNullable(str);
            KSerializer nameSerializer = BuiltinSerializersKt.getNullable(str);
            BooleanSerializer bool = BooleanSerializer.INSTANCE;
            return new KSerializer[]{idSerializer, nameSerializer, BuiltinSerializersKt.getNullable(bool), BuiltinSerializersKt.getNullable(bool), BuiltinSerializersKt.getNullable(str)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private Serializer() {
        }

        static {
            // Declares the serial name and five elements. The true flag marks each element
            // optional, so a missing key is accepted and ends up null.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.MultiFactorProvider", INSTANCE, 5);
            serialClassDescriptor.addElement("id", true);
            serialClassDescriptor.addElement("name", true);
            serialClassDescriptor.addElement("backup", true);
            serialClassDescriptor.addElement("enabled", true);
            serialClassDescriptor.addElement("providerName", true);
            descriptor = serialClassDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<MultiFactorProvider> serializer() {
            return Serializer.INSTANCE;
        }

    }

    /**
     * Each value is kept only if its mask bit is set: bit 1 providerId, 2 name, 4 backup, 8
     * enabled, 16 providerName. Every default is null, so a cleared bit and an explicit null give
     * the same field.
     */
    public MultiFactorProvider(int bitMask0, String providerId, String name, Boolean backup, Boolean enabled, String providerName, SerializationConstructorMarker serializationConstructorMarker) {
        if ((bitMask0 & 1) == 0) {
            this.providerId = null;
        } else {
            this.providerId = providerId;
        }
        if ((bitMask0 & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((bitMask0 & 4) == 0) {
            this.backup = null;
        } else {
            this.backup = backup;
        }
        if ((bitMask0 & 8) == 0) {
            this.enabled = null;
        } else {
            this.enabled = enabled;
        }
        if ((bitMask0 & 16) == 0) {
            this.providerName = null;
        } else {
            this.providerName = providerName;
        }
    }

    // Writes each field that is non-null or that the format asks to encode anyway.
    public static final void writeSelf(MultiFactorProvider self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // If the format does not encode defaults, a null field is left out rather than written as
        // null. After a round trip, an absent key and a null value are still the same.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.providerId != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.providerId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.name);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.backup != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, BooleanSerializer.INSTANCE, self.backup);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.enabled != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, BooleanSerializer.INSTANCE, self.enabled);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.providerName != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.providerName);
        }
    }

    public final Boolean getBackup() {
        return this.backup;
    }

    /**
     * Boxed value. findTotpProvider treats null the same as false.
     */
    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final String getProviderId() {
        return this.providerId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProviderName() {
        return this.providerName;
    }

}
