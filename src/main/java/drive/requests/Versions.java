/*
 * Groups two lists of Version, client and original, with an optional list of DirectoryExclusion,
 * under the serial elements "clientVersions" (index 0), "originalVersions" (index 1) and
 * "directoryExclusions" (index 2). All three elements are optional. A shared static
 * childSerializers array supplies the element serializers to write, deserialize and
 * VersionsSerializer.childSerializers. Absent elements decode to empty ArrayLists or null. write
 * leaves out lists that are empty and exclusions that are null unless the format encodes defaults.
 * toString renders JSON through JsonProvider.
 */
package drive.requests;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.drive.JsonProvider;
import app.drive.exclusions.DirectoryExclusion;

import java.util.ArrayList;
import java.util.List;

@Serializable
public final class Versions {

    /**
     * Held by reference as passed in and returned as-is by getClientVersions, so changes made
     * through either are visible in later serialization.
     */
    private final List<Version> clientVersions;

    /**
     * Same ownership as clientVersions: no copy is made on construction or in the getter.
     */
    private final List<Version> originalVersions;

    /**
     * The only field that can change after construction, through setDirectoryExclusions; null
     * means no exclusions element is written.
     */
    private List<DirectoryExclusion> directoryExclusions;
    public static final VersionsCompanion Companion = new Versions.VersionsCompanion((DefaultConstructorMarker)null);
    public static final int stable = 8;
    /**
     * Index order matches the descriptor: two Version list serializers, then the
     * DirectoryExclusion list serializer, which is not wrapped as nullable here.
     */
    private static final KSerializer[] childSerializers;

    /**
     * Deserialization constructor: a clear bit selects the default, giving an empty ArrayList for
     * bits 1 and 2 and null for bit 4. For example, seen = 2 keeps only originalVersions from the
     * input.
     */
    public Versions(int seen, List clientVersions, List originalVersions, List directoryExclusions, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        this.clientVersions = ((seen & 1) == 0 ? new ArrayList() : clientVersions);
        this.originalVersions = ((seen & 2) == 0 ? new ArrayList() : originalVersions);
        this.directoryExclusions = ((seen & 4) == 0 ? null : directoryExclusions);
    }

    /**
     * Both lists must be non-null, or checkNotNullParameter throws; directoryExclusions may be
     * null.
     */
    public Versions(List<Version> clientVersions, List<Version> originalVersions, List<DirectoryExclusion> directoryExclusions) {
        super();
        Intrinsics.checkNotNullParameter(clientVersions, "clientVersions");
        Intrinsics.checkNotNullParameter(originalVersions, "originalVersions");
        this.clientVersions = clientVersions;
        this.originalVersions = originalVersions;
        this.directoryExclusions = directoryExclusions;
    }

