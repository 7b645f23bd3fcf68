/*
 * Holds a directory-moved event: a root id, an author, a directory and its parent directory, with
 * optional data and resources. It also reads and writes that event through kotlinx.serialization.
 * The public constructor requires all four identity values and defaults the data and resources.
 * The nested Serializer collects decoded elements and a bit mask of the ones seen, then calls the
 * mask-taking constructor, which demands the first four and defaults the other two. writeSelf
 * always emits the four required elements, and emits data and resources only when they differ from
 * their defaults or the format asks for defaults.
 */
package drive.timeline.event;

import drive.timeline.event.Event.Participant;
import drive.timeline.event.Event.Data;
import drive.timeline.event.Event.Data.DataType;
import drive.timeline.event.Event.Resources;
import drive.timeline.event.EventSource.EventInfo;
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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality, hash code and toString cover rootId, author, directory and parentDirectory. Data and
 * resources never take part in them.
 */
@Serializable
public final class DirectoryMovedEvent implements DirectoryEvent {
    /**
     * Single companion instance that gives access to this class's KSerializer.
     */
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;

    /**
     * A required element in this class, with no fallback value. A decoded event must contain it,
     * and the public constructor rejects null.
     */
    private final Participant author;
    private final String directory;

    private final Data data;
    private final String parentDirectory;
    /**
     * Written as element 0 and returned by getPath.
     */
    private final String rootId;

    /**
     * Not final, because setResources can replace it after construction. Since equals and hashCode
     * ignore it, replacing it does not move the event between hash buckets.
     */
    private Resources resources;

    public static final class Companion {
        /**
         * Ignores the marker and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer<DirectoryMovedEvent> serializer() {
            // Always returns the one shared Serializer.INSTANCE.
            return Serializer.INSTANCE;
        }
    }

    // Used by the serializer; each bit of seenMask marks a property that was present in the input.
    public DirectoryMovedEvent(int seenMask, String rootId, Participant author, String directory, String parentDirectory, Data data, Resources resources, SerializationConstructorMarker marker) {
        // Mask 15 covers bits 0 to 3: rootId, author, directory and parentDirectory. For example,
        // input missing only author gives 1|4|8 = 13; since 13 is not 15, the missing-field
        // exception is thrown for this class's descriptor.
        if (15 != (seenMask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, Serializer.INSTANCE.getDescriptor());
        }
        // These four are assigned without null checks. The mask test above is what ensures each
        // was decoded.
        this.rootId = rootId;
        this.author = author;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        // Bit 4 marks "data". Its default must match the constructor's DIRECTORY_MOVED Data.
        if ((seenMask & 16) == 0) {
            this.data = new Data(DataType.DIRECTORY_MOVED, null, Event.Companion.getClock().invoke(), null);
        } else {
            this.data = data;
        }
        // Bit 5 marks "resources", which falls back to the Resources default.
        if ((seenMask & 32) == 0) {
            this.resources = Resources.Companion.folder();
        } else {
            this.resources = resources;
        }
    }

    // Optional properties are written only when they differ from their defaults or the format asks for defaults.
    public static final void writeSelf(DirectoryMovedEvent directoryMovedEvent, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // The four required elements are written unconditionally, in descriptor order: rootId (via
        // getPath), author, directory and parentDirectory. The indexes must match the addElement
        // order in Serializer.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, directoryMovedEvent.getPath());
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, Participant.Companion.serializer(), directoryMovedEvent.getParticipant());
        compositeEncoder.encodeStringElement(serialDescriptor, 2, directoryMovedEvent.getDirectory());
        compositeEncoder.encodeStringElement(serialDescriptor, 3, directoryMovedEvent.getParentDirectory());
        // This default Data must equal the one built in the constructor, or unchanged data
        // gets emitted.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(directoryMovedEvent.getData(), new Data(DataType.DIRECTORY_MOVED, null, Event.Companion.getClock().invoke(), null))) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, Data.Companion.serializer(), directoryMovedEvent.getData());
        }
        // Resources are compared with folder(). A value set through setResources is written unless
        // it equals that default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(directoryMovedEvent.getResources(), Resources.Companion.folder())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, Resources.Companion.serializer(), directoryMovedEvent.getResources());
        }
    }

    @Override
    public String getDirectory() {
        return this.directory;
    }

    /**
     * This event's path is its rootId; no separate path field is kept.
     */
    @Override
    public String getPath() {
        return this.rootId;
    }

    /**
     * Checks rootId, author, directory and parentDirectory in that order, and returns false on the
     * first mismatch. Intrinsics.areEqual treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectoryMovedEvent)) {
            return false;
        }
        DirectoryMovedEvent other = (DirectoryMovedEvent) obj;
        if (!Intrinsics.areEqual(this.rootId, other.rootId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, other.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directory, other.directory)) {
            return false;
        }
        return Intrinsics.areEqual(this.parentDirectory, other.parentDirectory);
    }

    public int hashCode() {
        // Uses the same four fields as equals with multiplier 31. For example, hashes a, b, c and
        // d give ((a*31 + b)*31 + c)*31 + d, and int overflow wraps. Each field is dereferenced,
        // so all four must be non-null.
        return (((((this.rootId.hashCode() * 31) + this.author.hashCode()) * 31) + this.directory.hashCode()) * 31) + this.parentDirectory.hashCode();
    }

    @Override
    public String getParentDirectory() {
        return this.parentDirectory;
    }

    @Override
    public Data getData() {
        return this.data;
    }

    @Override
    public Participant getParticipant() {
        return this.author;
    }

    @Override
    public Resources getResources() {
        return this.resources;
    }

    /**
     * Replaces the resources in place with no null check. Later serialization writes the new value
     * unless it equals folder().
     */
    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    /**
     * Hands this event to the helper shared by the directory event classes, so each builds its
     * EventInfo the same way.
     */
    @Override
    public EventInfo getInfo() {
        return DirectoryEvent.DirectoryEventHelpers.createTimelineEvent(this);
    }

