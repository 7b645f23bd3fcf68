/*
 * Serializable record of six immutable fields: path, name, checksum, a required rootId, an
 * optional expiryDate and a password. Instances come from the public constructor, from
 * Companion.fromFileInfo, which copies four of the fields from a FileInfo, or from the mask
 * constructor that deserialize calls. rootId is the one element marked required: encoding always
 * writes it and decoding fails without it. The other five are nullable and are omitted when null
 * unless defaults are requested. expiryDate is serialized under the name expiry_date.
 */
package drive.requests;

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

import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import model.FileInfo;

@Serializable
public final class UpdateLinkShareRequestBody {
    public static final Companion Companion = new Companion(null);
    private final String checksum;
    private final Long expiryDate;
    private final String name;
    private final String password;
    private final String path;
    private final String rootId;

    /**
     * Mask constructor: bits 1, 2, 4, 8, 16 and 32 stand for path, name, checksum, rootId,
     * expiryDate and password, in element order. Bit 8 is checked first, so input lacking rootId
     * throws a missing-field exception before any field is assigned. Input with only rootId and
     * password gives i = 40, and the other four fields are null.
     */
    public UpdateLinkShareRequestBody(int i, String str, String str2, String str3, String str4, Long l, String str5, SerializationConstructorMarker serializationConstructorMarker) {
        if (8 != (i & 8)) {
            PluginExceptionsKt.throwMissingFieldException(i, 8, UpdateLinkShareRequestBodySerializer.INSTANCE.getDescriptor());
        }
        // A clear bit 1 means path never appeared in the input, so it stays null, the same as an
        // explicit null.
        if ((i & 1) == 0) {
            this.path = null;
        } else {
            this.path = str;
        }
        if ((i & 2) == 0) {
            this.name = null;
        } else {
            this.name = str2;
        }
        if ((i & 4) == 0) {
            this.checksum = null;
        } else {
            this.checksum = str3;
        }
        // No mask check is needed here, because the bit-8 test above already guarantees that
        // rootId was decoded.
        this.rootId = str4;
        if ((i & 16) == 0) {
            this.expiryDate = null;
        } else {
            this.expiryDate = l;
        }
        if ((i & 32) == 0) {
            this.password = null;
        } else {
            this.password = str5;
        }
    }

    public UpdateLinkShareRequestBody(String str, String str2, String str3, String str4, Long l, String str5) {
        // rootId must be non-null, while the other five arguments may be null.
        Intrinsics.checkNotNullParameter(str4, "rootId");
        this.path = str;
        this.name = str2;
        this.checksum = str3;
        this.rootId = str4;
        this.expiryDate = l;
        this.password = str5;
    }

