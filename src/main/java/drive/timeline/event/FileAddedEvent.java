/*
 * Holds a serializable timeline record of an added file, with kotlinx.serialization support
 * written out by hand. A nested serializer encodes nine elements through the static write method.
 * It decodes them back through a constructor that takes a bit mask of the elements seen. Either
 * constructor builds a Data of type FILE_ADDED stamped by Event's clock, unless one was decoded,
 * and then derives the stack id from that type, the path, the participant and the directory. Name,
 * depth and resources can change after construction; equality and hashing include them but ignore
 * the data and the stack id.
 */
package drive.timeline.event;

import kotlinx.serialization.descriptors.SerialDescriptor;
import drive.timeline.event.EventSource.EventInfo;
import drive.timeline.event.Event.Data;
import drive.timeline.event.Event.Data.DataType;
import drive.timeline.event.Event.Participant;
import drive.timeline.event.Event.Resources;
import drive.timeline.event.Stackable.StackId;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

/**
 * Timeline event for a file that was added.
 */
@Serializable
public final class FileAddedEvent implements Timestamped {

    public static final Companion Companion = new Companion(null);

    public static final int FIELD_COUNT = 8;

    /**
     * Compares the eight constructor values in field order; data and the derived stack id take no
     * part, so two events built at different clock times with the same values are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileAddedEvent)) {
            return false;
        }
        FileAddedEvent other = (FileAddedEvent) obj;
        if (!Intrinsics.areEqual(rootId, other.rootId)) {
            return false;
        }
        if (!Intrinsics.areEqual(getParticipant(), other.getParticipant())) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), other.getName())) {
            return false;
        }
        if (others != other.others) {
            return false;
        }
        if (!Intrinsics.areEqual(getDirectory(), other.getDirectory())) {
            return false;
        }
        if (!Intrinsics.areEqual(folderId, other.folderId)) {
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            return false;
        }
        if (!Intrinsics.areEqual(getResources(), other.getResources())) {
            return false;
        }
        return true;
    }

    @Override
    public Data getData() {
        return data;
    }
    @Override
    public String getDirectory() {
        return directory;
    }

    public String getFolderId() {
        return folderId;
    }

    @Override
    public String getName() {
        return name;
    }
    @Override
    public Participant getParticipant() {
        return author;
    }
    @Override
    public Resources getResources() {
        return resources;
    }

    /**
     * Depth is backed by the others field, which is also the name it is serialized under.
     */
    @Override
    public int getDepth() {
        return others;
    }
    @Override
    public long getTimestamp() {
        return created;
    }
    /**
     * The path is the rootId value, and it is one of the inputs to the stack id.
     */
    @Override
    public String getPath() {
        return rootId;
    }

    /**
     * Fixed at construction from final inputs (type, path, participant, directory), so later calls
     * to setName, setDepth or setResources leave it unchanged.
     */
    @Override
    public StackId getStackId() {
        return timelineItem;
    }

