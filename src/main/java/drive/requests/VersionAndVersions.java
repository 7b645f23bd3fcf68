/*
 * Pairs a single Version with a Versions collection, either of which may be null, and maps them to
 * the serial elements "version" (index 0) and "versions" (index 1). Both elements are required in
 * serialized form even though their values are nullable. VersionAndVersionsSerializer.deserialize
 * builds a presence mask, and the mask constructor rejects input missing either element. write
 * always emits both, nulls included. toString renders the object as JSON through the shared
 * JsonProvider instance and this class's own serializer.
 */
package drive.requests;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.drive.JsonProvider;

@Serializable
public final class VersionAndVersions {

    /**
     * May be null; it is still written as an element so that decoding sees it as present.
     */
    private final Version version;

    /**
     * May be null; encoded with the Versions serializer through the nullable path.
     */
    private final Versions versions;
    public static final VersionAndVersionsCompanion Companion = new VersionAndVersions.VersionAndVersionsCompanion((DefaultConstructorMarker)null);
    public static final int stable = 8;

    /**
     * Deserialization constructor: seen must have bits 1 and 2 set. For example, input with only
     * "version" gives seen = 1, and 3 != (1 & 3) triggers throwMissingFieldException with the
     * descriptor.
     */
    public VersionAndVersions(int seen, Version version, Versions versions, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, VersionAndVersions.VersionAndVersionsSerializer.INSTANCE.getDescriptor());
        }
        this.version = version;
        this.versions = versions;
    }

    /**
     * Performs no null checks, since both fields are nullable.
     */
    public VersionAndVersions(Version version, Versions versions) {
        super();
        this.version = version;
        this.versions = versions;
    }

    /**
     * Both indexes are written unconditionally through the nullable path, which is why a null
     * field still appears and still satisfies the required-element check on decoding.
     */
    public static final void write(VersionAndVersions self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, Version.VersionSerializer.INSTANCE, self.version);
        output.encodeNullableSerializableElement(serialDesc, 1, Versions.VersionsSerializer.INSTANCE, self.versions);
    }

    public final Version getVersion() {
        return this.version;
    }

    public final Versions getVersions() {
        return this.versions;
    }

    @Override
    public String toString() {
        // The JSON text depends on the configuration of the Json instance from JsonProvider, and
        // any encoding error propagates out of toString.
        Json json = JsonProvider.getJson();
        json.getSerializersModule();
        KSerializer<VersionAndVersions> serializer = VersionAndVersions.Companion.serializer();
        return json.encodeToString(serializer, this);
    }

    public static final class VersionAndVersionsCompanion {

        public VersionAndVersionsCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private VersionAndVersionsCompanion() {
            super();
        }

        public final KSerializer<VersionAndVersions> serializer() {
            return VersionAndVersions.VersionAndVersionsSerializer.INSTANCE;
        }
    }

    public static final class VersionAndVersionsSerializer implements GeneratedSerializer {

        public static final VersionAndVersions.VersionAndVersionsSerializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            VersionAndVersions.VersionAndVersionsSerializer serializer;
            serializer = new VersionAndVersions.VersionAndVersionsSerializer();
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.VersionAndVersions", serializer, 2);
            // false makes both elements required, matching the mask check 3 in the constructor.
            serialClassDesc.addElement("version", false);
            serialClassDesc.addElement("versions", false);
            descriptor = serialClassDesc;
            INSTANCE = serializer;
        }

        private VersionAndVersionsSerializer() {
            super();
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Each child serializer is wrapped as nullable, consistent with the nullable encode
            // and decode calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(Version.VersionSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Versions.VersionsSerializer.INSTANCE)};
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            this.serializeValue(encoder, (VersionAndVersions)obj);
        }

        @Override
        public VersionAndVersions deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            Version version = null;
            Versions versions = null;
            int bitMask0 = 0;
            // A sequential decoder supplies both elements in order, so both bits are set together
            // (mask 3).
            if(input.decodeSequentially()) {
                version = (Version)input.decodeNullableSerializableElement(desc, 0, Version.VersionSerializer.INSTANCE, (Object)null);
                // versions is still null at this point, so no previous value is carried into the
                // decode.
                versions = (Versions)input.decodeNullableSerializableElement(desc, 1, Versions.VersionsSerializer.INSTANCE, (Object)versions);
                bitMask0 = bitMask0 | 3;
            }
            else {
                boolean reading = true;
                int index = -1;
                // The loop runs until index -1; each recognised index decodes its element, passing
                // the previous value, and sets its bit.
                while(reading) {
                    switch(index = input.decodeElementIndex(desc)) {
                        case -1: {
                            reading = false;
                                continue;
                        }
                        case 0: {
                            version = (Version)input.decodeNullableSerializableElement(desc, 0, Version.VersionSerializer.INSTANCE, (Object)version);
                            bitMask0 = bitMask0 | 1;
                            continue;
                        }
                        case 1: {
                            versions = (Versions)input.decodeNullableSerializableElement(desc, 1, Versions.VersionsSerializer.INSTANCE, (Object)versions);
                            bitMask0 = bitMask0 | 2;
                            continue;
                        }
                        default: {
                            // Indexes beyond the two descriptor elements stop decoding.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            input.endStructure(desc);
            // The mask constructor performs the required-element check, after endStructure has
            // closed the input.
            return new VersionAndVersions(bitMask0, version, versions, (SerializationConstructorMarker)null);
        }

        /**
         * Typed implementation behind serialize(Encoder, Object): it opens the structure, lets
         * write emit both elements, then closes it.
         */
        public void serializeValue(Encoder encoder, VersionAndVersions value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            VersionAndVersions.write(value, output, desc);
            output.endStructure(desc);
        }

    }

}
