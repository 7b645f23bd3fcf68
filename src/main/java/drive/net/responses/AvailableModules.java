/*
 * Decodes a response whose data element is a set of module name strings and keeps it as the
 * modules set. Elements 0–5 go to the OxResponse superclass. When element 6 is absent it falls
 * back to a new empty HashSet, so a missing element yields an empty set rather than null. The
 * nested Serializer tracks decoded elements in a bitmask. writeSelf writes the inherited part
 * first, then the set, unless it equals an empty set. The slot-6 serializer is created in the
 * class's static block and shared by both directions.
 */
package drive.net.responses;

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
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Serializable
public final class AvailableModules extends OxResponse {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {

        }


        /**
         * Returns the singleton Serializer built in its static block.
         */
        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final int SIZE = 8;


    /**
     * Indexed like the descriptor. Only slot 6 is set, in the static block at the end of the
     * class.
     */
    private static final KSerializer[] childSerializers;
    private final Set modules;

    /**
     * Bit 6 (value 64) of seen marks that data was decoded. Without it the field gets a fresh
     * mutable HashSet; with it the set from the decoder is kept as is.
     */
    public AvailableModules(int seen, String categories, String errorId, String error, String errorDesc, String code, List warnings, Set modules, SerializationConstructorMarker serializationConstructorMarker) {
        super(seen, categories, errorId, error, errorDesc, code, warnings, serializationConstructorMarker);
        if ((seen & 64) == 0) {
            this.modules = new HashSet();
        } else {
            this.modules = modules;
        }
    }

    public static final void writeSelf(AvailableModules self, CompositeEncoder output, SerialDescriptor serialDesc) {
        OxResponse.write(self, output, serialDesc);
        KSerializer[] kSerializerArr = childSerializers;
        // Compared with an empty HashSet by set equality, so an empty set of any class is omitted
        // unless the encoder encodes defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.modules, new HashSet())) {
            output.encodeSerializableElement(serialDesc, 6, kSerializerArr[6], self.modules);
        }
    }

    /**
     * Returns the stored set itself rather than a copy, so changes made through it affect this
     * response.
     */
    public final Set getModules() {
        return this.modules;
    }

    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override // GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // GeneratedSerializer
        public KSerializer[] childSerializers() {
            // Reuses the shared slot-6 set serializer; slots 0–5 are fresh nullable wrappers for
            // the inherited string and warnings elements.
            KSerializer[] moduleChildSerializers = AvailableModules.getChildSerializers();
            KSerializer stringNullable = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{stringNullable, stringNullable, stringNullable, stringNullable, stringNullable, BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), moduleChildSerializers[6]};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            write(encoder, (AvailableModules) value);
        }

        public void write(Encoder encoder, AvailableModules value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composeOutput = encoder.beginStructure(desc);
            writeSelf(value, composeOutput, desc);
            composeOutput.endStructure(desc);
        }

        @Override
        public AvailableModules deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composeInput = decoder.beginStructure(desc);
            // Fetched once so both decoding paths below use the same slot-6 serializer.
            KSerializer[] moduleChildSerializers = AvailableModules.getChildSerializers();
            boolean shouldDecode = true;
            String categories = null;
            String errorId = null;
            String error = null;
            String errorDesc = null;
            String code = null;
            List warnings = null;
            Set modules = null;
            int seen = 0;
            // Sequential formats deliver all seven elements in order, so seen is set to 127, with
            // bits 0–6 set.
            if (composeInput.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                categories = composeInput.decodeNullableSerializableElement(desc, 0, stringSerializer, null);
                errorId = composeInput.decodeNullableSerializableElement(desc, 1, stringSerializer, null);
                error = composeInput.decodeNullableSerializableElement(desc, 2, stringSerializer, null);
                errorDesc = composeInput.decodeNullableSerializableElement(desc, 3, stringSerializer, null);
                code = composeInput.decodeNullableSerializableElement(desc, 4, stringSerializer, null);
                warnings = (List) composeInput.decodeNullableSerializableElement(desc, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                modules = (Set) composeInput.decodeSerializableElement(desc, 6, moduleChildSerializers[6], null);
                seen = 127;
            } else {
                while (shouldDecode) {
                    // -1 ends the loop; any index outside 0 to 6 throws UnknownFieldException.
                    int index = composeInput.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            shouldDecode = false;
                            break;
                        case 0:
                            categories = composeInput.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, categories);
                            seen |= 1;
                            break;
                        case 1:
                            errorId = composeInput.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, errorId);
                            seen |= 2;
                            break;
                        case 2:
                            error = composeInput.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, error);
                            seen |= 4;
                            break;
                        case 3:
                            errorDesc = composeInput.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, errorDesc);
                            seen |= 8;
                            break;
                        case 4:
                            code = composeInput.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, code);
                            seen |= 16;
                            break;
                        case 5:
                            warnings = (List) composeInput.decodeNullableSerializableElement(desc, 5, OxResponse.OxResponseListSerializer.INSTANCE, warnings);
                            seen |= 32;
                            break;
                        case 6:
                            // A repeated data key hands the earlier set to the serializer as its
                            // previous value, and bit 6 stays set.
                            modules = (Set) composeInput.decodeSerializableElement(desc, 6, moduleChildSerializers[6], modules);
                            seen |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            composeInput.endStructure(desc);
            return new AvailableModules(seen, categories, errorId, error, errorDesc, code, warnings, modules, null);
        }

        private Serializer() {
        }

        static {
            Serializer instance = new Serializer();
            INSTANCE = instance;
            // Seven optional elements, and the set travels under the name data.
            PluginGeneratedSerialDescriptor tmp = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.AvailableModules", instance, 7);
            tmp.addElement("categories", true);
            tmp.addElement("error_id", true);
            tmp.addElement("error", true);
            tmp.addElement("error_desc", true);
            tmp.addElement("code", true);
            tmp.addElement("warnings", true);
            tmp.addElement("data", true);
            descriptor = tmp;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    static {
        // Runs once at class load. Slot 6 decodes strings into a LinkedHashSet, which keeps
        // insertion order, while the constructor's default for a missing element is an unordered
        // HashSet.
        KSerializer[] kSerializerArr = new KSerializer[7];
        kSerializerArr[0] = null;
        kSerializerArr[1] = null;
        kSerializerArr[2] = null;
        kSerializerArr[3] = null;
        kSerializerArr[4] = null;
        kSerializerArr[5] = null;
        kSerializerArr[6] = new LinkedHashSetSerializer(StringSerializer.INSTANCE);
        childSerializers = kSerializerArr;
    }
}
