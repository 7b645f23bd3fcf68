/*
 * Holds a directory-renamed event: a root id, an author, the directory's former name, its current
 * directory and its parent directory, with optional data and resources. It also serializes that
 * event with kotlinx.serialization. The public constructor takes all five identity values and
 * defaults the rest. The nested Serializer gathers the seven elements and a bit mask of the ones
 * it saw, and the mask-taking constructor insists on the first five while defaulting data and
 * resources. writeSelf always writes the five required elements and writes the optional two only
 * when they differ from their defaults or the format asks for defaults.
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
 * Equality, hash code and toString use rootId, author, fromDirectory, directory and
 * parentDirectory. Data and resources play no part in them.
 */
@Serializable
public final class DirectoryRenamedEvent implements DirectoryEvent {
    /**
     * Single companion instance through which callers obtain this class's KSerializer.
     */
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;

    private final Participant author;

    private final Data data;
    private final String directory;
    /**
     * Has no matching interface override, unlike the other string fields, so it is read through
     * getFromDirectory on the concrete type. It is serialized as element 2.
     */
    private final String fromDirectory;
    private final String parentDirectory;
    /**
     * Written as element 0 and returned by getPath.
     */
    private final String rootId;

    /**
     * The only mutable field, replaced through setResources. Since equals and hashCode skip it,
     * changing it leaves equality and hashing unaffected.
     */
    private Resources resources;

    public static final class Companion {
        /**
         * The marker is ignored; this form only calls the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer<DirectoryRenamedEvent> serializer() {
            // Always returns the shared Serializer.INSTANCE.
            return Serializer.INSTANCE;
        }
    }

    // Used by the serializer; each bit of seenMask marks a property that was present in the input.
    public DirectoryRenamedEvent(int seenMask, String rootId, Participant author, String fromDirectory, String directory, String parentDirectory, Data data, Resources resources, SerializationConstructorMarker marker) {
        // Mask 31 covers bits 0 to 4: rootId, author, fromDirectory, directory and
        // parentDirectory. For example, input lacking fromDirectory gives 1|2|8|16 = 27; since 27
        // is not 31, the missing-field exception is thrown for this class's descriptor.
        if (31 != (seenMask & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, Serializer.INSTANCE.getDescriptor());
        }
        // These five are assigned without null checks. The mask test above is what ensures each
        // was decoded.
        this.rootId = rootId;
        this.author = author;
        this.fromDirectory = fromDirectory;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        // Bit 5 marks data. When it is absent, data becomes DIRECTORY_RENAMED stamped with the
        // value of Event's clock, the same value the public constructor builds.
        if ((seenMask & 32) == 0) {
            this.data = new Data(DataType.DIRECTORY_RENAMED, null, Event.Companion.getClock().invoke(), null);
        } else {
            this.data = data;
        }
        // Bit 6 marks "resources", which falls back to the Resources default.
        if ((seenMask & 64) == 0) {
            this.resources = Resources.Companion.folder();
        } else {
            this.resources = resources;
        }
    }

    // Optional properties are written only when they differ from their defaults or the format asks for defaults.
    public static final void writeSelf(DirectoryRenamedEvent directoryRenamedEvent, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // The five required elements are written unconditionally, in descriptor order. The indexes
        // must follow the addElement order in Serializer.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, directoryRenamedEvent.getPath());
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, Participant.Companion.serializer(), directoryRenamedEvent.getParticipant());
        // Reads the field directly; this is the same value getFromDirectory returns.
        compositeEncoder.encodeStringElement(serialDescriptor, 2, directoryRenamedEvent.fromDirectory);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, directoryRenamedEvent.getDirectory());
        compositeEncoder.encodeStringElement(serialDescriptor, 4, directoryRenamedEvent.getParentDirectory());
        // This default Data must stay identical to the constructor's, or every event writes
        // its data out.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(directoryRenamedEvent.getData(), new Data(DataType.DIRECTORY_RENAMED, null, Event.Companion.getClock().invoke(), null))) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, Data.Companion.serializer(), directoryRenamedEvent.getData());
        }
        // Resources are compared with folder(). A value installed through setResources is written
        // unless it equals that default.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(directoryRenamedEvent.getResources(), Resources.Companion.folder())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, Resources.Companion.serializer(), directoryRenamedEvent.getResources());
        }
    }

    @Override
    public String getDirectory() {
        return this.directory;
    }

    /**
     * Returns the directory's name before the rename. Callers holding only the DirectoryEvent
     * interface need this concrete type to reach it.
     */
    public final String getFromDirectory() {
        return this.fromDirectory;
    }

    /**
     * This event's path is its rootId; there is no separate path field.
     */
    @Override
    public String getPath() {
        return this.rootId;
    }

    /**
     * Compares rootId, author, fromDirectory, directory and parentDirectory in turn, and returns
     * false at the first mismatch. Intrinsics.areEqual treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectoryRenamedEvent)) {
            return false;
        }
        DirectoryRenamedEvent other = (DirectoryRenamedEvent) obj;
        if (!Intrinsics.areEqual(this.rootId, other.rootId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, other.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromDirectory, other.fromDirectory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directory, other.directory)) {
            return false;
        }
        return Intrinsics.areEqual(this.parentDirectory, other.parentDirectory);
    }

    public int hashCode() {
        // Folds the five fields used by equals with multiplier 31. For example, hashes a to e give
        // (((a*31 + b)*31 + c)*31 + d)*31 + e, and overflow wraps. Each field is dereferenced, so
        // all five must be non-null.
        return (((((((this.rootId.hashCode() * 31) + this.author.hashCode()) * 31) + this.fromDirectory.hashCode()) * 31) + this.directory.hashCode()) * 31) + this.parentDirectory.hashCode();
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
     * Replaces the resources in place with no null check. Serialization then writes the value
     * unless it equals folder().
     */
    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    /**
     * Passes this event to the helper shared by the directory event classes, so each produces its
     * EventInfo through the same call.
     */
    @Override
    public EventInfo getInfo() {
        return DirectoryEvent.DirectoryEventHelpers.createTimelineEvent(this);
    }

