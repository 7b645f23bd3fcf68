/*
 * Represents one delete request part for the infostore module and converts it to and from
 * kotlinx.serialization structures. Callers build it directly or through Companion.fromActionData,
 * which wraps a single InfoStoreFileData into the data list and keeps the defaults for module,
 * action and hardDelete. Encoding goes through the serializer's serialize, which opens a
 * structure, lets writeSelf emit the five elements by index and closes it. Decoding reads elements
 * into locals while recording which indices arrived in a bitmask. It then hands that mask to the
 * seen0 constructor, which fills defaults and rejects input lacking data or timestamp. Element
 * indices 0 to 4 must keep the same order in the descriptor, writeSelf, childSerializers and
 * deserialize.
 */
package drive.requests;

import app.drive.InfoStoreActionData;
import kotlin.collections.CollectionsKt;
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

@Serializable
public final class MultipleInfoStoreDeletePart {
    public static final MultipleInfoStoreDeletePartCompanion Companion = new MultipleInfoStoreDeletePartCompanion(null);
    public static final int MAX_FIELDS = 8;
    /**
     * Indexed by element position. Only data (index 3) needs an explicit serializer, a list of
     * InfoStoreFileData. The string, boolean and long elements are written with dedicated encode
     * calls, so their slots stay null.
     */
    private static final KSerializer[] childSerializers = {null, null, null, new ArrayListSerializer(InfoStoreFileData.Serializer.INSTANCE), null};
    private final String module;
    private final String action;
    /**
     * Defaults to true when it is absent from input or masked in the defaulting constructor.
     */
    private final boolean hardDelete;
    private final List data;
    private final long timestamp;

    public static final class MultipleInfoStoreDeletePartCompanion {
        public MultipleInfoStoreDeletePartCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private MultipleInfoStoreDeletePartCompanion() {
        }

        /**
         * Builds a part that holds exactly one file entry derived from the action data and carries
         * that data's timestamp. Mask 7 sets bits 1, 2 and 4, so the null, null and false passed
         * here become "infostore", "delete" and true.
         */
        public final MultipleInfoStoreDeletePart fromActionData(InfoStoreActionData infoStoreActionData) {
            Intrinsics.checkNotNullParameter(infoStoreActionData, "infoStoreActionData");
            InfoStoreFileData fileData = InfoStoreFileData.Companion.fromActionData(infoStoreActionData);
            return new MultipleInfoStoreDeletePart(null, null, false, CollectionsKt.listOf(fileData), infoStoreActionData.getTimestamp(), 7, null);
        }

        public final KSerializer serializer() {
            return MultipleInfoStoreDeletePartSerializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize: bit n of seen0 is set when element n was present in the input. Absent
     * module, action and hardDelete take their defaults, while absent data or timestamp is an
     * error. Example: seen0 = 8 (data only) gives 8 & 24 = 8, not 24, so a missing-field exception
     * is thrown.
     */
    public MultipleInfoStoreDeletePart(int seen0, String module, String action,
                                       boolean hardDelete, List data,
                                       long timestamp, SerializationConstructorMarker serializationConstructorMarker) {
        // data (bit 3) and timestamp (bit 4) are required
        if (24 != (seen0 & 24)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 24, MultipleInfoStoreDeletePartSerializer.INSTANCE.getDescriptor());
        }
        this.module = ((seen0 & 1) == 0) ? "infostore" : module;
        if ((seen0 & 2) == 0) {
            this.action = "delete";
        } else {
            this.action = action;
        }
        if ((seen0 & 4) == 0) {
            this.hardDelete = true;
        } else {
            this.hardDelete = hardDelete;
        }
        this.data = data;
        this.timestamp = timestamp;
    }

