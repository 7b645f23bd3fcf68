/*
 * Models the timeline event recorded when a file link is deleted, and converts it to and from
 * kotlinx.serialization structures. The four-argument constructor stamps a FILE_LINK_DELETED Data
 * from the shared clock and sets an empty author. The Serializer singleton, returned by
 * Companion.serializer(), encodes via the static write method and decodes via the flag-checking
 * constructor. Six element indices, 0 to 5, are fixed by the descriptor and shared by deserialize,
 * write and childSerializers. Equality, hashing and toString look only at rootId, name, directory
 * and resources.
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
 * Has no participant field of its own; getParticipant exposes author, the same value write encodes
 * at index 5.
 */
@Serializable
public final class FileLinkDeletedEvent implements DriveEvent {
    private final Event.Data data;
    private final String directory;
    /**
     * Mutable through setName and part of equals and hashCode, so renaming an instance stored in a
     * hash-based collection changes its hash.
     */
    private String name;
    /**
     * Mutable through setResources and also part of equals and hashCode.
     */
    private Event.Resources resources;
    private final String rootId;
    public static final Companion Companion = new Companion(null);
    public static final int FIELD_COUNT;
    /**
     * Shared empty participant unless decoded; returned by getParticipant and ignored by equals,
     * hashCode and toString.
     */
    private final Event.Participant author;

    static {
        FIELD_COUNT = 8;
    }

