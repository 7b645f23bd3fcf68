/*
 * Models a server response that carries trash statistics: a nested data object with total size,
 * file count and folder count, added to the common fields passed to OxResponse.
 * TrashValuesSerializer reads seven elements in descriptor order and records which ones arrived in
 * a bit mask. The synthetic constructors use that mask to put defaults in place of missing
 * elements. Encoding goes through the static write methods, which leave out values equal to their
 * defaults unless the encoder asks for defaults. TrashData repeats the same scheme for its three
 * long counters, which default to zero.
 */
package drive.net.responses;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Serializable
public final class TrashValues extends OxResponse {

    /**
     * serializer() on this companion returns the singleton TrashValuesSerializer. The null
     * argument only selects the public marker constructor.
     */
    public static final TrashValuesCompanion Companion = new TrashValuesCompanion(null);

    /**
     * The three getters read through trashData. The constructors put an all-zero TrashData there
     * whenever data is absent, so a response without data reports zeros instead of failing.
     */
    public long getNumFiles() {
        return this.trashData.getNumFiles();
    }

    public long getNumFolders() {
        return this.trashData.getNumFolders();
    }

    public long getTotalSize() {
        return this.trashData.getTotalSize();
    }

    /**
     * Empty only when all three counts are zero or below. For example, totalSize 0, numFiles 0 and
     * numFolders 2 gives false, and a response missing data gives true because every count
     * defaults to 0.
     */
    public boolean isEmpty () {
        return this.getTotalSize() <= 0 && this.getNumFiles() <= 0 && this.getNumFolders() <= 0;
    }

    /**
     * Value of element 6, "data". It is assigned exactly once in each constructor.
     */
    private final TrashData trashData;

    public static final class TrashValuesCompanion {

        private TrashValuesCompanion() {
        }

        public final KSerializer serializer() {
            return TrashValuesSerializer.INSTANCE;
        }

