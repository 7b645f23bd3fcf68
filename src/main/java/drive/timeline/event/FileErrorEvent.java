/*
 * Represents a failed file operation as a drive event that also serves as a timeline item,
 * serialized with kotlinx.serialization. The public constructor records path, an optional error
 * text, name, directory and resources. It then adds event data of type FILE_ERROR, carrying
 * Event's clock reading and the current system time, along with an empty participant and an item
 * id built from type, path, directory and name. Serializer writes through writeSelf and reads into
 * a bitmask-checked constructor, which rebuilds the same defaults for data and author when they
 * are missing. The error text travels under the serial name error and is returned by
 * getDisplayName.
 */
package drive.timeline.event;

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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class FileErrorEvent implements DriveEvent, TimelineItem {
    /**
     * Companion.serializer() returns the shared Serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final Event.Participant author;
    private final Event.Data data;
    private final String directory;
    /**
     * error may be null; it is element 1, encoded as a nullable string, and is what getDisplayName
     * returns.
     */
    private final String error;

    /**
     * Item id computed once per constructor; setName does not rebuild it, so it keeps the name
     * given at construction.
     */
    private final TimelineItem.ItemId itemId;
    private String name;
    private final String rootId;
    private Event.Resources resources;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer over seven elements; indices 0 to 6 must agree among the descriptor,
     * childSerializers, writeSelf and deserialize.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Elements 0 to 4 are required; data and author, flagged true, are optional.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.FileErrorEvent", serializer, 7);
            serialClassDescriptor.addElement("rootId", false);
            serialClassDescriptor.addElement("error", false);
            serialClassDescriptor.addElement("name", false);
            serialClassDescriptor.addElement("directory", false);
            serialClassDescriptor.addElement("resources", false);
            serialClassDescriptor.addElement("data", true);
            serialClassDescriptor.addElement("author", true);
            descriptor = serialClassDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index order: 0 rootId, 1 error wrapped as nullable, 2 name, 3 directory, 4
            // resources, 5 data, 6 author.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, Event.Resources.Companion.serializer(), Event.Data.Companion.serializer(), Event.Participant.Companion.serializer()};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (FileErrorEvent) value);
        }

        /**
         * Brackets writeSelf between beginStructure and endStructure on the same descriptor.
         */
        public void serialize(Encoder encoder, FileErrorEvent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            FileErrorEvent.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public FileErrorEvent deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
            // Only rootId gets its starting value here; the other locals are assigned in whichever
            // branch runs.
            String rootId = null;
            String error;
            Event.Resources resources;
            Event.Data data;
            Event.Participant participant;
            String name;
            String directory;
            int seen;
            // Sequential decoding reads all seven elements in order and marks them all present
            // with 127, seven set bits.
            if (decoder2.decodeSequentially()) {
                rootId = decoder2.decodeStringElement(descriptor, 0);
                // error is decoded as a nullable element, so an explicit null in the input is
                // accepted.
                error = (String) decoder2.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                name = decoder2.decodeStringElement(descriptor, 2);
                directory = decoder2.decodeStringElement(descriptor, 3);
                resources = (Event.Resources) decoder2.decodeSerializableElement(descriptor, 4, Event.Resources.Companion.serializer(), null);
                data = (Event.Data) decoder2.decodeSerializableElement(descriptor, 5, Event.Data.Companion.serializer(), null);
                participant = (Event.Participant) decoder2.decodeSerializableElement(descriptor, 6, Event.Participant.Companion.serializer(), null);
                seen = 127;
            } else {
                // Keyed decoding: bits 1, 2, 4, 8 and 16 track the required elements, 32 tracks
                // data and 64 tracks author.
                error = null;
                resources = null;
                data = null;
                participant = null;
                name = null;
                directory = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // -1 means no elements remain and ends the loop; an index above 6 throws
                    // UnknownFieldException.
                    int index = decoder2.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            rootId = decoder2.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            // The earlier value is passed on as the old value, as with the other
                            // serializable elements.
                            error = (String) decoder2.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, error);
                            seen |= 2;
                            break;
                        case 2:
                            name = decoder2.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            directory = decoder2.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            resources = (Event.Resources) decoder2.decodeSerializableElement(descriptor, 4, Event.Resources.Companion.serializer(), resources);
                            seen |= 16;
                            break;
                        case 5:
                            data = (Event.Data) decoder2.decodeSerializableElement(descriptor, 5, Event.Data.Companion.serializer(), data);
                            seen |= 32;
                            break;
                        case 6:
                            participant = (Event.Participant) decoder2.decodeSerializableElement(descriptor, 6, Event.Participant.Companion.serializer(), participant);
                            seen |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closing before construction means the missing-field check runs only after the whole
            // structure has been read.
            decoder2.endStructure(descriptor);
            return new FileErrorEvent(seen, rootId, error, name, directory, resources, data, participant, (SerializationConstructorMarker) null);
        }
    }

    /**
     * Required elements are written unconditionally in index order; getDisplayName supplies
     * element 1, possibly null.
     */
    public static final void writeSelf(FileErrorEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.getPath());
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, self.getDisplayName());
        output.encodeStringElement(serialDesc, 2, self.getName());
        output.encodeStringElement(serialDesc, 3, self.getDirectory());
        output.encodeSerializableElement(serialDesc, 4, Event.Resources.Companion.serializer(), self.getResources());
        // The comparison default is built now with a new clock reading and the current system
        // time, so data is omitted only when it equals that newly built value.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.getData(), new Event.Data(Event.Data.DataType.FILE_ERROR, null, Event.Companion.getClock().invoke(), Long.valueOf(System.currentTimeMillis())))) {
            output.encodeSerializableElement(serialDesc, 5, Event.Data.Companion.serializer(), self.getData());
        }
        // author is omitted when it equals the empty participant, unless the format encodes
        // defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.getParticipant(), Event.Participant.Companion.getEmpty())) {
            output.encodeSerializableElement(serialDesc, 6, Event.Participant.Companion.serializer(), self.getParticipant());
        }
    }

    @Override
    public Event.Resources getResources() {
        return this.resources;
    }

    @Override
    public void setResources(Event.Resources resources) {
        this.resources = resources;
    }

    @Override
    public String getDisplayName() {
        // Returns the error text, which may be null.
        return this.error;
    }

    @Override
    public String getDirectory() {
        return this.directory;
    }

    @Override
    public String getPath() {
        return this.rootId;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * error may be null; rootId, name, directory and resources are checked and rejected with an
     * exception if null.
     */
    public FileErrorEvent(String rootId, String error, String name, String directory, Event.Resources resources) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.rootId = rootId;
        this.error = error;
        this.name = name;
        this.directory = directory;
        this.resources = resources;
        Event.Data.DataType type;
        // The inline assignment keeps FILE_ERROR in type for reuse by the item id below; the last
        // Data argument is System.currentTimeMillis at construction.
        this.data = new Event.Data(type = Event.Data.DataType.FILE_ERROR, null, Event.Companion.getClock().invoke(), Long.valueOf(System.currentTimeMillis()));
        this.author = Event.Participant.Companion.getEmpty();
        // Runs after rootId, directory and name are set, because the item id reads them through
        // getters.
        this.itemId = TimelineItem.ItemId.Companion.create(type, getPath(), getDirectory(), getName());
    }

    @Override
    public Event.Data getData() {
        return this.data;
    }

    @Override
    public Event.Participant getParticipant() {
        return this.author;
    }

    @Override
    public TimelineItem.ItemId getItemId() {
        return this.itemId;
    }

    /**
     * Changes name but not itemId, which still holds the name given at construction.
     */
    @Override
    public void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @Override
    public EventSource.EventInfo getInfo() {
        // Builds info from path, directory and name through DriveEvent's shared helper.
        return DriveEvent.DefaultImpls.getInfo(this);
    }

    @Override
    public String toString() {
        // Shows the five constructor fields; data, author and item id are left out.
        return "FileErrorEvent(rootId=" + this.rootId + ", error=" + this.error + ", name=" + this.name + ", directory=" + this.directory + ", resources=" + this.resources + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileErrorEvent)) {
            return false;
        }
        FileErrorEvent other = (FileErrorEvent) obj;
        // Equality covers only the five constructor fields, ignoring data, author and item id.
        if (!Intrinsics.areEqual(this.rootId, other.rootId) || !Intrinsics.areEqual(this.error, other.error) || !Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.directory, other.directory) || !Intrinsics.areEqual(this.resources, other.resources)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null error adds 0; because name is mutable, setName changes the hash.
        int result = this.rootId.hashCode() * 31;
        String str = this.error;
        return ((((((result + (str == null ? 0 : str.hashCode())) * 31) + this.name.hashCode()) * 31) + this.directory.hashCode()) * 31) + this.resources.hashCode();
    }

    /**
     * Serialization constructor: seen holds presence bits in descriptor order, and the marker
     * parameter only sets this signature apart.
     */
    public FileErrorEvent(int seen, String rootId, String error, String name, String directory, Event.Resources resources, Event.Data data, Event.Participant author, SerializationConstructorMarker serializationConstructorMarker) {
        Event.Data eventData;
        Event.Participant participant;
        // seen holds one bit per decoded field; the first five are required
        if (31 != (seen & 31)) {
            // Example: if directory is absent, bit 8 is clear, seen & 31 is 23 rather than 31, and
            // a missing field exception is thrown.
            PluginExceptionsKt.throwMissingFieldException(seen, 31, Serializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.error = error;
        this.name = name;
        this.directory = directory;
        this.resources = resources;
        // Bit 32 clear means no data was decoded, so a new FILE_ERROR record is built with a fresh
        // clock reading and system time.
        if ((seen & 32) == 0) {
            eventData = new Event.Data(Event.Data.DataType.FILE_ERROR, null, Event.Companion.getClock().invoke(), Long.valueOf(System.currentTimeMillis()));
        } else {
            eventData = data;
        }
        this.data = eventData;
        // Bit 64 clear means no author was decoded, so the empty participant is used.
        if ((seen & 64) == 0) {
            participant = Event.Participant.Companion.getEmpty();
        } else {
            participant = author;
        }
        this.author = participant;
        // Uses the FILE_ERROR constant rather than the decoded data's type, so the id matches what
        // the public constructor builds for the same path, directory and name.
        this.itemId = TimelineItem.ItemId.Companion.create(Event.Data.DataType.FILE_ERROR, getPath(), getDirectory(), getName());
    }
}
