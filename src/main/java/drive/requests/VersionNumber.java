/*
 * Wraps one non-null version string under the serial element "version" (index 0), which is
 * required. VersionNumberSerializer.deserialize reads the string and a one-bit presence mask. The
 * mask constructor throws when the element is absent. write always encodes the string, and
 * serialize reaches it through a cast from Object.
 */
package drive.requests;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
public final class VersionNumber {

    /**
     * Non-null after either constructor, provided the element was present when deserializing.
     */
    private final String version;
    public static final VersionNumberCompanion Companion = new VersionNumber.VersionNumberCompanion((DefaultConstructorMarker)null);

    /**
     * Deserialization constructor: bit 1 of seen must be set. Input with no "version" element
     * leaves seen = 0, and 1 != (0 & 1) makes throwMissingFieldException report the missing
     * element.
     */
    public VersionNumber(int seen, String version, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, VersionNumber.VersionNumberSerializer.INSTANCE.getDescriptor());
        }
        this.version = version;
    }

    /**
     * checkNotNullParameter rejects a null version.
     */
    public VersionNumber(String version) {
        super();
        Intrinsics.checkNotNullParameter(version, "version");
        this.version = version;
    }

    /**
     * No default check: the single required element is always written.
     */
    public static final void write(VersionNumber self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.version);
    }

    public static final class VersionNumberCompanion {

        public VersionNumberCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private VersionNumberCompanion() {
            super();
        }

        public final KSerializer<VersionNumber> serializer() {
            return VersionNumber.VersionNumberSerializer.INSTANCE;
        }
    }

    public static final class VersionNumberSerializer implements GeneratedSerializer {

        public static final VersionNumber.VersionNumberSerializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            VersionNumber.VersionNumberSerializer serializer;
            serializer = new VersionNumber.VersionNumberSerializer();
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.VersionNumber", serializer, 1);
            // false marks the element as required, which the mask constructor enforces.
            serialClassDesc.addElement("version", false);
            descriptor = serialClassDesc;
            INSTANCE = serializer;
        }

        private VersionNumberSerializer() {
            super();
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // The raw GeneratedSerializer takes Object, so the value is cast; a non-VersionNumber
            // argument throws ClassCastException.
            this.serializeValue(encoder, (VersionNumber)obj);
        }

        @Override
        public VersionNumber deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            String version = null;
            int bitMask0 = 0;
            // A sequential decoder supplies the one element directly, setting bit 1.
            if(input.decodeSequentially()) {
                version = input.decodeStringElement(desc, 0);
                bitMask0 = bitMask0 | 1;
            }
            else {
                boolean reading = true;
                int index = -1;
                // Loops until index -1, setting bit 1 for each occurrence of index 0; a repeated
                // element overwrites the earlier string.
                while(reading) {
                    switch(index = input.decodeElementIndex(desc)) {
                        case -1: {
                            reading = false;
                                continue;
                        }
                        case 0: {
                            version = input.decodeStringElement(desc, 0);
                            bitMask0 = bitMask0 | 1;
                            continue;
                        }
                        default: {
                            // Only index 0 exists; any other index ends decoding with an error.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            input.endStructure(desc);
            // Runs the presence check only after the structure is closed; a missing element
            // therefore fails here rather than in the loop.
            return new VersionNumber(bitMask0, version, (SerializationConstructorMarker)null);
        }

        /**
         * Typed path used by serialize: it opens the structure, writes the string through write,
         * then closes it.
         */
        public void serializeValue(Encoder encoder, VersionNumber value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            VersionNumber.write(value, output, desc);
            output.endStructure(desc);
        }

    }

}
