/*
 * Holds the nested payload of a sync-files request: two required lists of
 * MultipleSyncFilesPartDataVersion entries, clientVersions and originalVersions. One static
 * childSerializers array, holding an ArrayListSerializer over the version serializer for each
 * list, is shared by write, deserialize and the serializer's childSerializers, so the element type
 * is declared once. Decoding records the elements it reads in a two-bit mask, and the marker
 * constructor throws if either list is missing.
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import java.util.List;

/**
 * Value type over two raw lists. Their elements are encoded with the version serializer, so they
 * are expected to be MultipleSyncFilesPartDataVersion objects.
 */
@Serializable
public final class MultipleSyncFilesPartData {
    public static final Companion Companion = new Companion(null);
    public static final int SIZE = 8;
    /**
     * Index 0 serves clientVersions and index 1 serves originalVersions. Both have the same type,
     * and the positions must match the descriptor order.
     */
    private static final KSerializer[] childSerializers = {new ArrayListSerializer(MultipleSyncFilesPartDataVersion.MultipleSyncFilesPartDataVersionSerializer.INSTANCE), new ArrayListSerializer(MultipleSyncFilesPartDataVersion.MultipleSyncFilesPartDataVersionSerializer.INSTANCE)};
    private final List clientVersions;
    private final List originalVersions;

    /**
     * Both lists must be non-null. They are stored by reference, so later changes made by the
     * caller show up in equals, hashCode and encoding.
     */
    public MultipleSyncFilesPartData(List clientVersions, List originalVersions) {
        Intrinsics.checkNotNullParameter(clientVersions, "clientVersions");
        Intrinsics.checkNotNullParameter(originalVersions, "originalVersions");
        this.clientVersions = clientVersions;
        this.originalVersions = originalVersions;
    }

    /**
     * 3 covers bits 0 and 1, meaning both lists are required. Example: seen1 = 1 (only
     * clientVersions read) gives 1 & 3 = 1, which is not 3, so a missing-field exception is
     * thrown.
     */
    public MultipleSyncFilesPartData(int seen1, List clientVersions, List originalVersions, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, MultipleSyncFilesPartDataSerializer.INSTANCE.getDescriptor());
        }
        this.clientVersions = clientVersions;
        this.originalVersions = originalVersions;
    }

    /**
     * Both lists are always written with no default skipping, in index order, so an empty list is
     * still emitted as an element.
     */
    public static final void write(MultipleSyncFilesPartData self, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        KSerializer[] serializers = childSerializers;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, serializers[0], self.clientVersions);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, serializers[1], self.originalVersions);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultipleSyncFilesPartData)) {
            return false;
        }
        MultipleSyncFilesPartData multipleSyncFilesPartData = (MultipleSyncFilesPartData) other;
        if (!Intrinsics.areEqual(this.clientVersions, multipleSyncFilesPartData.clientVersions)) {
            return false;
        }
        return Intrinsics.areEqual(this.originalVersions, multipleSyncFilesPartData.originalVersions);
    }

    /**
     * Uses List.hashCode, which depends on element order, so the same versions in a different
     * order hash and compare differently.
     */
    public int hashCode() {
        return (this.clientVersions.hashCode() * 31) + this.originalVersions.hashCode();
    }

    public String toString() {
        List clientVersions = this.clientVersions;
        List originalVersions = this.originalVersions;
        return "MultipleSyncFilesPartData(clientVersions=" + clientVersions + ", originalVersions=" + originalVersions + ")";
    }

    public static final class MultipleSyncFilesPartDataSerializer implements GeneratedSerializer {
        public static final MultipleSyncFilesPartDataSerializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            MultipleSyncFilesPartDataSerializer multipleSyncFilesPartDataSerializer = new MultipleSyncFilesPartDataSerializer();
            INSTANCE = multipleSyncFilesPartDataSerializer;
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.MultipleSyncFilesPartData", multipleSyncFilesPartDataSerializer, 2);
            serialClassDescriptor.addElement("clientVersions", false);
            serialClassDescriptor.addElement("originalVersions", false);
            descriptor = serialClassDescriptor;
        }

        private MultipleSyncFilesPartDataSerializer() {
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
         * Returns a fresh array, so callers cannot replace entries in the shared static array used
         * by write and deserialize.
         */
        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = MultipleSyncFilesPartData.childSerializers;
            return new KSerializer[]{serializers[0], serializers[1]};
        }

        @Override
        public MultipleSyncFilesPartData deserialize(Decoder decoder) {
            List clientVersions;
            List originalVersions;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = MultipleSyncFilesPartData.childSerializers;
            // Non-sequential path: reads indices as the format reports them until -1. Any index
            // other than 0 or 1 throws UnknownFieldException.
            if (!beginStructure.decodeSequentially()) {
                boolean reading = true;
                int mask = 0;
                clientVersions = null;
                originalVersions = null;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        // Passes the list read so far as the previous value, so a repeated key
                        // lets the list serializer merge into it or replace it.
                        clientVersions = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, serializers[0], clientVersions);
                        mask |= 1;
                    } else if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        originalVersions = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, serializers[1], originalVersions);
                        mask |= 2;
                    }
                }
                seen = mask;
            } else {
                // Sequential path: both lists are read in index order, and seen is set to 3 to
                // mark both present.
                clientVersions = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, serializers[0], null);
                originalVersions = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, serializers[1], null);
                seen = 3;
            }
            // Closes the structure before the marker constructor validates the mask.
            beginStructure.endStructure(serialDescriptor);
            return new MultipleSyncFilesPartData(seen, clientVersions, originalVersions, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MultipleSyncFilesPartData) value);
        }

        public void serialize(Encoder encoder, MultipleSyncFilesPartData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            MultipleSyncFilesPartData.write(value, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return MultipleSyncFilesPartDataSerializer.INSTANCE;
        }
    }
}
