/*
 * A timeline item recording a sync failure for a root id, with an optional error text that also
 * serves as its display name. Data defaults to SYNC_ERROR stamped with the clock and the current
 * wall time, the author to empty and resources to any. Both constructors derive the itemId from
 * SYNC_ERROR and the root path; it is never serialized. Equality, hash and string form cover
 * rootId and error only. The Serializer writes five elements through write and decodes them,
 * passing a bitmask that marks which of the three optional fields to default.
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

@Serializable
public final class SyncErrorEvent implements Event, TimelineItem {

    @SuppressWarnings("unused")
    public static final Companion Companion = new Companion(null);
    public static final int FIELD_COUNT = 8;

    private final Data data;
    private final Participant author;
    /**
     * The only mutable field, set through setResources and ignored by equals.
     */
    private Resources resources;
    /**
     * Derived from the root path in each constructor rather than decoded, so a decoded event gets
     * the same itemId as one built directly.
     */
    private final ItemId itemId;
    private final String error;
    private final String rootId;

    public SyncErrorEvent(String rootId, String error) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        this.rootId = rootId;
        this.error = error;
        // Each construction takes its own wall-clock time, so two events built from the same
        // inputs usually hold different data yet are still equal.
        this.data = new Data(Data.DataType.SYNC_ERROR, null, Event.Companion.getClock().invoke(), Long.valueOf(System.currentTimeMillis()));
        this.author = Participant.Companion.getEmpty();
        this.resources = Resources.Companion.any();
        // Builds the id from SYNC_ERROR and getPath(), which is rootId, so rootId must be assigned
        // first; create$default supplies the remaining arguments.
        this.itemId = ItemId.Factory.create$default(ItemId.Companion, Data.DataType.SYNC_ERROR, getPath(), null, null, 12, null);
    }

    // Used by the generated serializer; the bits of seen mark which fields were decoded.
    public SyncErrorEvent(int seen, String rootId, String error, Data data, Participant author, Resources resources, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 1 and 2 are both required, so seen & 3 must equal 3. For example, seen = 1 (error
        // absent) gives 1 != 3 and throws, even though error may be null; an explicit null still
        // counts as present.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.INSTANCE.getDescriptor());
        }
        this.rootId = rootId;
        this.error = error;

        // Each optional field defaults when its bit is clear: 4 for data, 8 for author, 16 for
        // resources.
        if ((seen & 4) == 0) {
            this.data = new Data(Data.DataType.SYNC_ERROR, null, Event.Companion.getClock().invoke(), Long.valueOf(System.currentTimeMillis()));
        }  else {
            this.data = data;
        }

        if ((seen & 8) == 0) {
            this.author = Participant.Companion.getEmpty();
        } else {
            this.author = author;
        }

        if ((seen & 16) == 0) {
            this.resources = Resources.Companion.any();
        } else {
            this.resources = resources;
        }
        // Recomputed here because itemId is not among the decoded elements; it relies on rootId
        // having been assigned just above.
        this.itemId = ItemId.Factory.create$default(ItemId.Companion, Data.DataType.SYNC_ERROR, getPath(), null, null, 12, null);
    }

    @Override
    public String getDisplayName() {
        // The error text; it is null when the event carries no message.
        return this.error;
    }

    @Override
    public String getPath() {
        return this.rootId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncErrorEvent)) {
            return false;
        }
        SyncErrorEvent that = (SyncErrorEvent) obj;
        if (!Intrinsics.areEqual(this.rootId, that.rootId)) {
            return false;
        }
        // Compared null-safely, so two events with the same root and both errors null are equal.
        if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    @Override
    public Data getData() {
        return this.data;
    }

    @Override
    public ItemId getItemId() {
        return this.itemId;
    }

    @Override
    public Participant getParticipant() {
        return this.author;
    }

    @Override
    public Resources getResources() {
        return this.resources;
    }

    @Override
    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public int hashCode() {
        // Computes 31 * hash(rootId) + hash(error), with a null error adding 0. For example,
        // rootId "a" (hash 97) with a null error gives 3007.
        return (this.rootId.hashCode() * 31) + (this.error == null ? 0 : this.error.hashCode());
    }

    public String toString() {
        return "SyncErrorEvent(rootId=" + this.rootId + ", error=" + this.error + ")";
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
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
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The error uses a nullable wrapper around the String serializer so null can be
            // encoded. The order matches indices 0 to 4 in the descriptor.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), Data.Companion.serializer(), Participant.Companion.serializer(), Resources.Companion.serializer()};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SyncErrorEvent) value);
        }

        @Override
        public SyncErrorEvent deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean decoding = true;
            String rootId = null;
            String error = null;
            Data data = null;
            Participant participant = null;
            Resources resources = null;

            int seen = 0;
            // In sequential mode all five elements arrive in index order once, so seen becomes 31
            // (1|2|4|8|16).
            if (compositeDecoder.decodeSequentially()) {
                rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                error = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
                data = (Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, Data.Companion.serializer(), null);
                participant = (Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Participant.Companion.serializer(), null);
                resources = (Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, Resources.Companion.serializer(), null);

                seen = 31;
            } else {

                // Otherwise it reads indices in any order until -1, ORing each field's bit into
                // seen; any other index throws UnknownFieldException.
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case 0:
                            rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            // Decoded as nullable, so an encoded null still sets bit 2 and
                            // satisfies the required check.
                            error = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, error);
                            seen |= 2;
                            break;
                        case 2:
                            data = (Data) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, Data.Companion.serializer(), data);
                            seen |= 4;
                            break;
                        case 3:
                            participant = (Participant) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Participant.Companion.serializer(), participant);
                            seen |= 8;
                            break;
                        case 4:
                            resources = (Resources) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, Resources.Companion.serializer(), resources);
                            seen |= 16;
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

            // The mask lets the constructor enforce rootId and error and default the rest.
            return new SyncErrorEvent(seen, rootId, error, data, participant, resources, null);

        }

        public void serialize(Encoder encoder, SyncErrorEvent obj) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(obj, "value");

            SerialDescriptor serialDescriptor = getDescriptor();

            CompositeEncoder compositeOutput = encoder.beginStructure(serialDescriptor);

            write(obj, compositeOutput, serialDescriptor);
            compositeOutput.endStructure(serialDescriptor);
        }

        static {
            // Five elements: rootId and error are marked required, while data, author and
            // resources are optional.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.SyncErrorEvent", INSTANCE, 5);
            serialClassDescriptor.addElement("rootId", false);
            serialClassDescriptor.addElement("error", false);
            serialClassDescriptor.addElement("data", true);
            serialClassDescriptor.addElement("author", true);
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
            return Serializer.INSTANCE;
        }
    }

    public static final void write(SyncErrorEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.getPath());
        // The error is always written, as a nullable element, even when it is null.
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.getDisplayName());

        // Data is compared with a freshly built default that uses the current clock value and the
        // current time. It is written whenever the two differ or when defaults are requested.
        if(output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.getData(), new Data(Event.Data.DataType.SYNC_ERROR, null, Event.Companion.getClock().invoke(), Long.valueOf(System.currentTimeMillis())))){
            output.encodeSerializableElement(serialDesc, 2, Data.Companion.serializer(), self.getData());
        }

        // The author is written only when it differs from the empty participant or when defaults
        // are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.getParticipant(), Participant.Companion.getEmpty())){
            output.encodeSerializableElement(serialDesc, 3, Participant.Companion.serializer(), self.getParticipant());
        }

        // Resources are written only when they differ from any() or when defaults are requested.
        if(output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.getResources(), Resources.Companion.any())){
            output.encodeSerializableElement(serialDesc, 4, Resources.Companion.serializer(), self.getResources());
        }
    }
}
