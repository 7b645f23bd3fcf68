/*
 * Models a deleted file as a timestamped event that kotlinx.serialization can write and read. The
 * public constructor takes seven descriptive fields and adds event data of type FILE_DELETED,
 * stamped by Event's clock, plus an empty participant and a stack id derived from them. Serializer
 * encodes through writeSelf. It decodes into a bitmask-checked constructor, which rebuilds the
 * same defaults for the two optional elements when they are absent. Name, depth and resources can
 * be changed after construction, while the stack id is computed once per constructor.
 */
package drive.timeline.event;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class FileDeletedEvent implements Timestamped {
    /**
     * Companion.serializer() returns the single Serializer.INSTANCE, so all callers share one
     * serializer and descriptor.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * author and data are optional elements 8 and 7; when absent they fall back to the empty
     * participant and a newly built FILE_DELETED record.
     */
    private final Event.Participant author;
    private final Event.Data data;
    private final String directory;
    /**
     * created is the event's timestamp, returned by getTimestamp and written as element 5; it is
     * separate from the clock reading held inside data.
     */
    private final long created;
    /**
     * depth can be changed and goes on the wire, and into toString, under the name others as
     * element 2.
     */
    private int depth;
    private final String folderId;
    /**
     * Stack id built once in each constructor from data type, path, participant and directory,
     * never read from input.
     */
    private final Stackable.StackId itemId;
    /**
     * name is non-null and replaceable through setName; it is element 1.
     */
    private String name;
    private final String rootId;
    private Event.Resources resources;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer whose descriptor lists nine elements by index; childSerializers,
     * writeSelf and deserialize all address fields by those same indices, so their orders must
     * agree.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The serial name, element count and element order fix the encoded shape; the boolean
            // passed to addElement marks elements 7 and 8 as optional and the first seven as
            // required.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.FileDeletedEvent", serializer, 9);
            serialClassDescriptor.addElement("rootId", false);
            serialClassDescriptor.addElement("name", false);
            serialClassDescriptor.addElement("others", false);
            serialClassDescriptor.addElement("directory", false);
            serialClassDescriptor.addElement("folderId", false);
            serialClassDescriptor.addElement("created", false);
            serialClassDescriptor.addElement("resources", false);
            serialClassDescriptor.addElement("data", true);
            serialClassDescriptor.addElement("author", true);
            descriptor = serialClassDescriptor;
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
        public KSerializer[] childSerializers() {
            // Serializers listed by element index: 0 rootId, 1 name, 2 others, 3 directory, 4
            // folderId, 5 created, 6 resources, 7 data, 8 author.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, Event.Resources.Companion.serializer(), Event.Data.Companion.serializer(), Event.Participant.Companion.serializer()};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (FileDeletedEvent) value);
        }

        /**
         * Opens a structure for the descriptor, lets writeSelf emit the elements, then closes it;
         * writeSelf relies on being called between these two steps.
         */
        public void serialize(Encoder encoder, FileDeletedEvent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            FileDeletedEvent.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public FileDeletedEvent deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
            String rootId;
            String name;
            int otherCount;
            String directory;
            String folderId;
            long time;
            Event.Resources resources;
            Event.Data data;
            Event.Participant participant;
            int seen;
            // When the format reports sequential decoding, every element is read in index order
            // and all nine presence bits are set at once, 511 being 2^9 - 1.
            if (decoder2.decodeSequentially()) {
                rootId = decoder2.decodeStringElement(descriptor, 0);
                name = decoder2.decodeStringElement(descriptor, 1);
                otherCount = decoder2.decodeIntElement(descriptor, 2);
                directory = decoder2.decodeStringElement(descriptor, 3);
                folderId = decoder2.decodeStringElement(descriptor, 4);
                time = decoder2.decodeLongElement(descriptor, 5);
                resources = (Event.Resources) decoder2.decodeSerializableElement(descriptor, 6, Event.Resources.Companion.serializer(), null);
                data = (Event.Data) decoder2.decodeSerializableElement(descriptor, 7, Event.Data.Companion.serializer(), null);
                participant = (Event.Participant) decoder2.decodeSerializableElement(descriptor, 8, Event.Participant.Companion.serializer(), null);
                seen = 511;
            } else {
                // Otherwise elements may arrive in any order or be missing; each decoded element
                // ORs in its bit, for example rootId sets 1 and folderId sets 16, so the
                // constructor can tell which were supplied.
                rootId = null;
                name = null;
                otherCount = 0;
                directory = null;
                folderId = null;
                time = 0;
                resources = null;
                data = null;
                participant = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // decodeElementIndex returns -1 once no elements remain, which ends the loop;
                    // any index outside 0 to 8 raises UnknownFieldException.
                    int index = decoder2.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            rootId = decoder2.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            name = decoder2.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            otherCount = decoder2.decodeIntElement(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            directory = decoder2.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            folderId = decoder2.decodeStringElement(descriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            time = decoder2.decodeLongElement(descriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            // The earlier value is passed back as the old value, so a repeated
                            // element is decoded with the previous result available to the
                            // serializer.
                            resources = (Event.Resources) decoder2.decodeSerializableElement(descriptor, 6, Event.Resources.Companion.serializer(), resources);
                            seen |= 64;
                            break;
                        case 7:
                            data = (Event.Data) decoder2.decodeSerializableElement(descriptor, 7, Event.Data.Companion.serializer(), data);
                            seen |= 128;
                            break;
                        case 8:
                            participant = (Event.Participant) decoder2.decodeSerializableElement(descriptor, 8, Event.Participant.Companion.serializer(), participant);
                            seen |= 256;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closing the structure before building the object means a missing required field is
            // reported only after the whole structure has been read.
            decoder2.endStructure(descriptor);
            // Passes the raw values and the seen mask to the serialization constructor, which
            // checks the required bits and fills defaults; the trailing null is the marker
            // argument.
            return new FileDeletedEvent(seen, rootId, name, otherCount, directory, folderId, time, resources, data, participant, null);
        }
    }

    @Override
    public String getDirectory() {
        return this.directory;
    }

    @Override
    public String getPath() {
        return this.rootId;
    }

    @Override
    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public void setResources(Event.Resources resources) {
        // Null is rejected with an exception before assignment, so resources stays non-null for
        // hashCode and writeSelf.
        Intrinsics.checkNotNullParameter(resources, "<set-?>");
        this.resources = resources;
    }

    @Override
    public void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    /**
     * Builds a new deletion event; every string argument and resources must be non-null. The data
     * timestamp comes from Event's clock at construction time, not from created.
     */
    public FileDeletedEvent(String rootId, String name, int depth, String directory, String folderId, long created, Event.Resources resources) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.rootId = rootId;
        this.name = name;
        this.depth = depth;
        this.directory = directory;
        this.folderId = folderId;
        this.created = created;
        this.resources = resources;
        // Data is always FILE_DELETED here; because the clock is read now, two events built from
        // identical arguments can still hold different data.
        this.data = new Event.Data(Event.Data.DataType.FILE_DELETED, null, Event.Companion.getClock().invoke(), null);
        this.author = Event.Participant.Companion.getEmpty();
        // Must run after data and author are assigned, because the stack id reads getData,
        // getPath, getParticipant and getDirectory.
        this.itemId = Stackable.StackId.Companion.create(getData().getType(), getPath(), getParticipant(), getDirectory());
    }

    @Override
    public long getTimestamp() {
        return this.created;
    }

    public String getFolderId() {
        return this.folderId;
    }

    @Override
    public int getDepth() {
        return this.depth;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Event.Resources getResources() {
        return this.resources;
    }

    @Override
    public Event.Data getData() {
        return this.data;
    }

    @Override
    public Event.Participant getParticipant() {
        return this.author;
    }

    @Override
    public EventSource.EventInfo getInfo() {
        // Event info comes from the Timestamped bridge, not from DriveEvent's default helper.
        return Timestamped.TimestampedInfoBridge.toEventInfo(this);
    }

    @Override
    public String toString() {
        // Lists the seven constructor fields, labelling depth as others to match its serial name;
        // data, author and stack id are left out.
        return "FileDeletedEvent(rootId=" + this.rootId + ", name=" + this.name + ", others=" + this.depth + ", directory=" + this.directory + ", folderId=" + this.folderId + ", created=" + this.created + ", resources=" + this.resources + ")";
    }

    /**
     * Equality compares only the seven constructor fields, so events that differ just in data,
     * author or stack id are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileDeletedEvent)) {
            return false;
        }
        FileDeletedEvent other = (FileDeletedEvent) obj;
        if (!Intrinsics.areEqual(this.rootId, other.rootId) || !Intrinsics.areEqual(this.name, other.name) || this.depth != other.depth || !Intrinsics.areEqual(this.directory, other.directory) || !Intrinsics.areEqual(this.folderId, other.folderId) || this.created != other.created || !Intrinsics.areEqual(this.resources, other.resources)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same seven fields with the usual 31 multiplier; because name and depth are
        // mutable, calling setName or setDepth changes the hash.
        return (((((((((((this.rootId.hashCode() * 31) + this.name.hashCode()) * 31) + Integer.hashCode(this.depth)) * 31) + this.directory.hashCode()) * 31) + this.folderId.hashCode()) * 31) + Long.hashCode(this.created)) * 31) + this.resources.hashCode();
    }

    @Override
    public Stackable.StackId getStackId() {
        return this.itemId;
    }

    /**
     * Writes the seven required elements unconditionally in index order, then each optional one
     * only when the format asks for defaults or the value differs from its default.
     */
    public static final void writeSelf(FileDeletedEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.getPath());
        output.encodeStringElement(serialDesc, 1, self.getName());
        output.encodeIntElement(serialDesc, 2, self.getDepth());
        output.encodeStringElement(serialDesc, 3, self.getDirectory());
        output.encodeStringElement(serialDesc, 4, self.getFolderId());
        output.encodeLongElement(serialDesc, 5, self.getTimestamp());
        output.encodeSerializableElement(serialDesc, 6, Event.Resources.Companion.serializer(), self.getResources());
        // The default compared against is a new FILE_DELETED record with a fresh clock reading, so
        // data is skipped only when it equals that newly built value.
        if (output.shouldEncodeElementDefault(serialDesc, 7) || !Intrinsics.areEqual(self.getData(), new Event.Data(Event.Data.DataType.FILE_DELETED, null, Event.Companion.getClock().invoke(), null))) {
            output.encodeSerializableElement(serialDesc, 7, Event.Data.Companion.serializer(), self.getData());
        }
        // author is skipped when it equals the empty participant, unless the format encodes
        // defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 8) || !Intrinsics.areEqual(self.getParticipant(), Event.Participant.Companion.getEmpty())) {
            output.encodeSerializableElement(serialDesc, 8, Event.Participant.Companion.serializer(), self.getParticipant());
        }
    }

    /**
     * Serialization constructor: seen carries one bit per element in descriptor order, and the
     * marker parameter only sets this signature apart from the public one.
     */
    public FileDeletedEvent(int seen, String rootId, String name, int depth, String directory, String folderId, long created, Event.Resources resources, Event.Data data, Event.Participant author, SerializationConstructorMarker serializationConstructorMarker) {
        Event.Data eventData;
        Event.Participant participant;
        // seen holds one bit per decoded field; the first seven are required
        if (127 != (seen & 127)) {
            // Example: if folderId was absent, seen & 127 is 111 rather than 127, so a missing
            // field exception is thrown against this descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 127, Serializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.name = name;
        this.depth = depth;
        this.directory = directory;
        this.folderId = folderId;
        this.created = created;
        this.resources = resources;
        // Bit 128 is data; when it is clear, the same default as the public constructor is built,
        // with a new clock reading.
        if ((seen & 128) == 0) {
            eventData = new Event.Data(Event.Data.DataType.FILE_DELETED, null, Event.Companion.getClock().invoke(), null);
        } else {
            eventData = data;
        }
        this.data = eventData;
        // Bit 256 is author; when it is clear, the empty participant is used.
        if ((seen & 256) == 0) {
            participant = Event.Participant.Companion.getEmpty();
        } else {
            participant = author;
        }
        this.author = participant;
        // Recomputed from the restored fields after data and author are set.
        this.itemId = Stackable.StackId.Companion.create(getData().getType(), getPath(), getParticipant(), getDirectory());
    }
}
