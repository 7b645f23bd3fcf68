/*
 * Models the timeline event recorded when a file link is created, and converts it to and from
 * kotlinx.serialization structures. The four-argument constructor stamps a FILE_LINK_CREATED Data
 * from the shared clock and sets an empty author. The Serializer singleton, reached through
 * Companion.serializer(), encodes via the static write method and decodes via the flag-checking
 * constructor. The descriptor fixes six element indices, 0 to 5, which deserialize, write and
 * childSerializers must agree on. Equality, hashing and toString cover only rootId, name,
 * directory and resources.
 */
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

/**
 * Has no participant field of its own. getParticipant returns author, which is also what write
 * encodes at index 5.
 */
@Serializable
public final class FileLinkCreatedEvent implements DriveEvent {
    private final Event.Data data;
    private final String directory;
    /**
     * Mutable through setName and included in equals and hashCode, so changing it alters the hash
     * of an instance already stored in a hash-based collection.
     */
    private String name;
    /**
     * Mutable through setResources and likewise part of equals and hashCode.
     */
    private Event.Resources resources;
    private final String rootId;
    public static final Companion Companion = new Companion(null);
    public static final int FIELD_COUNT;
    /**
     * Empty participant unless decoded; returned by getParticipant and ignored by equals, hashCode
     * and toString.
     */
    private final Event.Participant author;

    static {
        FIELD_COUNT = 8;
    }

