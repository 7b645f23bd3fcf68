/*
 * Describes a camera directory moved under a root as a serializable DirectoryEvent holding the
 * root id, author, the directory, its parent directory, a Data record typed CAMERA_DIRECTORY_MOVED
 * with a timestamp from the shared Event clock, and a replaceable Resources value. Callers create
 * events with the four-argument constructor. Decoding goes through Serializer.deserialize, which
 * fills locals, sets one bit per element read, and calls the constructor that checks that mask.
 * Encoding goes through Serializer.serialize, which brackets the static write that writes elements
 * 0 to 5 in order.
 */
package drive.timeline.event;

import drive.timeline.event.EventSource.EventInfo;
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
import drive.timeline.event.Event.Data;
import drive.timeline.event.Event.Participant;
import drive.timeline.event.Event.Resources;

/**
 * Only the four identifying fields take part in equals, hashCode and toString; the Data timestamp
 * and the resources are left out of all three.
 */
@Serializable
public final class CameraDirectoryMovedEvent implements DirectoryEvent {
    @Override
    public Resources getResources() {
        return resources;
    }

    /**
     * Assigns the value as given; the next write encodes element 5 whenever this value is not
     * equal to Resources.Companion.folder().
     */
    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    

    private Resources resources;

    private final String directory;
    private final String parentDirectory;

    @Override
    public Data getData() {
        return data;
    }

    /**
     * Optional element 4; when absent on decode, or in a newly built event, it is a Data of type
     * CAMERA_DIRECTORY_MOVED stamped by the clock at that moment.
     */
    private final Data data;

    public static final Companion Companion = new Companion(null);
    public static final int VERSION = 8;

    /**
     * Serialized as element 0 and exposed through getPath, so the path this event reports is the
     * root id.
     */
    private final String rootId;

    private final Participant author;

