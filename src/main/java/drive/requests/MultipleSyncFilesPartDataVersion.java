/*
 * Pairs a name string with a checksum string; this is the element type of both lists in
 * MultipleSyncFilesPartData. Both strings are required in every direction. The public constructor
 * rejects nulls, write always emits name at index 0 and checksum at index 1, and deserialize
 * records each in a two-bit mask. The marker constructor checks that mask and throws a
 * missing-field error unless both were read.
 */
package drive.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Immutable value type: equals, hashCode and toString use name and then checksum.
 */
@Serializable
public final class MultipleSyncFilesPartDataVersion {
    public static final Companion Companion = new Companion(null);
    private final String checksum;
    private final String name;

    /**
     * Both arguments must be non-null; the intrinsic check throws before either field is assigned.
     */
    public MultipleSyncFilesPartDataVersion(String name, String checksum) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.name = name;
        this.checksum = checksum;
    }

    /**
     * Called by deserialize with the seen mask. Example: seen1 = 2 (only checksum read) gives 2 &
     * 3 = 2, which is not 3, so the call throws with the descriptor naming the missing element.
     */
    public MultipleSyncFilesPartDataVersion(int seen1, String name, String checksum, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, MultipleSyncFilesPartDataVersionSerializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        this.checksum = checksum;
    }

    /**
     * Writes name at index 0 and then checksum at index 1, with no skipping. The caller must have
     * opened the structure.
     */
    public static final void write(MultipleSyncFilesPartDataVersion self, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeStringElement(serialDescriptor, 0, self.name);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, self.checksum);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultipleSyncFilesPartDataVersion)) {
            return false;
        }
        MultipleSyncFilesPartDataVersion multipleSyncFilesPartDataVersion = (MultipleSyncFilesPartDataVersion) other;
        if (!Intrinsics.areEqual(this.name, multipleSyncFilesPartDataVersion.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.checksum, multipleSyncFilesPartDataVersion.checksum);
    }

    /**
     * name.hashCode() * 31 + checksum.hashCode(). For example, name "a" (97) and checksum "b" (98)
     * give 97 * 31 + 98 = 3105.
     */
    public int hashCode() {
        return (this.name.hashCode() * 31) + this.checksum.hashCode();
    }

    public String toString() {
        String name = this.name;
        String checksum = this.checksum;
        return "MultipleSyncFilesPartDataVersion(name=" + name + ", checksum=" + checksum + ")";
    }

    /**
     * Stateless singleton; the list serializers in MultipleSyncFilesPartData reuse INSTANCE for
     * every element.
     */
    public static final class MultipleSyncFilesPartDataVersionSerializer implements GeneratedSerializer {
        public static final MultipleSyncFilesPartDataVersionSerializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            MultipleSyncFilesPartDataVersionSerializer multipleSyncFilesPartDataVersionSerializer = new MultipleSyncFilesPartDataVersionSerializer();
            INSTANCE = multipleSyncFilesPartDataVersionSerializer;
            // Two elements, both marked non-optional with false, so their bits form the mask value
            // 3.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.MultipleSyncFilesPartDataVersion", multipleSyncFilesPartDataVersionSerializer, 2);
            serialClassDescriptor.addElement("name", false);
            serialClassDescriptor.addElement("checksum", false);
            descriptor = serialClassDescriptor;
        }

        private MultipleSyncFilesPartDataVersionSerializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Both elements are strings, listed in descriptor order.
         */
        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public MultipleSyncFilesPartDataVersion deserialize(Decoder decoder) {
            String name;
            String checksum;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // Sequential path: the format guarantees both elements in order, so seen is set to 3
            // directly.
            if (beginStructure.decodeSequentially()) {
                name = beginStructure.decodeStringElement(serialDescriptor, 0);
                checksum = beginStructure.decodeStringElement(serialDescriptor, 1);
                seen = 3;
            } else {
                // Non-sequential path: the elements may come in either order. An absent key leaves
                // its local null and its bit clear, and the constructor then rejects it.
                boolean reading = true;
                int mask = 0;
                name = null;
                checksum = null;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        name = beginStructure.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                    } else if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        checksum = beginStructure.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                    }
                }
                seen = mask;
            }
            // Closes the structure before the mask is validated by the constructor.
            beginStructure.endStructure(serialDescriptor);
            return new MultipleSyncFilesPartDataVersion(seen, name, checksum, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MultipleSyncFilesPartDataVersion) value);
        }

        /**
         * Brackets write between beginStructure and endStructure, as the other serializers do.
         */
        public void serialize(Encoder encoder, MultipleSyncFilesPartDataVersion value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            MultipleSyncFilesPartDataVersion.write(value, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the shared serializer singleton for callers that need a KSerializer of this
         * type.
         */
        public final KSerializer serializer() {
            return MultipleSyncFilesPartDataVersionSerializer.INSTANCE;
        }
    }
}
