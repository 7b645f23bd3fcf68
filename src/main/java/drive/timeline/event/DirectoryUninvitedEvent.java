/*
 * Models a serializable timeline event about a directory and a participant. It carries a root id,
 * a directory, a parent directory, a participant and a count of further participants, plus event
 * data, an author and resources that get defaults when they are absent. The nested Serializer
 * describes eight indexed elements. It decodes them either sequentially or by index and passes a
 * bitmask of the elements it saw to the marker constructor. That constructor rejects input lacking
 * any of the first five elements and fills in the last three. Encoding goes through the static
 * write, and equals, hashCode and toString use only the five required fields.
 */
package drive.timeline.event;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class DirectoryUninvitedEvent implements ParticipantHolder, DirectoryEvent {

    /**
     * Static holder whose serializer() hands out the nested Serializer; the null argument only
     * selects the public constructor that takes a DefaultConstructorMarker.
     */
    public static final DirectoryUninvitedEvent.Companion Companion = new DirectoryUninvitedEvent.Companion(null);

    public static final int VERSION = 8;

    public static final class Companion {

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            super();
        }

        /**
         * Returns the shared Serializer.INSTANCE, so every caller encodes and decodes with the
         * same descriptor and element order.
         */
        public final kotlinx.serialization.KSerializer serializer() {
            return DirectoryUninvitedEvent.Serializer.INSTANCE;
        }
    }

    /**
     * The root ID
     */
    private final String rootId;

    /**
     * The directory
     */
    private final String directory;
    /**
     * The parent directory
     */
    private final String parentDirectory;
    /**
     * The participant
     */
    private final Event.Participant participant;
    /**
     * The number of participants in addition to 'participant'
     */
    private final int otherParticipantsCount;
    /**
     * The event data
     */
    private final Event.Data data;

    /**
     * The {@link Event.Participant} the author
     */
    private final Event.Participant author;

    /**
     * The resources related to the event
     */
    private Event.Resources resources;

    /**
     * Stateless singleton that maps the event to and from eight indexed serial elements; indices 0
     * to 7 must stay aligned across the descriptor, childSerializers, deserialize, the marker
     * constructor's bit tests and the static write.
     */
    public static final class Serializer implements kotlinx.serialization.internal.GeneratedSerializer {

        public static final DirectoryUninvitedEvent.Serializer INSTANCE = new DirectoryUninvitedEvent.Serializer();
        /**
         * Assigned once in the static block below; the order of addElement calls there fixes the
         * index of every element used elsewhere in this class.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return Serializer.descriptor;
        }

        static {
            // The element count of 8 must match the number of addElement calls below and the
            // length of the array built in childSerializers.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.DirectoryUninvitedEvent", DirectoryUninvitedEvent.Serializer.INSTANCE, 8);
            // The boolean is the optional flag: rootId through otherParticipantsCount are
            // required, so input lacking any of them fails in the marker constructor.
            classDescriptor.addElement("rootId", false);
            classDescriptor.addElement("directory", false);
            classDescriptor.addElement("parentDirectory", false);
            classDescriptor.addElement("participant", false);
            classDescriptor.addElement("otherParticipantsCount", false);
            // data, author and resources are optional; when the input omits them, the marker
            // constructor supplies the same defaults as the public constructor.
            classDescriptor.addElement("data", true);
            classDescriptor.addElement("author", true);
            classDescriptor.addElement("resources", true);

            descriptor = classDescriptor;
        }

        private Serializer() {
        }

        @Override
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the library's default implementation is used.
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public kotlinx.serialization.KSerializer[] childSerializers() {
            // One serializer per element in descriptor order: three strings, the participant, an
            // int, then data, the author (also a participant) and resources.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kotlinx.serialization.KSerializer[] result = new kotlinx.serialization.KSerializer[8];
            result[0] = stringSerializer;
            result[1] = stringSerializer;
            result[2] = stringSerializer;
            result[3] = Event.Participant.Companion.serializer();
            result[4] = kotlinx.serialization.internal.IntSerializer.INSTANCE;
            result[5] = Event.Data.Companion.serializer();
            result[6] = Event.Participant.Companion.serializer();
            result[7] = Event.Resources.Companion.serializer();
            return result;
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            // Casts and delegates to write; a value of any other type fails here with
            // ClassCastException.
            write(encoder, (DirectoryUninvitedEvent) value);
        }

        @Override
        public DirectoryUninvitedEvent deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            final kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
            // Opens the structure; both decoding paths below fall through to endStructure before
            // the event is constructed.
            final kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
            int seenFields;
            Event.Resources resources;
            Event.Data eventData;

            String otherDirectory;
            Event.Participant otherParticipant;
            String parentPath;
            String path;
            Event.Participant participant;
            // Stays 1 until decodeElementIndex reports the end of the structure with -1.
            int reading = 1;
            // Bit i is set when element i is read; for example, reading elements 0 to 4 and 6
            // gives 1+2+4+8+16+64 = 95.
            int seenMask = 0;
            int otherParticipantsCount = 0;

            // When the format guarantees every element in order, all eight are read straight
            // through and the mask becomes 255, meaning all eight bits are set.
            if (input.decodeSequentially()) {
                path = input.decodeStringElement(descriptor, 0);
                otherDirectory = input.decodeStringElement(descriptor, 1);
                parentPath = input.decodeStringElement(descriptor, 2);
                otherParticipant = (Event.Participant) input.decodeSerializableElement(descriptor, 3, Event.Participant.Companion.serializer(), null);
                otherParticipantsCount = input.decodeIntElement(descriptor, 4);
                eventData = (Event.Data) input.decodeSerializableElement(descriptor, 5, Event.Data.Companion.serializer(), null);
                participant = (Event.Participant) input.decodeSerializableElement(descriptor, 6, Event.Participant.Companion.serializer(), null);
                resources = (Event.Resources) input.decodeSerializableElement(descriptor, 7, Event.Resources.Companion.serializer(), null);
                seenFields = 255;
            } else {
                // These nulls also serve as the previous value handed to decodeSerializableElement
                // when an element is decoded.
                eventData = null;
                participant = null;
                resources = null;
                otherParticipant = null;
                path = null;
                otherDirectory = null;
                parentPath = null;

                int index;
                // Elements can arrive in any order or be missing; each case records its bit so the
                // constructor can tell which ones were actually present.
                while (reading != 0) {
                    index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = 0;
                            break;
                        case 0:
                            path = input.decodeStringElement(descriptor, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            otherDirectory = input.decodeStringElement(descriptor, 1);
                            seenMask |= 2;
                            break;
                        case 2:
                            parentPath = input.decodeStringElement(descriptor, 2);
                            seenMask |= 4;
                            break;
                        case 3:
                            // Passing the current value as the previous one lets a repeated
                            // element be decoded with the earlier result available.
                            otherParticipant = (Event.Participant) input.decodeSerializableElement(descriptor, 3, Event.Participant.Companion.serializer(), otherParticipant);
                            seenMask |= 8;
                            break;
                        case 4:
                            otherParticipantsCount = input.decodeIntElement(descriptor, 4);
                            seenMask |= 16;
                            break;
                        case 5:
                            eventData = (Event.Data) input.decodeSerializableElement(descriptor, 5, Event.Data.Companion.serializer(), eventData);
                            seenMask |= 32;
                            break;
                        case 6:
                            participant = (Event.Participant) input.decodeSerializableElement(descriptor, 6, Event.Participant.Companion.serializer(), participant);
                            seenMask |= 64;
                            break;
                        case 7:
                            resources = (Event.Resources) input.decodeSerializableElement(descriptor, 7, Event.Resources.Companion.serializer(), resources);
                            seenMask |= 128;
                            break;
                        default:
                            // Any index outside 0 to 7 is rejected rather than skipped.
                            throw new kotlinx.serialization.UnknownFieldException(index);
                    }
                }
                seenFields = seenMask;
            }

            // The structure is closed before construction, so a missing-field error from the
            // constructor is raised after the input has been fully consumed.
            input.endStructure(descriptor);
            // The trailing null is the serialization marker that selects the constructor which
            // checks the mask and applies defaults.
            return new DirectoryUninvitedEvent(seenFields, path, otherDirectory, parentPath, otherParticipant, otherParticipantsCount, eventData, participant, resources, null);
        }

        public void write(kotlinx.serialization.encoding.Encoder encoder, DirectoryUninvitedEvent value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

            kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
            DirectoryUninvitedEvent.write(value, output, descriptor);
            output.endStructure(descriptor);
        }

    }

    /**
     * Initializes a new {@link DirectoryUninvitedEvent}.
     *
     * @param rootId The root ID
     * @param directory The directory
     * @param parentDirectory The parent directory
     * @param participant The participant
     * @param otherParticipantsCount The number of participants in addition to 'participant'
     */
    public DirectoryUninvitedEvent(String rootId, String directory, String parentDirectory, Event.Participant participant, int otherParticipantsCount) {
        super();
        // Only the reference arguments are null-checked; otherParticipantsCount has no range
        // check, so a negative count is stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rootId, "rootId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(directory, "directory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentDirectory, "parentDirectory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participant, "participant");
        this.rootId = rootId;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        this.participant = participant;
        this.otherParticipantsCount = otherParticipantsCount;
        // Defaults: data of type DIRECTORY_UNINVITED stamped with the current value of the Event
        // clock, an empty author and folder resources; the marker constructor and write rely on
        // these same defaults.
        this.data = new Event.Data(Event.Data.DataType.DIRECTORY_UNINVITED, null, Event.Companion.getClock().invoke(), null);
        this.author = Event.Participant.Companion.getEmpty();
        this.resources = Event.Resources.Companion.folder();
    }

    /**
     * Called by deserialize with the bitmask of the elements it read.
     */
    public DirectoryUninvitedEvent(int seenFields, String rootId, String directory, String parentDirectory, Event.Participant participant, int otherParticipantsCount, Event.Data data, Event.Participant author, Event.Resources resources, SerializationConstructorMarker marker) {
        super();
        // 31 covers bits 0 to 4, the required elements; a mask of 95 passes because 95 & 31 = 31,
        // while 27 (element 2 missing) makes it throw a missing-field exception built from the
        // mask and the descriptor.
        if (31 != (seenFields & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, DirectoryUninvitedEvent.Serializer.INSTANCE.getDescriptor());
        }

        this.rootId = rootId;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        this.participant = participant;
        this.otherParticipantsCount = otherParticipantsCount;
        Event.Data dataValue;
        // Bit 32 is element 5; when it is absent, data is rebuilt as in the public constructor,
        // which takes a new clock reading at decode time.
        if ((seenFields & 32) == 0) {
            dataValue = new Event.Data(Event.Data.DataType.DIRECTORY_UNINVITED, null, Event.Companion.getClock().invoke(), null);
        } else {
            dataValue = data;
        }

        this.data = dataValue;
        Event.Participant authorValue;
        // Bit 64 is element 6, the author; when it is absent, the empty participant is used.
        if ((seenFields & 64) == 0) {
            authorValue = Event.Participant.Companion.getEmpty();
        } else {
            authorValue = author;
        }

        this.author = authorValue;
        Event.Resources resourcesValue;
        // Bit 128 is element 7; when it is absent, folder resources are used.
        if ((seenFields & 128) == 0) {
            resourcesValue = Event.Resources.Companion.folder();
        } else {
            resourcesValue = resources;
        }

        this.resources = resourcesValue;
    }

    /**
     * The root ID
     *
     * @return The root ID
     */
    @Override
    public String getPath() {
        // Returns rootId, which write encodes as element 0.
        return this.rootId;
    }

    /**
     * The directory
     *
     * @return The directory
     */
    @Override
    public String getDirectory() {
        return this.directory;
    }

    /**
     * The participant
     *
     * @return The {@link Event.Participant}
     */
    @Override
    public Event.Participant getParticipant2() {
        // Returns the participant field, element 3; getParticipant returns the author instead.
        return this.participant;
    }

    /**
     * Returns a String representation of the object.
     *
     * @return The string representation
     */
    @Override
    public String toString() {
        // Lists only the five required fields; data, author and resources do not appear.
        return "DirectoryUninvitedEvent(rootId=" + this.rootId + ", directory=" + this.directory + ", parentDirectory=" + this.parentDirectory + ", participant=" + this.participant + ", otherParticipantsCount=" + this.otherParticipantsCount + ")";
    }

    /**
     * Gets the object's hash code.
     *
     * @return The hash code
     */
    @Override
    public int hashCode() {
        // Standard 31-multiplier combination of the same five fields that equals compares, so
        // equal events hash alike whatever their data, author or resources.
        return (((this.rootId.hashCode() * 31 + this.directory.hashCode()) * 31 + parentDirectory.hashCode()) * 31 + this.participant.hashCode()) * 31 + Integer.hashCode(this.otherParticipantsCount);
    }


    @Override
    public String getParentDirectory() {
        return this.parentDirectory;
    }

    @Override
    public int getOtherParticipantsCount() {
        return this.otherParticipantsCount;
    }

    @Override
    public Event.Data getData() {
        return this.data;
    }

    @Override
    public Event.Participant getParticipant() {
        // Returns the author, element 6, not the participant field exposed by getParticipant2.
        return this.author;
    }

    @Override
    public Event.Resources getResources() {
        return this.resources;
    }

    @Override
    public void setResources(Event.Resources resources) {
        // resources is the only mutable field, and since equals and hashCode ignore it, replacing
        // it does not change the event's hash.
        this.resources = resources;
    }

    @Override
    public EventSource.EventInfo getInfo() {
        // Builds the event info through the DirectoryEvent helper, passing this event.
        return DirectoryEvent.DirectoryEventHelpers.createTimelineEvent(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof also rejects null, so no separate null check is needed.
        if (!(other instanceof DirectoryUninvitedEvent)) {
            return false;
        }

        DirectoryUninvitedEvent that = (DirectoryUninvitedEvent) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rootId, that.rootId)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.directory, that.directory)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.parentDirectory, that.parentDirectory)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.participant, that.participant)) {
            return false;
        }

        return this.otherParticipantsCount == that.otherParticipantsCount;
    }

    /**
     * Writes the elements in descriptor order between the beginStructure and endStructure calls
     * made by Serializer.write; elements 0 to 4 are always written.
     */
    public static final void write(
            DirectoryUninvitedEvent self,
            kotlinx.serialization.encoding.CompositeEncoder output,
            kotlinx.serialization.descriptors.SerialDescriptor serialDesc
    ) {
        output.encodeStringElement(serialDesc, 0, self.getPath());
        output.encodeStringElement(serialDesc, 1, self.getDirectory());
        output.encodeStringElement(serialDesc, 2, self.getParentDirectory());
        output.encodeSerializableElement(serialDesc, 3, Event.Participant.Companion.serializer(), self.getParticipant2());
        output.encodeIntElement(serialDesc, 4, self.getOtherParticipantsCount());
        // data is written when the format requests defaults or when it differs from a Data built
        // with the current clock reading.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !kotlin.jvm.internal.Intrinsics.areEqual(self.getData(), new Event.Data(Event.Data.DataType.DIRECTORY_UNINVITED, null, Event.Companion.getClock().invoke(), null))) {
            output.encodeSerializableElement(serialDesc, 5, Event.Data.Companion.serializer(), self.getData());
        }

        // The author is skipped only when defaults are not requested and it equals the empty
        // participant.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !kotlin.jvm.internal.Intrinsics.areEqual(self.getParticipant(), Event.Participant.Companion.getEmpty())) {
            output.encodeSerializableElement(serialDesc, 6, Event.Participant.Companion.serializer(), self.getParticipant());
        }

        // Same test written in inverse form: the method returns early, without writing resources,
        // only when defaults are not requested and resources equal folder().
        if (!output.shouldEncodeElementDefault(serialDesc, 7) && kotlin.jvm.internal.Intrinsics.areEqual(self.getResources(), Event.Resources.Companion.folder())) {
            return;
        }

        output.encodeSerializableElement(serialDesc, 7, Event.Resources.Companion.serializer(), self.getResources());
    }


}