    /**
     * Rejects a null module, action or data through Kotlin's parameter check before any field is
     * assigned; hardDelete and timestamp are stored as given.
     */
    public MultipleInfoStoreDeletePart(String module, String action,
                                       boolean hardDelete, List data,
                                       long timestamp) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(data, "data");
        this.module = module;
        this.action = action;
        this.hardDelete = hardDelete;
        this.data = data;
        this.timestamp = timestamp;
    }

    /**
     * Each set bit in i replaces the matching argument with its default: 1 for module, 2 for
     * action and 4 for hardDelete. Data and timestamp are always taken as passed. For example, i =
     * 2 keeps the given module and hardDelete but sets action to "delete".
     */
    public MultipleInfoStoreDeletePart(String module, String action,
                                       boolean hardDelete, List data,
                                       long timestamp, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(((i & 1) != 0) ? "infostore" : module,
                ((i & 2) != 0) ? "delete" : action,
                ((i & 4) != 0) ? true : hardDelete,
                data, timestamp);
    }

    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    /**
     * Writes elements in descriptor order. A defaulted element is skipped when it still holds its
     * default and the encoder's shouldEncodeElementDefault returns false; the seen0 constructor
     * then restores the same value on decoding. Data and timestamp are always written.
     */
    public static final void writeSelf(MultipleInfoStoreDeletePart self,
                                       CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] childSerializers = getChildSerializers();
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.module, "infostore")) {
            output.encodeStringElement(serialDesc, 0, self.module);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.action, "delete")) {
            output.encodeStringElement(serialDesc, 1, self.action);
        }
        // Because hardDelete defaults to true, only a false value differs from the default and
        // must be written when defaults are not encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !self.hardDelete) {
            output.encodeBooleanElement(serialDesc, 2, self.hardDelete);
        }
        output.encodeSerializableElement(serialDesc, 3, childSerializers[3], self.data);
        output.encodeLongElement(serialDesc, 4, self.timestamp);
    }

    @Override
    public boolean equals(Object other) {
        // Compares all five fields. Data uses the list's own equals, so two parts match only when
        // their file entries are equal and in the same order.
        if (this == other) return true;
        if (!(other instanceof MultipleInfoStoreDeletePart)) return false;
        MultipleInfoStoreDeletePart that = (MultipleInfoStoreDeletePart) other;
        if (!Intrinsics.areEqual(this.module, that.module)) return false;
        if (!Intrinsics.areEqual(this.action, that.action)) return false;
        if (this.hardDelete != that.hardDelete) return false;
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        return this.timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals, multiplying by 31 between them, so parts that are
        // equal also hash equally.
        int r0 = this.module.hashCode();
        r0 = r0 * 31 + this.action.hashCode();
        r0 = r0 * 31 + Boolean.hashCode(this.hardDelete);
        r0 = r0 * 31 + this.data.hashCode();
        return r0 * 31 + Long.hashCode(this.timestamp);
    }

    @Override
    public String toString() {
        String module = this.module;
        String action = this.action;
        boolean hardDelete = this.hardDelete;
        List data = this.data;
        long timestamp = this.timestamp;
        // Includes the whole data list through its own toString, so long batches produce long
        // strings.
        return "MultipleInfoStoreDeletePart(module=" + module
                + ", action=" + action
                + ", hardDelete=" + hardDelete
                + ", data=" + data
                + ", timestamp=" + timestamp + ")";
    }

    /**
     * Singleton serializer. The static block fully builds the descriptor before INSTANCE is
     * published.
     */
    public static final class MultipleInfoStoreDeletePartSerializer implements GeneratedSerializer {
        public static final MultipleInfoStoreDeletePartSerializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            MultipleInfoStoreDeletePartSerializer deletePartSerializer =
                    new MultipleInfoStoreDeletePartSerializer();
            PluginGeneratedSerialDescriptor classDescriptor =
                    new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.MultipleInfoStoreDeletePart",
                            deletePartSerializer, 5);
            // The true flag marks an element as optional. Elements 0 to 2 may be absent because
            // the seen0 constructor supplies their defaults, while data and timestamp are
            // required, matching mask 24.
            classDescriptor.addElement("module", true);
            classDescriptor.addElement("action", true);
            classDescriptor.addElement("hardDelete", true);
            classDescriptor.addElement("data", false);
            classDescriptor.addElement("timestamp", false);
            descriptor = classDescriptor;
            INSTANCE = deletePartSerializer;
        }

        private MultipleInfoStoreDeletePartSerializer() {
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
            // Returned in element order. Data reuses the list serializer from the class array, so
            // encoding and decoding treat InfoStoreFileData the same way.
            KSerializer dataSerializer = getChildSerializers()[3];
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE, dataSerializer, LongSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MultipleInfoStoreDeletePart) value);
        }

        @Override
        public MultipleInfoStoreDeletePart deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer[] childSerializers = MultipleInfoStoreDeletePart.getChildSerializers();
            String module;
            int bitMask0;
            String action;
            boolean hardDelete;
            List data;
            long timestamp;
            // In sequential mode the format delivers every element in index order. Each element is
            // read directly without the loop, and the mask is 31, with all five bits set.
            if (compositeDecoder.decodeSequentially()) {
                String module1 = compositeDecoder.decodeStringElement(descriptor, 0);
                String action1 = compositeDecoder.decodeStringElement(descriptor, 1);
                boolean hardDelete1 = compositeDecoder.decodeBooleanElement(descriptor, 2);
                data = (List) compositeDecoder.decodeSerializableElement(descriptor, 3, childSerializers[3], null);
                timestamp = compositeDecoder.decodeLongElement(descriptor, 4);
                bitMask0 = 31;
                action = action1;
                hardDelete = hardDelete1;
                module = module1;
            } else {
                // In the other mode, the decoder yields element indices in any order. Each decoded
                // element sets its bit so the constructor can tell an absent element from a
                // present one; locals for unseen elements keep these initial values.
                timestamp = 0L;
                boolean decoding = true;
                String module2 = null;
                int bitMask = 0;
                String action2 = null;
                boolean hardDelete2 = false;
                List data1 = null;
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                        case -1:
                            decoding = false;
                            continue;
                        case 0:
                            module2 = compositeDecoder.decodeStringElement(descriptor, 0);
                            bitMask |= 1;
                            continue;
                        case 1:
                            action2 = compositeDecoder.decodeStringElement(descriptor, 1);
                            bitMask |= 2;
                            continue;
                        case 2:
                            hardDelete2 = compositeDecoder.decodeBooleanElement(descriptor, 2);
                            bitMask |= 4;
                            continue;
                        case 3:
                            // Any list decoded earlier for this element is passed back as the
                            // previous value.
                            data1 = (List) compositeDecoder.decodeSerializableElement(descriptor, 3, childSerializers[3], data1);
                            bitMask |= 8;
                            continue;
                        case 4:
                            timestamp = compositeDecoder.decodeLongElement(descriptor, 4);
                            bitMask |= 16;
                            continue;
                        default:
                            // An index outside 0 to 4 names an element this descriptor does not
                            // have.
                            throw new UnknownFieldException(index);
                    }
                }
                hardDelete = hardDelete2;
                data = data1;
                bitMask0 = bitMask;
                module = module2;
                action = action2;
            }
            // endStructure must come after all reads. The constructor then applies the defaults
            // and required-field checks to the collected mask.
            compositeDecoder.endStructure(descriptor);
            return new MultipleInfoStoreDeletePart(bitMask0, module, action, hardDelete, data, timestamp, null);
        }

        /**
         * Typed entry point, also reached from the Object overload. It checks its arguments, then
         * wraps writeSelf between beginStructure and endStructure.
         */
        public void serialize(Encoder encoder, MultipleInfoStoreDeletePart value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            MultipleInfoStoreDeletePart.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }
    }
}
