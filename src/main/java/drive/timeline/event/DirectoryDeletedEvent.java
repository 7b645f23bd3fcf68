/*
 * Records the deletion of a directory as a serializable timeline event. It holds four identifying
 * strings, plus an author, event data and resources that fall back to defaults. Callers use the
 * four-string constructor, which fills those defaults itself. The nested serializer writes an
 * event through writeSelf and reads it back element by element into the bitmask constructor, which
 * applies the same defaults to elements missing from the input. Equality, hashing and the text
 * form depend only on the four strings, and resources is the one field that can change after
 * construction, through setResources.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import org.jetbrains.annotations.NotNull;

/**
 * The serialized element names differ from the interface accessors: rootId is read through getPath
 * and folderId through getSummary, and writeSelf uses the accessors to fill the elements.
 */
@Serializable
public final class DirectoryDeletedEvent implements Summarized {

    /**
     * Returned by getPath and written as element 0 under the name rootId.
     */
    private final String rootId;
    private final String directory;
    private final String parentDirectory;
    /**
     * Returned by getSummary and written as element 3 under the name folderId.
     */
    private final String folderId;
    /**
     * Takes Participant.Companion.getEmpty() when it is not decoded or when the plain constructor
     * is used. writeSelf leaves it out when it still equals that empty value and the encoder skips
     * defaults.
     */
    @NotNull
    private final Participant author;
    /**
     * Defaults to a DIRECTORY_DELETED Data stamped with the reading of Event.Companion.getClock()
     * taken while the object is built.
     */
    @NotNull
    private final Data data;
    /**
     * Not final, so setResources can replace it after construction. It is left out of equals and
     * hashCode, so replacing it does not change an event's place in a hash-based collection.
     */
    private Resources resources;

