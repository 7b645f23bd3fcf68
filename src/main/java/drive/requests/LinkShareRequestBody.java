/*
 * Describes the target of a link share with four elements, in order: an optional path, name and
 * checksum, and a required rootId. The decoding constructor needs only the rootId bit, value 8,
 * and sets each missing optional element to null. writeSelf skips a null optional element unless
 * the encoder is set to encode defaults, so typical output carries only the values that are set.
 * Companion.fromFileInfo builds a body straight from a FileInfo's four getters, and getRootId
 * exposes the one required value.
 */
package drive.requests;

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
import model.FileInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public class LinkShareRequestBody {
    public static final Companion Companion = new Companion(null);
    private final String checksum;
    private final String name;
    private final String path;
    private final String rootId;

    /**
     * Example: input with only rootId and name gives seen 2 | 8 = 10. 10 & 8 is 8, so nothing is
     * thrown; path and checksum become null and name keeps its value.
     */
    public LinkShareRequestBody(int seen, String path, String name, String checksum, String rootId, SerializationConstructorMarker serializationConstructorMarker) {
        if (8 != (seen & 8)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 8, Serializer.INSTANCE.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.path = null;
        } else {
            this.path = path;
        }
        if ((seen & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 4) == 0) {
            this.checksum = null;
        } else {
            this.checksum = checksum;
        }
        this.rootId = rootId;
    }

    /**
     * Only rootId is null-checked; the other three may be null and are then omitted when encoded.
     */
    public LinkShareRequestBody(String path, String name, String checksum, String rootId) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        this.path = path;
        this.name = name;
        this.checksum = checksum;
        this.rootId = rootId;
    }

    public static final void writeSelf(LinkShareRequestBody linkShareRequestBody, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // null is also the declared default, so a null path counts as a default and is skipped
        // unless the encoder asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || linkShareRequestBody.path != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, linkShareRequestBody.path);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || linkShareRequestBody.name != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, linkShareRequestBody.name);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || linkShareRequestBody.checksum != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, linkShareRequestBody.checksum);
        }
        // Always written, because rootId is the one required element.
        compositeEncoder.encodeStringElement(serialDescriptor, 3, linkShareRequestBody.rootId);
    }

    public final String getRootId() {
        return this.rootId;
    }

    /**
     * Single serializer whose descriptor is built once in the static block and returned by
     * Companion.serializer.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.LinkShareRequestBody", serializer, 4);
            // true on the first three elements makes them optional; rootId alone is required,
            // matching mask 8.
            serialClassDescriptor.addElement("path", true);
            serialClassDescriptor.addElement("name", true);
            serialClassDescriptor.addElement("checksum", true);
            serialClassDescriptor.addElement("rootId", false);
            descriptor = serialClassDescriptor;
        }

        private Serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The three optional strings use the nullable wrapper so an explicit null in the input
            // is accepted; rootId uses the plain serializer and rejects null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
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
            encodeValue(encoder, (LinkShareRequestBody) value);
        }

        @Override
        public LinkShareRequestBody deserialize(Decoder decoder) {
            // Every value starts as null before any element is read; the optional ones stay null
            // when absent.
            String path = null;
            String name;
            String checksum;
            String rootId;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            if (composite.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                path = (String) composite.decodeNullableSerializableElement(desc, 0, stringSerializer, null);
                name = (String) composite.decodeNullableSerializableElement(desc, 1, stringSerializer, null);
                checksum = (String) composite.decodeNullableSerializableElement(desc, 2, stringSerializer, null);
                rootId = composite.decodeStringElement(desc, 3);
                // 15 sets all four bits, so every value read in order, null included, is kept as
                // read.
                seen = 15;
            } else {
                seen = 0;
                name = null;
                checksum = null;
                rootId = null;
                boolean reading = true;
                while (reading) {
                    int decodeElementIndex = composite.decodeElementIndex(desc);
                    switch (decodeElementIndex) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            path = (String) composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, path);
                            seen |= 1;
                            break;
                        case 1:
                            name = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
                            seen |= 2;
                            break;
                        case 2:
                            checksum = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, checksum);
                            seen |= 4;
                            break;
                        case 3:
                            rootId = composite.decodeStringElement(desc, 3);
                            // Without this bit the constructor throws, whatever the optional
                            // elements held.
                            seen |= 8;
                            break;
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            composite.endStructure(desc);
            return new LinkShareRequestBody(seen, path, name, checksum, rootId, null);
        }

        public void encodeValue(Encoder encoder, LinkShareRequestBody value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            LinkShareRequestBody.writeSelf(value, composite, desc);
            composite.endStructure(desc);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * rootId goes through the public constructor's null check, so a FileInfo whose getRootId
         * returns null fails here; a null path, name or checksum is kept.
         */
        public final LinkShareRequestBody fromFileInfo(FileInfo fileInfo) {
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
            return new LinkShareRequestBody(fileInfo.getPath(), fileInfo.getName(), fileInfo.getChecksum(), fileInfo.getRootId());
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }
}