    /**
     * All four arguments are checked for null before assignment, and the two optional fields get
     * the folder resources and a freshly stamped Data, matching the decoding defaults.
     */
    public CameraDirectoryMovedEvent(String rootId, Participant author, String directory, String parentDirectory) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(parentDirectory, "parentDirectory");
        this.rootId = rootId;
        this.author = author;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        this.resources = Resources.Companion.folder();
        this.data = new Data(Data.DataType.CAMERA_DIRECTORY_MOVED, null, Event.Companion.getClock().invoke(), null);
    }

    // Used by the serializer: bit n of seen is set when element n was read; unread optional elements get their defaults.
    public CameraDirectoryMovedEvent(int seen, String rootId, Participant author, String directory, String parentDirectory, Data data, Resources resources, SerializationConstructorMarker marker) {
        // 0xf selects bits 0 to 3, the four required elements; for seen 0x3b, with rootId, author,
        // parentDirectory, data and resources read, 0x3b & 0xf is 11, so the missing directory
        // triggers an exception.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, Serializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.author = author;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        // Element 4 is data; a cleared bit 0x10 means the Data timestamp reflects when decoding
        // ran.
        this.data = (seen & 0x10) == 0 ? new Data(Data.DataType.CAMERA_DIRECTORY_MOVED, null, Event.Companion.getClock().invoke(), null) : data;
        // Element 5 is resources; a cleared bit 0x20 falls back to the folder resources.
        this.resources = (seen & 0x20) == 0 ? Resources.Companion.folder() : resources;
    }

    @Override
    public String getPath() {
        return rootId;
    }

    @Override
    public Participant getParticipant() {
        return author;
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
    public EventInfo getInfo() {
        // Delegates to DirectoryEventHelpers.createTimelineEvent with this event as the argument.
        return DirectoryEvent.DirectoryEventHelpers.createTimelineEvent(this);
    }

    @Override
    public String toString() {
        // Leaves out data and resources, like equals.
        return "CameraDirectoryMovedEvent(rootId=" + rootId + ", author=" + author + ", directory=" + directory + ", parentDirectory=" + parentDirectory + ")";
    }

    public static final class Serializer implements GeneratedSerializer<CameraDirectoryMovedEvent> {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {}

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Positions here correspond to descriptor indices: strings at 0, 2 and 3, author at 1,
            // data at 4, resources at 5.
            return new KSerializer[] { StringSerializer.INSTANCE, Participant.Companion.serializer(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, Data.Companion.serializer(), Resources.Companion.serializer() };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // 6 is the number of elements, which the addElement calls below fill; the serial name
            // given here is the identity formats see for this type.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.CameraDirectoryMovedEvent", INSTANCE, 6);
            // false means required; elements 0 to 3 are therefore the bits the decoding
            // constructor insists on.
            serialDescriptor.addElement("rootId", false);
            serialDescriptor.addElement("author", false);
            serialDescriptor.addElement("directory", false);
            serialDescriptor.addElement("parentDirectory", false);
            // true makes data and resources optional, so inputs without them still decode.
            serialDescriptor.addElement("data", true);
            serialDescriptor.addElement("resources", true);

            descriptor = serialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, CameraDirectoryMovedEvent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            // write does not open or close a structure itself, so these two calls around it are
            // needed.
            CompositeEncoder output = encoder.beginStructure(desc);
            CameraDirectoryMovedEvent.write(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public CameraDirectoryMovedEvent deserialize(Decoder decoder) {
            // Bit n of allFields is set once element n has been read; the value becomes the
            // constructor's seen mask.
            int index, allFields = 0;
            String rootId = null;
            Participant author = null;
            String directory = null;
            String parentDirectory = null;
            Data data = null;
            Resources resources = null;

            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);

            if (input.decodeSequentially()) {
                // The format delivers all elements in declaration order
                rootId = input.decodeStringElement(desc, 0);
                allFields |= 0x1;
                // Sequential decoding reads every element exactly once, so no earlier value exists
                // and null is passed.
                author = input.decodeSerializableElement(desc, 1, Participant.Companion.serializer(), null);
                allFields |= 0x2;
                directory = input.decodeStringElement(desc, 2);
                allFields |= 0x4;
                parentDirectory = input.decodeStringElement(desc, 3);
                allFields |= 0x8;
                data = input.decodeSerializableElement(desc, 4, Data.Companion.serializer(), null);
                allFields |= 0x10;
                resources = input.decodeSerializableElement(desc, 5, Resources.Companion.serializer(), null);
                allFields |= 0x20;
            } else {
                boolean hasMoreElements = true;
                // Ends when decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE); elements
                // may come in any order or be left out.
                while (hasMoreElements) {
                    index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            hasMoreElements = false;
                            break;
                        case 0:
                            // "rootId"
                            rootId = input.decodeStringElement(desc, 0);
                            allFields |= 0x1;
                            break;
                        // Passing the author read so far lets a format merge a repeated element;
                        // for string elements a later read just replaces the earlier one.
                        case 1:
                            // "author"
                            author = input.decodeSerializableElement(desc, 1, Participant.Companion.serializer(), author);
                            allFields |= 0x2;
                            break;
                        case 2:
                            // "directory"
                            directory = input.decodeStringElement(desc, 2);
                            allFields |= 0x4;
                            break;
                        case 3:
                            // "parentDirectory"
                            parentDirectory = input.decodeStringElement(desc, 3);
                            allFields |= 0x8;
                            break;
                        case 4:
                            // "data"
                            data = input.decodeSerializableElement(desc, 4, Data.Companion.serializer(), data);
                            allFields |= 0x10;
                            break;
                        case 5:
                            // "resources"
                            resources = input.decodeSerializableElement(desc, 5, Resources.Companion.serializer(), resources);
                            allFields |= 0x20;
                            break;
                        default:
                            // Any index outside 0 to 5, such as the library's unknown-name code,
                            // raises UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(desc);
            // Required-field checks happen inside this constructor, after endStructure has already
            // run.
            return new CameraDirectoryMovedEvent(allFields, rootId, author, directory, parentDirectory, data, resources, null);
        }
    }

    // Writes the required elements; data and resources only when they differ from their defaults or the format wants defaults.
    public static final void write(CameraDirectoryMovedEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.getPath());
        output.encodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), self.getParticipant());
        output.encodeStringElement(serialDesc, 2, self.getDirectory());
        output.encodeStringElement(serialDesc, 3, self.getParentDirectory());
        // The default Data compared against is stamped with the current clock reading, so data is
        // left out only when the stored Data equals that new value.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.getData(), new Data(Data.DataType.CAMERA_DIRECTORY_MOVED, null, Event.Companion.getClock().invoke(), null))) output.encodeSerializableElement(serialDesc, 4, Data.Companion.serializer(), self.getData());
        // resources is left out when it equals the folder default and the format does not request
        // defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.getResources(), Resources.Companion.folder())) output.encodeSerializableElement(serialDesc, 5, Resources.Companion.serializer(), self.getResources());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // A moved event never equals an added or renamed event, even with identical fields.
        if (!(other instanceof CameraDirectoryMovedEvent)) return false;

        CameraDirectoryMovedEvent o = (CameraDirectoryMovedEvent) other;

        if (!(rootId ==null ? o.rootId ==null : rootId.equals(o.rootId))) return false;
        if (!(author ==null ? o.author ==null : author.equals(o.author))) return false;
        if (!(directory ==null ? o.directory ==null : directory.equals(o.directory))) return false;
        if (!(parentDirectory ==null ? o.parentDirectory ==null : parentDirectory.equals(o.parentDirectory))) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the fields equals compares, each step multiplying by 31 with int overflow wrapping;
        // if rootId hashed to 2 and the rest to 0, the result is 2*31*31*31 = 59582.
        return ((rootId.hashCode() * 31 + author.hashCode()) * 31 + directory.hashCode()) * 31 + parentDirectory.hashCode();
    }

    public static final class Companion {
        /**
         * Forwards to the private constructor; the static Companion field holds the only instance
         * and gives out Serializer.INSTANCE.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final KSerializer<CameraDirectoryMovedEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
