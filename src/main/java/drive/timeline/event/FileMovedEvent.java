package drive.timeline.event;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import drive.timeline.event.Event.Participant;
import drive.timeline.event.Event.Data;
import drive.timeline.event.Event.Data.DataType;
import drive.timeline.event.Event.Resources;
import drive.timeline.event.EventSource.EventInfo;

/**
 * Timeline event for a file that was moved.
 */
@Serializable
public final class FileMovedEvent implements Stackable {

    /**
     * Declared as 8 but the descriptor registers 7 elements and the summary StackId is not
     * serialized; nothing shown reads this constant.
     */
    public static final int FIELD_COUNT = 8;

    /**
     * Companion object for serialization
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Serialized as element 0 and returned by getPath, so it feeds both the wire form and the
     * StackId.
     */
    private final String rootId;

    private final Participant author;

    private String name;

    /**
     * Holds what getDepth/setDepth expose; the wire name stays "others", so renaming the field
     * must keep element 3 named as is.
     */
    private int others;

    private final String directory;

    private Resources resources;

    private final Data data;

    /**
     * Computed once in each constructor from type, path, author and directory; later setName,
     * setDepth or setResources calls never refresh it.
     */
    private final StackId summary;

    /**
     * Serializes {@link FileMovedEvent}
     */
    public static final class Serializer implements GeneratedSerializer<FileMovedEvent> {

        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element order fixes the indices 0..6 used by deserialize and write; reordering or
            // inserting here shifts every index and the seen bit masks.
            PluginGeneratedSerialDescriptor psc = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.FileMovedEvent", INSTANCE, 7);
            psc.addElement("rootId", false);
            psc.addElement("author", false);
            psc.addElement("name", false);
            psc.addElement("others", false);
            psc.addElement("directory", false);
            psc.addElement("resources", false);
            // Only "data" is optional, which matches bit 64 being excluded from the required mask
            // 63 in the deserializing constructor.
            psc.addElement("data", true);
            descriptor = psc;
        }

        private Serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        public void serialize(Encoder encoder, FileMovedEvent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order must match the descriptor indices: String, Participant, String, Int, String,
            // Resources, Data.
            return new KSerializer[]{stringSerializer, Participant.Companion.serializer(), stringSerializer, IntSerializer.INSTANCE, stringSerializer, Resources.Companion.serializer(), Data.Companion.serializer()};
        }

