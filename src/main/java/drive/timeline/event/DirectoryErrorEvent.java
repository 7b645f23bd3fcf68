/*
 * Records an error for a directory as a serializable timeline event. It holds a root path, a
 * nullable error text, the directory and its parent directory, plus data, author and resources
 * that fall back to defaults. Both constructors fill those defaults and then derive an item id
 * from the data type, the path and the directory. writeSelf and deserialize follow the
 * descriptor's seven indices, in which data comes before author. Equality, hashing and the text
 * form use only the four strings, and resources is the only field changed after construction.
 */
package drive.timeline.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
 * The error text doubles as the display name. Event info comes from
 * DirectoryEvent.DirectoryEventHelpers, which builds it from the path, the parent directory and
 * the directory.
 */
@Serializable
public final class DirectoryErrorEvent implements DirectoryEvent, TimelineItem {

    private final String rootId;
    /**
     * The one nullable element. It is returned by getDisplayName and encoded and decoded through a
     * nullable string serializer, so a null value survives a round trip.
     */
    private final String error;
    private final String directory;
    private final String parentDirectory;
    @NotNull
    private final Participant author;
    @NotNull
    private final Data data;
    /**
     * Not final, so setResources can replace it. It is excluded from equals and hashCode and has
     * no effect on itemId.
     */
    private Resources resources;
    /**
     * Derived once in each constructor and never recomputed. It is not part of the descriptor, so
     * it is never written; a decoded event rebuilds it from the decoded values.
     */
    @NotNull
    private final ItemId itemId;

