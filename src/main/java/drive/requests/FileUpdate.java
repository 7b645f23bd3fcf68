/*
 * Carries a file's metadata together with the share notification that NotifyingPermissionRequest
 * holds, and converts it to and from a kotlinx.serialization structure with the elements
 * "notification" (index 0) and "file" (index 1). FileUpdateSerializer.deserialize reads the
 * elements into locals and records in a bit mask which indexes arrived. It then passes that mask
 * to the four-argument constructor, which uses a fresh FileMetaData when bit 2 is clear.
 * Serialization goes through write: the parent's writeSelf handles the inherited part first, then
 * the file is written unless it equals a fresh FileMetaData and the format skips defaults.
 * getPermissionContainer exposes the same file instance that gets serialized.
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
import app.drive.metadata.FileMetaData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
public final class FileUpdate extends NotifyingPermissionRequest {
    public static final FileUpdateCompanion Companion = new FileUpdateCompanion(null);
    public static final int stable = 8;
    /**
     * Assigned once in each constructor and never null after construction on the no-argument path
     * or when the "file" element is absent.
     */
    private final FileMetaData file;

    public static final class FileUpdateCompanion {
        private FileUpdateCompanion() {
        }

        public final KSerializer<FileUpdate> serializer() {
            return FileUpdateSerializer.INSTANCE;
        }

        public FileUpdateCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Deserialization constructor, where i is the presence mask: bit 1 stands for notification and
     * bit 2 for file. The whole mask goes to the parent, but here only bit 2 is tested. For
     * example, i = 1 leaves file as a new FileMetaData whatever fileMetaData holds.
     */
    public FileUpdate(int i, ShareNotification shareNotification, FileMetaData fileMetaData, SerializationConstructorMarker serializationConstructorMarker) {
        super(i, shareNotification, serializationConstructorMarker);
        if ((i & 2) == 0) {
            this.file = new FileMetaData();
        } else {
            this.file = fileMetaData;
        }
    }

    /**
     * Returning the file field makes the permission container the same object that write encodes
     * at index 1.
     */
    @Override
    protected BaseMetaData getPermissionContainer() {
        return this.file;
    }

    /**
     * Starts from an empty FileMetaData, the same value used when "file" is absent. A freshly
     * built update therefore omits the file element unless the format encodes defaults.
     */
    public FileUpdate() {
        super(null, 1, null);
        this.file = new FileMetaData();
    }

    public static final class FileUpdateSerializer implements GeneratedSerializer<FileUpdate> {
        public static final FileUpdateSerializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            FileUpdateSerializer fileUpdateSerializer = new FileUpdateSerializer();
            INSTANCE = fileUpdateSerializer;
            // Both elements are marked optional (true), so a missing one is filled by the mask
            // constructor instead of being rejected; element order here fixes the indexes used
            // everywhere below.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.FileUpdate", fileUpdateSerializer, 2);
            serialClassDescriptor.addElement("notification", true);
            serialClassDescriptor.addElement("file", true);
            descriptor = serialClassDescriptor;
        }

        private FileUpdateSerializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array positions must line up with descriptor indexes 0 and 1.
            return new KSerializer[]{ShareNotification.ShareNotificationSerializer.INSTANCE, FileMetaData.FileMetaDataSerializer.INSTANCE};
        }

        @Override
        public FileUpdate deserialize(Decoder decoder) {
            ShareNotification shareNotification;
            FileMetaData fileMetaData;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // i first serves as the loop flag for the indexed path and is reused afterwards as the
            // presence mask.
            int i = 1;
            // Formats that decode sequentially supply every element in order, so both are read
            // directly and the mask becomes 3 (bits 1 and 2 set).
            if (input.decodeSequentially()) {
                shareNotification = (ShareNotification) input.decodeSerializableElement(descriptor2, 0, ShareNotification.ShareNotificationSerializer.INSTANCE, null);
                fileMetaData = (FileMetaData) input.decodeSerializableElement(descriptor2, 1, FileMetaData.FileMetaDataSerializer.INSTANCE, null);
                i = 3;
            } else {
                ShareNotification shareNotification2 = null;
                FileMetaData fileMetaData2 = null;
                int i2 = 0;
                // Elements may arrive in any order. A repeated index decodes again, passing the
                // previous value, and sets the same bit.
                while (i != 0) {
                    int index = input.decodeElementIndex(descriptor2);
                    // -1 signals the end of the structure and clears the loop flag.
                    if (index == -1) {
                        i = 0;
                    } else if (index == 0) {
                        shareNotification2 = (ShareNotification) input.decodeSerializableElement(descriptor2, 0, ShareNotification.ShareNotificationSerializer.INSTANCE, shareNotification2);
                        i2 |= 1;
                    } else if (index == 1) {
                        fileMetaData2 = (FileMetaData) input.decodeSerializableElement(descriptor2, 1, FileMetaData.FileMetaDataSerializer.INSTANCE, fileMetaData2);
                        i2 |= 2;
                    } else {
                        // Any index other than the two descriptor elements aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                shareNotification = shareNotification2;
                i = i2;
                fileMetaData = fileMetaData2;
            }
            // Closes the structure opened by beginStructure; defaults for absent elements are
            // applied afterwards by the constructor from the mask.
            input.endStructure(descriptor2);
            return new FileUpdate(i, shareNotification, fileMetaData, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, FileUpdate value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            FileUpdate.write(value, output, descriptor2);
            output.endStructure(descriptor2);
        }
    }

    /**
     * Shared by serialize. The inherited notification element is delegated to writeSelf, and only
     * index 1 is written here.
     */
    public static final void write(FileUpdate self, CompositeEncoder output, SerialDescriptor serialDesc) {
        NotifyingPermissionRequest.writeSelf(self, output, serialDesc);
        // A file equal to a new FileMetaData is skipped, so decoding falls back to that same
        // default; the comparison relies on FileMetaData.equals through Intrinsics.areEqual.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.file, new FileMetaData())) {
            output.encodeSerializableElement(serialDesc, 1, FileMetaData.FileMetaDataSerializer.INSTANCE, self.file);
        }
    }
}