    /**
     * Constructor used by the serializer; the bits of {@code seenFields} tell which elements were decoded.
     */
    public DirectoryDeletedEvent(int seenFields, String rootId, String directory, String parentDirectory, String folderId, Participant author, Data data, Resources resources, SerializationConstructorMarker marker) {
        // The low four bits stand for rootId (0x1), directory (0x2), parentDirectory (0x4) and
        // folderId (0x8), and all four must be set. For example, seenFields 0x0B has rootId,
        // directory and folderId; it masks to 11, not 15, so the missing element is reported
        // through the descriptor and construction does not go on.
        if (15 != (seenFields & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, DirectoryDeletedEventSerializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        this.folderId = folderId;
        // Bits 0x10, 0x20 and 0x40 mark the optional author, data and resources elements. A clear
        // bit means the element was absent from the input, so the argument (null from deserialize)
        // is replaced by the same default the plain constructor uses.
        this.author = (seenFields & 0x10) == 0 ? Participant.Companion.getEmpty() : author;
        // The clock is read here, so a decoded event that lacks data is stamped with the time it
        // was decoded.
        this.data = (seenFields & 0x20) == 0 ? new Data(Data.DataType.DIRECTORY_DELETED, null, Event.Companion.getClock().invoke(), null) : data;
        this.resources = (seenFields & 0x40) == 0 ? Resources.Companion.folder() : resources;
    }

    /**
     * Takes only the four identifying strings. Author, data and resources get their defaults, with
     * data stamped by the current clock reading.
     */
    public DirectoryDeletedEvent(String rootId, String directory, String parentDirectory, String folderId) {
        this.rootId = rootId;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        this.folderId = folderId;
        this.author = Participant.Companion.getEmpty();
        this.data = new Data(Data.DataType.DIRECTORY_DELETED, null, Event.Companion.getClock().invoke(), null);
        this.resources = Resources.Companion.folder();
    }

    @Override
    public String getPath() {
        return rootId;
    }

    @Override
    public String getDirectory() {
        return directory;
    }

    @Override
    public String getParentDirectory() {
        return parentDirectory;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds the strings in order: ((h(rootId)*31 + h(directory))*31 + h(parentDirectory))*31 +
        // h(folderId). For example, four strings of "a" (hash 97) give 97*30784 = 2986048. Each
        // string is dereferenced, so all four must be non-null here. Author, data and resources
        // take no part, in line with equals.
        int result = rootId.hashCode() * prime;
        result = (result + directory.hashCode()) * prime;
        result = (result + parentDirectory.hashCode()) * prime;
        return result + folderId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An instanceof check is enough here because the class is final, so no subclass can make
        // the comparison asymmetric.
        if (!(obj instanceof DirectoryDeletedEvent)) {
            return false;
        }
        DirectoryDeletedEvent other = (DirectoryDeletedEvent) obj;
        // Each of the four strings is compared null-safely. Events that differ only in author,
        // data or resources compare equal.
        if (rootId == null) {
            if (other.rootId != null) {
                return false;
            }
        } else if (!rootId.equals(other.rootId)) {
            return false;
        }
        if (directory == null) {
            if (other.directory != null) {
                return false;
            }
        } else if (!directory.equals(other.directory)) {
            return false;
        }
        if (parentDirectory == null) {
            if (other.parentDirectory != null) {
                return false;
            }
        } else if (!parentDirectory.equals(other.parentDirectory)) {
            return false;
        }
        if (folderId == null) {
            if (other.folderId != null) {
                return false;
            }
        } else if (!folderId.equals(other.folderId)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Lists the same four strings that equals compares and nothing else.
        return "DirectoryDeletedEvent(rootId=" + rootId + ", directory=" + directory + ", parentDirectory=" + parentDirectory + ", folderId=" + folderId + ")";
    }

    @Override
    @NotNull
    public Data getData() {
        return data;
    }

    @Override
    @NotNull
    public Participant getParticipant() {
        return author;
    }

    @Override
    public String getSummary() {
        // The summary is the folderId value, which is also what writeSelf writes as element 3.
        return folderId;
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    @Override
    @NotNull
    public EventSource.EventInfo getInfo() {
        // The EventInfo comes from Summarized.SummarizedInfoBridge, which is given this event as a
        // whole.
        return Summarized.SummarizedInfoBridge.toEventInfo(this);
    }

    /**
     * Writes the seven elements in descriptor index order, reading each one through the accessors.
     * The four strings are always written. Each optional element is written when the encoder asks
     * for defaults, or when its value differs from the default the constructors would assign.
     */
    public static final void writeSelf(DirectoryDeletedEvent value, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, value.getPath());
        output.encodeStringElement(serialDesc, 1, value.getDirectory());
        output.encodeStringElement(serialDesc, 2, value.getParentDirectory());
        output.encodeStringElement(serialDesc, 3, value.getSummary());
        if(output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(value.getParticipant(), Participant.Companion.getEmpty())) {
            output.encodeSerializableElement(serialDesc, 4, Participant.Companion.serializer(), value.getParticipant());
        }
        // The default it is compared with is a new DIRECTORY_DELETED Data stamped with the clock
        // reading at write time. Data is omitted only when the stored value equals that freshly
        // stamped one.
        if(output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(value.getData(), new Data(Data.DataType.DIRECTORY_DELETED, null, Event.Companion.getClock().invoke(), null))) {
            output.encodeSerializableElement(serialDesc, 5, Data.Companion.serializer(), value.getData());
        }
        if(output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(value.getResources(), Resources.Companion.folder())) {
            output.encodeSerializableElement(serialDesc, 6, Resources.Companion.serializer(), value.getResources());
        }
    }

    /**
     * Stateless singleton. Its descriptor fixes the element indices 0 to 6, which writeSelf,
     * deserialize, childSerializers and the bitmask constructor's bits all have to follow.
     */
    public static final class DirectoryDeletedEventSerializer implements GeneratedSerializer<DirectoryDeletedEvent> {

        public static final DirectoryDeletedEventSerializer INSTANCE = new DirectoryDeletedEventSerializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares seven elements. The second argument of addElement marks an element
            // optional, and it is true only for author, data and resources, the ones the bitmask
            // constructor can fill in.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.DirectoryDeletedEvent", INSTANCE, 7);
            serialDesc.addElement("rootId", false);
            serialDesc.addElement("directory", false);
            serialDesc.addElement("parentDirectory", false);
            serialDesc.addElement("folderId", false);
            serialDesc.addElement("author", true);
            serialDesc.addElement("data", true);
            serialDesc.addElement("resources", true);
            descriptor = serialDesc;
        }

        private DirectoryDeletedEventSerializer() {}

        @Override
        public void serialize(Encoder encoder, DirectoryDeletedEvent value) {
            SerialDescriptor serialDesc = this.getDescriptor();
            // writeSelf runs between beginStructure and endStructure so that all elements are
            // framed as one structure in the output.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            DirectoryDeletedEvent.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        /**
         * Collects the elements into locals and records each decoded index as one bit in
         * seenFields. It then passes everything to the bitmask constructor, which checks the
         * required bits and supplies defaults.
         */
        @NotNull
        @Override
        public DirectoryDeletedEvent deserialize(Decoder decoder) {
            CompositeDecoder input;

            String rootId = null;
            String directory = null;
            String parentDirectory = null;
            String folderId = null;
            Participant author = null;
            Data data = null;
            Resources resources = null;
            int seenFields = 0;

            SerialDescriptor serialDesc = this.getDescriptor();
            input = decoder.beginStructure(serialDesc);
            // When the decoder reports sequential decoding, all elements arrive in index order, so
            // each one is read directly. seenFields becomes 127 (bits 0x01 to 0x40 all set), so no
            // default replaces a decoded value.
            if (input.decodeSequentially()) {
                rootId = input.decodeStringElement(serialDesc, 0);
                directory = input.decodeStringElement(serialDesc, 1);
                parentDirectory = input.decodeStringElement(serialDesc, 2);
                folderId = input.decodeStringElement(serialDesc, 3);
                author = (Participant) input.decodeSerializableElement(serialDesc, 4, Participant.Companion.serializer(), null);
                data = (Data) input.decodeSerializableElement(serialDesc, 5, Data.Companion.serializer(), null);
                resources = (Resources) input.decodeSerializableElement(serialDesc, 6, Resources.Companion.serializer(), null);
                seenFields = 127;
            } else {
                DECODE_LOOP:
                while (true) {
                    // In the other case elements may come in any order or not at all. The loop
                    // ends on DECODE_DONE, and any index outside 0 to 6 raises
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case 0:
                            rootId = input.decodeStringElement(serialDesc, index);
                            seenFields |= 1;
                            break;
                        case 1:
                            directory = input.decodeStringElement(serialDesc, index);
                            seenFields |= 2;
                            break;
                        case 2:
                            parentDirectory = input.decodeStringElement(serialDesc, index);
                            seenFields |= 4;
                            break;
                        case 3:
                            folderId = input.decodeStringElement(serialDesc, index);
                            seenFields |= 8;
                            break;
                        case 4:
                            // The value decoded so far is passed as the previous value, so a
                            // repeated element is decoded against it instead of from nothing.
                            author = (Participant) input.decodeSerializableElement(serialDesc, index, Participant.Companion.serializer(), author);
                            seenFields |= 0x10;
                            break;
                        case 5:
                            data = (Data) input.decodeSerializableElement(serialDesc, index, Data.Companion.serializer(), data);
                            seenFields |= 0x20;
                            break;
                        case 6:
                            resources = (Resources) input.decodeSerializableElement(serialDesc, index, Resources.Companion.serializer(), resources);
                            seenFields |= 0x40;
                            break;
                        case CompositeDecoder.DECODE_DONE:
                            break DECODE_LOOP;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the constructor runs, so a missing required element
            // is reported only after the input has been read through.
            input.endStructure(serialDesc);

            return new DirectoryDeletedEvent(seenFields, rootId, directory, parentDirectory, folderId, author, data, resources, null);
        }

        @NotNull
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @NotNull
        @Override
        public KSerializer<?>[] childSerializers() {
            // The entries follow descriptor index order. Reordering them would pair element names
            // with the wrong types.
            return new KSerializer<?>[] {
                    StringSerializer.INSTANCE , // rootId
                    StringSerializer.INSTANCE , // directory
                    StringSerializer.INSTANCE , // parentDirectory
                    StringSerializer.INSTANCE , // folderId
                    Participant.Companion.serializer() , // author
                    Data.Companion.serializer() , // data
                    Resources.Companion.serializer() , // resources
            };
        }

        @NotNull
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the library's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public final static int FIELD_COUNT = 8;

    /**
     * Single Companion instance; its serializer() is the entry point for obtaining the serializer
     * singleton.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final KSerializer<DirectoryDeletedEvent> serializer() {
            return DirectoryDeletedEventSerializer.INSTANCE;
        }

    }

}
