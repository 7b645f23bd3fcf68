/*
 * Holds one timeline event of type CAMERA_FILE_ADDED: a root path, a participant, a mutable name,
 * an int count exposed as depth, and mutable resources. It also holds a Data stamped with the
 * clock's current value and a directory that defaults to the upload path from
 * AutomaticUpload.Scheduler. Each constructor assigns all fields and then derives a StackId from
 * the data type, path, participant and directory. The nested serializer writes seven indexed
 * elements through the static write method, of which data and directory are optional. It reads
 * them back into a bit mask that the decoding constructor checks before it fills any absent
 * optional element with its default.
 */
package drive.timeline.event;

import com.calralia.drive.automaticupload.AutomaticUpload;

import drive.timeline.event.Event.Data;
import drive.timeline.event.Event.Data.DataType;
import drive.timeline.event.Event.Participant;
import drive.timeline.event.Event.Resources;
import drive.timeline.event.Stackable.StackDefaults;
import drive.timeline.event.Stackable.StackId;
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Only name, others and resources can change after construction; the stack key is built from final
 * values, so setter calls never alter it.
 */
@Serializable
public final class CameraFileAddedEvent implements Stackable {

    public static final Companion Companion = new Companion();

    public static final int SIZE = 8;

    /**
     * rootId is what getPath returns and is encoded as element 0; directory is element 6 and
     * defaults to the scheduler's upload path when not supplied.
     */
    private final String rootId, directory;
    private final Participant author;
    private final Data data;

    private String name;
    /**
     * others backs getDepth and setDepth and is encoded as the int element at index 3.
     */
    private int others;
    private Resources resources;
    /**
     * Computed once in each constructor from data type, path, participant and directory, all of
     * them final, so it stays consistent for the life of the instance.
     */
    private final StackId key;

    /**
     * Constructor used by the generated serializer; bits of {@code seen} mark the decoded fields.
     */
    public CameraFileAddedEvent(
        int seen,
        String rootId,
        Participant author,
        String name,
        int others,
        Resources resources,
        Data data,
        String directory,
        SerializationConstructorMarker marker
    ) {
        // 0x1f selects bits 0 to 4, the five required elements rootId, author, name, others and
        // resources; seen=0b0011111 passes, while seen=0b0011011 (name absent) masks to 27 and
        // throws a missing-field exception carrying the descriptor.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, CameraFileAddedEventSerializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.author = author;
        this.name = name;
        this.others = others;
        this.resources = resources;
        // Bit 0x20 marks data as decoded; when it is clear, a new Data of type CAMERA_FILE_ADDED
        // stamped with the clock's current value is used in place of the argument.
        this.data = (seen & 0x20) == 0 ? new Data(DataType.CAMERA_FILE_ADDED, null, Event.Companion.getClock().invoke(), null) : data;
        // Bit 0x40 marks directory as decoded; when it is clear, the scheduler's upload path at
        // decode time is taken, not the one in force when the event was written.
        this.directory = (seen & 0x40) == 0 ? (String) AutomaticUpload.Scheduler.getUploadPath().invoke() : directory;
        // Must run after data, rootId, author and directory are assigned, since these getters read
        // those fields; any earlier and the key would be built from nulls.
        this.key = StackId.Companion.create(getData().getType(), getPath(), getParticipant(), getDirectory());
    }

    @Override
    public Data getData() {
        return data;
    }

    /**
     * Gets the directory
     *
     * @return The directory
     */
    @Override
    public String getDirectory() {
        return directory;
    }

    /**
     * Initializes a new {@link CameraFileAddedEvent}.
     *
     * @param rootId     The root identifier
     * @param author     The author
     * @param name       The name
     * @param others     The others count
     * @param resources  The resources
     */
    public CameraFileAddedEvent(
        String rootId,
        Participant author,
        String name,
        int others,
        Resources resources
    ) {
        super();
        this.rootId = rootId;
        this.author = author;
        this.name = name;
        this.others = others;
        this.resources = resources;
        // Each new event is stamped with the clock's value at construction; the other two Data
        // arguments are passed as null.
        this.data = new Data(DataType.CAMERA_FILE_ADDED, null, Event.Companion.getClock().invoke(), null);
        this.directory = (String) AutomaticUpload.Scheduler.getUploadPath().invoke();
        // Built last for the same reason as in the decoding constructor: the getters must see
        // fields that are already assigned.
        this.key = StackId.Companion.create(data.getType(), getPath(), getParticipant(), getDirectory());
    }

