/*
 * Models a response that adds a nested share-link record to the OxResponse fields, and exposes the
 * record's url, password and expiry date through getters. ShareLinkSerializer decodes the six
 * inherited fields and the "data" object, setting one bit of an int mask for each element it
 * reads. The mask-taking constructors then keep the decoded values whose bits are set and use
 * defaults for the rest. Encoding runs the other way through the writeSelf methods, which skip
 * values equal to their defaults unless the encoder asks for defaults. Element order in each
 * descriptor, the childSerializers arrays and the mask bits must stay aligned, or values land in
 * the wrong fields.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

@Serializable
public final class ShareLink extends OxResponse {

    /**
     * Callers obtain the serializer here; ShareLinkCompanion.serializer() returns the single
     * ShareLinkSerializer instance.
     */
    public static final ShareLinkCompanion Companion = new ShareLinkCompanion(null);
    /**
     * Never null once constructed: when the input has no "data" object, the constructor stores an
     * empty ShareLinkData. The getters below then return null instead of throwing.
     */
    private final ShareLinkData data;

    /**
     * Called by the deserializer with the presence mask in i. The first six values and the mask go
     * to OxResponse, and only bit value 64 is tested here. Example: input containing only "data"
     * gives i = 64, so the decoded record is kept; input with no keys gives i = 0 and an empty
     * record.
     */
    public ShareLink(int i, String str, String str2, String str3, String str4, String str5, List list, ShareLinkData shareLinkData, SerializationConstructorMarker serializationConstructorMarker) {
        super(i, str, str2, str3, str4, str5, list, serializationConstructorMarker);
        ShareLinkData shareLinkData2;
        // bit 6 of the mask is set when "data" was present in the input
        if ((i & 64) == 0) {
            shareLinkData2 = new ShareLinkData();
        } else {
            shareLinkData2 = shareLinkData;
        }
        this.data = shareLinkData2;
    }

    /**
     * Writes the inherited elements through OxResponse.write first, so indices 0 to 5 precede data
     * at index 6, as the descriptor declares. Data is then written when shouldEncodeElementDefault
     * asks for defaults, or when Intrinsics.areEqual reports it different from a freshly built
     * ShareLinkData.
     */
    public static final void writeSelf(ShareLink shareLink, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        OxResponse.write(shareLink, compositeEncoder, serialDescriptor);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(shareLink.data, new ShareLinkData())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, ShareLinkData.ShareLinkDataSerializer.INSTANCE, shareLink.data);
        }
    }

    /**
     * Null when the input omitted expiry_date or the whole data object, since the empty record
     * leaves expiryDate null.
     */
    public final Long getExpiryDate() {
        return this.data.getExpiryDate();
    }

    /**
     * Null when password was absent, or when it was present as an explicit null.
     */
    public final String getPassword() {
        return this.data.getPassword();
    }

    /**
     * Null when url was absent or null in the input; callers must handle a missing link.
     */
    public final String getUrl() {
        return this.data.getUrl();
    }

    /**
     * Fields are assigned only in the constructors. A default instance has url, expiryDate,
     * password and checksum null and isNew false.
     */
    @Serializable
    private static final class ShareLinkData {
        public static final ShareLinkDataCompanion Companion = new ShareLinkDataCompanion(null);
        private Long expiryDate;
        /**
         * A primitive, so an absent is_new decodes to false rather than null, and writeSelf treats
         * false as the default to skip.
         */
        private boolean isNew;
        private String password;
        private String url;
        /**
         * Decoded and re-encoded, but no getter in this class returns it.
         */
        private String checksum;

        public ShareLinkData() {
        }

        /**
         * Mask bits map to element indices: 1 is url, 2 is_new, 4 expiry_date, 8 password and 16
         * checksum. Example: mask 9 (1 + 8) keeps url and password, and leaves isNew false and
         * expiryDate and checksum null, whatever values were passed for them.
         */
        public ShareLinkData(int i, String str, boolean z, Long l, String str2, String str3, SerializationConstructorMarker serializationConstructorMarker) {
            this.url = (i & 1) == 0 ? null : str;
            this.isNew = (i & 2) == 0 ? false : z;
            this.expiryDate = (i & 4) == 0 ? null : l;
            this.password = (i & 8) == 0 ? null : str2;
            this.checksum = (i & 16) == 0 ? null : str3;
        }

        /**
         * Emits an element only when it differs from its default (non-null, or true for isNew) or
         * the encoder requests defaults. An empty record therefore encodes as an empty structure.
         * Indices 0 to 4 here must match the descriptor order.
         */
        public static final void writeSelf(ShareLinkData shareLinkData, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || shareLinkData.url != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, shareLinkData.url);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || shareLinkData.isNew) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 1, shareLinkData.isNew);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || shareLinkData.expiryDate != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, shareLinkData.expiryDate);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || shareLinkData.password != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, shareLinkData.password);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || shareLinkData.checksum != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, shareLinkData.checksum);
            }
        }

        public final Long getExpiryDate() {
            return this.expiryDate;
        }

        public final String getPassword() {
            return this.password;
        }

        public final String getUrl() {
            return this.url;
        }

        public static final class ShareLinkDataCompanion {
            private ShareLinkDataCompanion() {
            }

            public ShareLinkDataCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Returns the instance built once in ShareLinkDataSerializer's static initializer.
             */
            public final KSerializer serializer() {
                return ShareLinkDataSerializer.INSTANCE;
            }
        }

        public static final class ShareLinkDataSerializer implements GeneratedSerializer {
            public static final ShareLinkDataSerializer INSTANCE;
            private static final PluginGeneratedSerialDescriptor descriptor;

            private ShareLinkDataSerializer() {
            }

            static {
                ShareLinkDataSerializer shareLinkDataSerializer = new ShareLinkDataSerializer();
                INSTANCE = shareLinkDataSerializer;
                // Declares five elements. The true flag on each addElement call marks it optional,
                // so a missing key is accepted and the constructor's default applies. This order
                // fixes the indices used by writeSelf, childSerializers, deserialize and the mask
                // bits.
                PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.ShareLink.Data", shareLinkDataSerializer, 5);
                serialClassDescriptor.addElement("url", true);
                serialClassDescriptor.addElement("is_new", true);
                serialClassDescriptor.addElement("expiry_date", true);
                serialClassDescriptor.addElement("password", true);
                serialClassDescriptor.addElement("checksum", true);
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
                // One serializer per index: nullable serializers for url, expiry_date, password
                // and checksum (0, 2, 3, 4), and a plain boolean for is_new at index 1.
                return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            }

            @Override
            public ShareLinkData deserialize(Decoder decoder) {
                String str;
                int i;
                Long l;
                String str2;
                boolean z;
                String str3;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
                // When the format guarantees all elements arrive in index order, all five are read
                // directly. The mask is set to 31 (binary 11111), so every field counts as
                // present.
                if (beginStructure.decodeSequentially()) {
                    str = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, null);
                    z = beginStructure.decodeBooleanElement(descriptor2, 1);
                    l = (Long) beginStructure.decodeNullableSerializableElement(descriptor2, 2, LongSerializer.INSTANCE, null);
                    str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, null);
                    str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, null);
                    i = 31;
                } else {
                    str = null;
                    l = null;
                    str2 = null;
                    str3 = null;
                    z = false;
                    boolean z2 = true;
                    i = 0;
                    // Otherwise keys can come in any order or be missing. The loop asks for the
                    // next index until it gets -1 (end of object), decodes that element and ORs in
                    // its bit; any other index throws UnknownFieldException. Example: is_new
                    // followed by url yields mask 2 | 1 = 3.
                    while (z2) {
                        int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                        if (decodeElementIndex == -1) {
                            z2 = false;
                        } else if (decodeElementIndex == 0) {
                            // A repeated key overwrites the earlier value in str and sets the same
                            // bit again, so the last occurrence wins.
                            str = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                            i |= 1;
                        } else if (decodeElementIndex == 1) {
                            z = beginStructure.decodeBooleanElement(descriptor2, 1);
                            i |= 2;
                        } else if (decodeElementIndex == 2) {
                            l = (Long) beginStructure.decodeNullableSerializableElement(descriptor2, 2, LongSerializer.INSTANCE, l);
                            i |= 4;
                        } else if (decodeElementIndex == 3) {
                            str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, str2);
                            i |= 8;
                        } else if (decodeElementIndex == 4) {
                            str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, str3);
                            i |= 16;
                        } else {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    }
                }
                // Must run after the last element is read, so the decoder finishes the object
                // before the record is built.
                beginStructure.endStructure(descriptor2);
                return new ShareLinkData(i, str, z, l, str2, str3, null);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                // Bridge for the untyped KSerializer signature; a value that is not a
                // ShareLinkData fails the cast with ClassCastException.
                serialize(encoder, (ShareLinkData) value);
            }

            /**
             * Rejects a null encoder or value, then runs writeSelf between beginStructure and
             * endStructure on the same descriptor.
             */
            public void serialize(Encoder encoder, ShareLinkData shareLinkData) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(shareLinkData, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
                ShareLinkData.writeSelf(shareLinkData, beginStructure, descriptor2);
                beginStructure.endStructure(descriptor2);
            }
        }
    }

    /**
     * Serializer for the whole response. Its descriptor lists the six OxResponse elements before
     * "data", the same order OxResponse.write and ShareLink.writeSelf emit.
     */
    public static final class ShareLinkSerializer implements GeneratedSerializer {
        public static final ShareLinkSerializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            ShareLinkSerializer shareLinkSerializer = new ShareLinkSerializer();
            INSTANCE = shareLinkSerializer;
            // Seven optional elements: indices 0 to 5 are the inherited response fields, and index
            // 6 is data, which owns mask bit 64.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.ShareLink", shareLinkSerializer, 7);
            serialClassDescriptor.addElement("categories", true);
            serialClassDescriptor.addElement("error_id", true);
            serialClassDescriptor.addElement("error", true);
            serialClassDescriptor.addElement("error_desc", true);
            serialClassDescriptor.addElement("code", true);
            serialClassDescriptor.addElement("warnings", true);
            serialClassDescriptor.addElement("data", true);
            descriptor = serialClassDescriptor;
        }

        private ShareLinkSerializer() {
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] childSerializers() {
            // Per index: five nullable strings, a nullable list handled by
            // OxResponse.OxResponseListSerializer, and a non-nullable ShareLinkData at index 6.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), ShareLinkData.ShareLinkDataSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public ShareLink deserialize(Decoder decoder) {
            String str;
            int i;
            String str2;
            List list;
            String str3;
            String str4;
            String str5;
            ShareLinkData shareLinkData;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // The in-order path reads all seven elements and sets mask 127 (the seven low bits),
            // so neither constructor substitutes any default.
            if (beginStructure.decodeSequentially()) {
                str = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
                str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                str4 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
                str5 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
                list = (List) beginStructure.decodeNullableSerializableElement(descriptor, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                shareLinkData = (ShareLinkData) beginStructure.decodeSerializableElement(descriptor, 6, ShareLinkData.ShareLinkDataSerializer.INSTANCE, null);
                i = 127;
            } else {
                str = null;
                str2 = null;
                str3 = null;
                str4 = null;
                str5 = null;
                list = null;
                shareLinkData = null;
                boolean z = true;
                i = 0;
                // The unordered path decodes each index reported and ORs in its bit until -1 ends
                // the object; an index above 6 throws UnknownFieldException. Example: only "error"
                // and "data" present gives 4 | 64 = 68.
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            z = false;
                            break;
                        case 0:
                            str = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, str);
                            i |= 1;
                            break;
                        case 1:
                            str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, str2);
                            i |= 2;
                            break;
                        case 2:
                            str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, str3);
                            i |= 4;
                            break;
                        case 3:
                            str4 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, str4);
                            i |= 8;
                            break;
                        case 4:
                            str5 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, str5);
                            i |= 16;
                            break;
                        case 5:
                            list = (List) beginStructure.decodeNullableSerializableElement(descriptor, 5, OxResponse.OxResponseListSerializer.INSTANCE, list);
                            i |= 32;
                            break;
                        case 6:
                            shareLinkData = (ShareLinkData) beginStructure.decodeSerializableElement(descriptor, 6, ShareLinkData.ShareLinkDataSerializer.INSTANCE, shareLinkData);
                            i |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            beginStructure.endStructure(descriptor);
            // The mask tells OxResponse and this constructor which of the locals, all starting as
            // null, were actually read from the input.
            return new ShareLink(i, str, str2, str3, str4, str5, list, shareLinkData, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; a non-ShareLink argument fails the cast.
            serialize(encoder, (ShareLink) value);
        }

        /**
         * Null checks first, then the inherited fields and data are written inside one structure.
         */
        public void serialize(Encoder encoder, ShareLink shareLink) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(shareLink, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            ShareLink.writeSelf(shareLink, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }
    }

    public static final class ShareLinkCompanion {
        private ShareLinkCompanion() {
        }

        public ShareLinkCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the ShareLinkSerializer singleton.
         */
        public final KSerializer serializer() {
            return ShareLinkSerializer.INSTANCE;
        }
    }
}
