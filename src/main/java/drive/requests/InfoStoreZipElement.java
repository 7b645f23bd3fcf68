/*
 * Pairs a folder id with an item id, encoded as the two required strings "folderId" and "id", in
 * that order. On decoding, Serializer.deserialize collects both elements, notes each in a two-bit
 * mask and calls the mask-based constructor, which throws if either is missing. Other code can use
 * the public constructor, which rejects null. encodeValue opens the structure, writeSelf writes
 * folderId and then id, and the structure is closed. Equality and hashing use both strings, so
 * equal pairs collapse into one entry in a set.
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
public final class InfoStoreZipElement {
    public static final Companion Companion = new Companion(null);
    private final String folderId;
    private final String id;

    /**
     * Parameter order folderId, id matches element indexes 0 and 1. Mask 3 requires both: with
     * only id read, seen is 2, 2 & 3 is 2, which is not 3, so the check throws.
     */
    public InfoStoreZipElement(int seen, String folderId, String id, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.INSTANCE.getDescriptor());
        }
        this.folderId = folderId;
        this.id = id;
    }

    public InfoStoreZipElement(String folderId, String id) {
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        Intrinsics.checkNotNullParameter(id, "id");
        this.folderId = folderId;
        this.id = id;
    }

    /**
     * Element order here, folderId at 0 and id at 1, is the reverse of InfoStoreFileData, which
     * writes id first; each class follows its own descriptor.
     */
    public static final void writeSelf(InfoStoreZipElement infoStoreZipElement, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeStringElement(serialDescriptor, 0, infoStoreZipElement.folderId);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, infoStoreZipElement.id);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoStoreZipElement)) {
            return false;
        }
        InfoStoreZipElement infoStoreZipElement = (InfoStoreZipElement) other;
        if (!Intrinsics.areEqual(this.folderId, infoStoreZipElement.folderId)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, infoStoreZipElement.id);
    }

    public int hashCode() {
        // Same 31-based combination in the order equals compares. folderId "a" with id "b" gives
        // 97 * 31 + 98 = 3105, while the swapped values give 98 * 31 + 97 = 3135, so field order
        // matters.
        return (this.folderId.hashCode() * 31) + this.id.hashCode();
    }

    public String toString() {
        return "InfoStoreZipElement(folderId=" + this.folderId + ", id=" + this.id + ")";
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
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.InfoStoreZipElement", serializer, 2);
            // Both elements are registered as required (false), matching mask 3 in the decoding
            // constructor.
            serialClassDescriptor.addElement("folderId", false);
            serialClassDescriptor.addElement("id", false);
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
            encodeValue(encoder, (InfoStoreZipElement) value);
        }

        @Override
        public InfoStoreZipElement deserialize(Decoder decoder) {
            String folderId;
            String id;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // The in-order path reads folderId then id and sets both bits together as 3.
            if (composite.decodeSequentially()) {
                folderId = composite.decodeStringElement(desc, 0);
                id = composite.decodeStringElement(desc, 1);
                seen = 3;
            } else {
                seen = 0;
                folderId = null;
                id = null;
                boolean reading = true;
                while (reading) {
                    int decodeElementIndex = composite.decodeElementIndex(desc);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        folderId = composite.decodeStringElement(desc, 0);
                        // OR-ing the bit keeps any earlier id bit, so either element order ends
                        // with seen 3.
                        seen |= 1;
                    } else {
                        // Indexes outside 0 and 1, other than the end marker -1, throw
                        // UnknownFieldException.
                        if (decodeElementIndex != 1) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        id = composite.decodeStringElement(desc, 1);
                        seen |= 2;
                    }
                }
            }
            composite.endStructure(desc);
            // Nulls left by a missing element never reach the fields, because the constructor's
            // mask check throws first.
            return new InfoStoreZipElement(seen, folderId, id, null);
        }

        public void encodeValue(Encoder encoder, InfoStoreZipElement value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            InfoStoreZipElement.writeSelf(value, composite, desc);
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
