/*
 * Holds one timeline event of type DIRECTORY_ADDED: a root path, a participant, a directory, its
 * parent directory, and a folder id that getSummary returns. It also holds a Data stamped with the
 * clock's current value and resources that default to Resources.Companion.folder(). getInfo passes
 * the instance to SummarizedInfoBridge. The nested serializer writes five required elements and
 * two optional ones through the static write method and reads them back into a bit mask. The
 * decoding constructor checks that mask and fills any absent optional element with its default.
 * Only resources can change after construction.
 */
package drive.timeline.event;

import drive.timeline.event.Event.Data;
import drive.timeline.event.Event.Data.DataType;
import drive.timeline.event.Event.Participant;
import drive.timeline.event.Event.Resources;
import drive.timeline.event.Summarized.SummarizedInfoBridge;
import drive.timeline.event.EventSource.EventInfo;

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
 * No stack key is kept here; the identifying fields are all final and only resources is mutable.
 */
@Serializable
public final class DirectoryAddedEvent implements Summarized {

    public static final Companion Companion = new Companion();

    public static final int SIZE = 8;

    /**
     * folderId is exposed through getSummary and encoded at index 4; parentDirectory is encoded at
     * index 3 and directory at index 2.
     */
    private final String rootId, directory, folderId, parentDirectory;
    private final Participant author;
    private final Data data;

    /**
     * The only mutable field; it lies outside equals and hashCode, so setResources leaves both
     * equality and hash unchanged.
     */
    private Resources resources;

    /**
     * Constructor used by the generated serializer; bits of {@code seen} mark the decoded fields.
     */
    public DirectoryAddedEvent(
        int seen,
        String rootId,
        Participant author,
        String directory,
        String parentDirectory,
        String folderId,
        Data data,
        Resources resources,
        SerializationConstructorMarker marker
    ) {
        // 31 requires bits 0 to 4, that is rootId, author, directory, parentDirectory and
        // folderId; for example, seen=0b1101111 (111) lacks folderId, masks to 15 and throws a
        // missing-field exception.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, DirectoryAddedEventSerializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.author = author;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        this.folderId = folderId;
        // Bit 0x20 marks data as decoded; when it is clear, a fresh Data of type DIRECTORY_ADDED
        // stamped with the clock's current value is used.
        this.data = (seen & 0x20) == 0 ? new Data(DataType.DIRECTORY_ADDED, null, Event.Companion.getClock().invoke(), null) : data;
        // When bit 0x40 is clear, resources falls back to Resources.Companion.folder(), the
        // same value write() compares against.
        this.resources = (seen & 0x40) == 0 ? Resources.Companion.folder() : resources;
    }

    /**
     * Builds a new event whose data is stamped at the current clock value and whose resources
     * start at the folder default.
     */
    public DirectoryAddedEvent(
        String rootId,
        Participant author,
        String directory,
        String parentDirectory,
        String folderId
    ) {
        super();
        this.rootId = rootId;
        this.author = author;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        this.folderId = folderId;
        this.data = new Data(DataType.DIRECTORY_ADDED, null, Event.Companion.getClock().invoke(), null);
        this.resources = Resources.Companion.folder();
    }

