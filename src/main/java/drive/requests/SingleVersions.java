/*
 * Holds two optional, mutable Version values, clientVersion and originalVersion, and serializes
 * them with kotlinx.serialization. SingleVersionsSerializer encodes the object by delegating each
 * written field to Version.VersionSerializer. It decodes by collecting the elements that arrive,
 * marking them in a bit mask and handing that mask to the mask constructor. toString renders the
 * object as JSON through the same serializer, using the Json instance from JsonProvider.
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
import kotlinx.serialization.json.Json;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import app.drive.JsonProvider;

@Serializable
public final class SingleVersions {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private Version clientVersion;
    private Version originalVersion;

    static {
        $stable = 8;
    }

    /**
     * Mask constructor used by deserialize. Bit 1 marks clientVersion present and bit 2 marks
     * originalVersion; an absent element becomes null. Input with only originalVersion yields i =
     * 2, so clientVersion stays null.
     */
    public SingleVersions(int i, Version version, Version version2, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 1) == 0) {
            this.clientVersion = null;
        } else {
            this.clientVersion = version;
        }
        if ((i & 2) == 0) {
            this.originalVersion = null;
        } else {
            this.originalVersion = version2;
        }
    }

    public SingleVersions(Version version, Version version2) {
        this.clientVersion = version;
        this.originalVersion = version2;
    }

    public static final void write$Self(SingleVersions self, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // A null version counts as the default and is left out unless the encoder asks for
        // defaults. When the encoder does ask, an explicit null is written through the nullable
        // element call.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || self.clientVersion != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, Version.VersionSerializer.INSTANCE, self.clientVersion);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || self.originalVersion != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, Version.VersionSerializer.INSTANCE, self.originalVersion);
        }
    }

    /**
     * The setters accept null, and a null field is then dropped from the encoded form under the
     * default-skipping rule in write$Self.
     */
    public final void setClientVersion(Version version) {
        this.clientVersion = version;
    }

    public final void setOriginalVersion(Version version) {
        this.originalVersion = version;
    }

    @Override
    public String toString() {
        Json jsonCodecJsonCodec = JsonProvider.getJson();
        jsonCodecJsonCodec.getSerializersModule();
        // The result is JSON, so a null version is omitted unless that Json instance encodes
        // defaults, and each present Version appears as a nested object.
        return jsonCodecJsonCodec.encodeToString(Companion.serializer(), this);
    }

    public static final class SingleVersionsSerializer implements GeneratedSerializer {
        public static final SingleVersionsSerializer INSTANCE = new SingleVersionsSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Both elements are flagged optional, so input missing either one decodes to null
            // instead of failing.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.SingleVersions", INSTANCE, 2);
            serialClassDescriptor.addElement("clientVersion", true);
            serialClassDescriptor.addElement("originalVersion", true);
            descriptor = serialClassDescriptor;
        }

        private SingleVersionsSerializer() {
        }

        @Override
        public SingleVersions deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoderD = decoder.beginStructure(descriptor2);
            Version version;
            Version version2;
            int i;
            // Sequential formats supply both elements in order. Mask 3 records that both were
            // read, including an explicit null.
            if (compositeDecoderD.decodeSequentially()) {
                Version.VersionSerializer versionSerializer = Version.VersionSerializer.INSTANCE;
                version = (Version) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 0, versionSerializer, null);
                version2 = (Version) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 1, versionSerializer, null);
                i = 3;
            } else {
                version = null;
                version2 = null;
                boolean z = true;
                i = 0;
                while (z) {
                    int iE = compositeDecoderD.decodeElementIndex(descriptor2);
                    // -1 marks the end of the structure, and indices above 1 throw
                    // UnknownFieldException.
                    if (iE == -1) {
                        z = false;
                    } else if (iE == 0) {
                        // Passes the value already read, if any, as the previous value, so a
                        // repeated index is handed what was decoded before.
                        version = (Version) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 0, Version.VersionSerializer.INSTANCE, version);
                        i |= 1;
                    } else {
                        if (iE != 1) {
                            throw new UnknownFieldException(iE);
                        }
                        version2 = (Version) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 1, Version.VersionSerializer.INSTANCE, version2);
                        i |= 2;
                    }
                }
            }
            compositeDecoderD.endStructure(descriptor2);
            // The mask, not the local nulls, decides whether a field counts as absent; for these
            // nullable fields both paths end at null.
            return new SingleVersions(i, version, version2, null);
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
            serialize(encoder, (SingleVersions) value);
        }

        public void serialize(Encoder encoder, SingleVersions singleVersions) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(singleVersions, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderD = encoder.beginStructure(descriptor2);
            write$Self(singleVersions, compositeEncoderD, descriptor2);
            compositeEncoderD.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] childSerializers() {
            Version.VersionSerializer versionSerializer = Version.VersionSerializer.INSTANCE;
            // Both elements are wrapped as nullable, to match the nullable encode and decode calls
            // above.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(versionSerializer), BuiltinSerializersKt.getNullable(versionSerializer)};
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return SingleVersionsSerializer.INSTANCE;
        }
    }

    public SingleVersions(Version version, Version version2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument bridge: bit 1 of i turns the first argument into null and bit 2 the
        // second. So i = 3 builds an instance with both versions null.
        this((i & 1) != 0 ? null : version, (i & 2) != 0 ? null : version2);
    }
}
