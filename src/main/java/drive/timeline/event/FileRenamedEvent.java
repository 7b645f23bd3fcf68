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
 * Timeline event for a file that was renamed.
 */
@Serializable
public final class FileRenamedEvent implements DriveEvent {

    /**
     * Declared as 8 while the descriptor registers 7 elements; nothing shown reads this constant.
     */
    public static final int FIELD_COUNT = 8;

    public static final Companion Companion = new Companion(null);

    private final String rootId;

    private final Participant author;

    /**
     * Old name before the rename; final, unlike name which has no setter here but stays mutable.
     */
    private final String fromName;

    private String name;

    private final String directory;

    private Resources resources;

    /**
     * Set in both constructors; no StackId is derived here, unlike the Stackable move event.
     */
    private final Data data;

    /**
     * Serializes {@link FileRenamedEvent}
     */
    public static final class Serializer implements GeneratedSerializer<FileRenamedEvent> {

        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Reads the same seven elements as the descriptor, index 2 being fromName and 3 the new
         * name.
         */
        public FileRenamedEvent deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            boolean sequential = input.decodeSequentially();
            // Initialized at declaration so the interleaved branch can leave it unset when absent;
            // the constructor then reports it missing.
            String rootId = null;
            Data data;
            Resources resources;
            String name;
            String directory;
            String fromName;
            Participant author;
            int seen;
            if (sequential) {
                rootId = input.decodeStringElement(serialDesc, 0);
                author = (Participant) input.decodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), null);
                fromName = input.decodeStringElement(serialDesc, 2);
                name = input.decodeStringElement(serialDesc, 3);
                directory = input.decodeStringElement(serialDesc, 4);
                resources = (Resources) input.decodeSerializableElement(serialDesc, 5, Resources.Companion.serializer(), null);
                data = (Data) input.decodeSerializableElement(serialDesc, 6, Data.Companion.serializer(), null);
                // 127 marks all seven elements as present in sequential mode.
                seen = 127;
            } else {
                boolean decoding = true;
                seen = 0;
                data = null;
                author = null;
                fromName = null;
                name = null;
                directory = null;
                resources = null;
                while (decoding) {
                    // -1 ends the loop; indices above 6 throw UnknownFieldException.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            rootId = input.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            author = (Participant) input.decodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), author);
                            seen |= 2;
                            break;
                        case 2:
                            fromName = input.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            name = input.decodeStringElement(serialDesc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            directory = input.decodeStringElement(serialDesc, 4);
                            seen |= 16;
                            break;
                        case 5:
                            // The previous value is passed so a repeated key replaces or merges
                            // into the earlier one.
                            resources = (Resources) input.decodeSerializableElement(serialDesc, 5, Resources.Companion.serializer(), resources);
                            seen |= 32;
                            break;
                        case 6:
                            data = (Data) input.decodeSerializableElement(serialDesc, 6, Data.Companion.serializer(), data);
                            seen |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(serialDesc);
            // The null marker selects the deserializing constructor with the seen mask.
            return new FileRenamedEvent(seen, rootId, author, fromName, name, directory, resources, data, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order must match descriptor indices: String, Participant, String x3, Resources,
            // Data.
            return new KSerializer[]{stringSerializer, Participant.Companion.serializer(), stringSerializer, stringSerializer, stringSerializer, Resources.Companion.serializer(), Data.Companion.serializer()};
        }

        static {
            // Declared after the methods but runs at class initialization; element order sets the
            // indices 0..6 used throughout.
            PluginGeneratedSerialDescriptor psc = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.FileRenamedEvent", INSTANCE, 7);
            psc.addElement("rootId", false);
            psc.addElement("author", false);
            psc.addElement("fromName", false);
            psc.addElement("name", false);
            psc.addElement("directory", false);
            psc.addElement("resources", false);
            // Only "data" is optional, matching bit 64 being outside the required mask 63.
            psc.addElement("data", true);
            descriptor = psc;
        }

        public void serialize(Encoder encoder, FileRenamedEvent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            write(value, output, desc);
            output.endStructure(desc);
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
     * Retrieves the file's old name
     * @return The name
     */
    public final String getFromName() {
        return this.fromName;
    }

    /**
     * Retrieves the path
     * @return The path
     */
    @Override
    public String getPath() {
        return this.rootId;
    }

    /**
     * Initializes a new FILE RENAMED event based on given parameters
     * @param rootId The file's root ID
     * @param author Informational data about the event's author
     * @param fromName The file's old name
     * @param name The new name or filename of the target resource
     * @param directory The resource's parent folder
     * @param resources Information about the targeted file resource
     */
    public FileRenamedEvent(String rootId,
                            Participant author,
                            String fromName,
                            String name,
                            String directory,
                            Resources resources) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(fromName, "fromName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.rootId = rootId;
        this.author = author;
        this.fromName = fromName;
        this.name = name;
        this.directory = directory;
        this.resources = resources;
        // Default data for a rename; write omits data when it equals this value, so both must stay
        // in sync.
        this.data = new Data(DataType.FILE_RENAMED, null, Event.Companion.getClock().invoke(), null);
    }

    /**
     * Initializes a new FILE RENAMED event from deserialized values
     * @param status Bit mask of the properties present in the input
     * @param rootId The file's root ID
     * @param author Informational data about the event's author
     * @param fromName The file's old name
     * @param name The new name or filename of the target resource
     * @param directory The resource's parent folder
     * @param resources Information about the targeted file resource
     * @param data Defines the event's data
     * @param marker Serialization marker parameter
     */
    public FileRenamedEvent(int status,
                            String  rootId,
                            Participant author,
                            String fromName,
                            String name,
                            String directory,
                            Resources resources,
                            Data data,
                            SerializationConstructorMarker marker) {
        // the first six properties are required
        if (63 != (status & 63)) {
            PluginExceptionsKt.throwMissingFieldException(status, 63, Serializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.author = author;
        this.fromName = fromName;
        this.name = name;
        this.directory = directory;
        this.resources = resources;
        // Absent data falls back to the same default FILE_RENAMED data as the regular constructor.
        if ((status & 64) == 0) {
            this.data = new Data(DataType.FILE_RENAMED, null, Event.Companion.getClock().invoke(), null);
        } else {
            this.data = data;
        }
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

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Retrieves the {@link Participant}
     * @return The (author) participant
     */
    @Override
    public Participant getParticipant() {
        return this.author;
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
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    @Override
    public EventInfo getInfo() {
        return DriveEvent.DefaultImpls.getInfo(this);
    }

    /**
     * Retrieves a string representation of this object
     * @return The string representation
     */
    @Override
    public String toString() {
        return "FileRenamedEvent(rootId=" + this.rootId + ", author=" + this.author + ", fromName=" + this.fromName + ", name=" + this.name + ", directory=" + this.directory + ", resources=" + this.resources + ")";
    }

    /**
     * Retrieves the hash code for this event
     * @return The hash code
     */
    @Override
    public int hashCode() {
        // Combines the six value fields with multiplier 31; data does not take part, so it also
        // does not affect equals.
        return ((((((((this.rootId.hashCode() * 31) + this.author.hashCode()) * 31) + this.fromName.hashCode()) * 31) + this.name.hashCode()) * 31) + this.directory.hashCode()) * 31 + this.resources.hashCode();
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
        // instanceof also yields false for null.
        if (!(other instanceof FileRenamedEvent)) {
            return false;
        }
        FileRenamedEvent otherEvent = (FileRenamedEvent) other;
        if (!Intrinsics.areEqual(this.rootId, otherEvent.rootId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, otherEvent.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromName, otherEvent.fromName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, otherEvent.name)) {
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
     * Defines serialization routine for properties (mandatory are rootId, author, fromName, name, directory and resources, data is optional)
     * @param self The {@link FileRenamedEvent} object to write
     * @param output The composite encoder
     * @param serialDesc The serial descriptor
     */
    public static final void write(FileRenamedEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.getPath());
        output.encodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), self.getParticipant());
        // Reads the field directly because fromName has no interface getter; index 2 precedes the
        // new name at 3.
        output.encodeStringElement(serialDesc, 2, self.fromName);
        output.encodeStringElement(serialDesc, 3, self.getName());
        output.encodeStringElement(serialDesc, 4, self.getDirectory());
        output.encodeSerializableElement(serialDesc, 5, Resources.Companion.serializer(), self.getResources());
        // data is emitted only when defaults are requested or it differs from the default
        // FILE_RENAMED data.
        if ((output.shouldEncodeElementDefault(serialDesc, 6)) || (!Intrinsics.areEqual(self.getData(), new Data(DataType.FILE_RENAMED, null, Event.Companion.getClock().invoke(), null)))) {
            output.encodeSerializableElement(serialDesc, 6, Data.Companion.serializer(), self.getData());
        }
    }

    public static final class Companion {

        public final KSerializer<FileRenamedEvent> serializer() {
            return Serializer.INSTANCE;
        }

        private Companion() {

        }

        /**
         * Synthetic constructor used only to create the static Companion instance.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