    // Used by the serializer; seenFields flags the properties that were decoded.
    public FileLinkDeletedEvent(int seenFields, String rootId, String name, String directory, Event.Resources resources, Event.Data data, Event.Participant author, SerializationConstructorMarker serializationConstructorMarker) {
        // Mask 15 requires bits 0 to 3, for rootId, name, directory and resources. For example,
        // seenFields 7 (binary 0111) lacks bit value 8, so resources is reported missing and an
        // exception is thrown.
        if (15 != (seenFields & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, Serializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.name = name;
        this.directory = directory;
        this.resources = resources;
        // Bit value 16 marks data as decoded; otherwise a FILE_LINK_DELETED Data stamped with the
        // clock at decode time is used.
        this.data = (seenFields & 16) == 0 ? new Event.Data(Event.Data.DataType.FILE_LINK_DELETED, null, Event.Companion.getClock().invoke(), null) : data;
        // Bit value 32 marks author as decoded; otherwise the empty participant is used.
        this.author = (seenFields & 32) == 0 ? Event.Participant.Companion.getEmpty() : author;
    }

    /**
     * Every instance built here gets a FILE_LINK_DELETED Data timestamped by the shared clock at
     * construction, plus the empty author.
     */
    public FileLinkDeletedEvent(String rootId, String name, String directory, Event.Resources resources) {
        this.rootId = rootId;
        this.name = name;
        this.directory = directory;
        this.resources = resources;
        this.data = new Event.Data(Event.Data.DataType.FILE_LINK_DELETED, null, Event.Companion.getClock().invoke(), null);
        this.author = Event.Participant.Companion.getEmpty();
    }

    /**
     * Holds the static serializer accessor; the DefaultConstructorMarker overload just forwards to
     * the private constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Always returns the single Serializer instance.
         */
        public final KSerializer<FileLinkDeletedEvent> serializer() {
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
     * Returns author, so the participant exposed through DriveEvent stays empty unless an author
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
     * The rootId property doubles as the event path; write encodes element 0 through this getter.
     */
    @Override
    public String getPath() {
        return this.rootId;
    }

    /**
     * Combines the four payload properties with a multiply-by-31 chain, wrapping on int overflow,
     * and skips data and author to match equals. A null property throws NullPointerException.
     */
    public int hashCode() {
        int rootIdHash = this.rootId.hashCode();
        int nameHash = this.name.hashCode();
        int directoryHash = this.directory.hashCode();
        return (((((rootIdHash * 31) + nameHash) * 31) + directoryHash) * 31) + this.resources.hashCode();
    }

    /**
     * Checks rootId, name, directory and resources in order and returns false at the first
     * difference; timestamp data and author are ignored.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileLinkDeletedEvent)) {
            return false;
        }
        FileLinkDeletedEvent fileLinkDeletedEvent = (FileLinkDeletedEvent) obj;
        if (!Intrinsics.areEqual(this.rootId, fileLinkDeletedEvent.rootId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, fileLinkDeletedEvent.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directory, fileLinkDeletedEvent.directory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resources, fileLinkDeletedEvent.resources)) {
            return false;
        }
        return true;
    }

    /**
     * Prints the same four properties that equals compares.
     */
    public String toString() {
        return "FileLinkDeletedEvent(rootId=" + this.rootId + ", name=" + this.name + ", directory=" + this.directory + ", resources=" + this.resources + ")";
    }

    /**
     * Singleton serializer whose static block builds both the instance and its six-element
     * descriptor.
     */
    public static final class Serializer implements GeneratedSerializer<FileLinkDeletedEvent> {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The serial name is a fixed string, so the encoded name does not follow renames or
            // moves of the Java class.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.FileLinkDeletedEvent", serializer, 6);
            serialClassDescriptor.addElement("rootId", false);
            serialClassDescriptor.addElement("name", false);
            serialClassDescriptor.addElement("directory", false);
            serialClassDescriptor.addElement("resources", false);
            // data and author are the only optional elements, matching the bits 16 and 32 that the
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
         * Brackets the static write with beginStructure and endStructure for this descriptor.
         */
        public void write(Encoder encoder, FileLinkDeletedEvent fileLinkDeletedEvent) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            FileLinkDeletedEvent.write(fileLinkDeletedEvent, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * Reads the six elements, noting each present index in seenFields. The constructor then
         * enforces the four required properties and defaults the other two.
         */
        @Override
        public FileLinkDeletedEvent deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String rootId = null;
            String name;
            String directory;
            Event.Resources resources;
            Event.Data data;
            Event.Participant author;
            int seenFields;
            // Sequential mode reads all elements in index order without asking for indices.
            if (compositeDecoder.decodeSequentially()) {
                rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                directory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                resources = (Event.Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Event.Resources.Companion.serializer(), null);
                data = (Event.Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, Event.Data.Companion.serializer(), null);
                author = (Event.Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Event.Participant.Companion.serializer(), null);
                // All six bits (63) are set because sequential decoding reads each element.
                seenFields = 63;
            } else {
                // In index-driven mode, elements may arrive in any order or be absent; each case
                // sets its own bit, such as index 4 setting bit value 16.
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
                        // -1 is CompositeDecoder.DECODE_DONE and stops the loop.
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
                            // On a repeated index, the earlier value is passed as previousValue;
                            // repeated string indices are simply overwritten.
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
                        // Indices above 5 raise UnknownFieldException instead of being skipped.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Any absent optional value is still null here; the constructor fills defaults from
            // seenFields.
            return new FileLinkDeletedEvent(seenFields, rootId, name, directory, resources, data, author, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, FileLinkDeletedEvent fileLinkDeletedEvent) {
            write(encoder, fileLinkDeletedEvent);
        }

        /**
         * Must match descriptor order: three strings, then resources, data and author.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, Event.Resources.Companion.serializer(), Event.Data.Companion.serializer(), Event.Participant.Companion.serializer()};
        }
    }

    // Writes all properties; data and author only when they differ from their defaults or the format asks for defaults.
    public static final void write(FileLinkDeletedEvent fileLinkDeletedEvent, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Element 0 is named rootId but is taken from getPath, which returns that field.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, fileLinkDeletedEvent.getPath());
        compositeEncoder.encodeStringElement(serialDescriptor, 1, fileLinkDeletedEvent.getName());
        compositeEncoder.encodeStringElement(serialDescriptor, 2, fileLinkDeletedEvent.getDirectory());
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, Event.Resources.Companion.serializer(), fileLinkDeletedEvent.getResources());
        // Data is written when defaults are requested, or when it is not equal to a
        // FILE_LINK_DELETED Data created here. That Data reads the clock at write time.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(fileLinkDeletedEvent.getData(), new Event.Data(Event.Data.DataType.FILE_LINK_DELETED, null, Event.Companion.getClock().invoke(), null))) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, Event.Data.Companion.serializer(), fileLinkDeletedEvent.getData());
        }
        // Author is read through getParticipant and omitted when it equals the empty participant
        // and defaults are not requested; decoding then restores the empty participant.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(fileLinkDeletedEvent.getParticipant(), Event.Participant.Companion.getEmpty())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, Event.Participant.Companion.serializer(), fileLinkDeletedEvent.getParticipant());
        }
    }
}
