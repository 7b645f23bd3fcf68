/*
 * Models a server reply whose "data" element is a list of multi-factor providers, next to the
 * common fields from OxResponse (category, error id, error, description, code, warnings). The
 * nested Serializer decodes all seven elements and tracks which appeared in a bit mask. The
 * constructor forwards the first six values and the mask to the OxResponse constructor, and keeps
 * the list only if bit 64 is set. Encoding writes the inherited elements through OxResponse.write
 * and then the list. findTotpProvider and hasNoProviders only read the decoded list.
 */
package drive.net.responses;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

@Serializable
public final class MultiFactorProviderResponse extends OxResponse {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the seven elements, but only slot 6 is filled: the list serializer for
     * providers. The other slots are built inline in the nested Serializer. deserialize,
     * childSerializers and writeSelf all read slot 6 from here.
     */
    private static final KSerializer[] childSerializers = new KSerializer[]{null, null, null, null, null, null, new ArrayListSerializer(MultiFactorProvider.Serializer.INSTANCE)};

    /**
     * Element 6, keyed "data". It is null when the key is missing or explicitly null.
     */
    private List<MultiFactorProvider> providers;

    public static final class Serializer implements GeneratedSerializer<MultiFactorProviderResponse> {
        /**
         * Both statics are declared before the static block, so INSTANCE already exists when the
         * block passes it to the descriptor.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public MultiFactorProviderResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // Slot 6 supplies the provider-list serializer for both decode paths.
            KSerializer[] serializers = MultiFactorProviderResponse.getChildSerializers();
            String category = null;
            String errorId;
            String error;
            String errorDesc;
            String code;
            List warnings;
            List providers;
            int bitMask0;
            // Sequential mode reads all seven elements in declaration order and sets the mask to
            // 127 (binary 1111111).
            if (input.decodeSequentially()) {
                StringSerializer str = StringSerializer.INSTANCE;
                category = (String) input.decodeNullableSerializableElement(descriptor2, 0, str, null);
                errorId = (String) input.decodeNullableSerializableElement(descriptor2, 1, str, null);
                error = (String) input.decodeNullableSerializableElement(descriptor2, 2, str, null);
                errorDesc = (String) input.decodeNullableSerializableElement(descriptor2, 3, str, null);
                code = (String) input.decodeNullableSerializableElement(descriptor2, 4, str, null);
                // Warnings go through OxResponse.OxResponseListSerializer, not through a list of
                // the provider type.
                warnings = (List) input.decodeNullableSerializableElement(descriptor2, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                providers = (List) input.decodeNullableSerializableElement(descriptor2, 6, serializers[6], null);
                bitMask0 = 127;
            } else {
                boolean readMore = true;
                bitMask0 = 0;
                providers = null;
                warnings = null;
                errorId = null;
                error = null;
                errorDesc = null;
                code = null;
                // Indexed mode. Example: a reply carrying only code and data sets 16|64 = 80, so
                // every other inherited field is treated as absent.
                while (readMore) {
                    int index = input.decodeElementIndex(descriptor2);
                    switch (index) {
                        case -1:
                            readMore = false;
                            break;
                        case 0:
                            category = (String) input.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, category);
                            bitMask0 |= 1;
                            break;
                        case 1:
                            errorId = (String) input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, errorId);
                            bitMask0 |= 2;
                            break;
                        case 2:
                            error = (String) input.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, error);
                            bitMask0 |= 4;
                            break;
                        case 3:
                            errorDesc = (String) input.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, errorDesc);
                            bitMask0 |= 8;
                            break;
                        case 4:
                            code = (String) input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, code);
                            bitMask0 |= 16;
                            break;
                        case 5:
                            warnings = (List) input.decodeNullableSerializableElement(descriptor2, 5, OxResponse.OxResponseListSerializer.INSTANCE, warnings);
                            bitMask0 |= 32;
                            break;
                        case 6:
                            providers = (List) input.decodeNullableSerializableElement(descriptor2, 6, serializers[6], providers);
                            bitMask0 |= 64;
                            break;
                        default:
                            // Any index outside 0..6 aborts with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor2);
            // The trailing null is the constructor marker argument.
            return new MultiFactorProviderResponse(bitMask0, category, errorId, error, errorDesc, code, warnings, providers, null);
        }

        @Override
        public void serialize(Encoder encoder, MultiFactorProviderResponse value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            MultiFactorProviderResponse.writeSelf(value, output, descriptor2);
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Slot 6 is wrapped as nullable here, because the providers field may be null while
            // the list serializer itself is not.
            KSerializer[] serializers = MultiFactorProviderResponse.getChildSerializers();
            KSerializer str = StringSerializer.INSTANCE;
            KSerializer[] kSerializerArr = new KSerializer[7];
            kSerializerArr[0] = BuiltinSerializersKt.getNullable(str);
            kSerializerArr[1] = BuiltinSerializersKt.getNullable(str);
            kSerializerArr[2] = BuiltinSerializersKt.getNullable(str);
            kSerializerArr[3] = BuiltinSerializersKt.getNullable(str);
            kSerializerArr[4] = BuiltinSerializersKt.getNullable(str);
            kSerializerArr[5] = BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE);
            kSerializerArr[6] = BuiltinSerializersKt.getNullable(serializers[6]);
            return kSerializerArr;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private Serializer() {
        }

        static {
            // Seven optional elements: the six common keys, which spell error_id and error_desc
            // with underscores, and "data" for providers. These keys, not the Java field names,
            // are what appears in the encoded form.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.MultiFactorProviderResponse", INSTANCE, 7);
            serialClassDescriptor.addElement("categories", true);
            serialClassDescriptor.addElement("error_id", true);
            serialClassDescriptor.addElement("error", true);
            serialClassDescriptor.addElement("error_desc", true);
            serialClassDescriptor.addElement("code", true);
            serialClassDescriptor.addElement("warnings", true);
            serialClassDescriptor.addElement("data", true);
            descriptor = serialClassDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<MultiFactorProviderResponse> serializer() {
            return Serializer.INSTANCE;
        }

    }

    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    /**
     * Bit 64 decides providers. The lower six bits belong to the inherited fields and go to the
     * super call with the mask.
     */
    public MultiFactorProviderResponse(int bitMask0, String category, String errorId, String error, String errorDesc, String code, List<OxResponse> warnings, List<MultiFactorProvider> providers, SerializationConstructorMarker serializationConstructorMarker) {
        super(bitMask0, category, errorId, error, errorDesc, code, warnings, serializationConstructorMarker);
        if ((bitMask0 & 64) == 0) {
            this.providers = null;
        } else {
            this.providers = providers;
        }
    }

