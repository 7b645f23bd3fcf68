/*
 * Carries a single folder id in the required string element "folder_id"; that is the name in the
 * encoded form, while the Java field is folderId. Serializer.deserialize reads the element and
 * sets bit 0 of a mask once it appears. The mask-based constructor throws a missing-field
 * exception if the element never appeared. encodeValue opens the structure, lets writeSelf write
 * the string and closes it. Equality, hashing and toString all rest on that one id.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class InfoStoreFolderData {
    public static final Companion Companion = new Companion(null);
    /**
     * Encoded under "folder_id", so renaming this field leaves the encoded name unchanged, while
     * renaming the descriptor element changes the encoded form.
     */
    private final String folderId;

    /**
     * Required mask 1: an input object with no "folder_id" leaves seen at 0, and the check throws
     * instead of storing null.
     */
    public InfoStoreFolderData(int seen, String folderId, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.folderId = folderId;
    }

    public InfoStoreFolderData(String folderId) {
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        this.folderId = folderId;
    }

    /**
     * Index 0 refers to "folder_id" in the descriptor; the caller opens and closes the structure
     * around this call.
     */
    public static final void writeSelf(InfoStoreFolderData infoStoreFolderData, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeStringElement(serialDescriptor, 0, infoStoreFolderData.folderId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoStoreFolderData)) {
            return false;
        }
        return Intrinsics.areEqual(this.folderId, ((InfoStoreFolderData) other).folderId);
    }

    public int hashCode() {
        // Uses the string's hash alone, consistent with equals comparing only folderId.
        return this.folderId.hashCode();
    }

    public String toString() {
        return "InfoStoreFolderData(folderId=" + this.folderId + ")";
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.InfoStoreFolderData", serializer, 1);
            // false makes the element required, matching the mask check in the decoding
            // constructor.
            serialClassDescriptor.addElement("folder_id", false);
            descriptor = serialClassDescriptor;
        }

        private Serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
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
            encodeValue(encoder, (InfoStoreFolderData) value);
        }

        @Override
        public InfoStoreFolderData deserialize(Decoder decoder) {
            String folder;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // When the decoder reads in declared order, the one string is taken directly and
            // counted as seen.
            if (composite.decodeSequentially()) {
                folder = composite.decodeStringElement(desc, 0);
                seen = 1;
            } else {
                seen = 0;
                folder = null;
                boolean reading = true;
                while (reading) {
                    int decodeElementIndex = composite.decodeElementIndex(desc);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else {
                        // Index 0 is the only element, so any other index that is not the end
                        // marker -1 throws UnknownFieldException.
                        if (decodeElementIndex != 0) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        // A repeated "folder_id" overwrites the earlier value, and the mask stays
                        // 1.
                        folder = composite.decodeStringElement(desc, 0);
                        seen = 1;
                    }
                }
            }
            // Closes the structure before the constructor's mask check, so a missing element is
            // reported only after the input object has been fully read.
            composite.endStructure(desc);
            return new InfoStoreFolderData(seen, folder, null);
        }

        public void encodeValue(Encoder encoder, InfoStoreFolderData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            InfoStoreFolderData.writeSelf(value, composite, desc);
            composite.endStructure(desc);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }
}