    /**
     * Writes indices 0 to 4 unconditionally, taking index 4 from getSummary; data and resources
     * follow only when the encoder wants defaults or the value differs from its default.
     */
    public static final void write(DirectoryAddedEvent instance, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, instance.getPath());
        output.encodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), instance.getParticipant());
        output.encodeStringElement(serialDesc, 2, instance.getDirectory());
        output.encodeStringElement(serialDesc, 3, instance.getParentDirectory());
        output.encodeStringElement(serialDesc, 4, instance.getSummary());
        // The default Data is rebuilt with the clock's value at write time before the comparison,
        // so the result rests on Data.equals.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(instance.getData(), new Data(DataType.DIRECTORY_ADDED, null, Event.Companion.getClock().invoke(), null))) {
            output.encodeSerializableElement(serialDesc, 5, Data.Companion.serializer(), instance.getData());
        }
        // Element 6 is omitted when resources still equals the folder default and the encoder does
        // not request defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(instance.getResources(), Resources.Companion.folder())) {
            output.encodeSerializableElement(serialDesc, 6, Resources.Companion.serializer(), instance.getResources());
        }
    }

    @Override
    public String getPath() {
        return rootId;
    }

    @Override
    public Participant getParticipant() {
        return author;
    }

    @Override
    public String getDirectory() {
        return directory;
    }

    @Override
    public String getParentDirectory() {
        return parentDirectory;
    }

    @Override
    public String getSummary() {
        // Returns folderId, so the summary and the folder id are one value.
        return folderId;
    }

    @Override
    public Data getData() {
        return data;
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    @Override
    public EventInfo getInfo() {
        // Delegates to SummarizedInfoBridge.toEventInfo, passing this instance.
        return SummarizedInfoBridge.toEventInfo(this);
    }

    // Object impl.

    @Override
    public boolean equals(Object obj) {
        // Equality uses rootId, author, directory, parentDirectory and folderId; data and
        // resources take no part, and a null in any of those five fields of this instance throws
        // NullPointerException.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DirectoryAddedEvent)) {
            return false;
        }

        DirectoryAddedEvent other = (DirectoryAddedEvent) obj;
        if (!rootId.equals(other.rootId)) {
            return false;
        }
        if (!author.equals(other.author)) {
            return false;
        }
        if (!directory.equals(other.directory)) {
            return false;
        }
        if (!parentDirectory.equals(other.parentDirectory)) {
            return false;
        }
        if (!folderId.equals(other.folderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with the 31 multiplier; all of them are final,
        // so the hash stays fixed for the life of the instance.
        int result = rootId.hashCode();
        result = 31 * result + author.hashCode();
        result = 31 * result + directory.hashCode();
        result = 31 * result + parentDirectory.hashCode();
        result = 31 * result + folderId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Lists the five equality fields only; data and resources are left out.
        return "DirectoryAddedEvent(rootId=" + rootId + ", author=" + author + ", directory=" + directory + ", parentDirectory=" + parentDirectory + ", folderId=" + folderId + ')';
    }

    /**
     * A stateless singleton whose descriptor fixes indices 0 to 6; write, deserialize, the
     * decoding constructor's bits and createChildSerializers all rely on that order.
     */
    public static final class DirectoryAddedEventSerializer implements GeneratedSerializer<DirectoryAddedEvent> {

        public static final DirectoryAddedEventSerializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;
        static {
            // INSTANCE is set first, because the descriptor constructor receives the serializer.
            DirectoryAddedEventSerializer serializer = INSTANCE = new DirectoryAddedEventSerializer();
            descriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.DirectoryAddedEvent", serializer, 7);
            descriptor.addElement("rootId", false);
            descriptor.addElement("author", false);
            descriptor.addElement("directory", false);
            descriptor.addElement("parentDirectory", false);
            descriptor.addElement("folderId", false);
            // Only data and resources are optional, matching bits 0x20 and 0x40 of the decoding
            // constructor.
            descriptor.addElement("data", true);
            descriptor.addElement("resources", true);
        }

        private DirectoryAddedEventSerializer() {}

        private static final KSerializer[] createChildSerializers() {
            return new KSerializer[]{
                StringSerializer.INSTANCE, // rootId
                Participant.Companion.serializer(), // participant
                StringSerializer.INSTANCE, // directory
                StringSerializer.INSTANCE, // parent_directory
                StringSerializer.INSTANCE, // folder_id
                Data.Companion.serializer(), // data
                Resources.Companion.serializer() // resources
            };
        }

        @Override
        public DirectoryAddedEvent deserialize(Decoder decoder) {
            boolean done;
            String rootIdField, directoryField, parentDirectoryField, folderIdField;
            int mask;
            Participant participantField;
            Data dataField;
            Resources resourcesField;

            final SerialDescriptor descriptor = DirectoryAddedEventSerializer.descriptor;
            final CompositeDecoder input = decoder.beginStructure(descriptor);

            // Sequential mode reads all seven elements in index order and sets the mask to 127.
            if (done = input.decodeSequentially()) {
                rootIdField = input.decodeStringElement(descriptor, 0);
                participantField = (Participant) input.decodeSerializableElement(descriptor, 1,
                    Participant.Companion.serializer(), null);
                directoryField = input.decodeStringElement(descriptor, 2);
                parentDirectoryField = input.decodeStringElement(descriptor, 3);
                folderIdField = input.decodeStringElement(descriptor, 4);
                dataField = (Data) input.decodeSerializableElement(descriptor, 5,
                    Data.Companion.serializer(), null);
                resourcesField = (Resources) input.decodeSerializableElement(descriptor, 6,
                    Resources.Companion.serializer(), null);
                mask = 0b1111111;
            } else {
                // Non-sequential mode starts from null locals and mask 0, and each element read
                // sets its own bit.
                rootIdField = null;
                participantField = null;
                directoryField = null;
                parentDirectoryField = null;
                folderIdField = null;
                dataField = null;
                resourcesField = null;
                mask = 0;
            }

            while (!done) {
                // -1 ends the loop; any index outside 0 to 6 throws UnknownFieldException.
                final int i = input.decodeElementIndex(descriptor);
                switch (i) {
                    case -1:
                        done = true;
                        break;
                    case 0:
                        rootIdField = input.decodeStringElement(descriptor, 0);
                        mask |= 0b0001;
                        break;
                    case 1:
                        // The participant decoded so far is passed as the previous value for a
                        // repeated element.
                        participantField = (Participant) input.decodeSerializableElement(descriptor, 1,
                            Participant.Companion.serializer(), participantField);
                        mask |= 0b00000010;
                        break;
                    case 2:
                        directoryField = input.decodeStringElement(descriptor, 2);
                        mask |= 0b00000100;
                        break;
                    case 3:
                        parentDirectoryField = input.decodeStringElement(descriptor, 3);
                        mask |= 0b00001000;
                        break;
                    case 4:
                        folderIdField = input.decodeStringElement(descriptor, 4);
                        mask |= 0b00010000;
                        break;
                    case 5:
                        dataField = (Data) input.decodeSerializableElement(descriptor, 5,
                            Data.Companion.serializer(), dataField);
                        mask |= 0b00100000;
                        break;
                    case 6:
                        resourcesField = (Resources) input.decodeSerializableElement(descriptor, 6,
                            Resources.Companion.serializer(), resourcesField);
                        mask |= 0b01000000;
                        break;
                    default:
                        throw new UnknownFieldException(i);
                }
            }
            // Descriptor completed
            input.endStructure(descriptor);
            // For example, input holding only the five required elements leaves the mask at 31, so
            // the constructor supplies both the data and the resources defaults.
            return new DirectoryAddedEvent(mask, rootIdField, participantField, directoryField, parentDirectoryField, folderIdField, dataField, resourcesField, null);
        }

        @Override
        public void serialize(Encoder encoder, DirectoryAddedEvent value) {
            final SerialDescriptor descriptor = DirectoryAddedEventSerializer.descriptor;
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            // Element writing lives in the static write method, between beginStructure and
            // endStructure.
            DirectoryAddedEvent.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return DirectoryAddedEventSerializer.descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Returns a new array with one serializer per element, in descriptor index order.
            return DirectoryAddedEventSerializer.createChildSerializers();
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Hands out the shared serializer instance as a raw KSerializer.
         */
        public final KSerializer serializer() { return DirectoryAddedEventSerializer.INSTANCE; }
    }
}