    public static final void writeSelf(MultiFactorProviderResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Inherited elements 0 to 5 go first, so the output order matches the descriptor.
        OxResponse.write(self, output, serialDesc);
        KSerializer[] serializers = childSerializers;
        // A null list is left out unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.providers != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6], self.providers);
        }
    }

    // First enabled, non-backup TOTP provider that has an id, or null.
    public final MultiFactorProvider findTotpProvider() {
        // With no list there is no match, the same as with an empty list.
        if (this.providers == null) return null;

        for (MultiFactorProvider provider : this.providers) {
            // enabled must be exactly TRUE, so a null enabled is skipped. backup must not be TRUE,
            // so a null backup counts as primary. The name match is exact and case-sensitive.
            // Example: [{enabled=true, backup=true, TOTP, id=a}, {enabled=true, backup=null, TOTP,
            // id=b}] returns the second entry.
            if (Intrinsics.areEqual(provider.getEnabled(), Boolean.TRUE) && !Intrinsics.areEqual(provider.getBackup(), Boolean.TRUE) && Intrinsics.areEqual(provider.getProviderName(), "TOTP") && provider.getProviderId() != null) {
                return provider;
            }
        }
        return null;
    }

    public final boolean hasNoProviders() {
        // Null and empty both count as no providers. A list whose entries are all disabled does
        // not.
        return this.providers == null || this.providers.isEmpty();
    }

}
