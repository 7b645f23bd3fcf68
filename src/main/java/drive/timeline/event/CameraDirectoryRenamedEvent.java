/*
 * Captures the renaming of a camera directory under a root as a serializable DirectoryEvent
 * holding the root id, author, the former directory name, the new directory, its parent, a Data
 * record typed CAMERA_DIRECTORY_RENAMED and stamped from the shared Event clock, and a replaceable
 * Resources value. Callers use the five-argument constructor. Serializer.deserialize gathers
 * elements into locals, marks each one read in a bit mask, and passes both to the constructor that
 * checks the mask. Serializer.serialize opens a structure around the static write, which emits
 * elements 0 to 6 in order. The extra fromDirectory element shifts every later index by one
 * compared with the added and moved events.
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
 * equals, hashCode and toString use rootId, author, fromDirectory, directory and parentDirectory;
 * data and resources never make two events differ.
 */
@Serializable
public final class CameraDirectoryRenamedEvent implements DirectoryEvent  {
    @Override
    
    public Resources getResources() {
        return resources;
    }

    /**
     * Replaces resources in place; equality is unaffected, and write will encode element 6
     * whenever the new value differs from the folder default.
     */
    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    

    /**
     * The one field that stays assignable after construction, through setResources.
     */
    private Resources resources;

    private final String directory;
    private final String parentDirectory;

    /**
     * The directory name before the rename; element 2 in serialized form and required when
     * decoding.
     */
    private final String fromDirectory;

    @Override
    public Data getData() {
        return data;
    }

    /**
     * Optional element 5; a newly built event, or one decoded without data, gets a Data of type
     * CAMERA_DIRECTORY_RENAMED with the clock reading taken at that time.
     */
    private final Data data;

    public static final Companion Companion = new Companion(null);
    public static final int VERSION = 8;

    /**
     * Element 0, returned by getPath, so the path reported for this event is the root id.
     */
    private final String rootId;

    private final Participant author;

    /**
     * All five arguments are checked for null before any assignment; the optional fields then get
     * the same defaults the decoding constructor applies.
     */
    public CameraDirectoryRenamedEvent(String rootId, Participant author, String fromDirectory, String directory, String parentDirectory) {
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
        this.resources = Resources.Companion.folder();
        this.data = new Data(Data.DataType.CAMERA_DIRECTORY_RENAMED, null, Event.Companion.getClock().invoke(), null);
    }

    // Used by the serializer: bit n of seen is set when element n was read; unread optional elements get their defaults.
    public CameraDirectoryRenamedEvent(int seen, String rootId, Participant author, String fromDirectory, String directory, String parentDirectory, Data data, Resources resources, SerializationConstructorMarker marker) {
        // 0x1f covers bits 0 to 4, the five required elements; for seen 0x6f, where
        // parentDirectory was not read, 0x6f & 0x1f is 15, not 31, so a missing-field exception
        // naming parentDirectory is thrown.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, Serializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.author = author;
        this.fromDirectory = fromDirectory;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        // With five required elements, data sits at index 5, so its bit is 0x20; an unset bit
        // means the timestamp is taken at decode time.
        this.data = (seen & 0x20) == 0 ? new Data(Data.DataType.CAMERA_DIRECTORY_RENAMED, null, Event.Companion.getClock().invoke(), null) : data;
        // resources is element 6, bit 0x40; an unset bit leaves the folder default.
        this.resources = (seen & 0x40) == 0 ? Resources.Companion.folder() : resources;
    }

    /**
     * Not declared by DirectoryEvent, so code that holds only that interface cannot read the
     * former name; write uses it for element 2.
     */
    public final String getFromDirectory() {
        return fromDirectory;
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
        // DirectoryEventHelpers.createTimelineEvent receives this whole event to build the entry.
        return DirectoryEvent.DirectoryEventHelpers.createTimelineEvent(this);
    }

    @Override
    public String toString() {
        // Shows both names of the directory but leaves out data and resources.
        return "CameraDirectoryRenamedEvent(rootId=" + rootId + ", author=" + author + ", fromDirectory=" + fromDirectory + ", directory=" + directory + ", parentDirectory=" + parentDirectory + ")";
    }

