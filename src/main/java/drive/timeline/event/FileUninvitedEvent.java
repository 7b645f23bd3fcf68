/*
 * Models a file-uninvited timeline event as a DriveEvent that also implements ParticipantHolder,
 * and makes it serializable with kotlinx.serialization. Callers build it with the six-argument
 * constructor, which stamps a FILE_UNINVITED Data from Event's clock and sets the author to the
 * empty participant. FileUninvitedSerializer writes through writeSelf. It reads elements back one
 * by one, recording which were present in a bitmask that the serializer constructor checks before
 * it fills in the data and author defaults. Name and resources can be replaced through setters;
 * equality, hashing and toString use the six constructor fields.
 */
package drive.timeline.event;

import drive.timeline.event.Event.Data;
import drive.timeline.event.Event.Participant;
import drive.timeline.event.Event.Resources;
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
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class FileUninvitedEvent implements DriveEvent, ParticipantHolder {
    
    public final static int STABILITY = 8;
    
    /**
     * Singleton reached as FileUninvitedEvent.Companion; its serializer() returns the shared
     * FileUninvitedSerializer.INSTANCE.
     */
    public final static @NotNull FileUninvitedCompanion Companion = new FileUninvitedCompanion(null);
    
    /**
     * Serialized under the element name rootId but exposed to callers through getPath.
     */
    private final @NotNull String rootId;
    /**
     * Not final: setName can replace it after construction, and the new value takes part in equals
     * and hashCode, so renaming changes the hash of an instance already stored in a hash-based
     * collection.
     */
    private @NotNull String name;
    private final @NotNull String directory;
    private final @NotNull Event.Participant participant;
    private final int otherParticipantsCount;
    /**
     * Replaceable through setResources, with the same effect on equality and hashing as name.
     */
    private @NotNull Event.Resources resources;
    /**
     * Carries the FILE_UNINVITED type and a clock timestamp unless a decoded value replaces it.
     */
    private final @NotNull Event.Data data;
    private final @NotNull Event.Participant author;
    
    // Used by the generated serializer; "seen" holds one bit per element that was present
    public FileUninvitedEvent(
        final int seen,
        final String rootId,
        final String name,
        final String directory,
        final Event.Participant participant,
        final int otherParticipantsCount,
        final Event.Resources resources,
        final Event.Data data,
        final Event.Participant author,
        final SerializationConstructorMarker serializationConstructorMarker
    ) {
        // Bits 1 through 32 (sum 63) mark the six elements that have no default. If any is absent
        // the library's missing-field exception is thrown instead of building the object; for
        // example, a missing directory gives seen 59, and 59 & 63 is 59, not 63.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, FileUninvitedSerializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.name = name;
        this.directory = directory;
        this.participant = participant;
        this.otherParticipantsCount = otherParticipantsCount;
        this.resources = resources;
        // Bit 64 marks data. With seen 63 it was absent, so a fresh FILE_UNINVITED Data is stamped
        // from the current clock value; with seen 127 or 255 the decoded one is kept.
        this.data = (seen & 64) == 0 ? new Event.Data(Event.Data.DataType.FILE_UNINVITED, null, Event.Companion.getClock().invoke(), null) : data;
        // Bit 128 marks author; when absent the empty participant is used, matching the public
        // constructor.
        this.author = (seen & 128) == 0 ? Event.Participant.Companion.getEmpty() : author;
    }
    
    /**
     * Data and author cannot be passed in, so data always gets a new FILE_UNINVITED stamp from
     * Event's clock and author always gets the empty participant.
     */
    public FileUninvitedEvent(
        final @NotNull String rootId,
        final @NotNull String name,
        final @NotNull String directory,
        final @NotNull Event.Participant participant,
        final int otherParticipantsCount,
        final @NotNull Event.Resources resources
    ) {
        this.rootId = rootId;
        this.name = name;
        this.directory = directory;
        this.participant = participant;
        this.otherParticipantsCount = otherParticipantsCount;
        this.resources = resources;
        this.data = new Event.Data(Event.Data.DataType.FILE_UNINVITED, null, Event.Companion.getClock().invoke(), null);
        this.author = Event.Participant.Companion.getEmpty();
    }
    
    // Writes all elements; data and author only when they differ from their defaults or defaults are encoded
    public static final void writeSelf(final FileUninvitedEvent self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        // Element indices must match the order in which the descriptor adds rootId, name,
        // directory, participant, otherParticipantsCount, resources, data and author; rootId is
        // read through getPath.
        output.encodeStringElement(serialDesc, 0, self.getPath());
        output.encodeStringElement(serialDesc, 1, self.getName());
        output.encodeStringElement(serialDesc, 2, self.getDirectory());
        // Kept in a local so the same serializer writes both participant and author.
        KSerializer<Event.Participant> participantSerializer = Event.Participant.Companion.serializer();
        output.encodeSerializableElement(serialDesc, 3, participantSerializer, self.getParticipant());
        output.encodeIntElement(serialDesc, 4, self.getOtherParticipantsCount());
        output.encodeSerializableElement(serialDesc, 5, Event.Resources.Companion.serializer(), self.getResources());
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.getData(), new Event.Data(Event.Data.DataType.FILE_UNINVITED, null, Event.Companion.getClock().invoke(), null))) {
            output.encodeSerializableElement(serialDesc, 6, Event.Data.Companion.serializer(), self.getData());
        }
        // Author is skipped when it equals the empty participant, which the reader restores on
        // absence.
        if (output.shouldEncodeElementDefault(serialDesc, 7) || !Intrinsics.areEqual(self.getAuthor(), Event.Participant.Companion.getEmpty())) {
            output.encodeSerializableElement(serialDesc, 7, participantSerializer, self.getAuthor());
        }
    }
    
    @Override
    public @NotNull String getPath() {
        return this.rootId;
    }
    
    @Override
    public @NotNull String getDirectory() {
        return this.directory;
    }
    
    @Override
    public @NotNull Event.Participant getParticipant() {
        return this.participant;
    }

    /**
     * Satisfies ParticipantHolder by returning the same participant that getParticipant returns.
     */
    @Override
    public @NotNull Event.Participant getParticipant2() {
        return this.participant;
    }
    
    @Override
    public int getOtherParticipantsCount() {
        return this.otherParticipantsCount;
    }
    
    @Override
    public @NotNull Resources getResources() {
        return this.resources;
    }

    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }
    
    @Override
    public @NotNull String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
    
    public @NotNull Participant getAuthor() {
        return this.author;
    }
    
    @Override
    public @NotNull Data getData() {
        return this.data;
    }
    
    /**
     * Delegates to the default implementation carried by DriveEvent.DefaultImpls.
     */
    @Override
    public @NotNull EventSource.EventInfo getInfo() {
        return DriveEvent.DefaultImpls.getInfo(this);
    }
    
    /**
     * Lists the six constructor fields; data and author are left out.
     */
    @Override
    public @NotNull String toString() {
        return "FileUninvitedEvent(rootId=" + this.rootId + ", name=" + this.name + ", directory=" + this.directory + ", participant=" + this.participant + ", otherParticipantsCount=" + this.otherParticipantsCount + ", resources=" + this.resources + ")";
    }
    
    @Override
    public int hashCode() {
        // Folds the same six fields that equals compares, using multiplier 31, so two events that
        // are equal by equals get the same hash.
        int result = this.rootId.hashCode();
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.directory.hashCode();
        result = 31 * result + this.participant.hashCode();
        result = 31 * result + Integer.hashCode(this.otherParticipantsCount);
        result = 31 * result + this.resources.hashCode();
        return result;
    }
    
    @Override
    public boolean equals(final @Nullable Object other) {
        // Data and author are not compared, so two events that differ only in timestamp or author
        // are equal.
        if (this == other) return true;
        if (!(other instanceof FileUninvitedEvent)) return false;
        if (!Intrinsics.areEqual(this.rootId, ((FileUninvitedEvent)other).rootId)) return false;
        if (!Intrinsics.areEqual(this.name, ((FileUninvitedEvent)other).name)) return false;
        if (!Intrinsics.areEqual(this.directory, ((FileUninvitedEvent)other).directory)) return false;
        if (!Intrinsics.areEqual(this.participant, ((FileUninvitedEvent)other).participant)) return false;
        if (this.otherParticipantsCount != ((FileUninvitedEvent)other).otherParticipantsCount) return false;
        if (!Intrinsics.areEqual(this.resources, ((FileUninvitedEvent)other).resources)) return false;
        return true;
    }
    
    /**
     * Holds no state of its own; the descriptor is built once in the static block and shared by
     * every call.
     */
    public static final class FileUninvitedSerializer implements GeneratedSerializer<FileUninvitedEvent> {
        
        public final static @NotNull FileUninvitedSerializer INSTANCE = new FileUninvitedSerializer();
        
        private static final PluginGeneratedSerialDescriptor DESCRIPTOR;
        
        static {
            // Eight elements; the position of each element in this descriptor is the index used by
            // writeSelf, childSerializers and deserialize.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.FileUninvitedEvent", INSTANCE, 8);
            
            descriptor.addElement("rootId", false);
            descriptor.addElement("name", false);
            descriptor.addElement("directory", false);
            descriptor.addElement("participant", false);
            descriptor.addElement("otherParticipantsCount", false);
            descriptor.addElement("resources", false);
            // The true flag marks data and author as optional, which is why their bits 64 and 128
            // are outside the required mask 63.
            descriptor.addElement("data", true);
            descriptor.addElement("author", true);
            
            DESCRIPTOR = descriptor;
        }
        
        private FileUninvitedSerializer() {}
        
        @Override
        public @NotNull SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }
        
        @Override
        public @NotNull KSerializer<?>[] typeParametersSerializers() {
            // Returns the library's default; the event class takes no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
        
        @Override
        public @NotNull KSerializer<?>[] childSerializers() {
            // One serializer per element, in descriptor index order, so reordering this array
            // without reordering the descriptor breaks decoding.
            return new KSerializer[] {
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                Event.Participant.Companion.serializer(),
                IntSerializer.INSTANCE,
                Event.Resources.Companion.serializer(),
                Event.Data.Companion.serializer(),
                Event.Participant.Companion.serializer()
            };
        }
        
        @Override
        public @NotNull FileUninvitedEvent deserialize(final @NotNull Decoder decoder) {
            SerialDescriptor serialDesc = this.getDescriptor();
            // Opens the structure; endStructure below closes it after either decoding path.
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String rootId;
            String name;
            String directory;
            Event.Participant participant;
            int otherParticipantsCount;
            Event.Resources resources;
            Event.Data data;
            Event.Participant author;
            int bitMask;
            // When the format promises elements in declared order, all eight are read in sequence.
            // The mask is therefore 255, and every decoded value is kept, data and author
            // included.
            if (input.decodeSequentially()) {
                rootId = input.decodeStringElement(serialDesc, 0);
                name = input.decodeStringElement(serialDesc, 1);
                directory = input.decodeStringElement(serialDesc, 2);
                participant = (Event.Participant)input.decodeSerializableElement(serialDesc, 3, Event.Participant.Companion.serializer(), null);
                otherParticipantsCount = input.decodeIntElement(serialDesc, 4);
                resources = (Event.Resources)input.decodeSerializableElement(serialDesc, 5, Event.Resources.Companion.serializer(), null);
                data = (Event.Data)input.decodeSerializableElement(serialDesc, 6, Event.Data.Companion.serializer(), null);
                author = (Event.Participant)input.decodeSerializableElement(serialDesc, 7, Event.Participant.Companion.serializer(), null);
                bitMask = 255;
            } else {
                // Otherwise elements can arrive in any order. Each case stores its value and sets
                // its bit; required fields left null or zero are caught by the mask check in the
                // constructor.
                boolean decoding = true;
                bitMask = 0;
                rootId = null;
                name = null;
                directory = null;
                participant = null;
                // Placeholder only; if element 4 never arrives, bit 16 stays clear and
                // construction throws.
                otherParticipantsCount = 0;
                resources = null;
                data = null;
                author = null;
                decodeLoop:
                while (decoding) {
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        // The library returns -1 when no elements remain, which ends the loop.
                        case -1: {
                            decoding = false;
                            continue decodeLoop;
                        }
                        case 0: {
                            rootId = input.decodeStringElement(serialDesc, 0);
                            bitMask |= 1;
                            continue decodeLoop;
                        }
                        case 1: {
                            name = input.decodeStringElement(serialDesc, 1);
                            bitMask |= 2;
                            continue decodeLoop;
                        }
                        case 2: {
                            directory = input.decodeStringElement(serialDesc, 2);
                            bitMask |= 4;
                            continue decodeLoop;
                        }
                        case 3: {
                            // The participant decoded so far is passed as the previous value,
                            // which the library accepts when the same element appears again.
                            participant = (Event.Participant)input.decodeSerializableElement(serialDesc, 3, Event.Participant.Companion.serializer(), participant);
                            bitMask |= 8;
                            continue decodeLoop;
                        }
                        case 4: {
                            otherParticipantsCount = input.decodeIntElement(serialDesc, 4);
                            bitMask |= 16;
                            continue decodeLoop;
                        }
                        case 5: {
                            resources = (Event.Resources)input.decodeSerializableElement(serialDesc, 5, Event.Resources.Companion.serializer(), resources);
                            bitMask |= 32;
                            continue decodeLoop;
                        }
                        case 6: {
                            data = (Event.Data)input.decodeSerializableElement(serialDesc, 6, Event.Data.Companion.serializer(), data);
                            bitMask |= 64;
                            continue decodeLoop;
                        }
                        case 7: {
                            author = (Event.Participant)input.decodeSerializableElement(serialDesc, 7, Event.Participant.Companion.serializer(), author);
                            bitMask |= 128;
                            continue decodeLoop;
                        }
                        default: {
                            // Any index outside 0 to 7 stops decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            input.endStructure(serialDesc);
            // The serializer constructor validates bitMask and supplies the defaults. Reading only
            // the six required elements gives 1|2|4|8|16|32 = 63, so data gets a fresh clock stamp
            // and author gets the empty participant.
            return new FileUninvitedEvent(bitMask, rootId, name, directory, participant, otherParticipantsCount, resources, data, author, null);
        }
        
        @Override
        public void serialize(final @NotNull Encoder encoder, final @NotNull FileUninvitedEvent value) {
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Writing is delegated to writeSelf between beginStructure and endStructure.
            FileUninvitedEvent.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
        
    }
    
    public static final class FileUninvitedCompanion {
        
        /**
         * Takes the marker so the Companion field can be created, then forwards to the private
         * no-argument constructor.
         */
        public FileUninvitedCompanion(final DefaultConstructorMarker marker) {
            this();
        }
        
        public final @NotNull KSerializer<FileUninvitedEvent> serializer() {
            return FileUninvitedSerializer.INSTANCE;
        }
        
        private FileUninvitedCompanion() {
            super();
        }
        
    }
}