    /**
     * Combines the same eight values as equals, in the same order, so equal events hash equally;
     * because name, depth and resources are mutable, changing them while the event is a hash key
     * changes its hash.
     */
    @Override
    public int hashCode() {
        int result = rootId.hashCode();
        result = 31 * result + getParticipant().hashCode();
        result = 31 * result + getName().hashCode();
        result = 31 * result + Integer.hashCode(getDepth());
        result = 31 * result + getDirectory().hashCode();
        result = 31 * result + folderId.hashCode();
        result = 31 * result + Long.hashCode(getTimestamp());
        result = 31 * result + getResources().hashCode();
        return result;
    }
    /**
     * Rejects null with Kotlin's non-null check before storing; the stack id is not recomputed.
     */
    @Override
    public void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        name = str;
    }

    /**
     * Any int is accepted, including zero and negative values.
     */
    @Override
    public void setDepth(int others) {
        this.others = others;
    }

    /**
     * Rejects null with Kotlin's non-null check; the new value then takes part in equals and
     * hashCode.
     */
    @Override
    public void setResources(Resources array) {
        Intrinsics.checkNotNullParameter(array, "<set-?>");
        resources = array;
    }

    @Override
    public EventInfo getInfo() {
        return Timestamped.TimestampedInfoBridge.toEventInfo(this);
    }

    /**
     * Labels the depth value as others, matching the field and its serialized element name.
     */
    @Override
    public String toString() {
        return "FileAddedEvent(rootId=" + rootId + ", author=" + getParticipant() + ", name=" + getName() + ", others=" + getDepth() + ", directory=" + getDirectory() + ", folderId=" + getFolderId() + ", created=" + getTimestamp() + ", resources=" + getResources() + ")";
    }
    private final String directory;

    private final long created;

    private final String rootId;

    /**
     * Derived once in each constructor, after data has been set.
     */
    private final StackId timelineItem;

    /**
     * Taken from the decoder when that element was present, otherwise built from the clock at
     * construction time.
     */
    private final Data data;

    private final Participant author;

    /**
     * name, others and resources are the only non-final fields, changed through their setters.
     */
    private String name;

    private int others;

    private final String folderId;

    private Resources resources;

    /**
     * Checks every reference parameter for null, then fills the fields. Data must be assigned
     * before the stack id, because the stack id reads getData().getType() as well as the path,
     * participant and directory assigned above it.
     */
    public FileAddedEvent(String rootId, Participant author, String name, int others, String directory, String folderId, long created, Resources resources) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.rootId = rootId;
        this.author = author;
        this.name = name;
        this.others = others;
        this.directory = directory;
        this.folderId = folderId;
        this.created = created;
        this.resources = resources;
        // The clock is read here, so each new event carries its construction time inside its data.
        this.data = new Data(DataType.FILE_ADDED, null, Event.Companion.getClock().invoke(), null);
        this.timelineItem = StackId.Companion.create(getData().getType(), getPath(), getParticipant(), getDirectory());
    }

    /**
     * Called by the deserializer with the mask of decoded elements; it has no null checks of its
     * own, and the mask test below decides whether input was complete.
     */
    public FileAddedEvent(int i, String rootId, Participant author, String name, int others, String directory, String folderId, long created, Resources resources, Data data, SerializationConstructorMarker serializationConstructorMarker) {
        // The low eight bits stand for the required elements 0 to 7. For example, a mask of 127
        // lacks bit 128 (resources), so 127 & 255 is not 255 and a missing-field exception is
        // thrown.
        if (255 != (i & 255)) {
            PluginExceptionsKt.throwMissingFieldException(i, 255, FileAddedEventSerializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.author = author;
        this.name = name;
        this.others = others;
        this.directory = directory;
        this.folderId = folderId;
        this.created = created;
        this.resources = resources;
        // Bit 8 (value 256) marks the optional data element; without it data is rebuilt from the
        // clock exactly as in the main constructor.
        if ((i & 256) == 0) {
            this.data = new Data(DataType.FILE_ADDED, null, Event.Companion.getClock().invoke(), null);
        } else {
            this.data = data;
        }
        this.timelineItem = StackId.Companion.create(getData().getType(), getPath(), getParticipant(), getDirectory());
    }
    /**
     * Singleton serializer for the nine elements; its descriptor is built once in the static
     * block.
     */
    public static final class FileAddedEventSerializer implements GeneratedSerializer {
        public static final FileAddedEventSerializer INSTANCE = new FileAddedEventSerializer();
        private static final SerialDescriptor descriptor;
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers((GeneratedSerializer) this);
        }
        private FileAddedEventSerializer() {
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            write(encoder, (FileAddedEvent) value);
        }

        /**
         * Opens a structure, lets the static write method emit the elements, then closes it; the
         * element calls must sit between beginStructure and endStructure.
         */
        public void write(Encoder encoder, FileAddedEvent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            FileAddedEvent.write(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * The order matches descriptor indices 0 to 8.
         */
        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, Participant.Companion.serializer(), StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, Resources.Companion.serializer(), Data.Companion.serializer()};
        }
        /**
         * Handles two decoder modes: sequential decoding reads all nine elements in index order,
         * while the loop accepts elements in any order, records each one in seenMask, and stops at
         * -1 (decoding done).
         */
        @Override
        public FileAddedEvent deserialize(Decoder decoder) {
            int seenMask;
            String rootId;
            Participant author;
            String name;
            int others;
            String directory;
            String folderId;
            long created;
            Resources resources;
            Data data;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            if (compositeDecoder.decodeSequentially()) {
                rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                author = (Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, Participant.Companion.serializer(), null);
                name = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                others = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                directory = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                folderId = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                created = compositeDecoder.decodeLongElement(serialDescriptor, 6);
                resources = (Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, Resources.Companion.serializer(), null);
                data = (Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 8, Data.Companion.serializer(), null);
                // All nine bits set, 511 = 256 + 255, which passes the required check and keeps
                // the decoded data.
                seenMask = 511;
            } else {
                // i is the loop flag. Every local starts at a zero or null default so the
                // constructor receives a value even for elements that never arrive, and the mask
                // check decides whether that is an error.
                int i = 1;
                others = 0;
                data = null;
                name = null;
                directory = null;
                folderId = null;
                created = 0L;
                rootId = null;
                author = null;
                resources = null;
                seenMask = 0;
                while (i != 0) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            i = 0;
                            continue;
                        case 0:
                            rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seenMask |= 1;
                            continue;
                        case 1:
                            // The current value is passed to the decoder as the previous value for
                            // this element.
                            author = (Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, Participant.Companion.serializer(), author);
                            seenMask |= 2;
                            continue;
                        case 2:
                            name = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seenMask |= 4;
                            continue;
                        case 3:
                            others = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                            seenMask |= 8;
                            continue;
                        case 4:
                            directory = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                            seenMask |= 16;
                            continue;
                        case 5:
                            folderId = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                            seenMask |= 32;
                            continue;
                        case 6:
                            created = compositeDecoder.decodeLongElement(serialDescriptor, 6);
                            seenMask |= 64;
                            continue;
                        case 7:
                            resources = (Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, Resources.Companion.serializer(), resources);
                            seenMask |= 128;
                            continue;
                        case 8:
                            data = (Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 8, Data.Companion.serializer(), data);
                            seenMask |= 256;
                            continue;
                        // Any other index ends decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure runs before the event is built; the constructor then validates the
            // mask.
            compositeDecoder.endStructure(serialDescriptor);
            return new FileAddedEvent(seenMask, rootId, author, name, others, directory, folderId, created, resources, data, null);
        }
        static {
            // The element names and order here fix the indices used by write and deserialize; only
            // data is marked optional, which is why bit 8 alone may be absent.
            PluginGeneratedSerialDescriptor serialClassDescriptorI = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.FileAddedEvent", INSTANCE, 9);
            serialClassDescriptorI.addElement("rootId", false);
            serialClassDescriptorI.addElement("author", false);
            serialClassDescriptorI.addElement("name", false);
            serialClassDescriptorI.addElement("others", false);
            serialClassDescriptorI.addElement("directory", false);
            serialClassDescriptorI.addElement("folderId", false);
            serialClassDescriptorI.addElement("created", false);
            serialClassDescriptorI.addElement("resources", false);
            serialClassDescriptorI.addElement("data", true);
            descriptor = serialClassDescriptorI;
        }
    }
    public static final class Companion {
        /**
         * The marker parameter is ignored; it only sets this public constructor apart from the
         * private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return FileAddedEventSerializer.INSTANCE;
        }
    }

    /**
     * Emits the eight required elements in index order, reading rootId and folderId from fields
     * and the rest through getters.
     */
    public static final void write(FileAddedEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.rootId);
        output.encodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), self.getParticipant());
        output.encodeStringElement(serialDesc, 2, self.getName());
        output.encodeIntElement(serialDesc, 3, self.getDepth());
        output.encodeStringElement(serialDesc, 4, self.getDirectory());
        output.encodeStringElement(serialDesc, 5, self.folderId);
        output.encodeLongElement(serialDesc, 6, self.getTimestamp());
        output.encodeSerializableElement(serialDesc, 7, Resources.Companion.serializer(), self.getResources());
        // When the format asks for default-valued elements to be encoded, data is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeSerializableElement(serialDesc, 8, Data.Companion.serializer(), self.getData());
            return;
        }

        // Otherwise data is left out only when it equals a new default Data built with the clock's
        // value at this moment; any difference, including a different clock value, leads to
        // writing it.
        Data data = self.getData();
        if (Intrinsics.areEqual(data, new Data(DataType.FILE_ADDED, null, Event.Companion.getClock().invoke(), null))) {
            return;
        }
        KSerializer serializationStrategy = Data.Companion.serializer();
        output.encodeSerializableElement(serialDesc, 8, serializationStrategy, data);
    }
}
