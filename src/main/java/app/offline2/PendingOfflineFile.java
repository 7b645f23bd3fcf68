/*
 * Immutable value with three fields (parentId, name, newName), serializable with
 * kotlinx.serialization. The nested serializer writes the fields as elements 0, 1 and 2 through
 * writeSelf. It reads them back either in order or by index, setting a bit per field in a mask
 * that the mask constructor checks before building the object. Companion hands out this element
 * serializer and a list serializer that is built once and cached. equals, hashCode and toString
 * all use the same three fields.
 */
package app.offline2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PendingOfflineFile {

    /**
     * Companion must be assigned before cachedSerializer, because static fields initialize in
     * textual order and the next line calls Companion.serializer(); with the two swapped,
     * Companion would still be null there.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Built once from the single-item serializer; getSerializer returns this same instance on
     * every call.
     */
    private static final KSerializer cachedSerializer = BuiltinSerializersKt.ListSerializer(Companion.serializer());
    private final int parentId;
    private final String name;
    private final String newName;

    // Regular ctor for normal calls
    public PendingOfflineFile(int parentId, @NonNull String name, @NonNull String newName) {
        // Fails fast with an exception naming the parameter when a Java caller passes null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(newName, "newName");
        this.parentId = parentId;
        this.name = name;
        this.newName = newName;
    }

    // Constructor used by the generated serializer; bit mask i marks the fields that were read
    public PendingOfflineFile(int i, int parentId, String name, String newName, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits are 1 for parentId, 2 for name and 4 for newName, so 7 means all three were read.
        // If name is absent, i = 1 | 4 = 5, and since 5 & 7 = 5 is not 7 this throws a
        // missing-field exception built from the descriptor.
        if ((i & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, PendingOfflineFileSerializer.INSTANCE.getDescriptor());
        }
        this.parentId = parentId;
        this.name = name;
        this.newName = newName;
    }

    public static final void writeSelf(PendingOfflineFile self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Element indices 0, 1 and 2 must match the order of addElement calls in the serializer's
        // static block and the order of childSerializers.
        output.encodeIntElement(serialDesc, 0, self.parentId);
        output.encodeStringElement(serialDesc, 1, self.name);
        output.encodeStringElement(serialDesc, 2, self.newName);
    }

    public int getParentId() {
        return parentId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getNewName() {
        return newName;
    }

    @NonNull
    public static KSerializer<List<PendingOfflineFile>> getSerializer() {
        return cachedSerializer;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingOfflineFile)) {
            return false;
        }
        PendingOfflineFile that = (PendingOfflineFile) other;
        if (parentId != that.parentId) {
            return false;
        }
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        return Intrinsics.areEqual(newName, that.newName);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so parentId 3 gives (3 * 31 + name.hashCode())
        // * 31 + newName.hashCode(). Overflow wraps silently, and this stays consistent with
        // equals because both use the same three fields.
        return (((Integer.hashCode(parentId)) * 31 + name.hashCode()) * 31 + newName.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        return "PendingOfflineFile(parentId=" + parentId + ", name=" + name + ", newName=" + newName + ")";
    }

    /**
     * Stateless singleton; INSTANCE and the descriptor are set once in the static block below.
     */
    public static final class PendingOfflineFileSerializer implements GeneratedSerializer<PendingOfflineFile> {
        public static final PendingOfflineFileSerializer INSTANCE;
        @NonNull
        private static final PluginGeneratedSerialDescriptor descriptor;

        private PendingOfflineFileSerializer() {
        }

        @NonNull
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @NonNull
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @NonNull
        public KSerializer<?>[] childSerializers()
        {
            // One serializer per element, in index order: int for parentId, then string for name
            // and newName.
            return (new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE});
        }

        @Override
        public PendingOfflineFile deserialize(@NonNull final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor serDesc = getDescriptor();
            final CompositeDecoder dec = decoder.beginStructure(serDesc);
            int parentId;
            String name;
            String newName;
            int presentMask;
            // In the sequential case the decoder supplies every element in index order, so all
            // three are read directly and the mask is set to 7.
            if (dec.decodeSequentially()) // sequential decoding protocol
            {
                parentId = dec.decodeIntElement(serDesc, 0);
                name = dec.decodeStringElement(serDesc, 1);
                newName = dec.decodeStringElement(serDesc, 2);
                presentMask = 7;
            } else // non-sequential decoding protocol
            {
                // Defaults stay in place for any element that never appears; that element's bit is
                // then missing from the mask, and the constructor rejects the object.
                newName = null;
                name = null;
                int decoding = 1;
                parentId = 0;
                presentMask = 0;
                while (decoding != 0) {
                    // -1 marks the end of the structure. An index outside 0 to 2 throws
                    // UnknownFieldException. A repeated index overwrites the earlier value and
                    // sets the same bit again.
                    int index = dec.decodeElementIndex(serDesc);
                    if (index != -1) {
                        switch (index) {
                            case 0:
                                parentId = dec.decodeIntElement(serDesc, 0);
                                presentMask |= 1;
                                break;
                            case 1:
                                name = dec.decodeStringElement(serDesc, 1);
                                presentMask |= 2;
                                break;
                            case 2:
                                newName = dec.decodeStringElement(serDesc, 2);
                                presentMask |= 4;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    } else {
                        decoding = 0;
                    }
                }
            }
            // The structure is closed before the object is built, so a missing-field exception
            // from the constructor comes only after the decoder has read the whole object.
            dec.endStructure(serDesc);
            return new PendingOfflineFile(presentMask, parentId, name, newName, null);
        }

        public void serialize(@NonNull Encoder encoder, @NonNull PendingOfflineFile value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor serialDesc = getDescriptor();
            final CompositeEncoder enc = encoder.beginStructure(serialDesc);
            PendingOfflineFile.writeSelf(value, enc, serialDesc);
            enc.endStructure(serialDesc);
        }

        static {
            PendingOfflineFileSerializer serializer = new PendingOfflineFileSerializer();
            INSTANCE = serializer;
            // Three elements, each added as not optional, which is why decoding requires the mask
            // to reach 7. The serial name string is what this descriptor reports, regardless of
            // the Java class name.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.model.offline.PendingOfflineFile", serializer, 3);
            serialDescriptor.addElement("parentId", false);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("newName", false);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {

        /**
         * The marker argument is ignored; the static field at the top of the class creates the one
         * Companion through this constructor with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the cached List serializer, while serializer() below returns the one for a
         * single item.
         */
        public KSerializer getSerializer() {
            return PendingOfflineFile.getSerializer();
        }

        public KSerializer<PendingOfflineFile> serializer() {
            return PendingOfflineFileSerializer.INSTANCE;
        }
    }
}