    public static final class Serializer implements GeneratedSerializer<CameraDirectoryRenamedEvent> {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {}

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Seven slots matching indices 0 to 6: strings at 0, 2, 3 and 4, author at 1, data at
            // 5, resources at 6.
            return new KSerializer[] { StringSerializer.INSTANCE, Participant.Companion.serializer(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, Data.Companion.serializer(), Resources.Companion.serializer() };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The count 7 must match the addElement calls below; formats see the serial name
            // passed here, not the Java class name.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.CameraDirectoryRenamedEvent", INSTANCE, 7);
            serialDescriptor.addElement("rootId", false);
            serialDescriptor.addElement("author", false);
            // Placing fromDirectory at index 2 moves directory to 3, parentDirectory to 4, data to
            // 5 and resources to 6, and every index used in deserialize and write follows this
            // layout.
            serialDescriptor.addElement("fromDirectory", false);
            serialDescriptor.addElement("directory", false);
            serialDescriptor.addElement("parentDirectory", false);
            // Only data and resources are optional; the five false entries are the bits the 0x1f
            // check requires.
            serialDescriptor.addElement("data", true);
            serialDescriptor.addElement("resources", true);

            descriptor = serialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, CameraDirectoryRenamedEvent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            // write emits elements only, so it has to run between these structure calls.
            CompositeEncoder output = encoder.beginStructure(desc);
            CameraDirectoryRenamedEvent.write(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public CameraDirectoryRenamedEvent deserialize(Decoder decoder) {
            // allFields gets bit n for each element n read and becomes the constructor's seen
            // argument.
            int index, allFields = 0;
            String rootId = null;
            Participant author = null;
            String fromDirectory = null;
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
                // A sequential format gives each element once, in order, so null is passed as the
                // previous value.
                author = input.decodeSerializableElement(desc, 1, Participant.Companion.serializer(), null);
                allFields |= 0x2;
                fromDirectory = input.decodeStringElement(desc, 2);
                allFields |= 0x4;
                directory = input.decodeStringElement(desc, 3);
                allFields |= 0x8;
                parentDirectory = input.decodeStringElement(desc, 4);
                allFields |= 0x10;
                data = input.decodeSerializableElement(desc, 5, Data.Companion.serializer(), null);
                allFields |= 0x20;
                resources = input.decodeSerializableElement(desc, 6, Resources.Companion.serializer(), null);
                allFields |= 0x40;
            } else {
                boolean hasMoreElements = true;
                // Repeats until decodeElementIndex yields -1 (CompositeDecoder.DECODE_DONE); order
                // is free and optional elements may be left out.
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
                        case 1:
                            // "author"
                            author = input.decodeSerializableElement(desc, 1, Participant.Companion.serializer(), author);
                            allFields |= 0x2;
                            break;
                        // A second fromDirectory element would overwrite the first, since strings
                        // are not merged.
                        case 2:
                            // "fromDirectory"
                            fromDirectory = input.decodeStringElement(desc, 2);
                            allFields |= 0x4;
                            break;
                        case 3:
                            // "directory"
                            directory = input.decodeStringElement(desc, 3);
                            allFields |= 0x8;
                            break;
                        case 4:
                            // "parentDirectory"
                            parentDirectory = input.decodeStringElement(desc, 4);
                            allFields |= 0x10;
                            break;
                        case 5:
                            // "data"
                            data = input.decodeSerializableElement(desc, 5, Data.Companion.serializer(), data);
                            allFields |= 0x20;
                            break;
                        case 6:
                            // "resources"
                            resources = input.decodeSerializableElement(desc, 6, Resources.Companion.serializer(), resources);
                            allFields |= 0x40;
                            break;
                        default:
                            // Any index outside 0 to 6, including the library's unknown-name code,
                            // stops decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(desc);
            // The constructor checks that all required elements arrived, after the input structure
            // has been closed.
            return new CameraDirectoryRenamedEvent(allFields, rootId, author, fromDirectory, directory, parentDirectory, data, resources, null);
        }
    }

    // Writes the required elements; data and resources only when they differ from their defaults or the format wants defaults.
    public static final void write(CameraDirectoryRenamedEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.getPath());
        output.encodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), self.getParticipant());
        // The former name is written at index 2, ahead of the new directory at 3.
        output.encodeStringElement(serialDesc, 2, self.getFromDirectory());
        output.encodeStringElement(serialDesc, 3, self.getDirectory());
        output.encodeStringElement(serialDesc, 4, self.getParentDirectory());
        // The comparison Data carries a new clock reading, so element 5 is skipped only if the
        // stored Data equals one stamped now.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.getData(), new Data(Data.DataType.CAMERA_DIRECTORY_RENAMED, null, Event.Companion.getClock().invoke(), null))) output.encodeSerializableElement(serialDesc, 5, Data.Companion.serializer(), self.getData());
        // resources at index 6 is written only when it is not the folder default or the format
        // asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.getResources(), Resources.Companion.folder())) output.encodeSerializableElement(serialDesc, 6, Resources.Companion.serializer(), self.getResources());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof rejects null and every other class, including the added and moved directory
        // events.
        if (!(other instanceof CameraDirectoryRenamedEvent)) return false;

        CameraDirectoryRenamedEvent o = (CameraDirectoryRenamedEvent) other;

        if (!(rootId ==null ? o.rootId ==null : rootId.equals(o.rootId))) return false;
        if (!(author ==null ? o.author ==null : author.equals(o.author))) return false;
        // Two renames that end at the same directory but started from different names are not
        // equal.
        if (!(fromDirectory ==null ? o.fromDirectory ==null : fromDirectory.equals(o.fromDirectory))) return false;
        if (!(directory ==null ? o.directory ==null : directory.equals(o.directory))) return false;
        if (!(parentDirectory ==null ? o.parentDirectory ==null : parentDirectory.equals(o.parentDirectory))) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals with multiplier 31 and wrapping int arithmetic; if
        // every field hashed to 1 the result would be 30784*31+1 = 954305.
        return (((rootId.hashCode() * 31 + author.hashCode()) * 31 + fromDirectory.hashCode()) * 31 + directory.hashCode()) * 31 + parentDirectory.hashCode();
    }

    public static final class Companion {
        /**
         * Forwards to the private constructor; the static Companion field is the single instance
         * and returns Serializer.INSTANCE.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final KSerializer<CameraDirectoryRenamedEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
