/*
 * Models the timeline event for a file invitation and converts it to and from
 * kotlinx.serialization structures. Application code builds it with the six-argument constructor,
 * which stamps a FILE_INVITED Data from the shared clock and sets an empty author. The nested
 * Serializer singleton, reached through Companion.serializer(), encodes through the static write
 * method and decodes through the flag-checking constructor. The descriptor fixes element indices 0
 * to 7, and deserialize, write and childSerializers must all agree on them. Equality, hashing and
 * toString use only the six payload properties, never data or author.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Implements both DriveEvent and ParticipantHolder. getParticipant and getParticipant2 both return
 * the invited participant, while the author is reachable only through getAuthor.
 */
@Serializable
public final class FileInvitedEvent implements DriveEvent, ParticipantHolder {
    private final Event.Data data;
    private final String directory;
    /**
     * Mutable through setName and part of equals and hashCode, so renaming an instance already
     * held in a hash-based collection changes its hash.
     */
    private String name;
    /**
     * Number of further participants besides participant; serialized as a plain int at index 4 and
     * compared in equals.
     */
    private final int otherParticipantsCount;
    private final Event.Participant participant;
    private final String rootId;
    /**
     * Mutable through setResources; like name, it feeds equals and hashCode.
     */
    private Event.Resources resources;
    public static final Companion Companion = new Companion(null);
    /**
     * Set to Participant.Companion.getEmpty() when not supplied or not decoded; excluded from
     * equals, hashCode and toString.
     */
    private final Event.Participant author;
    public static final int FIELD_COUNT;

    static {
        FIELD_COUNT = 8;
    }