    /**
     * Constructor used by the serializer; the bits of {@code seenFields} tell which elements were decoded.
     */
    public DirectoryErrorEvent(int seenFields, String rootId, String error, String directory, String parentDirectory, Data data, Participant author, Resources resources, SerializationConstructorMarker marker) {
        // Bits 0x1 to 0x8 stand for rootId, error, directory and parentDirectory, and all four
        // must be present, though error may be present as null. For example, seenFields 0x0D has
        // no error bit; it masks to 13, not 15, so decoding fails.
        if (15 != (seenFields & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, DirectoryErrorEventSerializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.error = error;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        // Here bit 0x10 is data and bit 0x20 is author, following this descriptor's order, where
        // data is element 4 and author element 5.
        this.data = (seenFields & 0x10) == 0 ? new Data(Data.DataType.DIRECTORY_ERROR, null, Event.Companion.getClock().invoke(), null) : data;
        this.author = (seenFields & 0x20) == 0 ? Participant.Companion.getEmpty() : author;
        this.resources = (seenFields & 0x40) == 0 ? Resources.Companion.folder() : resources;
        // This has to run after data is assigned, because getData() supplies the type. When data
        // comes from the input, the item id uses the decoded type, which may not be
        // DIRECTORY_ERROR.
        this.itemId = ItemId.Factory.create$default(ItemId.Companion, getData().getType(), getPath(), getDirectory(), null, 8, null);
    }

    /**
     * Takes the four strings, with error possibly null. Data, author and resources get their
     * defaults before the item id is derived.
     */
    public DirectoryErrorEvent(String rootId, String error, String directory, String parentDirectory) {
        this.rootId = rootId;
        this.error = error;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        this.data = new Data(Data.DataType.DIRECTORY_ERROR, null, Event.Companion.getClock().invoke(), null);
        this.author = Participant.Companion.getEmpty();
        this.resources = Resources.Companion.folder();
        // Same derivation as in the bitmask constructor, applied to the default DIRECTORY_ERROR
        // data.
        this.itemId =  ItemId.Factory.create$default(ItemId.Companion, getData().getType(), getPath(), getDirectory(), null, 8, null);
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
    public String getDisplayName() {
        // The display name is the raw error text and may be null.
        return error;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Same folding as in DirectoryDeletedEvent, except that a null error adds 0. For example,
        // four strings of "a" give 2986048, while a null error gives ((97*31+0)*31+97)*31+97 =
        // 2892831. rootId, directory and parentDirectory are dereferenced, so they must be
        // non-null.
        int result = rootId.hashCode() * prime;
        result = (result + ((error == null) ? 0 : error.hashCode())) * prime;
        result = (result + directory.hashCode()) * prime;
        return result + parentDirectory.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An instanceof check is enough here because the class is final.
        if (!(obj instanceof DirectoryErrorEvent)) {
            return false;
        }
        DirectoryErrorEvent other = (DirectoryErrorEvent) obj;
        if (rootId == null) {
            if (other.rootId != null) {
                return false;
            }
        } else if (!rootId.equals(other.rootId)) {
            return false;
        }
        // The error is compared null-safely like the other strings. itemId, data, author and
        // resources are never compared, in line with hashCode.
        if (error == null) {
            if (other.error != null) {
                return false;
            }
        } else if (!error.equals(other.error)) {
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
        return true;
    }

    @Override
    public String toString() {
        return "DirectoryErrorEvent(rootId=" + rootId + ", error=" + error + ", directory=" + directory + ", parentDirectory=" + parentDirectory + ")";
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
    public Resources getResources() {
        return resources;
    }

    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    @NotNull
    @Override
    public EventInfo getInfo() {
        // The helper passes getPath, getParentDirectory and getDirectory to EventInfo in that
        // order.
        return DirectoryEvent.DirectoryEventHelpers.createTimelineEvent(this);
    }

    @NotNull
    @Override
    public ItemId getItemId() {
        return itemId;
    }

    /**
     * The error goes through encodeNullableSerializableElement, so a null error is written as an
     * explicit null. Data, author and resources are skipped only when the encoder declines
     * defaults and the value equals its default. itemId is never written.
     */
    public static final void writeSelf(DirectoryErrorEvent value, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, value.getPath());
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.getDisplayName());
        output.encodeStringElement(serialDesc, 2, value.getDirectory());
        output.encodeStringElement(serialDesc, 3, value.getParentDirectory());
        // The data default used for the comparison is a new DIRECTORY_ERROR Data stamped with the
        // clock reading at write time.
        if(output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(value.getData(), new Data(Data.DataType.DIRECTORY_ERROR, null, Event.Companion.getClock().invoke(), null))) {
            output.encodeSerializableElement(serialDesc, 4, Data.Companion.serializer(), value.getData());
        }
        if(output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(value.getParticipant(), Participant.Companion.getEmpty())) {
            output.encodeSerializableElement(serialDesc, 5, Participant.Companion.serializer(), value.getParticipant());
        }
        if(output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(value.getResources(), Resources.Companion.folder())) {
            output.encodeSerializableElement(serialDesc, 6, Resources.Companion.serializer(), value.getResources());
        }
    }

    public static final class DirectoryErrorEventSerializer implements GeneratedSerializer<DirectoryErrorEvent> {

        public static final DirectoryErrorEventSerializer INSTANCE = new DirectoryErrorEventSerializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // error is registered as required even though it is nullable. It must appear in the
            // input, possibly with a null value, or the bitmask check fails.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.DirectoryErrorEvent", INSTANCE, 7);
            serialDesc.addElement("rootId", false);
            serialDesc.addElement("error", false);
            serialDesc.addElement("directory", false);
            serialDesc.addElement("parentDirectory", false);
            serialDesc.addElement("data", true);
            serialDesc.addElement("author", true);
            serialDesc.addElement("resources", true);
            descriptor = serialDesc;
        }

        private DirectoryErrorEventSerializer() {}

        @Override
        public void serialize(Encoder encoder, DirectoryErrorEvent value) {
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            DirectoryErrorEvent.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @NotNull
        @Override
        public DirectoryErrorEvent deserialize(Decoder decoder) {
            CompositeDecoder input;

            String rootId = null;
            String error = null;
            String directory = null;
            String parentDirectory = null;
            Data data = null;
            Participant author = null;
            Resources resources = null;
            int seenFields = 0;

            SerialDescriptor serialDesc = this.getDescriptor();
            input = decoder.beginStructure(serialDesc);
            // With sequential decoding, all seven elements are read in index order, and seenFields
            // 127 marks every one of them as present.
            if (input.decodeSequentially()) {
                rootId = input.decodeStringElement(serialDesc, 0);
                error = (String) input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, null);
                directory = input.decodeStringElement(serialDesc, 2);
                parentDirectory = input.decodeStringElement(serialDesc, 3);
                data = (Data) input.decodeSerializableElement(serialDesc, 4, Data.Companion.serializer(), null);
                author = (Participant) input.decodeSerializableElement(serialDesc, 5, Participant.Companion.serializer(), null);
                resources = (Resources) input.decodeSerializableElement(serialDesc, 6, Resources.Companion.serializer(), null);
                seenFields = 127;
            } else {
                DECODE_LOOP:
                while (true) {
                    // Elements may arrive in any order or be absent. The loop stops on
                    // DECODE_DONE, and an unknown index raises UnknownFieldException.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case 0:
                            rootId = input.decodeStringElement(serialDesc, index);
                            seenFields |= 1;
                            break;
                        case 1:
                            // A null error is kept as it is. The earlier value is passed along in
                            // case the element is repeated.
                            error = (String) input.decodeNullableSerializableElement(serialDesc, index, StringSerializer.INSTANCE, error);
                            seenFields |= 2;
                            break;
                        case 2:
                            directory = input.decodeStringElement(serialDesc, index);
                            seenFields |= 4;
                            break;
                        case 3:
                            parentDirectory = input.decodeStringElement(serialDesc, index);
                            seenFields |= 8;
                            break;
                        case 4:
                            data = (Data) input.decodeSerializableElement(serialDesc, index, Data.Companion.serializer(), data);
                            seenFields |= 0x10;
                            break;
                        case 5:
                            author = (Participant) input.decodeSerializableElement(serialDesc, index, Participant.Companion.serializer(), author);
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
            // The structure is closed before the bitmask constructor checks the required bits.
            input.endStructure(serialDesc);

            // Data is passed before author, matching the bitmask constructor's parameter order and
            // bit layout.
            return new DirectoryErrorEvent(seenFields, rootId, error, directory, parentDirectory, data, author, resources, null);
        }

        @NotNull
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @NotNull
        @Override
        public KSerializer<?>[] childSerializers() {
            // getNullable wraps the string serializer for error, in line with the nullable encode
            // and decode calls used for element 1.
            return new KSerializer<?>[] {
                    StringSerializer.INSTANCE, // rootId
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), // error
                    StringSerializer.INSTANCE, // directory
                    StringSerializer.INSTANCE, // parentDirectory
                    Data.Companion.serializer(), // data
                    Participant.Companion.serializer(), // author
                    Resources.Companion.serializer(), // resources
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

        public final KSerializer<DirectoryErrorEvent> serializer() {
            return DirectoryErrorEventSerializer.INSTANCE;
        }

    }

}