    /**
     * Emits elements in descriptor index order; the five required ones always, then data and
     * directory only when the encoder asks to encode defaults or the value differs from a freshly
     * built default.
     */
    public static final void write(CameraFileAddedEvent instance, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, instance.getPath());
        output.encodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), instance.getParticipant());
        output.encodeStringElement(serialDesc, 2, instance.getName());
        output.encodeIntElement(serialDesc, 3, instance.getDepth());
        output.encodeSerializableElement(serialDesc, 4, Resources.Companion.serializer(), instance.getResources());
        // The comparison target is rebuilt here with the clock's value at write time, so whether
        // data is written depends on how Data.equals treats that timestamp.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(instance.getData(), new Data(DataType.CAMERA_FILE_ADDED, null, Event.Companion.getClock().invoke(), null))) {
            output.encodeSerializableElement(serialDesc, 5, Data.Companion.serializer(), instance.getData());
        }
        // When the directory equals the scheduler's upload path at write time, it is left out, and
        // a reader later restores whatever path the scheduler gives at read time.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(instance.getDirectory(), AutomaticUpload.Scheduler.getUploadPath().invoke())) {
            output.encodeStringElement(serialDesc, 6, instance.getDirectory());
        }
    }

    @Override
    public StackId getStackId() {
        return key;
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
    public String getName() {
        return name;
    }

    @Override
    public void setName(String string) {
        this.name = string;
    }

    /**
     * Depth is stored in the field named others, which this getter and setDepth read and write
     * directly.
     */
    @Override
    public int getDepth() {
        return others;
    }

    @Override
    public void setDepth(int depth) {
        this.others = depth;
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
        // Delegates to StackDefaults.toSnapshot, passing this instance.
        return StackDefaults.toSnapshot(this);
    }

    // Object impl.

    @Override
    public boolean equals(Object obj) {
        // Equality covers rootId, author, name, others and resources only; data, directory and key
        // take no part, and a null rootId, author, name or resources in this instance throws
        // NullPointerException.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CameraFileAddedEvent)) {
            return false;
        }

        CameraFileAddedEvent other = (CameraFileAddedEvent) obj;
        if (!rootId.equals(other.rootId)) {
            return false;
        }
        if (!author.equals(other.author)) {
            return false;
        }
        if (!name.equals(other.name)) {
            return false;
        }
        if (others != other.others) {
            return false;
        }
        if (!resources.equals(other.resources)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with the 31 multiplier, so equal events hash
        // alike; setName, setDepth and setResources change the hash, so an instance held in a
        // hash-based collection must not be mutated.
        int result = rootId.hashCode();
        result = 31 * result + author.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + Integer.hashCode(others);
        result = 31 * result + resources.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Lists the five equality fields only; data, directory and key are left out.
        return "CameraFileAddedEvent(rootId=" + rootId + ", author=" + author + ", name=" + name + ", others=" + others + ", resources=" + resources + ')';
    }

    /**
     * A single stateless instance whose descriptor fixes element indices 0 to 6; write,
     * deserialize, the constructor's mask bits and createChildSerializers all depend on that same
     * order.
     */
    public static final class CameraFileAddedEventSerializer implements GeneratedSerializer<CameraFileAddedEvent> {

        public static final CameraFileAddedEventSerializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;
        static {
            // INSTANCE is assigned before the descriptor is built, because the descriptor
            // constructor receives the serializer as an argument.
            CameraFileAddedEventSerializer serializer = INSTANCE = new CameraFileAddedEventSerializer();
            descriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.CameraFileAddedEvent", serializer, 7);
            descriptor.addElement("rootId", false);
            descriptor.addElement("author", false);
            descriptor.addElement("name", false);
            descriptor.addElement("others", false);
            descriptor.addElement("resources", false);
            // The second argument marks an element optional; only data and directory are, matching
            // bits 0x20 and 0x40, which the decoding constructor allows to be clear.
            descriptor.addElement("data", true);
            descriptor.addElement("directory", true);
        }

        private CameraFileAddedEventSerializer() {}

        /**
         * Returns a new array on each call, one serializer per element in index order.
         */
        private static final KSerializer[] createChildSerializers() {
            return new KSerializer[]{
                StringSerializer.INSTANCE, // rootId
                Participant.Companion.serializer(), // participant
                StringSerializer.INSTANCE, // name
                IntSerializer.INSTANCE, // others
                Resources.Companion.serializer(), // resources
                Data.Companion.serializer(), // data
                StringSerializer.INSTANCE // directory
            };
        }

        @Override
        public CameraFileAddedEvent deserialize(Decoder decoder) {
            boolean done;
            String rootIdField;
            int index, mask;
            String nameField, schedulerField;
            Participant participantField;
            Resources resourcesField;
            Data dataField;

            final SerialDescriptor descriptor = CameraFileAddedEventSerializer.descriptor;
            final CompositeDecoder input = decoder.beginStructure(descriptor);

            // In sequential mode the format supplies every element in index order, so all seven
            // are read at once and the mask becomes 127 (0b1111111).
            if (done = input.decodeSequentially()) {
                rootIdField = input.decodeStringElement(descriptor, 0);
                participantField = (Participant) input.decodeSerializableElement(descriptor, 1,
                    Participant.Companion.serializer(), null);
                nameField = input.decodeStringElement(descriptor, 2);
                index = input.decodeIntElement(descriptor, 3);
                resourcesField = (Resources) input.decodeSerializableElement(descriptor, 4,
                    Resources.Companion.serializer(), null);
                dataField = (Data) input.decodeSerializableElement(descriptor, 5,
                    Data.Companion.serializer(), null);
                schedulerField = input.decodeStringElement(descriptor, 6);
                mask = 0b1111111;
            } else {
                // Otherwise every local starts empty and mask at 0, and the loop below sets one
                // bit for each element actually read.
                rootIdField = null;
                participantField = null;
                nameField = null;
                index = 0;
                resourcesField = null;
                dataField = null;
                schedulerField = null;
                mask = 0;
            }

            while (!done) {
                // decodeElementIndex returns -1 when the structure has no more elements; any index
                // outside 0 to 6 reaches the default branch and throws UnknownFieldException.
                final int i = input.decodeElementIndex(descriptor);
                switch (i) {
                    case -1:
                        done = true;
                        break;
                    case 0:
                        rootIdField = input.decodeStringElement(descriptor, 0);
                        mask |= 0b001;
                        break;
                    case 1:
                        // The participant read so far is passed as the previous value, so a
                        // repeated element is decoded with the earlier result at hand.
                        participantField = (Participant) input.decodeSerializableElement(descriptor, 1,
                            Participant.Companion.serializer(), participantField);
                        mask |= 0b010;
                        break;
                    case 2:
                        nameField = input.decodeStringElement(descriptor, 2);
                        mask |= 0b100;
                        break;
                    case 3:
                        index = input.decodeIntElement(descriptor, 3);
                        mask |= 0b1000;
                        break;
                    case 4:
                        resourcesField = (Resources) input.decodeSerializableElement(descriptor, 4,
                            Resources.Companion.serializer(), resourcesField);
                        mask |= 0b10000;
                        break;
                    case 5:
                        dataField = (Data) input.decodeSerializableElement(descriptor, 5,
                            Data.Companion.serializer(), dataField);
                        mask |= 0b100000;
                        break;
                    case 6:
                        schedulerField = input.decodeStringElement(descriptor, 6);
                        mask |= 0b1000000;
                        break;
                    default:
                        throw new UnknownFieldException(i);
                }
            }
            // Descriptor completed
            input.endStructure(descriptor);
            // Required-field checks happen in the constructor from the mask; for example, mask
            // 0b0111111 keeps the decoded data but gives directory the scheduler's upload path.
            return new CameraFileAddedEvent(mask, rootIdField, participantField, nameField, index, resourcesField, dataField, schedulerField, null);
        }

        @Override
        public void serialize(Encoder encoder, CameraFileAddedEvent value) {
            final SerialDescriptor descriptor = CameraFileAddedEventSerializer.descriptor;
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            // Element writing is shared with the static write method, framed by beginStructure and
            // endStructure on the same descriptor.
            CameraFileAddedEvent.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return CameraFileAddedEventSerializer.descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Uses the library default, since the event takes no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            return CameraFileAddedEventSerializer.createChildSerializers();
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Returns the shared serializer as a raw KSerializer.
         */
        public final KSerializer serializer() { return CameraFileAddedEventSerializer.INSTANCE; }
    }
}