        public FileMovedEvent deserialize(Decoder decoder) {
            String rootId;
            Participant author;
            String name;
            int others;
            String directory;
            Resources resources;
            Data data;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // Sequential mode means the format guarantees all elements in index order, so every
            // field counts as present (127 = bits 0..6).
            if (input.decodeSequentially()) {
                rootId = input.decodeStringElement(serialDesc, 0);
                author = (Participant) input.decodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), null);
                name = input.decodeStringElement(serialDesc, 2);
                others = input.decodeIntElement(serialDesc, 3);
                directory = input.decodeStringElement(serialDesc, 4);
                resources = (Resources) input.decodeSerializableElement(serialDesc, 5, Resources.Companion.serializer(), null);
                data = (Data) input.decodeSerializableElement(serialDesc, 6, Data.Companion.serializer(), null);
                // 127 is 1+2+4+8+16+32+64, marking all seven elements as read.
                seen = 127;
            } else {
                boolean decoding = true;
                // Defaults for fields absent from the input; missing required ones are rejected by
                // the constructor through the seen mask.
                others = 0;
                rootId = null;
                author = null;
                name = null;
                directory = null;
                resources = null;
                data = null;
                seen = 0;
                while (decoding) {
                    // Returns -1 when the structure ends; any index above 6 is rejected as
                    // unknown.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            decoding = false;
                            continue;
                        case 0:
                            rootId = input.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            // Passing the previous value lets a repeated key be merged into or
                            // replace the earlier one; a duplicate simply overwrites for
                            // primitives.
                            author = (Participant) input.decodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), author);
                            seen |= 2;
                            continue;
                        case 2:
                            name = input.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            others = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            directory = input.decodeStringElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            resources = (Resources) input.decodeSerializableElement(serialDesc, 5, Resources.Companion.serializer(), resources);
                            seen |= 32;
                            continue;
                        case 6:
                            data = (Data) input.decodeSerializableElement(serialDesc, 6, Data.Companion.serializer(), data);
                            seen |= 64;
                            continue;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(serialDesc);
            // The final null is the SerializationConstructorMarker, which only selects the
            // deserializing constructor overload.
            return new FileMovedEvent(seen, rootId, author, name, others, directory, resources, data, null);
        }
    }

    /**
     * Retrieves the file resource's directory.
     * @return The directory
     */
    @Override
    public String getDirectory() {
        return this.directory;
    }

    /**
     * Retrieves the path
     * @return The path
     */
    @Override
    public String getPath() {
        // The path is the rootId value, not a path built from directory and name.
        return this.rootId;
    }

    /**
     * Initializes a new FILE MOVED event based on given parameters
     * @param rootId The file's root ID
     * @param author Informational data about the event's author
     * @param name The name or filename of the target resource
     * @param others The resource's depth
     * @param directory The resource's parent folder
     * @param resources Information about the targeted file resource
     */
    public FileMovedEvent(String rootId,
                          Participant author,
                          String name,
                          int others,
                          String directory,
                          Resources resources) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.rootId = rootId;
        this.author = author;
        this.name = name;
        this.others = others;
        this.directory = directory;
        this.resources = resources;
        // Default data for a new move event; write compares against an equal instance to decide
        // whether to omit it, so both must stay identical.
        this.data = new Data(DataType.FILE_MOVED, null, Event.Companion.getClock().invoke(), null);
        // Must run after data is assigned, because getData is read here; the summary is fixed from
        // this point.
        this.summary = StackId.Companion.create(getData().getType(), getPath(), getParticipant(), getDirectory());
    }

    /**
     * Initializes a new FILE MOVED event from deserialized values
     * @param seen0 Bit mask of the properties present in the input
     * @param rootId The file's root ID
     * @param author Informational data about the event's author
     * @param name The name or filename of the target resource
     * @param depth The resource's depth
     * @param directory The resource's parent folder
     * @param resources Information about the targeted file resource
     * @param data Defines the event's data
     * @param serializationConstructorMarker Serialization marker parameter
     */
    public FileMovedEvent(int seen0,
                          String rootId,
                          Participant author,
                          String name,
                          int depth,
                          String directory,
                          Resources resources,
                          Data data,
                          SerializationConstructorMarker serializationConstructorMarker) {
        // the first six properties are required
        if (63 != (seen0 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 63, Serializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.author = author;
        this.name = name;
        this.others = depth;
        this.directory = directory;
        this.resources = resources;
        // Bit 64 clear means the input had no data element, so the same default as the regular
        // constructor is used.
        if ((seen0 & 64) == 0) {
            this.data = new Data(DataType.FILE_MOVED, null, Event.Companion.getClock().invoke(), null);
        } else {
            this.data = data;
        }
        // Same derivation as the regular constructor, so a round trip yields an equal StackId.
        this.summary = StackId.Companion.create(getData().getType(), getPath(), getParticipant(), getDirectory());
    }

    /**
     * Retrieves the {@link Data}
     * @return The event's data
     */
    @Override
    public Data getData() {
        return this.data;
    }

    /**
     * Retrieves the resources' name
     * @return The name
     */
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Retrieves the {@link Participant}
     * @return The (author) participant
     */
    @Override
    public Participant getParticipant() {
        return this.author;
    }

    @Override
    public StackId getStackId() {
        return this.summary;
    }

    /**
     * Sets the resources' name
     * @param name The name to set
     */
    @Override
    public void setName(String name) {
        // Kotlin non-null setter check; a null name throws instead of being stored.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    /**
     * Sets the depth
     * @param depth The depth to set
     */
    @Override
    public void setDepth(int depth) {
        this.others = depth;
    }

    /**
     * Sets the {@link Resources}
     * @param resources The resource information to set
     */
    @Override
    public void setResources(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "<set-?>");
        this.resources = resources;
    }

    /**
     * Retrieves the {@link Resources}
     * @return The resource information
     */
    @Override
    public Resources getResources() {
        return this.resources;
    }

    @Override
    public EventInfo getInfo() {
        return Stackable.StackDefaults.toSnapshot(this);
    }

    @Override
    public int getDepth() {
        return this.others;
    }

    /**
     * Retrieves a string representation of this object
     * @return The string representation
     */
    @Override
    public String toString() {
        // data and summary are left out, matching equals and hashCode.
        return "FileMovedEvent(rootId=" + this.rootId + ", author=" + this.author + ", name=" + this.name + ", others=" + this.others + ", directory=" + this.directory + ", resources=" + this.resources + ")";
    }

    /**
     * Retrieves the hash code for this event
     * @return The hash code
     */
    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the six value fields; data and summary are
        // excluded, so events differing only in data hash and compare equal.
        return (((((((((this.rootId.hashCode() * 31) + this.author.hashCode()) * 31) + this.name.hashCode()) * 31) + Integer.hashCode(this.others)) * 31) + this.directory.hashCode()) * 31) + this.resources.hashCode();
    }

    /**
     * Compares this event against another object
     * @param other Another object
     * @return <code>true</code> if objects match, <code>false</code> otherwise
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type check also rejects null before the field comparisons.
        if (!(other instanceof FileMovedEvent)) {
            return false;
        }
        FileMovedEvent otherEvent = (FileMovedEvent) other;
        if (!Intrinsics.areEqual(this.rootId, otherEvent.rootId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, otherEvent.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, otherEvent.name)) {
            return false;
        }
        // Depth is compared by value since it is a primitive int.
        if (this.others != otherEvent.others) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directory, otherEvent.directory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resources, otherEvent.resources)) {
            return false;
        }
        return true;
    }

    /**
     * Defines serialization routine for properties (mandatory are rootId, author, name, others, directory and resources, data is optional)
     * @param self The {@link FileMovedEvent} object to write
     * @param output The composite encoder
     * @param serialDesc The serial descriptor
     */
    public static final void write(FileMovedEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Writes via getters in descriptor index order; indices here must match deserialize.
        output.encodeStringElement(serialDesc, 0, self.getPath());
        output.encodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), self.getParticipant());
        output.encodeStringElement(serialDesc, 2, self.getName());
        output.encodeIntElement(serialDesc, 3, self.getDepth());
        output.encodeStringElement(serialDesc, 4, self.getDirectory());
        output.encodeSerializableElement(serialDesc, 5, Resources.Companion.serializer(), self.getResources());
        // data is written only if the format asks for defaults or it differs from the default
        // FILE_MOVED data, keeping output compact.
        if ((output.shouldEncodeElementDefault(serialDesc, 6)) || (!Intrinsics.areEqual(self.getData(), new Data(DataType.FILE_MOVED, null, Event.Companion.getClock().invoke(), null)))) {
            output.encodeSerializableElement(serialDesc, 6, Data.Companion.serializer(), self.getData());
        }
    }

    public static final class Companion {

        public final KSerializer<FileMovedEvent> serializer() {
            return Serializer.INSTANCE;
        }

        private Companion() {

        }

        /**
         * Kotlin-style synthetic constructor used by the static Companion field; the marker is
         * ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