    // Used by the serializer; seenFields flags the properties that were decoded.
    public FileInvitedEvent(int seenFields, String rootId, String name, String directory, Event.Participant participant, int otherParticipantsCount, Event.Resources resources, Event.Data data, Event.Participant author, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 0 to 5 (mask 63) stand for the six required properties, rootId through resources.
        // For example, seenFields 61 lacks bit value 2, so name was never decoded and a
        // missing-field exception is thrown using the descriptor. seenFields 63 passes and leaves
        // data and author to their defaults.
        if (63 != (seenFields & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 63, Serializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.name = name;
        this.directory = directory;
        this.participant = participant;
        this.otherParticipantsCount = otherParticipantsCount;
        this.resources = resources;
        // Bit value 64 marks data as decoded. Without it, a new FILE_INVITED Data is built from
        // the clock's current value, so an event read without data carries the decode time.
        this.data = (seenFields & 64) == 0 ? new Event.Data(Event.Data.DataType.FILE_INVITED, null, Event.Companion.getClock().invoke(), null) : data;
        // Bit value 128 marks author as decoded; otherwise the shared empty participant is used.
        this.author = (seenFields & 128) == 0 ? Event.Participant.Companion.getEmpty() : author;
    }

    /**
     * Every instance built here carries a fresh FILE_INVITED Data stamped by
     * Event.Companion.getClock() at construction and the empty author. Two events built a moment
     * apart therefore differ only in data, which equals ignores.
     */
    public FileInvitedEvent(String rootId, String name, String directory, Event.Participant participant, int otherParticipantsCount, Event.Resources resources) {
        this.rootId = rootId;
        this.name = name;
        this.directory = directory;
        this.participant = participant;
        this.otherParticipantsCount = otherParticipantsCount;
        this.resources = resources;
        this.data = new Event.Data(Event.Data.DataType.FILE_INVITED, null, Event.Companion.getClock().invoke(), null);
        this.author = Event.Participant.Companion.getEmpty();
    }

    /**
     * Holds the static serializer accessor. The constructor taking DefaultConstructorMarker just
     * forwards to the private one and is what initializes the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the one shared Serializer instance rather than building a new one.
         */
        public final KSerializer<FileInvitedEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @Override
    public Event.Participant getParticipant() {
        return this.participant;
    }

    /**
     * Second accessor over the same participant field, so both overridden methods always return
     * the same object.
     */
    @Override
    public Event.Participant getParticipant2() {
        return this.participant;
    }

    @Override
    public int getOtherParticipantsCount() {
        return this.otherParticipantsCount;
    }

    /**
     * Delegates to the DriveEvent default implementation, passing this event.
     */
    @Override
    public EventSource.EventInfo getInfo() {
        return DriveEvent.DefaultImpls.getInfo(this);
    }

    @Override
    public Event.Data getData() {
        return this.data;
    }

    public Event.Participant getAuthor() {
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
     * The path reported through DriveEvent is the rootId property, and write also encodes element
     * 0 through this getter.
     */
    @Override
    public String getPath() {
        return this.rootId;
    }

    /**
     * Combines six properties with a multiply-by-31 chain in declaration order, wrapping on int
     * overflow; data and author are left out, consistent with equals. Each property is
     * dereferenced directly, so a null rootId, name, directory, participant or resources throws
     * NullPointerException.
     */
    public int hashCode() {
        int rootIdHash = this.rootId.hashCode();
        int nameHash = this.name.hashCode();
        int directoryHash = this.directory.hashCode();
        return (((((((((rootIdHash * 31) + nameHash) * 31) + directoryHash) * 31) + this.participant.hashCode()) * 31) + Integer.hashCode(this.otherParticipantsCount)) * 31) + this.resources.hashCode();
    }

    /**
     * Compares only rootId, name, directory, participant, otherParticipantsCount and resources,
     * returning false at the first mismatch. Two events that differ only in their timestamp data
     * or author are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileInvitedEvent)) {
            return false;
        }
        FileInvitedEvent fileInvitedEvent = (FileInvitedEvent) obj;
        if (!Intrinsics.areEqual(this.rootId, fileInvitedEvent.rootId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, fileInvitedEvent.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directory, fileInvitedEvent.directory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.participant, fileInvitedEvent.participant)) {
            return false;
        }
        if (this.otherParticipantsCount != fileInvitedEvent.otherParticipantsCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resources, fileInvitedEvent.resources)) {
            return false;
        }
        return true;
    }

    /**
     * Lists the same six properties as equals; data and author are not shown.
     */
    public String toString() {
        String rootId = this.rootId;
        String name = this.name;
        String directory = this.directory;
        Event.Participant participant = this.participant;
        int otherParticipantsCount = this.otherParticipantsCount;
        Event.Resources resources = this.resources;
        return "FileInvitedEvent(rootId=" + rootId + ", name=" + name + ", directory=" + directory + ", participant=" + participant + ", otherParticipantsCount=" + otherParticipantsCount + ", resources=" + resources + ")";
    }

    /**
     * Singleton serializer created in the static block. Its eight-element descriptor defines the
     * indices used throughout deserialize, write and childSerializers.
     */
    public static final class Serializer implements GeneratedSerializer<FileInvitedEvent> {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The serial name is fixed as a string here, so renaming or moving the Java class does
            // not change the encoded name.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.FileInvitedEvent", serializer, 8);
            serialClassDescriptor.addElement("rootId", false);
            serialClassDescriptor.addElement("name", false);
            serialClassDescriptor.addElement("directory", false);
            serialClassDescriptor.addElement("participant", false);
            serialClassDescriptor.addElement("otherParticipantsCount", false);
            serialClassDescriptor.addElement("resources", false);
            // Only data and author are marked optional, matching the bits 64 and 128 that the
            // decoding constructor may find unset.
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
         * Opens a structure for this descriptor, lets the static write emit the elements, then
         * closes it, so every beginStructure is paired with endStructure.
         */
        public void write(Encoder encoder, FileInvitedEvent fileInvitedEvent) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            FileInvitedEvent.write(fileInvitedEvent, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * Reads the structure either in one fixed pass or element by element and records in
         * seenFields which indices arrived. It then hands everything to the flag-checking
         * constructor, which enforces the required properties and fills defaults.
         */
        @Override
        public FileInvitedEvent deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String rootId;
            String name;
            String directory;
            Event.Participant participant;
            int otherParticipantsCount;
            Event.Resources resources;
            Event.Data data;
            Event.Participant author;
            int seenFields;
            // Sequential mode is used when the format delivers every element in index order, so
            // all eight are read without asking for indices.
            if (compositeDecoder.decodeSequentially()) {
                rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                directory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                KSerializer<Event.Participant> participantSerializer = Event.Participant.Companion.serializer();
                participant = (Event.Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, participantSerializer, null);
                otherParticipantsCount = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                resources = (Event.Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Event.Resources.Companion.serializer(), null);
                data = (Event.Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, Event.Data.Companion.serializer(), null);
                author = (Event.Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, participantSerializer, null);
                // All eight bits are set (255) because sequential decoding reads every element.
                seenFields = 255;
            } else {
                // In index-driven mode, elements may arrive in any order or be absent. Each case
                // stores the value and sets its own bit; for example, index 5 sets bit value 32.
                boolean readMore = true;
                otherParticipantsCount = 0;
                author = null;
                data = null;
                rootId = null;
                name = null;
                directory = null;
                participant = null;
                resources = null;
                seenFields = 0;
                while (readMore) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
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
                            // If index 3 appears again, the earlier value is passed as
                            // previousValue; repeated string or int indices simply overwrite.
                            participant = (Event.Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Event.Participant.Companion.serializer(), participant);
                            seenFields |= 8;
                            break;
                        case 4:
                            otherParticipantsCount = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                            seenFields |= 16;
                            break;
                        case 5:
                            resources = (Event.Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Event.Resources.Companion.serializer(), resources);
                            seenFields |= 32;
                            break;
                        case 6:
                            data = (Event.Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, Event.Data.Companion.serializer(), data);
                            seenFields |= 64;
                            break;
                        case 7:
                            author = (Event.Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, Event.Participant.Companion.serializer(), author);
                            seenFields |= 128;
                            break;
                        // Any index outside 0 to 7 fails with UnknownFieldException rather than
                        // being skipped.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Absent optional values are still null at this point; the constructor replaces them
            // with defaults based on seenFields.
            return new FileInvitedEvent(seenFields, rootId, name, directory, participant, otherParticipantsCount, resources, data, author, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, FileInvitedEvent fileInvitedEvent) {
            write(encoder, fileInvitedEvent);
        }

        /**
         * Serializers must follow descriptor index order: three strings, participant, int,
         * resources, data, author. Reordering one list without the others breaks decoding.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, Event.Participant.Companion.serializer(), IntSerializer.INSTANCE, Event.Resources.Companion.serializer(), Event.Data.Companion.serializer(), Event.Participant.Companion.serializer()};
        }
    }

    // Writes all properties; data and author only when they differ from their defaults or the format asks for defaults.
    public static final void write(FileInvitedEvent fileInvitedEvent, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Element 0 is named rootId in the descriptor but is fed from getPath, which returns that
        // same field.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, fileInvitedEvent.getPath());
        compositeEncoder.encodeStringElement(serialDescriptor, 1, fileInvitedEvent.getName());
        compositeEncoder.encodeStringElement(serialDescriptor, 2, fileInvitedEvent.getDirectory());
        KSerializer<Event.Participant> participantSerializer = Event.Participant.Companion.serializer();
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, participantSerializer, fileInvitedEvent.getParticipant());
        compositeEncoder.encodeIntElement(serialDescriptor, 4, fileInvitedEvent.getOtherParticipantsCount());
        compositeEncoder.encodeSerializableElement(serialDescriptor, 5, Event.Resources.Companion.serializer(), fileInvitedEvent.getResources());
        // Data is written when the format asks for defaults, or when it is not equal to a default
        // Data built on the spot. That default reads the clock at write time, not at construction.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(fileInvitedEvent.getData(), new Event.Data(Event.Data.DataType.FILE_INVITED, null, Event.Companion.getClock().invoke(), null))) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, Event.Data.Companion.serializer(), fileInvitedEvent.getData());
        }
        // Author is skipped when it equals the shared empty participant and the format does not
        // ask for defaults; decoding then restores the empty participant.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(fileInvitedEvent.getAuthor(), Event.Participant.Companion.getEmpty())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 7, participantSerializer, fileInvitedEvent.getAuthor());
        }
    }
}