    /**
     * Shows the author and all four strings, including fromDirectory; data and resources are left
     * out.
     */
    public String toString() {
        String rootId = this.rootId;
        Participant authorInfo = this.author;
        String fromDirectory = this.fromDirectory;
        String directory = this.directory;
        String parentDirectory = this.parentDirectory;
        return "DirectoryRenamedEvent(rootId=" + rootId + ", author=" + authorInfo + ", fromDirectory=" + fromDirectory + ", directory=" + directory + ", parentDirectory=" + parentDirectory + ")";
    }

    /**
     * Each Intrinsics check throws on a null argument before any assignment. Data then defaults to
     * DIRECTORY_RENAMED stamped with the value of Event's clock, and resources default to
     * folder().
     */
    public DirectoryRenamedEvent(String rootId, Participant author, String fromDirectory, String directory, String parentDirectory) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(fromDirectory, "fromDirectory");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(parentDirectory, "parentDirectory");
        this.rootId = rootId;
        this.author = author;
        this.fromDirectory = fromDirectory;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        this.data = new Data(DataType.DIRECTORY_RENAMED, null, Event.Companion.getClock().invoke(), null);
        this.resources = Resources.Companion.folder();
    }

    /**
     * Stateless singleton. INSTANCE is set before the descriptor is built, because the descriptor
     * keeps a reference to it.
     */
    public static final class Serializer implements GeneratedSerializer<DirectoryRenamedEvent> {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Seven elements, where the boolean marks an element optional. Only data and resources
            // are optional, which leaves bits 0 to 4 as the required mask.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.DirectoryRenamedEvent", serializer, 7);
            serialClassDescriptor.addElement("rootId", false);
            serialClassDescriptor.addElement("author", false);
            serialClassDescriptor.addElement("fromDirectory", false);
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
            // Listed in descriptor order: String, Participant, three Strings, then Data and
            // Resources.
            return new KSerializer[]{StringSerializer.INSTANCE, Participant.Companion.serializer(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, Data.Companion.serializer(), Resources.Companion.serializer()};
        }

        @Override
        public DirectoryRenamedEvent deserialize(Decoder decoder) {
            String rootId;
            Participant authorInfo;
            String fromDirectory;
            String directory;
            String parentDirectory;
            int seenMask;
            Data eventData;
            Resources resourceInfo;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // A sequential decoder supplies all seven elements in order, so the mask is set to 127
            // (all seven bits) and no defaults are applied.
            if (compositeDecoder.decodeSequentially()) {
                rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                authorInfo = (Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, Participant.Companion.serializer(), null);
                fromDirectory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                directory = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                parentDirectory = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                eventData = (Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Data.Companion.serializer(), null);
                resourceInfo = (Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, Resources.Companion.serializer(), null);
                seenMask = 127;
            } else {
                // Elements may come in any order or be absent, and each decoded index sets its
                // bit. For example, the five required elements alone give 1|2|4|8|16 = 31, so data
                // and resources both take their defaults.
                boolean decoding = true;
                seenMask = 0;
                rootId = null;
                authorInfo = null;
                fromDirectory = null;
                directory = null;
                parentDirectory = null;
                eventData = null;
                resourceInfo = null;
                while (decoding) {
                    int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (elementIndex) {
                        // -1 is CompositeDecoder.DECODE_DONE. The break leaves the switch, and the
                        // while loop then stops because decoding is false.
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seenMask |= 1;
                            continue;
                        case 1:
                            // The author decoded so far is handed back as the previous value, so a
                            // repeated author element is decoded with the earlier result
                            // available.
                            authorInfo = (Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, Participant.Companion.serializer(), authorInfo);
                            seenMask |= 2;
                            continue;
                        case 2:
                            fromDirectory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seenMask |= 4;
                            continue;
                        case 3:
                            directory = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                            seenMask |= 8;
                            continue;
                        case 4:
                            parentDirectory = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                            seenMask |= 16;
                            continue;
                        case 5:
                            eventData = (Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Data.Companion.serializer(), eventData);
                            seenMask |= 32;
                            continue;
                        case 6:
                            resourceInfo = (Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 6, Resources.Companion.serializer(), resourceInfo);
                            seenMask |= 64;
                            continue;
                        // Any index outside 0 to 6 aborts decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            // The structure is closed first. The mask-taking constructor then checks the five
            // required bits and supplies defaults for the rest.
            compositeDecoder.endStructure(serialDescriptor);
            return new DirectoryRenamedEvent(seenMask, rootId, authorInfo, fromDirectory, directory, parentDirectory, eventData, resourceInfo, null);
        }

        @Override
        public void serialize(Encoder encoder, DirectoryRenamedEvent directoryRenamedEvent) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(directoryRenamedEvent, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            DirectoryRenamedEvent.writeSelf(directoryRenamedEvent, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }
}
