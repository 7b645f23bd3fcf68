/*
 * An Event identified only by its root id. Author, data and resources start at defaults: the empty
 * participant, PRECURSOR data stamped with the clock and the shared precursor timestamp, and any
 * resources. Equality, hash and string form depend on rootId alone. The nested Serializer encodes
 * the four fields as elements 0 to 3 through write, omitting defaulted ones unless the format asks
 * for defaults. It decodes them back while building a bitmask that tells the serialization
 * constructor which fields to default. rootId is the only required element.
 */
package drive.timeline.event;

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

@Serializable
public final class PrecursorEvent implements Event {

    @SuppressWarnings("unused")
    public static final Companion Companion = new Companion(null);
    public static final int FIELD_COUNT = 8;
    private final Data data;
    private final Participant author;
    /**
     * The only mutable field, changed through setResources; equals and hashCode ignore it.
     */
    private Resources resources;
    private final String rootId;

    public PrecursorEvent(String rootId) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        this.rootId = rootId;
        this.author = Participant.Companion.getEmpty();
        // The default Data combines the PRECURSOR type, a null second argument, the clock's
        // current value and the value held by the shared precursor timestamp.
        this.data = new Data(Data.DataType.PRECURSOR, null, Event.Companion.getClock().invoke(), (Long) Event.Companion.getPrecursorTimestamp().getValue());
        this.resources = Resources.Companion.any();
    }

    // Used by the generated serializer; the bits of seen mark which fields were decoded.
    public PrecursorEvent(int seen, String rootId, Participant author, Data data, Resources resources, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 (rootId) must be set, or throwMissingFieldException reports it against the
        // descriptor. For example, seen = 6 (author and data only) gives 6 & 1 = 0 and throws.
        if (1 != (seen & 1)){
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;

        // Each optional field falls back to the same default as the public constructor when its
        // bit is clear. For example, seen = 1 yields the empty author, fresh PRECURSOR data and
        // any resources.
        if ((seen & 2) == 0) {
            this.author = Participant.Companion.getEmpty();
        } else {
            this.author = author;
        }

        if ((seen & 4) == 0) {
            this.data = new Data(Data.DataType.PRECURSOR, null, Event.Companion.getClock().invoke(), (Long) Event.Companion.getPrecursorTimestamp().getValue());
        } else {
            this.data = data;
        }

        if ((seen & 8) == 0) {
            this.resources = Resources.Companion.any();
        } else {
            this.resources = resources;
        }
    }

    @Override
    public String getPath() {
        return rootId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrecursorEvent)) {
            return false;
        }
        PrecursorEvent other = (PrecursorEvent) obj;
        // Only rootId is compared, so two events with the same root but different author, data or
        // resources are equal, which matches hashCode.
        if (!Intrinsics.areEqual(rootId, other.rootId)) {
            return false;
        }
        return true;
    }

    @Override
    public Data getData() {
        return data;
    }

    @Override
    public Participant getParticipant() {
        return this.author;
    }

    @Override
    public int hashCode() {
        return rootId.hashCode();
    }

    @Override
    public Resources getResources() {
        return this.resources;
    }

    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String toString() {
        return "PrecursorEvent(rootId=" + rootId + ")";
    }

    public static final class Serializer implements GeneratedSerializer  {
        public static final PrecursorEvent.Serializer INSTANCE = new PrecursorEvent.Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;
        private Serializer() {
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
            // The order matches the descriptor's element indices: 0 rootId, 1 author, 2 data, 3
            // resources.
            return new KSerializer[]{StringSerializer.INSTANCE, Participant.Companion.serializer(), Data.Companion.serializer(), Resources.Companion.serializer()};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PrecursorEvent) value);
        }

        @Override
        public PrecursorEvent deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            String rootId = null;
            Participant participant = null;
            Data data = null;
            Resources resources = null;

            int seen = 0;
            // In sequential mode the format supplies every element in index order, so each is read
            // once. seen becomes 15 (1|2|4|8), marking all four as present.
            if (compositeDecoder.decodeSequentially()) {
                rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                participant = (Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, Participant.Companion.serializer(), null);

                data = (Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, Data.Companion.serializer(), null);

                resources = (Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Resources.Companion.serializer(), null);

                seen = 15;
            } else {

                // Otherwise it reads indices in any order until -1 ends the structure, ORing each
                // field's bit into seen. A repeated index passes the previous value as the old
                // value, and an index outside 0 to 3 throws UnknownFieldException.
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case 0:
                            rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            participant = (Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, Participant.Companion.serializer(), participant);
                            seen |= 2;
                            break;
                        case 2:
                            data = (Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, Data.Companion.serializer(), data);
                            seen |= 4;
                            break;
                        case 3:
                            resources = (Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Resources.Companion.serializer(), resources);
                            seen |= 8;
                            break;
                        case -1:
                            decoding = false;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            compositeDecoder.endStructure(serialDescriptor);

            // The mask lets the constructor enforce rootId and fill defaults for absent fields.
            return new PrecursorEvent(seen, rootId, participant, data, resources, null);
        }

        public void serialize(Encoder encoder, PrecursorEvent obj) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(obj, "value");

            SerialDescriptor serialDescriptor = getDescriptor();

            CompositeEncoder compositeOutput = encoder.beginStructure(serialDescriptor);

            // write emits the elements between beginStructure and endStructure, so it must not be
            // called outside that pair.
            write(obj, compositeOutput, serialDescriptor);
            compositeOutput.endStructure(serialDescriptor);
        }
        
        static {
            // Declares four elements under the class's serial name. The boolean marks an element
            // optional: only rootId is required, which is why the constructor checks bit 1 alone.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.PrecursorEvent", INSTANCE, 4);
            serialClassDescriptor.addElement("rootId", false);
            serialClassDescriptor.addElement("author", true);
            serialClassDescriptor.addElement("data", true);
            serialClassDescriptor.addElement("resources", true);
            descriptor = serialClassDescriptor;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
        public final KSerializer serializer() {
            return PrecursorEvent.Serializer.INSTANCE;
        }
    }

    public static final void write(PrecursorEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // rootId is written unconditionally.
        output.encodeStringElement(serialDesc, 0, self.getPath());

        // The author is written when the format asks for defaults or when it differs from the
        // empty participant.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.getParticipant(), Participant.Companion.getEmpty())){
            output.encodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), self.getParticipant());
        }

        // Data is compared with a freshly built default that uses the clock's current value. It is
        // written when the two differ or when defaults are requested.
        if(output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.getData(), new Data(Event.Data.DataType.PRECURSOR, null, Event.Companion.getClock().invoke(), (Long) Event.Companion.getPrecursorTimestamp().getValue()))){
            output.encodeSerializableElement(serialDesc, 2, Data.Companion.serializer(), self.getData());
        }

        // Resources are written only when they differ from any() or when defaults are requested.
        if(output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.getResources(), Resources.Companion.any())){
            output.encodeSerializableElement(serialDesc, 3, Resources.Companion.serializer(), self.getResources());
        }
    }
}