    /**
     * Includes the author's own toString, alongside the three strings.
     */
    public String toString() {
        String rootId = this.rootId;
        Participant authorInfo = this.author;
        String directory = this.directory;
        String parentDirectory = this.parentDirectory;
        return "DirectoryMovedEvent(rootId=" + rootId + ", author=" + authorInfo + ", directory=" + directory + ", parentDirectory=" + parentDirectory + ")";
    }

    /**
     * Each Intrinsics check throws before any field is set if its argument is null. Data then
     * defaults to DIRECTORY_MOVED stamped with the value of Event's clock, and resources default
     * to folder().
     */
    public DirectoryMovedEvent(String rootId, Participant author, String directory, String parentDirectory) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(parentDirectory, "parentDirectory");
        this.rootId = rootId;
        this.author = author;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        this.data = new Data(DataType.DIRECTORY_MOVED, null, Event.Companion.getClock().invoke(), null);
        this.resources = Resources.Companion.folder();
    }

    /**
     * Stateless singleton. INSTANCE is assigned before the descriptor is built, because the
     * descriptor refers back to it.
     */
    public static final class Serializer implements GeneratedSerializer<DirectoryMovedEvent> {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Six elements, where the boolean marks an element optional. Only data and resources
            // are optional here, so bits 0 to 3 form the required mask.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.DirectoryMovedEvent", serializer, 6);
            serialClassDescriptor.addElement("rootId", false);
            serialClassDescriptor.addElement("author", false);
            serialClassDescriptor.addElement("directory", false);
            serialClassDescriptor.addElement("parentDirectory", false);
            serialClassDescriptor.addElement("data", true);
            serialClassDescriptor.addElement("resources", true);
            descriptor = serialClassDescriptor;
        }

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Listed in descriptor order: String, Participant, two Strings, then Data and
            // Resources.
            return new KSerializer[]{StringSerializer.INSTANCE, Participant.Companion.serializer(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, Data.Companion.serializer(), Resources.Companion.serializer()};
        }

        @Override
        public DirectoryMovedEvent deserialize(Decoder decoder) {
            String rootId;
            Participant authorInfo;
            String directory;
            String parentDirectory;
            int seenMask;
            Data eventData;
            Resources resourceInfo;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // A sequential decoder provides every element in order, so all six are read and the
            // mask becomes 63. No defaults are applied in that case.
            if (compositeDecoder.decodeSequentially()) {
                rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                authorInfo = (Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, Participant.Companion.serializer(), null);
                directory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                parentDirectory = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                eventData = (Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, Data.Companion.serializer(), null);
                resourceInfo = (Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Resources.Companion.serializer(), null);
                seenMask = 63;
            } else {
                // Elements may arrive in any order or be absent, and each one read sets its bit.
                // For example, every required element plus resources gives 1|2|4|8|32 = 47, so
                // only data takes its default.
                boolean decoding = true;
                seenMask = 0;
                rootId = null;
                authorInfo = null;
                directory = null;
                parentDirectory = null;
                eventData = null;
                resourceInfo = null;
                while (decoding) {
                    int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (elementIndex) {
                        // -1 is CompositeDecoder.DECODE_DONE. The break exits only the switch, and
                        // the loop then ends because decoding is false.
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seenMask |= 1;
                            continue;
                        case 1:
                            // The author decoded so far is passed as the previous value, so a
                            // repeated author element is decoded with the earlier result
                            // available.
                            authorInfo = (Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, Participant.Companion.serializer(), authorInfo);
                            seenMask |= 2;
                            continue;
                        case 2:
                            directory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seenMask |= 4;
                            continue;
                        case 3:
                            parentDirectory = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                            seenMask |= 8;
                            continue;
                        case 4:
                            eventData = (Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, Data.Companion.serializer(), eventData);
                            seenMask |= 16;
                            continue;
                        case 5:
                            resourceInfo = (Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Resources.Companion.serializer(), resourceInfo);
                            seenMask |= 32;
                            continue;
                        // An index outside 0 to 5 stops decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            // The structure is closed before building the event. The mask-taking constructor then
            // checks the required bits and supplies defaults.
            compositeDecoder.endStructure(serialDescriptor);
            return new DirectoryMovedEvent(seenMask, rootId, authorInfo, directory, parentDirectory, eventData, resourceInfo, null);
        }

        @Override
        public void serialize(Encoder encoder, DirectoryMovedEvent directoryMovedEvent) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(directoryMovedEvent, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            DirectoryMovedEvent.writeSelf(directoryMovedEvent, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