        /**
         * The marker argument is ignored. It only keeps this public signature apart from the
         * private no-argument constructor.
         */
        public TrashValuesCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Descriptor, child serializers and decode indexes must agree position by position: 0
     * categories, 1 error_id, 2 error, 3 error_desc, 4 code, 5 warnings, 6 data.
     */
    public static final class TrashValuesSerializer
            implements GeneratedSerializer {
        public static final TrashValuesSerializer INSTANCE = new TrashValuesSerializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        /**
         * Follows descriptor order: five nullable string serializers, a nullable serializer for
         * the warnings list, then the non-nullable TrashData serializer for element 6.
         */
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return (KSerializer[]) new KSerializer[]{
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE),
                    TrashData.TrashDataSerializer.INSTANCE
            };
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Untyped bridge that casts and delegates. A value that is not a TrashValues fails with
         * ClassCastException.
         */
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TrashValues) value);
        }

        /**
         * Decodes into locals plus a presence mask, then builds the result through the synthetic
         * constructor, which replaces anything whose bit is clear with its default.
         */
        public TrashValues deserialize(Decoder decoder) {

            TrashData trashData;

            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            String error = null;
            String categories = null;
            String errorId = null;
            String code = null;
            String errorDesc = null;
            List warnings = null;
            int flags = 0;
            // When the format guarantees every element in declaration order, each one is read once
            // by index with no key loop, and all seven are marked present.
            if (beginStructure.decodeSequentially()) {
                StringSerializer nullableSerializable = StringSerializer.INSTANCE;
                // flags is still 0 at this point, so this reads element 0, categories.
                categories = beginStructure.decodeNullableSerializableElement(desc, flags, nullableSerializable, null);
                errorId = beginStructure.decodeNullableSerializableElement(desc, 1, nullableSerializable, null);
                error = beginStructure.decodeNullableSerializableElement(desc, 2, nullableSerializable, null);
                errorDesc = beginStructure.decodeNullableSerializableElement(desc, 3, nullableSerializable, null);
                code = beginStructure.decodeNullableSerializableElement(desc, 4, nullableSerializable, null);
                warnings = (List) beginStructure.decodeNullableSerializableElement(desc, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                trashData = (TrashData) beginStructure.decodeSerializableElement(desc, 6, TrashData.TrashDataSerializer.INSTANCE, null);
                // 127 is binary 1111111: one bit for each element from 0 to 6.
                flags = 127;
            } else {
                // Here elements may arrive in any order and any subset. trashData starts as null
                // and is set only when element 6 is read, which also sets its bit.
                trashData = null;
                flags = 0;
                boolean iteration = true;
                while (iteration) {
                    // decodeElementIndex returns -1 once the structure has no more elements, which
                    // ends the loop. Any other value names the element to read next.
                    int elementIndex = beginStructure.decodeElementIndex(desc);
                    switch (elementIndex) {
                        case -1:
                            iteration = false;
                            break;
                        case 0:
                            categories = beginStructure.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, categories);
                            // Bit n records element n. For example, input holding only error and
                            // data yields flags 4 | 64 = 68.
                            flags |= 1;
                            break;
                        case 1:
                            errorId = beginStructure.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, errorId);
                            flags |= 1 << 1;
                            break;
                        case 2:
                            error = beginStructure.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, error);
                            flags |= 1 << 2;
                            break;
                        case 3:
                            errorDesc = beginStructure.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, errorDesc);
                            flags |= 1 << 3;
                            break;
                        case 4:
                            code = beginStructure.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, code);
                            flags |= 1 << 4;
                            break;
                        case 5:
                            warnings = (List) beginStructure.decodeNullableSerializableElement(desc, 5, OxResponse.OxResponseListSerializer.INSTANCE, warnings);
                            flags |= 1 << 5;
                            break;
                        case 6:
                            trashData = (TrashData) beginStructure.decodeSerializableElement(desc, 6, TrashData.TrashDataSerializer.INSTANCE, trashData);
                            flags |= 1 << 6;
                            break;
                        default:
                            // Any index outside 0 to 6 throws UnknownFieldException and aborts
                            // decoding.
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            // endStructure must follow the last read so the decoder can close the object before
            // the result is built.
            beginStructure.endStructure(desc);
            // Locals are passed in the constructor's parameter order, which matches the descriptor
            // indexes one to one.
            return new TrashValues(flags, categories, errorId, error, errorDesc, code, warnings, trashData, (SerializationConstructorMarker) null);
        }

        /**
         * Checks both arguments for null, then wraps the static write between beginStructure and
         * endStructure on the same descriptor.
         */
        public void serialize(Encoder encoder, TrashValues value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor fd = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(fd);
            TrashValues.write(value, output, fd);
            output.endStructure(fd);
        }

        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so this defers to the interface default.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private TrashValuesSerializer() {
        }

        static {
            // This block runs after INSTANCE, which is declared earlier, has been created, so the
            // descriptor gets a non-null serializer. The 7 is the element count that the seven
            // addElement calls fill.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.TrashValues", INSTANCE, 7);
            // The true argument marks each element optional, which matches the defaults the
            // constructor supplies for anything absent.
            serialDescriptor.addElement("categories", true);
            serialDescriptor.addElement("error_id", true);
            serialDescriptor.addElement("error", true);
            serialDescriptor.addElement("error_desc", true);
            serialDescriptor.addElement("code", true);
            serialDescriptor.addElement("warnings", true);
            serialDescriptor.addElement("data", true);
            descriptor = serialDescriptor;
        }
    }

    /**
     * Holds the three long counters of the data element, each defaulting to 0 when its key is
     * missing.
     */
    @Serializable
    private static final class TrashData {

        public static final TrashData.TrashDataCompanion Companion = new TrashData.TrashDataCompanion(null);

        /**
         * Set only by the constructors and read only through the getters below.
         */
        private long totalSize;
        private long numFiles;
        private long numFolders;

        public final long getTotalSize() {
            return this.totalSize;
        }

        public final long getNumFiles() {
            return this.numFiles;
        }

        public final long getNumFolders() {
            return this.numFolders;
        }

        public static final class TrashDataSerializer
                implements GeneratedSerializer {
            public static final TrashDataSerializer INSTANCE = new TrashDataSerializer();

            private static final PluginGeneratedSerialDescriptor descriptor;

            /**
             * One LongSerializer each for totalSize, numFiles and numFolders, in descriptor order.
             */
            public KSerializer[] childSerializers() {
                LongSerializer longSerializer = LongSerializer.INSTANCE;
                return (KSerializer[]) (new KSerializer[]{longSerializer, longSerializer, longSerializer});
            }

            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (TrashData) value);
            }

            /**
             * Uses the same scheme as the outer decoder: read all three counters in order, or loop
             * over keys building a three-bit mask. The counters are primitives, so absent ones
             * start at 0.
             */
            public TrashData deserialize(Decoder decoder) {
                long trashSize;
                long fileCount;
                long folderCount;

                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor desc = this.getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(desc);
                int flags;
                if (beginStructure.decodeSequentially()) {
                    trashSize = beginStructure.decodeLongElement(desc, 0);
                    fileCount = beginStructure.decodeLongElement(desc, 1);
                    folderCount = beginStructure.decodeLongElement(desc, 2);
                    // 7 is binary 111, marking all three counters present.
                    flags = 7;
                } else {
                    trashSize = 0;
                    fileCount = 0;
                    folderCount = 0;
                    flags = 0;
                    boolean iteration = true;
                    while (iteration) {
                        int elementIndex = beginStructure.decodeElementIndex(desc);
                        // These nested ifs act as a switch. -1 ends the loop; indexes 0, 1 and 2
                        // read one counter each and set bits 1, 2 and 4; any other index throws
                        // UnknownFieldException.
                        if (elementIndex != -1) {
                            if (elementIndex != 0) {
                                if (elementIndex != 1) {
                                    if (elementIndex != 2) {
                                        throw new UnknownFieldException(elementIndex);
                                    }
                                    folderCount = beginStructure.decodeLongElement(desc, 2);
                                    flags |= 1 << 2;
                                } else {
                                    fileCount = beginStructure.decodeLongElement(desc, 1);
                                    flags |= 1 << 1;
                                }
                            } else {
                                trashSize = beginStructure.decodeLongElement(desc, 0);
                                flags |= 1;
                            }
                        } else {
                            iteration = false;
                        }
                    }
                }
                beginStructure.endStructure(desc);
                // The mask decides which decoded counters are kept. For example, input containing
                // only numFiles 3 gives flags 2, so numFiles is 3 and the other two become 0.
                return new TrashData(flags, trashSize, fileCount, folderCount, (SerializationConstructorMarker) null);
            }

            public void serialize(Encoder encoder, TrashData value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor fd = this.getDescriptor();
                CompositeEncoder output = encoder.beginStructure(fd);
                TrashData.write(value, output, fd);
                output.endStructure(fd);
            }

            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            private TrashDataSerializer() {
            }

            static {
                // Three optional elements, totalSize, numFiles and numFolders, at indexes 0 to 2.
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.TrashValues.Data", INSTANCE, 3);
                serialDescriptor.addElement("totalSize", true);
                serialDescriptor.addElement("numFiles", true);
                serialDescriptor.addElement("numFolders", true);
                descriptor = serialDescriptor;
            }
        }

        public static final class TrashDataCompanion {

            private TrashDataCompanion() {
            }

            public final KSerializer serializer() {
                return TrashDataSerializer.INSTANCE;
            }

            public TrashDataCompanion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }

        /**
         * Each counter takes its decoded value only when its bit is set (1 totalSize, 2 numFiles,
         * 4 numFolders), and 0 otherwise. The marker is unused.
         */
        public TrashData(int flags, long totalSize, long numFiles, long numFolders, SerializationConstructorMarker marker) {
            if ((flags & 1) == 0) {
                this.totalSize = 0L;
            } else {
                this.totalSize = totalSize;
            }

            if ((flags & 2) == 0) {
                this.numFiles = 0L;
            } else {
                this.numFiles = numFiles;
            }

            if ((flags & 4) == 0) {
                this.numFolders = 0L;
            } else {
                this.numFolders = numFolders;
            }

        }

        /**
         * Writes a counter when the encoder asks for defaults or the value is nonzero. With
         * defaults off, a numFolders of 0 is left out, decoding then leaves bit 4 clear, and it
         * comes back as 0.
         */
        public static final void write(TrashValues.TrashData self, CompositeEncoder output, SerialDescriptor serialDesc) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.getTotalSize() != 0L) {
                output.encodeLongElement(serialDesc, 0, self.getTotalSize());
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.getNumFiles() != 0L) {
                output.encodeLongElement(serialDesc, 1, self.getNumFiles());
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.getNumFolders() != 0L) {
                output.encodeLongElement(serialDesc, 2, self.getNumFolders());
            }

        }

        /**
         * Builds the all-zero TrashData that the outer constructors install when data is missing
         * and that TrashValues.write compares against.
         */
        public TrashData() {
            this.totalSize = 0L;
            this.numFiles = 0L;
            this.numFolders = 0L;
        }
    }

    /**
     * OxResponse.write runs first, so its output comes before data. Element 6 is then written when
     * the encoder asks for defaults or when Intrinsics.areEqual reports trashData unequal to a
     * fresh default TrashData.
     */
    public static final void write(TrashValues self, CompositeEncoder output, SerialDescriptor serialDesc) {
        OxResponse.write(self, output, serialDesc);
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.trashData, new TrashData())) {
            output.encodeSerializableElement(serialDesc, 6, TrashData.TrashDataSerializer.INSTANCE, self.trashData);
        }
    }

    /**
     * flags carries all seven presence bits. OxResponse receives the whole mask with the first six
     * values, and only bit 6, value 64, governs trashData here.
     */
    public TrashValues(int flags, String categories, String errorId, String error, String errorDesc, String code, List warnings, TrashData trashData, SerializationConstructorMarker marker) {
        super(flags, categories, errorId, error, errorDesc, code, warnings, marker);
        // A clear bit 64 means data was absent, so the trashData argument, null on that decode
        // path, is replaced by an all-zero TrashData.
        if ((flags & 64) == 0) {
            trashData = new TrashData();
        }

        this.trashData = trashData;
    }

    /**
     * Starts from the implicit superclass constructor with all three counts at zero.
     */
    public TrashValues() {
        this.trashData = new TrashData();
    }
}