    public static final void write$Self(UpdateLinkShareRequestBody self, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Each nullable field is skipped when null unless the encoder requests defaults; in that
        // case an explicit null is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || self.path != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, self.path);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || self.name != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, self.name);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || self.checksum != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, self.checksum);
        }
        // rootId has no default, so it is written unconditionally.
        compositeEncoder.encodeStringElement(serialDescriptor, 3, self.rootId);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || self.expiryDate != null) {
            // expiryDate goes through LongSerializer, so it is written as a number, not a string.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, self.expiryDate);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || self.password != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, self.password);
        }
    }

    /**
     * rootId is the one field guaranteed non-null after construction.
     */
    public final String getRootId() {
        return this.rootId;
    }

    /**
     * Stateless singleton; its descriptor is built once in the static block and shared by every
     * call.
     */
    public static final class UpdateLinkShareRequestBodySerializer implements GeneratedSerializer {
        public static final UpdateLinkShareRequestBodySerializer INSTANCE = new UpdateLinkShareRequestBodySerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The six elements follow constructor order. The boolean marks optionality and is
            // false only for rootId, which makes rootId required on decode.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.UpdateLinkShareRequestBody", INSTANCE, 6);
            serialClassDescriptor.addElement("path", true);
            serialClassDescriptor.addElement("name", true);
            serialClassDescriptor.addElement("checksum", true);
            serialClassDescriptor.addElement("rootId", false);
            // The wire name differs from the Java field name expiryDate, so JSON input must use
            // expiry_date.
            serialClassDescriptor.addElement("expiry_date", true);
            serialClassDescriptor.addElement("password", true);
            descriptor = serialClassDescriptor;
        }

        private UpdateLinkShareRequestBodySerializer() {
        }

        @Override
        public UpdateLinkShareRequestBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The same descriptor drives the begin and end calls and every element index below.
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoderD = decoder.beginStructure(descriptor2);
            // These locals are filled either all at once in sequential mode or one by one in the
            // loop below.
            String path;
            String name;
            String checksum;
            String rootId;
            Long expiryDate;
            String password;
            int i;
            // Sequential formats deliver all six elements in order, so the mask is 63 with every
            // bit set, and the missing-field check passes.
            if (compositeDecoderD.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                path = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 0, stringSerializer, null);
                name = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
                checksum = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
                // rootId is read as a plain string, not as a nullable element like its neighbours.
                rootId = compositeDecoderD.decodeStringElement(descriptor2, 3);
                expiryDate = (Long) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 4, LongSerializer.INSTANCE, null);
                password = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 5, stringSerializer, null);
                i = 63;
            } else {
                boolean z = true;
                path = null;
                name = null;
                checksum = null;
                rootId = null;
                expiryDate = null;
                password = null;
                i = 0;
                // Loops until decodeElementIndex returns -1. Each case sets its field's bit, and
                // an index outside 0 to 5 throws UnknownFieldException.
                while (z) {
                    int iE = compositeDecoderD.decodeElementIndex(descriptor2);
                    switch (iE) {
                        case -1:
                            z = false;
                            break;
                        case 0:
                            path = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, path);
                            i |= 1;
                            break;
                        case 1:
                            name = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, name);
                            i |= 2;
                            break;
                        case 2:
                            checksum = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, checksum);
                            i |= 4;
                            break;
                        case 3:
                            // Setting bit 8 here is what later satisfies the required-field check
                            // in the mask constructor.
                            rootId = compositeDecoderD.decodeStringElement(descriptor2, 3);
                            i |= 8;
                            break;
                        case 4:
                            expiryDate = (Long) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 4, LongSerializer.INSTANCE, expiryDate);
                            i |= 16;
                            break;
                        case 5:
                            password = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, password);
                            i |= 32;
                            break;
                        default:
                            throw new UnknownFieldException(iE);
                    }
                }
            }
            compositeDecoderD.endStructure(descriptor2);
            // Locals that were never decoded stay null, and the mask tells the constructor which
            // of them were really absent.
            return new UpdateLinkShareRequestBody(i, path, name, checksum, rootId, expiryDate, password, null);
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
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (UpdateLinkShareRequestBody) value);
        }

        /**
         * Opens the structure, lets write$Self emit the fields, then closes it; write$Self depends
         * on being called between those two steps.
         */
        public void serialize(Encoder encoder, UpdateLinkShareRequestBody updateLinkShareRequestBody) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(updateLinkShareRequestBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderD = encoder.beginStructure(descriptor2);
            write$Self(updateLinkShareRequestBody, compositeEncoderD, descriptor2);
            compositeEncoderD.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order matches the descriptor, and every element except index 3, rootId, is
            // wrapped as nullable.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Default-argument bridge for fromFileInfo: bit 2 of i resets the expiry argument to null
         * and bit 4 resets the password argument; fileInfo has no default. With i = 6 the call
         * becomes fromFileInfo(fileInfo, null, null).
         */
        public static UpdateLinkShareRequestBody fromFileInfo$default(Companion companion, FileInfo fileInfo, Long l, String str, int i, Object obj) {
            if ((i & 2) != 0) {
                l = null;
            }
            if ((i & 4) != 0) {
                str = null;
            }
            return companion.fromFileInfo(fileInfo, l, str);
        }

        /**
         * Copies path, name, checksum and rootId from the FileInfo, and the public constructor
         * then requires that rootId be non-null.
         */
        public final UpdateLinkShareRequestBody fromFileInfo(FileInfo fileInfo, Long l, String str) {
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
            return new UpdateLinkShareRequestBody(fileInfo.getPath(), fileInfo.getName(), fileInfo.getChecksum(), fileInfo.getRootId(), l, str);
        }

        public final KSerializer serializer() {
            return UpdateLinkShareRequestBodySerializer.INSTANCE;
        }
    }
}