    // Used by the serializer; seenFields flags the properties that were decoded.
    public FileLinkCreatedEvent(int seenFields, String rootId, String name, String directory, Event.Resources resources, Event.Data data, Event.Participant author, SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 15 covers the four required properties: bit 0 is rootId, bit 1 name, bit 2
        // directory and bit 3 resources. With seenFields 11 (binary 1011), bit 2 is clear, so
        // directory is reported missing and an exception is thrown. Any value with those four bits
        // set passes.
        if (15 != (seenFields & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, Serializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.name = name;
        this.directory = directory;
        this.resources = resources;
        // Bit value 16 marks data as decoded; otherwise a FILE_LINK_CREATED Data is built from the
        // clock's value at decode time.
        this.data = (seenFields & 16) == 0 ? new Event.Data(Event.Data.DataType.FILE_LINK_CREATED, null, Event.Companion.getClock().invoke(), null) : data;
        // Bit value 32 marks author as decoded; otherwise the shared empty participant is used.
        this.author = (seenFields & 32) == 0 ? Event.Participant.Companion.getEmpty() : author;
    }

    /**
     * Every instance built here gets a FILE_LINK_CREATED Data timestamped by the shared clock at
     * construction, plus the empty author.
     */
    public FileLinkCreatedEvent(String rootId, String name, String directory, Event.Resources resources) {
        this.rootId = rootId;
        this.name = name;
        this.directory = directory;
        this.resources = resources;
        this.data = new Event.Data(Event.Data.DataType.FILE_LINK_CREATED, null, Event.Companion.getClock().invoke(), null);
        this.author = Event.Participant.Companion.getEmpty();
    }

    /**
     * Holds the static serializer accessor; the DefaultConstructorMarker overload only forwards to
     * the private constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Always hands back the single Serializer instance.
         */
        public final KSerializer<FileLinkCreatedEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Delegates to the DriveEvent default implementation with this event.
     */
    @Override
    public EventSource.EventInfo getInfo() {
        return DriveEvent.DefaultImpls.getInfo(this);
    }

    @Override
    public Event.Data getData() {
        return this.data;
    }

    /**
     * Returns author, so the participant seen through DriveEvent is the empty one unless an author
     * was decoded.
     */
    @Override
    public Event.Participant getParticipant() {
        return this.author;
    }

    @Override
    public String getDirectory() {
        return this.directory;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Event.Resources getResources() {
        return this.resources;
    }

    @Override
    public void setResources(Event.Resources resources) {
        this.resources = resources;
    }

    /**
     * The rootId property serves as the event path, and write encodes element 0 through this
     * getter.
     */
    @Override
    public String getPath() {
        return this.rootId;
    }

    /**
     * Folds the four payload properties with a multiply-by-31 chain, wrapping on int overflow;
     * data and author are left out to match equals. A null property throws NullPointerException
     * here.
     */
    public int hashCode() {
        int rootIdHash = this.rootId.hashCode();
        int nameHash = this.name.hashCode();
        int directoryHash = this.directory.hashCode();
        return (((((rootIdHash * 31) + nameHash) * 31) + directoryHash) * 31) + this.resources.hashCode();
    }

    /**
     * Compares rootId, name, directory and resources in that order, returning false at the first
     * mismatch; data and author do not count.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileLinkCreatedEvent)) {
            return false;
        }
        FileLinkCreatedEvent fileLinkCreatedEvent = (FileLinkCreatedEvent) obj;
        if (!Intrinsics.areEqual(this.rootId, fileLinkCreatedEvent.rootId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, fileLinkCreatedEvent.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directory, fileLinkCreatedEvent.directory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resources, fileLinkCreatedEvent.resources)) {
            return false;
        }
        return true;
    }

    /**
     * Shows the same four properties that equals compares.
     */
    public String toString() {
        return "FileLinkCreatedEvent(rootId=" + this.rootId + ", name=" + this.name + ", directory=" + this.directory + ", resources=" + this.resources + ")";
    }

    /**
     * Singleton serializer built in the static block together with its six-element descriptor.
     */
    public static final class Serializer implements GeneratedSerializer<FileLinkCreatedEvent> {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The serial name is a fixed string, so moving or renaming the Java class leaves the
            // encoded name unchanged.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.FileLinkCreatedEvent", serializer, 6);
            serialClassDescriptor.addElement("rootId", false);
            serialClassDescriptor.addElement("name", false);
            serialClassDescriptor.addElement("directory", false);
            serialClassDescriptor.addElement("resources", false);
            // Only data and author are optional, matching the bits 16 and 32 that the decoding
            // constructor may find unset.
            serialClassDescriptor.addElement("data", true);
            serialClassDescriptor.addElement("author", true);
            descriptor = serialClassDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Wraps the static write between beginStructure and endStructure for this descriptor.
         */
        public void write(Encoder encoder, FileLinkCreatedEvent fileLinkCreatedEvent) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            FileLinkCreatedEvent.write(fileLinkCreatedEvent, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * Reads the six elements and tracks in seenFields which indices were present. The
         * constructor then rejects missing required properties and defaults the rest.
         */
        @Override
        public FileLinkCreatedEvent deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String rootId = null;
            String name;
            String directory;
            Event.Resources resources;
            Event.Data data;
            Event.Participant author;
            int seenFields;
            // Sequential mode reads every element in index order without asking for indices.
            if (compositeDecoder.decodeSequentially()) {
                rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                directory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                resources = (Event.Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Event.Resources.Companion.serializer(), null);
                data = (Event.Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, Event.Data.Companion.serializer(), null);
                author = (Event.Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Event.Participant.Companion.serializer(), null);
                // 63 sets all six bits, since sequential decoding reads each element.
                seenFields = 63;
            } else {
                // In index-driven mode, elements may come in any order or be absent. Each case
                // sets its own bit; for instance, index 3 sets bit value 8.
                boolean readMore = true;
                seenFields = 0;
                name = null;
                directory = null;
                resources = null;
                data = null;
                author = null;
                while (readMore) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE, so the loop ends.
                        case -1:
                            readMore = false;
                            break;
                        case 0:
                            rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seenFields |= 1;
                            break;
                        case 1:
                            name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seenFields |= 2;
                            break;
                        case 2:
                            directory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seenFields |= 4;
                            break;
                        case 3:
                            // A repeated index passes the earlier value as previousValue; repeated
                            // string indices just overwrite.
                            resources = (Event.Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Event.Resources.Companion.serializer(), resources);
                            seenFields |= 8;
                            break;
                        case 4:
                            data = (Event.Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, Event.Data.Companion.serializer(), data);
                            seenFields |= 16;
                            break;
                        case 5:
                            author = (Event.Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Event.Participant.Companion.serializer(), author);
                            seenFields |= 32;
                            break;
                        // Indices beyond 5 raise UnknownFieldException instead of being skipped.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Absent optional values are still null here; the constructor substitutes defaults
            // according to seenFields.
            return new FileLinkCreatedEvent(seenFields, rootId, name, directory, resources, data, author, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, FileLinkCreatedEvent fileLinkCreatedEvent) {
            write(encoder, fileLinkCreatedEvent);
        }

        /**
         * Order must mirror the descriptor: three strings, then resources, data and author.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, Event.Resources.Companion.serializer(), Event.Data.Companion.serializer(), Event.Participant.Companion.serializer()};
        }
    }

    // Writes all properties; data and author only when they differ from their defaults or the format asks for defaults.
    public static final void write(FileLinkCreatedEvent fileLinkCreatedEvent, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Element 0 is labelled rootId but is read through getPath, which returns the same field.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, fileLinkCreatedEvent.getPath());
        compositeEncoder.encodeStringElement(serialDescriptor, 1, fileLinkCreatedEvent.getName());
        compositeEncoder.encodeStringElement(serialDescriptor, 2, fileLinkCreatedEvent.getDirectory());
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, Event.Resources.Companion.serializer(), fileLinkCreatedEvent.getResources());
        // Data is written if the format asks for defaults, or if it is not equal to a
        // FILE_LINK_CREATED Data built on the spot. That Data's timestamp is read from the clock
        // at write time.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(fileLinkCreatedEvent.getData(), new Event.Data(Event.Data.DataType.FILE_LINK_CREATED, null, Event.Companion.getClock().invoke(), null))) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, Event.Data.Companion.serializer(), fileLinkCreatedEvent.getData());
        }
        // Author comes from getParticipant. It is left out when it equals the empty participant
        // and defaults are not requested; decoding then restores the empty participant.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(fileLinkCreatedEvent.getParticipant(), Event.Participant.Companion.getEmpty())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, Event.Participant.Companion.serializer(), fileLinkCreatedEvent.getParticipant());
        }
    }
}
