/*
 * Holds a request body that names one file version. kotlinx.serialization encodes it as an object
 * with one required element, "file", whose value goes through VersionNumber's own serializer.
 * Callers build it with ofNumber or the public constructor. Serializer.deserialize reads the
 * element, records in a bit mask whether it appeared, and passes that mask to the four-argument
 * constructor, which throws a missing-field exception if the element was absent. Encoding goes
 * through encodeValue, which opens the structure, lets writeSelf write the element and then closes
 * it.
 */
package drive.requests;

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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class InfoStoreActivateVersion {
    public static final Companion Companion = new Companion(null);
    /**
     * Never null when built through the public constructor; the mask-based constructor stores
     * whatever the decoder produced once bit 0 of the mask is set.
     */
    private final VersionNumber file;

    /**
     * Called by deserialize. Bit 0 of seen means "file" was read. With seen 0, the check 1 != (0 &
     * 1) holds, so the missing-field exception is thrown before any field is set.
     */
    public InfoStoreActivateVersion(int seen, VersionNumber versionNumber, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.file = versionNumber;
    }

    public InfoStoreActivateVersion(VersionNumber versionNumber) {
        Intrinsics.checkNotNullParameter(versionNumber, "versionNumber");
        this.file = versionNumber;
    }

    /**
     * Writes element 0 only, so the caller must already have opened the structure for this
     * descriptor and must close it afterwards, as encodeValue does.
     */
    public static final void writeSelf(InfoStoreActivateVersion infoStoreActivateVersion, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, VersionNumber.VersionNumberSerializer.INSTANCE, infoStoreActivateVersion.file);
    }

    /**
     * INSTANCE and descriptor are set once in the static block, and Companion.serializer hands out
     * this same instance.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // One element is declared, and the count must match the addElement calls below or
            // element indexes would not line up with decoding.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.InfoStoreActivateVersion", serializer, 1);
            // false marks the element as not optional, which matches the required mask 1 in the
            // decoding constructor.
            serialClassDescriptor.addElement("file", false);
            descriptor = serialClassDescriptor;
        }

        private Serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{VersionNumber.VersionNumberSerializer.INSTANCE};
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
        public void serialize(Encoder encoder, Object value) {
            encodeValue(encoder, (InfoStoreActivateVersion) value);
        }

        @Override
        public InfoStoreActivateVersion deserialize(Decoder decoder) {
            VersionNumber versionNumber;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // When the decoder reads elements in declared order, the single element is read
            // directly and counted as seen without asking for an index.
            if (composite.decodeSequentially()) {
                versionNumber = (VersionNumber) composite.decodeSerializableElement(desc, 0, VersionNumber.VersionNumberSerializer.INSTANCE, null);
                seen = 1;
            } else {
                seen = 0;
                versionNumber = null;
                boolean reading = true;
                while (reading) {
                    int decodeElementIndex = composite.decodeElementIndex(desc);
                    // -1 is the decoder's end-of-object signal and stops the loop.
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else {
                        if (decodeElementIndex != 0) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        // The previous value is passed as the old value, so a duplicate "file"
                        // entry is decoded with it and the result replaces it.
                        versionNumber = (VersionNumber) composite.decodeSerializableElement(desc, 0, VersionNumber.VersionNumberSerializer.INSTANCE, versionNumber);
                        seen = 1;
                    }
                }
            }
            // endStructure must follow all reads; the mask check in the constructor runs only
            // after the whole object has been consumed.
            composite.endStructure(desc);
            return new InfoStoreActivateVersion(seen, versionNumber, null);
        }

        public void encodeValue(Encoder encoder, InfoStoreActivateVersion value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            InfoStoreActivateVersion.writeSelf(value, composite, desc);
            composite.endStructure(desc);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Turns the integer into its decimal text, so ofNumber(12) wraps VersionNumber("12"); a
         * negative number keeps its minus sign.
         */
        public final InfoStoreActivateVersion ofNumber(int number) {
            return new InfoStoreActivateVersion(new VersionNumber(String.valueOf(number)));
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    /** The body that makes version [number] the file's current one. */
    public static InfoStoreActivateVersion ofNumber(int number) {
        return new InfoStoreActivateVersion(new VersionNumber(String.valueOf(number)));
    }
}
