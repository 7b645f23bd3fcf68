/*
 * Holds a link-deleted directory event: a root id, a directory and its parent directory, plus
 * optional data, author and resources. It also converts that event to and from
 * kotlinx.serialization formats. The public constructor fills the optional parts with defaults.
 * The nested Serializer decodes the six elements, records each one it sees as a bit in a mask, and
 * passes that mask to the mask-taking constructor, which rejects input lacking any of the three
 * strings and defaults the rest. Encoding goes through writeSelf, which always writes the three
 * strings and writes each optional element only when it differs from its default or the format
 * asks for defaults.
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
 * Equality, hash code and toString use only rootId, directory and parentDirectory. Two events that
 * differ only in data, author or resources therefore compare equal and hash alike.
 */
@Serializable
public final class DirectoryLinkDeletedEvent implements DirectoryEvent {
    /**
     * Single companion instance. Callers reach this class's KSerializer through its serializer()
     * method.
     */
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;
    private final String directory;
    private final Data data;
    private final String parentDirectory;
    /**
     * Serialized as element 0 under the name "rootId", and returned by getPath.
     */
    private final String rootId;
    private final Participant author;
    /**
     * The only non-final field, so that setResources can replace it. Since equals and hashCode
     * never read it, changing it never changes an event's equality or its hash bucket.
     */
    private Resources resources;

    public static final class Companion {
        /**
         * The marker argument is ignored; this form only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Always returns the one shared Serializer.INSTANCE, so every caller encodes and decodes
         * through the same descriptor.
         */
        public final KSerializer<DirectoryLinkDeletedEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }

