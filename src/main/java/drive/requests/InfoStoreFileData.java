/*
 * Describes one file by its id and the folder that holds it, as an object of two required strings,
 * "id" and "folder". Instances come from the public constructor or from Companion.fromActionData,
 * which copies both values out of an InfoStoreActionData. Serializer.deserialize records each
 * element it reads in a two-bit mask and passes that mask to the mask-based constructor, which
 * rejects input lacking either element. encodeValue wraps writeSelf between beginStructure and
 * endStructure. Equality and hashing use both strings, so two instances with the same id and
 * folder act as the same map key.
 */
package drive.requests;

import app.drive.InfoStoreActionData;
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
public final class InfoStoreFileData {
    public static final Companion Companion = new Companion(null);
    private final String folder;
    private final String id;

    /**
     * Required mask 3 covers bit 0 for id and bit 1 for folder. If only id was read, seen is 1, 1
     * & 3 is 1, and the missing-field exception is raised.
     */
    public InfoStoreFileData(int seen, String id, String folder, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.folder = folder;
    }

    public InfoStoreFileData(String id, String folder) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(folder, "folder");
        this.id = id;
        this.folder = folder;
    }

    /**
     * Writes id as element 0 and folder as element 1, the order the descriptor declares; swapping
     * them would send each value under the other's name.
     */
    public static final void writeSelf(InfoStoreFileData infoStoreFileData, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeStringElement(serialDescriptor, 0, infoStoreFileData.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, infoStoreFileData.folder);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoStoreFileData)) {
            return false;
        }
        InfoStoreFileData infoStoreFileData = (InfoStoreFileData) other;
        if (!Intrinsics.areEqual(this.id, infoStoreFileData.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.folder, infoStoreFileData.folder);
    }

    public int hashCode() {
        // Combines both fields as id * 31 + folder, matching equals, which compares the same two
        // fields; id "a" and folder "b" give 97 * 31 + 98 = 3105.
        return (this.id.hashCode() * 31) + this.folder.hashCode();
    }

    public String toString() {
        return "InfoStoreFileData(id=" + this.id + ", folder=" + this.folder + ")";
    }

    /**
     * Single serializer whose descriptor is built once in the static block and returned by
     * Companion.serializer.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.InfoStoreFileData", serializer, 2);
            // Both elements are registered with false, so both are required, matching mask 3 in
            // the decoding constructor.
            serialClassDescriptor.addElement("id", false);
            serialClassDescriptor.addElement("folder", false);
            descriptor = serialClassDescriptor;
        }

        private Serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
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
            encodeValue(encoder, (InfoStoreFileData) value);
        }

        @Override
        public InfoStoreFileData deserialize(Decoder decoder) {
            String id;
            String folder;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // The in-order path reads both strings back to back and sets both bits at once.
            if (composite.decodeSequentially()) {
                id = composite.decodeStringElement(desc, 0);
                folder = composite.decodeStringElement(desc, 1);
                seen = 3;
            } else {
                seen = 0;
                id = null;
                folder = null;
                boolean reading = true;
                while (reading) {
                    int decodeElementIndex = composite.decodeElementIndex(desc);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        id = composite.decodeStringElement(desc, 0);
                        // OR-ing the bit, rather than assigning it, keeps the folder bit if folder
                        // arrived first.
                        seen |= 1;
                    } else {
                        // Any index other than 0, 1 or the end marker -1 is not in this descriptor
                        // and aborts decoding.
                        if (decodeElementIndex != 1) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        folder = composite.decodeStringElement(desc, 1);
                        seen |= 2;
                    }
                }
            }
            composite.endStructure(desc);
            // id or folder may still be null here; the constructor's mask check throws before such
            // a value is stored.
            return new InfoStoreFileData(seen, id, folder, null);
        }

        public void encodeValue(Encoder encoder, InfoStoreFileData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            InfoStoreFileData.writeSelf(value, composite, desc);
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
         * Passes both values to the public constructor, whose null checks throw if either getter
         * returns null.
         */
        public final InfoStoreFileData fromActionData(InfoStoreActionData infoStoreActionData) {
            Intrinsics.checkNotNullParameter(infoStoreActionData, "infoStoreActionData");
            return new InfoStoreFileData(infoStoreActionData.getId(), infoStoreActionData.getFolder());
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }
}
