/*
 * Represents the addition of a camera directory under a root as a serializable DirectoryEvent. It
 * carries the root id, author, directory and parent directory, a Data record typed
 * CAMERA_DIRECTORY_ADDED and stamped from the shared Event clock, and a Resources value that can
 * be replaced. Code builds instances with the four-argument constructor. Serializer.deserialize
 * instead collects elements into locals, records each one it reads as a bit in a mask, and passes
 * both to the mask-checking constructor. Serializer.serialize opens a structure and hands the work
 * to the static write, which emits elements in descriptor order.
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
 * Equality, hashing and toString use only rootId, author, directory and parentDirectory, so data
 * and resources never distinguish two events.
 */
@Serializable
public final class CameraDirectoryAddedEvent implements DirectoryEvent {
    /**
     * The only mutable field: setResources may replace it after construction, and write encodes it
     * only when it differs from the folder default or the format asks for defaults.
     */
    private Resources resources;

    private final String directory;
    private final String parentDirectory;

    /**
     * Element 4 of the descriptor and optional when decoding; its timestamp is read from the
     * shared Event clock when the event is built, or when it is decoded without data.
     */
    private final Data data;

    public static final Companion Companion = new Companion(null);
    public static final int VERSION = 8;

    /**
     * Returned by getPath, so the DirectoryEvent path of this event is the root id; encoded as
     * element 0.
     */
    private final String rootId;

    private final Participant author;

    /**
     * Each checkNotNullParameter throws before any field is set if its argument is null; resources
     * and data then receive the same defaults the decoding constructor gives absent optional
     * elements.
     */
    public CameraDirectoryAddedEvent(String rootId, Participant author, String directory, String parentDirectory) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(parentDirectory, "parentDirectory");
        this.rootId = rootId;
        this.author = author;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        this.resources = Resources.Companion.folder();
        this.data = new Data(Data.DataType.CAMERA_DIRECTORY_ADDED, null, Event.Companion.getClock().invoke(), null);
    }

    // Used by the serializer: bit n of seen is set when element n was read; unread optional elements get their defaults.
    public CameraDirectoryAddedEvent(int seen, String rootId, Participant author, String directory, String parentDirectory, Data data, Resources resources, SerializationConstructorMarker marker) {
        // The mask 0xf keeps bits 0 to 3, the required rootId, author, directory and
        // parentDirectory; for seen 0x17 (rootId, author, directory, data) it yields 7, not 15, so
        // decoding fails on the missing parentDirectory.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, Serializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.author = author;
        this.directory = directory;
        this.parentDirectory = parentDirectory;
        // Bit 0x10 stands for element 4; without it a fresh Data is stamped with the clock reading
        // at decode time.
        this.data = (seen & 0x10) == 0 ? new Data(Data.DataType.CAMERA_DIRECTORY_ADDED, null, Event.Companion.getClock().invoke(), null) : data;
        // Bit 0x20 stands for element 5, resources.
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
    public Data getData() {
        return data;
    }

    @Override
    public EventInfo getInfo() {
        // The timeline entry is built by DirectoryEventHelpers.createTimelineEvent, which is
        // passed this whole event.
        return DirectoryEvent.DirectoryEventHelpers.createTimelineEvent(this);
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public void setResources(Resources resources) {
        // Replacing resources leaves equals and hashCode unchanged, since neither reads this
        // field.
        this.resources = resources;
    }

    @Override
    public String toString() {
        return "CameraDirectoryAddedEvent(rootId=" + rootId + ", author=" + author + ", directory=" + directory + ", parentDirectory=" + parentDirectory + ")";
    }

    public static final class Serializer implements GeneratedSerializer<CameraDirectoryAddedEvent> {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {}

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Order must match the descriptor indices 0 to 5: the three string slots share
            // StringSerializer.INSTANCE, while author, data and resources use their own
            // companions' serializers.
            return new KSerializer[] { StringSerializer.INSTANCE, Participant.Companion.serializer(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, Data.Companion.serializer(), Resources.Companion.serializer() };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The element count 6 must equal the number of addElement calls below, and formats
            // identify the type by the serial name given here rather than by the Java class name.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.CameraDirectoryAddedEvent", INSTANCE, 6);
            // The second argument marks an element optional; the four false ones are exactly the
            // bits the decoding constructor demands, and data and resources may be absent.
            serialDescriptor.addElement("rootId", false);
            serialDescriptor.addElement("author", false);
            serialDescriptor.addElement("directory", false);
            serialDescriptor.addElement("parentDirectory", false);
            serialDescriptor.addElement("data", true);
            serialDescriptor.addElement("resources", true);

            descriptor = serialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, CameraDirectoryAddedEvent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            // write emits only elements, so it must run between beginStructure and endStructure on
            // the same descriptor.
            CompositeEncoder output = encoder.beginStructure(desc);
            CameraDirectoryAddedEvent.write(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public CameraDirectoryAddedEvent deserialize(Decoder decoder) {
            // allFields gains bit n when element n is read, then goes to the constructor as its
            // seen mask.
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
                // In this branch each element is read once, so null is passed as the previous
                // value.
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
                // Loops until decodeElementIndex reports -1, CompositeDecoder.DECODE_DONE;
                // elements may arrive in any order or be left out.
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
                        // The current author is passed as the previous value, letting a format
                        // merge a repeated element; repeated strings are simply overwritten by the
                        // later read.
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
                            // Any other index, including the library's code for an unknown name,
                            // aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(desc);
            // Missing required elements are detected only here, in the constructor, after the
            // input structure is closed.
            return new CameraDirectoryAddedEvent(allFields, rootId, author, directory, parentDirectory, data, resources, null);
        }
    }

    // Writes the required elements; data and resources only when they differ from their defaults or the format wants defaults.
    public static final void write(CameraDirectoryAddedEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.getPath());
        output.encodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), self.getParticipant());
        output.encodeStringElement(serialDesc, 2, self.getDirectory());
        output.encodeStringElement(serialDesc, 3, self.getParentDirectory());
        // The reference Data is built from a new clock reading, so data is skipped only when the
        // stored Data equals one stamped at this moment.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.getData(), new Data(Data.DataType.CAMERA_DIRECTORY_ADDED, null, Event.Companion.getClock().invoke(), null))) output.encodeSerializableElement(serialDesc, 4, Data.Companion.serializer(), self.getData());
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.getResources(), Resources.Companion.folder())) output.encodeSerializableElement(serialDesc, 5, Resources.Companion.serializer(), self.getResources());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof rejects null and the other directory event classes, even when their field
        // values are identical.
        if (!(other instanceof CameraDirectoryAddedEvent)) return false;

        CameraDirectoryAddedEvent o = (CameraDirectoryAddedEvent) other;

        if (!(rootId ==null ? o.rootId ==null : rootId.equals(o.rootId))) return false;
        if (!(author ==null ? o.author ==null : author.equals(o.author))) return false;
        if (!(directory ==null ? o.directory ==null : directory.equals(o.directory))) return false;
        if (!(parentDirectory ==null ? o.parentDirectory ==null : parentDirectory.equals(o.parentDirectory))) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with multiplier 31 and wrapping int arithmetic;
        // if each field hashed to 1 the result would be ((1*31+1)*31+1)*31+1 = 30784.
        return ((rootId.hashCode() * 31 + author.hashCode()) * 31 + directory.hashCode()) * 31 + parentDirectory.hashCode();
    }

    public static final class Companion {
        /**
         * The public constructor only forwards to the private one; the static Companion field is
         * its single instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final KSerializer<CameraDirectoryAddedEvent> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