    /**
     * Default-arguments constructor with the mask meaning reversed: a set bit requests the
     * default. For example, mask = 3 ignores both list arguments and uses new empty ArrayLists,
     * and bit 4 forces exclusions to null.
     */
    public Versions(List clientVersions, List originalVersions, List directoryExclusions, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new ArrayList() : clientVersions, (mask & 2) != 0 ? new ArrayList() : originalVersions, ((mask & 4) == 0 ? directoryExclusions : null));
    }

    public static final KSerializer[] getChildSerializers() {
        return Versions.childSerializers;
    }

    public static final void write(Versions self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] array = Versions.childSerializers;
        // List equality compares elements, so any empty list, not only an ArrayList, counts as the
        // default and is skipped unless defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual((Object)self.clientVersions, (Object)new ArrayList())) {
            output.encodeSerializableElement(serialDesc, 0, array[0], self.clientVersions);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual((Object)self.originalVersions, (Object)new ArrayList())) {
            output.encodeSerializableElement(serialDesc, 1, array[1], self.originalVersions);
        }
        // Null exclusions are omitted unless defaults are encoded; decoding then restores null
        // from the clear bit 4.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.directoryExclusions != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, array[2], self.directoryExclusions);
        }
    }

    public final List<Version> getClientVersions() {
        return this.clientVersions;
    }

    public final List<Version> getOriginalVersions() {
        return this.originalVersions;
    }

    /**
     * Accepts null, which removes the exclusions element from later serialization.
     */
    public final void setDirectoryExclusions(List<DirectoryExclusion> directoryExclusions) {
        this.directoryExclusions = directoryExclusions;
    }

    @Override
    public String toString() {
        // The output depends on the Json instance from JsonProvider, and encoding failures
        // propagate from toString.
        Json json = JsonProvider.getJson();
        json.getSerializersModule();
        KSerializer<Versions> serializer = Versions.Companion.serializer();
        return json.encodeToString(serializer, this);
    }

    public static final class VersionsCompanion {

        public VersionsCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private VersionsCompanion() {
            super();
        }

        public final KSerializer<Versions> serializer() {
            return Versions.VersionsSerializer.INSTANCE;
        }
    }

    static  {
        Version.VersionSerializer versionSerializer;
        versionSerializer = Version.VersionSerializer.INSTANCE;
        // Both version lists reuse the single Version element serializer; the exclusions list
        // serializer gains its nullable wrapper only in childSerializers().
        childSerializers = new KSerializer[]{new ArrayListSerializer(versionSerializer), new ArrayListSerializer(versionSerializer), new ArrayListSerializer(DirectoryExclusion.DirectoryExclusionSerializer.INSTANCE)};
    }

    public static final class VersionsSerializer implements GeneratedSerializer {

        public static final Versions.VersionsSerializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Versions.VersionsSerializer serializer;
            serializer = new Versions.VersionsSerializer();
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.Versions", serializer, 3);
            // All three elements are optional (true), so no missing-field check exists and absent
            // ones fall back to defaults in the mask constructor.
            serialClassDesc.addElement("clientVersions", true);
            serialClassDesc.addElement("originalVersions", true);
            serialClassDesc.addElement("directoryExclusions", true);
            descriptor = serialClassDesc;
            INSTANCE = serializer;
        }

        private VersionsSerializer() {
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
            KSerializer<?>[] childSerializers = Versions.getChildSerializers();
            // Index 2 is wrapped as nullable so that a null exclusions list is accepted; indexes 0
            // and 1 stay non-null.
            return new KSerializer[]{childSerializers[0], childSerializers[1], BuiltinSerializersKt.getNullable(childSerializers[2])};
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // The raw interface passes Object, so the value is cast; a non-Versions argument
            // throws ClassCastException.
            this.serializeValue(encoder, (Versions)obj);
        }

        @Override
        public Versions deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] childSerializers = Versions.getChildSerializers();
            List clientVersions = null;
            List originalVersions = null;
            List directoryExclusions = null;
            int bitMask0 = 0;
            // Sequential decoding supplies all three elements in order, so the mask becomes 7
            // (bits 1, 2 and 4).
            if(input.decodeSequentially()) {
                clientVersions = (List)input.decodeSerializableElement(desc, 0, childSerializers[0], (Object)null);
                originalVersions = (List)input.decodeSerializableElement(desc, 1, childSerializers[1], (Object)originalVersions);
                // Only the exclusions element goes through the nullable path, matching its
                // nullable field.
                directoryExclusions = (List)input.decodeNullableSerializableElement(desc, 2, childSerializers[2], (Object)directoryExclusions);
                bitMask0 = bitMask0 | 7;
            }
            else {
                boolean reading = true;
                int index = -1;
                while(reading) {
                    // Loops until index -1, setting bit 1, 2 or 4 for indexes 0, 1 and 2; a
                    // repeated index decodes again, passing the previous value.
                    switch(index = input.decodeElementIndex(desc)) {
                        case -1: {
                            reading = false;
                                continue;
                        }
                        case 0: {
                            clientVersions = (List)input.decodeSerializableElement(desc, 0, childSerializers[0], (Object)clientVersions);
                            bitMask0 = bitMask0 | 1;
                            continue;
                        }
                        case 1: {
                            originalVersions = (List)input.decodeSerializableElement(desc, 1, childSerializers[1], (Object)originalVersions);
                            bitMask0 = bitMask0 | 2;
                            continue;
                        }
                        case 2: {
                            directoryExclusions = (List)input.decodeNullableSerializableElement(desc, 2, childSerializers[2], (Object)directoryExclusions);
                            bitMask0 = bitMask0 | 4;
                            continue;
                        }
                        default: {
                            // Any index outside 0 to 2 stops decoding.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            input.endStructure(desc);
            // The mask decides which defaults the constructor fills in, so null locals for absent
            // elements never reach the fields.
            return new Versions(bitMask0, clientVersions, originalVersions, directoryExclusions, (SerializationConstructorMarker)null);
        }

        /**
         * Typed path used by serialize: it opens the structure, lets write apply the per-element
         * default checks, then closes it.
         */
        public void serializeValue(Encoder encoder, Versions value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Versions.write(value, output, desc);
            output.endStructure(desc);
        }

    }

}
