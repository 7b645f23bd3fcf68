/*
 * Pairs a folder's metadata with the share notification kept by NotifyingPermissionRequest and
 * maps it to the serial elements "notification" (index 0) and "folder" (index 1).
 * FolderUpdateSerializer decodes both elements while building a presence mask. The four-argument
 * constructor turns that mask into a default FolderMetaData when "folder" was absent. write lets
 * the parent encode its part, then encodes the folder only when it differs from a fresh
 * FolderMetaData or the format wants defaults. Unlike FileUpdate, every folder serializer lookup
 * goes through FolderMetaData.Companion.serializer().
 */
package drive.requests;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import app.drive.metadata.BaseMetaData;
import app.drive.metadata.FolderMetaData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
public final class FolderUpdate extends NotifyingPermissionRequest {
    public static final FolderUpdateCompanion Companion = new FolderUpdateCompanion(null);
    public static final int stable = 8;
    /**
     * Never null after either constructor finishes; it is also the object returned as the
     * permission container.
     */
    private final FolderMetaData folder;

    public static final class FolderUpdateCompanion {
        private FolderUpdateCompanion() {
        }

        public final KSerializer<FolderUpdate> serializer() {
            return FolderUpdateSerializer.INSTANCE;
        }

        public FolderUpdateCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Bit 2 of the mask i decides the folder value. When it is clear (for example i = 1,
     * notification only), folderMetaData is ignored and a new FolderMetaData is stored. The full
     * mask is forwarded to the parent constructor.
     */
    public FolderUpdate(int i, ShareNotification shareNotification, FolderMetaData folderMetaData, SerializationConstructorMarker serializationConstructorMarker) {
        super(i, shareNotification, serializationConstructorMarker);
        if ((i & 2) == 0) {
            this.folder = new FolderMetaData();
        } else {
            this.folder = folderMetaData;
        }
    }

    /**
     * The permission container is this folder instance, the same one encoded at index 1.
     */
    @Override
    protected BaseMetaData getPermissionContainer() {
        return this.folder;
    }

    /**
     * The default folder matches the absent-element fallback, so a new instance round-trips
     * unchanged whether or not the folder element is written.
     */
    public FolderUpdate() {
        super(null, 1, null);
        this.folder = new FolderMetaData();
    }

    public static final class FolderUpdateSerializer implements GeneratedSerializer<FolderUpdate> {
        public static final FolderUpdateSerializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            FolderUpdateSerializer folderUpdateSerializer = new FolderUpdateSerializer();
            INSTANCE = folderUpdateSerializer;
            // Both elements are optional (true); absent ones are filled by the mask constructor
            // rather than raising a missing-field error.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.FolderUpdate", folderUpdateSerializer, 2);
            serialClassDescriptor.addElement("notification", true);
            serialClassDescriptor.addElement("folder", true);
            descriptor = serialClassDescriptor;
        }

        private FolderUpdateSerializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // FolderMetaData is Kotlin, so its serializer is the plugin's FolderMetaData.$serializer,
            // not a FolderMetaDataSerializer.
            return new KSerializer[]{ShareNotification.ShareNotificationSerializer.INSTANCE, FolderMetaData.Companion.serializer()};
        }

        @Override
        public FolderUpdate deserialize(Decoder decoder) {
            ShareNotification shareNotification;
            FolderMetaData folderMetaData;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            int i = 1;
            // Sequential formats deliver index 0 then index 1 with no index lookup, so the mask is
            // set straight to 3.
            if (input.decodeSequentially()) {
                shareNotification = (ShareNotification) input.decodeSerializableElement(descriptor2, 0, ShareNotification.ShareNotificationSerializer.INSTANCE, null);
                folderMetaData = (FolderMetaData) input.decodeSerializableElement(descriptor2, 1, FolderMetaData.Companion.serializer(), null);
                i = 3;
            } else {
                ShareNotification shareNotification2 = null;
                FolderMetaData folderMetaData2 = null;
                int i2 = 0;
                // i is the loop flag until index -1 arrives and is replaced by the mask i2
                // afterwards.
                while (i != 0) {
                    int index = input.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        i = 0;
                    } else if (index == 0) {
                        // Passing the earlier value lets a repeated element be merged or replaced
                        // by the decoder; the bit is set either way.
                        shareNotification2 = (ShareNotification) input.decodeSerializableElement(descriptor2, 0, ShareNotification.ShareNotificationSerializer.INSTANCE, shareNotification2);
                        i2 |= 1;
                    } else if (index == 1) {
                        folderMetaData2 = (FolderMetaData) input.decodeSerializableElement(descriptor2, 1, FolderMetaData.Companion.serializer(), folderMetaData2);
                        i2 |= 2;
                    } else {
                        // Indexes other than 0 and 1 are not part of the descriptor and stop
                        // decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                shareNotification = shareNotification2;
                i = i2;
                folderMetaData = folderMetaData2;
            }
            input.endStructure(descriptor2);
            // The mask decides which defaults the constructor applies; null locals are harmless
            // when their bit is clear.
            return new FolderUpdate(i, shareNotification, folderMetaData, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, FolderUpdate value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            FolderUpdate.write(value, output, descriptor2);
            output.endStructure(descriptor2);
        }
    }

    /**
     * Called from serialize between beginStructure and endStructure; the inherited notification
     * element is written by writeSelf before index 1.
     */
    public static final void write(FolderUpdate self, CompositeEncoder output, SerialDescriptor serialDesc) {
        NotifyingPermissionRequest.writeSelf(self, output, serialDesc);
        // Skips the folder when it equals a new FolderMetaData and the format does not ask for
        // defaults; equality rests on FolderMetaData.equals.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.folder, new FolderMetaData())) {
            output.encodeSerializableElement(serialDesc, 1, FolderMetaData.Companion.serializer(), self.folder);
        }
    }
}