    // Used by the serializer; each bit of seenMask marks a property that was present in the input.
    public DirectoryLinkDeletedEvent(int seenMask, String rootId, String directory, String parentDirectory, Data data, Participant author, Resources resources, SerializationConstructorMarker marker) {
        // Mask 7 covers bits 0 to 2: rootId, directory and parentDirectory, the three required
        // elements. For example, input with only rootId and directory gives mask 1|2 = 3; since 3
        // & 7 is not 7, the library's missing-field exception is thrown against this class's
        // descriptor.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Serializer.INSTANCE.getDescriptor());
        }
        // Unlike the public constructor, no null checks run here. The mask check above is what
        // ensures the three strings were actually decoded.
        this.rootId = rootId;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        // Bit 3 marks "data". If it is absent, data gets the same default Data the public
        // constructor builds, so decoded and hand-built events agree.
        if ((seenMask & 8) == 0) {
            this.data = new Data(DataType.DIRECTORY_LINK_DELETED, null, Event.Companion.getClock().invoke(), null);
        } else {
            this.data = data;
        }
        // Bit 4 marks author. When it is absent, the author falls back to Participant's empty
        // value, which is also the author the public constructor uses.
        if ((seenMask & 16) == 0) {
            this.author = Participant.Companion.getEmpty();
        } else {
            this.author = author;
        }
        // Bit 5 marks resources. When it is absent, Resources.Companion.folder() is used, matching
        // the public constructor.
        if ((seenMask & 32) == 0) {
            this.resources = Resources.Companion.folder();
        } else {
            this.resources = resources;
        }
    }

    // Optional properties are written only when they differ from their defaults or the format asks for defaults.
    public static final void writeSelf(DirectoryLinkDeletedEvent directoryLinkDeletedEvent, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Element indexes here must match the order of addElement calls in Serializer. Element 0
        // takes its value from getPath(), which returns rootId.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, directoryLinkDeletedEvent.getPath());
        compositeEncoder.encodeStringElement(serialDescriptor, 1, directoryLinkDeletedEvent.getDirectory());
        compositeEncoder.encodeStringElement(serialDescriptor, 2, directoryLinkDeletedEvent.getParentDirectory());
        // This default Data must stay identical to the one in both constructors. If they
        // differ, an unchanged value would be written out needlessly.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(directoryLinkDeletedEvent.getData(), new Data(DataType.DIRECTORY_LINK_DELETED, null, Event.Companion.getClock().invoke(), null))) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, Data.Companion.serializer(), directoryLinkDeletedEvent.getData());
        }
        // The author is compared against Participant's default here. Only a non-default author, or
        // a format that wants defaults, puts it in the output.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(directoryLinkDeletedEvent.getParticipant(), Participant.Companion.getEmpty())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, Participant.Companion.serializer(), directoryLinkDeletedEvent.getParticipant());
        }
        // Resources are compared against folder(). A value installed through setResources is
        // therefore written unless it equals that default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(directoryLinkDeletedEvent.getResources(), Resources.Companion.folder())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, Resources.Companion.serializer(), directoryLinkDeletedEvent.getResources());
        }
    }

    @Override
    public String getDirectory() {
        return this.directory;
    }

    /**
     * The path of this event is its rootId; the class keeps no separate path field.
     */
    @Override
    public String getPath() {
        return this.rootId;
    }

    /**
     * Compares rootId, then directory, then parentDirectory, and returns false at the first
     * difference. Intrinsics.areEqual treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectoryLinkDeletedEvent)) {
            return false;
        }
        DirectoryLinkDeletedEvent other = (DirectoryLinkDeletedEvent) obj;
        if (!Intrinsics.areEqual(this.rootId, other.rootId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directory, other.directory)) {
            return false;
        }
        return Intrinsics.areEqual(this.parentDirectory, other.parentDirectory);
    }

    public int hashCode() {
        // Combines the same three fields as equals with the usual multiplier of 31. For example,
        // hashes a, b and c give (a*31 + b)*31 + c, and int overflow simply wraps. Each field is
        // dereferenced directly, so it relies on the fields being non-null.
        return (((this.rootId.hashCode() * 31) + this.directory.hashCode()) * 31) + this.parentDirectory.hashCode();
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
     * Replaces the resources in place with no null check. The next serialization writes the new
     * value unless it equals folder().
     */
    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    /**
     * Delegates to the helper shared by the directory event classes, so each of them builds its
     * EventInfo through the same call.
     */
    @Override
    public EventInfo getInfo() {
        return DirectoryEvent.DirectoryEventHelpers.createTimelineEvent(this);
    }

    /**
     * Shows only the three identity strings; data, author and resources do not appear.
     */
    public String toString() {
        return "DirectoryLinkDeletedEvent(rootId=" + this.rootId + ", directory=" + this.directory + ", parentDirectory=" + this.parentDirectory + ")";
    }

    /**
     * The Intrinsics checks throw on a null string before any field is assigned. The optional
     * parts then get their defaults: DIRECTORY_LINK_DELETED Data stamped with the value of Event's
     * clock, an empty author, and folder resources.
     */
    public DirectoryLinkDeletedEvent(String rootId, String directory, String parentDirectory) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(parentDirectory, "parentDirectory");
        this.rootId = rootId;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        this.data = new Data(DataType.DIRECTORY_LINK_DELETED, null, Event.Companion.getClock().invoke(), null);
        this.author = Participant.Companion.getEmpty();
        this.resources = Resources.Companion.folder();
    }

    /**
     * Stateless singleton. The static block assigns INSTANCE before building the descriptor, which
     * holds a reference to that same instance.
     */
    public static final class Serializer implements GeneratedSerializer<DirectoryLinkDeletedEvent> {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The descriptor has six elements, and their order fixes the indexes used by
            // writeSelf, childSerializers and deserialize. The boolean passed to addElement marks
            // an element optional: false for the three strings, true for data, author and
            // resources.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.DirectoryLinkDeletedEvent", serializer, 6);
            serialClassDescriptor.addElement("rootId", false);
            serialClassDescriptor.addElement("directory", false);
            serialClassDescriptor.addElement("parentDirectory", false);
            serialClassDescriptor.addElement("data", true);
            serialClassDescriptor.addElement("author", true);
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
            // Listed in descriptor order: three String serializers, then the serializers for Data,
            // Participant and Resources.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, Data.Companion.serializer(), Participant.Companion.serializer(), Resources.Companion.serializer()};
        }

        @Override
        public DirectoryLinkDeletedEvent deserialize(Decoder decoder) {
            String rootId;
            String directory;
            String parentDirectory;
            int seenMask;
            Data eventData;
            Participant authorInfo;
            Resources resourceInfo;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // A sequential decoder supplies every element in descriptor order. All six are
            // therefore read, and the mask is set to 63 (all six bits), so the constructor applies
            // no defaults.
            if (compositeDecoder.decodeSequentially()) {
                rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                directory = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                parentDirectory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                eventData = (Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Data.Companion.serializer(), null);
                authorInfo = (Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, Participant.Companion.serializer(), null);
                resourceInfo = (Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Resources.Companion.serializer(), null);
                seenMask = 63;
            } else {
                // Otherwise elements may arrive in any order or be missing, and each decoded index
                // sets its own bit. For example, input holding rootId, directory, parentDirectory
                // and author gives 1|2|4|16 = 23, so data and resources take their defaults.
                boolean decoding = true;
                seenMask = 0;
                rootId = null;
                directory = null;
                parentDirectory = null;
                eventData = null;
                authorInfo = null;
                resourceInfo = null;
                while (decoding) {
                    int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (elementIndex) {
                        // -1 is CompositeDecoder.DECODE_DONE. The break leaves only the switch,
                        // and the while test then sees decoding as false.
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seenMask |= 1;
                            continue;
                        case 1:
                            directory = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seenMask |= 2;
                            continue;
                        case 2:
                            parentDirectory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seenMask |= 4;
                            continue;
                        case 3:
                            // The value decoded so far is passed back as the previous value, so a
                            // repeated data element is decoded with the earlier result available
                            // to the format.
                            eventData = (Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Data.Companion.serializer(), eventData);
                            seenMask |= 8;
                            continue;
                        case 4:
                            authorInfo = (Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, Participant.Companion.serializer(), authorInfo);
                            seenMask |= 16;
                            continue;
                        case 5:
                            resourceInfo = (Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Resources.Companion.serializer(), resourceInfo);
                            seenMask |= 32;
                            continue;
                        // Any index outside 0 to 5 aborts decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            // The structure is closed before the event is built. The mask-taking constructor then
            // enforces the required bits and fills in the defaults.
            compositeDecoder.endStructure(serialDescriptor);
            return new DirectoryLinkDeletedEvent(seenMask, rootId, directory, parentDirectory, eventData, authorInfo, resourceInfo, null);
        }

        @Override
        public void serialize(Encoder encoder, DirectoryLinkDeletedEvent directoryLinkDeletedEvent) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(directoryLinkDeletedEvent, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            DirectoryLinkDeletedEvent.writeSelf(directoryLinkDeletedEvent, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
