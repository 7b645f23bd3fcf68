/*
 * Models a server response whose data element carries a version string, on top of the common
 * fields passed to OxResponse. VersionResponseSerializer decodes seven elements and records their
 * presence in a bit mask. The synthetic constructor uses that mask to default anything missing,
 * and VersionDataSerializer does the same for the single version field. Encoding goes through the
 * static write methods, which omit values equal to their defaults unless the encoder asks for
 * them. getVersion reads through the nested object and yields null when data or its version is
 * absent.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Serializable
public final class VersionResponse extends OxResponse {

    /**
     * serializer() on this companion returns the singleton VersionResponseSerializer. The null
     * argument picks the public marker constructor.
     */
    public static final VersionResponse.VersionResponseCompanion Companion = new VersionResponse.VersionResponseCompanion(null);

    /**
     * Returns null when data was absent, because the constructor then installs an empty
     * VersionData. It also returns null when data arrived without a version or with an explicit
     * null.
     */
    public String getVersion() {
        return versionData.getVersion();
    }

    /**
     * Value of element 6. It is never left null by a missing key, because a clear presence bit
     * replaces it with an empty VersionData.
     */
    private final VersionData versionData;

    public static final class VersionResponseCompanion {

        private VersionResponseCompanion() {
        }

        public final KSerializer serializer() {
            return VersionResponseSerializer.INSTANCE;
        }

        /**
         * The marker argument is ignored. It only separates this public signature from the private
         * no-argument constructor.
         */
        public VersionResponseCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Descriptor indexes, child serializers and decode cases must line up: 0 categories, 1
     * error_id, 2 error, 3 error_desc, 4 code, 5 warnings, 6 data.
     */
    public static final class VersionResponseSerializer
            implements GeneratedSerializer {
        public static final VersionResponseSerializer INSTANCE = new VersionResponseSerializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Five nullable string serializers, a nullable warnings list serializer, then the
            // non-nullable VersionData serializer, in descriptor order.
            return (KSerializer[]) (new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), VersionData.VersionDataSerializer.INSTANCE});
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Untyped bridge. Anything other than a VersionResponse fails the cast with
         * ClassCastException.
         */
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (VersionResponse) value);
        }

        /**
         * Reads elements into locals while building a presence mask, then hands both to the
         * synthetic constructor, which fills in defaults for clear bits.
         */
        public VersionResponse deserialize(Decoder decoder) {
            VersionData versionData;

            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(desc);
            // Local names differ from element names: code receives element 1, error_id, and
            // errorId receives element 4, code. The constructor call swaps them back into the
            // errorId and code parameter positions, so each value reaches the matching field.
            String code = null;
            String error = null;
            String errorDesc = null;
            String errorId = null;
            String categories = null;
            List warnings = null;
            int flags = 0;
            // When the format promises all elements in order, each is read once by index and all
            // seven are marked present.
            if (beginStructure.decodeSequentially()) {
                StringSerializer nullableSerializable = StringSerializer.INSTANCE;
                // flags is still 0 here, so this reads element 0, categories.
                categories = beginStructure.decodeNullableSerializableElement(desc, flags, nullableSerializable, null);
                code = beginStructure.decodeNullableSerializableElement(desc,  1, nullableSerializable, null);
                error = beginStructure.decodeNullableSerializableElement(desc, 2, nullableSerializable, null);
                errorDesc = beginStructure.decodeNullableSerializableElement(desc, 3, nullableSerializable, null);
                errorId = beginStructure.decodeNullableSerializableElement(desc, 4, nullableSerializable, null);
                warnings = (List) beginStructure.decodeNullableSerializableElement(desc, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                versionData = (VersionData) beginStructure.decodeSerializableElement(desc, 6, VersionData.VersionDataSerializer.INSTANCE, null);
                // 127 is binary 1111111, one bit per element 0 through 6.
                flags = 127;
            } else {
                // Elements may arrive in any order and any subset. versionData stays null unless
                // element 6 is read.
                versionData = null;
                flags = 0;
                boolean iteration = true;
                while (iteration) {
                    // -1 means no more elements and ends the loop. Other values name the element
                    // to read.
                    int elementIndex = beginStructure.decodeElementIndex(desc);
                    switch (elementIndex) {
                        case -1:
                            iteration = false;
                            break;
                        case 0:
                            categories = beginStructure.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, categories);
                            flags |= 1;
                            break;
                        case 1:
                            code = beginStructure.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, code);
                            // Each case sets bit n for element n. For example, a body holding only
                            // error_id and data yields 2 | 64 = 66.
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
                            errorId = beginStructure.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, errorId);
                            flags |= 1 << 4;
                            break;
                        case 5:
                            warnings = (List) beginStructure.decodeNullableSerializableElement(desc,  5, OxResponse.OxResponseListSerializer.INSTANCE, warnings);
                            flags |= 1 << 5;
                            break;
                        case 6:
                            versionData = (VersionData) beginStructure.decodeSerializableElement(desc, 6, VersionData.VersionDataSerializer.INSTANCE, versionData);
                            flags |= 1 << 6;
                            break;
                        default:
                            // An index outside 0 to 6 throws UnknownFieldException and aborts
                            // decoding.
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }

            // Closes the structure after the last read and before the result is built.
            beginStructure.endStructure(desc);
            return new VersionResponse(flags, categories, code, error, errorDesc, errorId, warnings, versionData, (SerializationConstructorMarker) null);
        }

        /**
         * Checks both arguments for null, then brackets the static write with beginStructure and
         * endStructure on the same descriptor.
         */
        public void serialize(Encoder encoder, VersionResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor fd = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(fd);
            VersionResponse.write(value, output, fd);
            output.endStructure(fd);
        }

        public KSerializer[] typeParametersSerializers() {
            // There are no type parameters, so this uses the interface default.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private VersionResponseSerializer() {
        }

        static {
            // INSTANCE is declared before this block and is already built when it runs, so the
            // descriptor receives a non-null serializer. The 7 matches the seven addElement calls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.VersionResponse", INSTANCE, 7);
            // true marks every element optional, matching the defaults the constructor supplies
            // for missing ones.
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
     * Wraps the single version string. A missing key and an explicit null both leave it null.
     */
    @Serializable
    private static final class VersionData {

        public static final VersionData.VersionDataCompanion Companion = new VersionData.VersionDataCompanion(null);

        private String version;

        public final String getVersion() {
            return version;
        }

        public static final class VersionDataSerializer
                implements GeneratedSerializer {
            public static final VersionDataSerializer INSTANCE = new VersionDataSerializer();

            private static final PluginGeneratedSerialDescriptor descriptor;

            public KSerializer[] childSerializers() {
                // Nullable string serializer, since version may be null in the input.
                return (KSerializer[]) (new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)});
            }

            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (VersionData) value);
            }

            /**
             * flags starts at 1 before the branch, so the sequential path marks version present
             * without a later assignment. The key loop resets flags to 0 and sets bit 1 only when
             * index 0 appears.
             */
            public VersionData deserialize(Decoder decoder) {
                String version;
                int flags;

                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor desc = this.getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(desc);
                flags = 1;
                if (beginStructure.decodeSequentially()) {
                    version = (String) beginStructure.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, null);
                } else {
                    version = null;
                    flags = 0;
                    boolean iteration = true;
                    while (iteration) {
                        int elementIndex = beginStructure.decodeElementIndex(desc);
                        if (elementIndex != -1) {
                            if (elementIndex != 0) {
                                // Only index 0 exists. Any other index, apart from -1, throws
                                // UnknownFieldException.
                                throw new UnknownFieldException(elementIndex);
                            }
                            version = (String) beginStructure.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, version);
                            flags |= 1;
                        } else {
                            iteration = false;
                        }
                    }
                }
                beginStructure.endStructure(desc);
                // With flags 0 the constructor stores null. With flags 1 it stores the decoded
                // value, which may itself be null.
                return new VersionData(flags, version, (SerializationConstructorMarker) null);
            }

            public void serialize(Encoder encoder, VersionData value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor fd = this.getDescriptor();
                CompositeEncoder output = encoder.beginStructure(fd);
                VersionData.write(value, output, fd);
                output.endStructure(fd);
            }

            public KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            private VersionDataSerializer() {
            }

            static {
                // A single optional element named version at index 0.
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.VersionResponse.Data", INSTANCE, 1);
                serialDescriptor.addElement("version", true);
                descriptor = serialDescriptor;
            }
        }

        public static final class VersionDataCompanion {

            private VersionDataCompanion() {
            }

            public final KSerializer serializer() {
                return VersionDataSerializer.INSTANCE;
            }

            public VersionDataCompanion(DefaultConstructorMarker $constructor_marker) {
                this();
            }
        }

        /**
         * version takes the decoded value only when bit 1 is set, and null otherwise. The marker
         * is unused.
         */
        public VersionData(int flags, String version, SerializationConstructorMarker marker) {
            if ((flags & 1) == 0) {
                this.version = null;
            } else {
                this.version = version;
            }

        }

        /**
         * Encodes version through the nullable serializer when defaults are requested or the value
         * is non-null. A null version with defaults off is omitted and decodes back to null.
         */
        public static final void write(VersionResponse.VersionData self, CompositeEncoder output, SerialDescriptor serialDesc) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.getVersion() != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.getVersion());
            }
        }

        /**
         * Builds the empty VersionData installed for missing data and used as the comparison
         * target in VersionResponse.write.
         */
        public VersionData() {
            this.version = null;
        }
    }

    /**
     * OxResponse.write runs first. Element 6 follows only when the encoder asks for defaults or
     * Intrinsics.areEqual reports versionData unequal to a fresh empty VersionData.
     */
    public static final void write(VersionResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        OxResponse.write(self, output, serialDesc);
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.versionData, new VersionData())) {
            output.encodeSerializableElement(serialDesc, 6, VersionData.VersionDataSerializer.INSTANCE, self.versionData);
        }
    }

    /**
     * The full seven-bit mask goes to OxResponse with the common fields. Only bit 6, value 64, is
     * checked here for versionData.
     */
    public VersionResponse(int flags, String categories, String errorId, String error, String errorDesc, String code, List warnings, VersionData versionData, SerializationConstructorMarker marker) {
        super(flags, categories, errorId, error, errorDesc, code, warnings, marker);
        // A clear bit 64 means data was absent, so the versionData argument, null on that decode
        // path, is replaced by an empty VersionData.
        if ((flags & 64) == 0) {
            versionData = new VersionData();
        }

        this.versionData = versionData;
    }
}
