/*
 * Models a five-field request payload for kotlinx.serialization: module, action and apiVersion
 * have defaults ("user", "get", 7), while session and id must be supplied. The nested Serializer
 * singleton is reached through Companion.serializer() and declares the elements in a fixed index
 * order. Its deserialize method reads the elements either sequentially or by index and records
 * which ones arrived in a bitmask. It passes that mask to the marker constructor, which rejects a
 * missing session or id and fills defaults for the rest. Serializing goes through the static
 * write, which skips fields still at their default unless the format asks for them.
 */
package drive.requests;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class MultipleUserGetPart {
    public static final Companion Companion = new Companion(null);
    private final String action;
    private final String id;
    private final String module;
    private final String session;
    private final int apiVersion;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return MultipleUserGetPart.Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        /**
         * Built once in the static block. Element indexes 0 to 4 here are the same indexes used by
         * childSerializers, deserialize and write, and element n owns presence bit 1 << n.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.MultipleUserGetPart", INSTANCE, 5);
            // The true flag marks module, action and apiVersion as optional because the
            // constructor can supply their defaults; session and id are marked required.
            desc.addElement("module", true);
            desc.addElement("action", true);
            desc.addElement("apiVersion", true);
            desc.addElement("session", false);
            desc.addElement("id", false);
            descriptor = desc;
        }

        private Serializer() {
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
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order must match the descriptor: string, string, int, string, string for module,
            // action, apiVersion, session and id.
            return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (MultipleUserGetPart) value);
        }

        @Override
        public MultipleUserGetPart deserialize(Decoder decoder) {
            boolean reading = true;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int sessionIndex = 3;
            String module = null;
            // When the format delivers every element in descriptor order, all five are read
            // directly and the mask passed on is 31 (1+2+4+8+16), meaning every field is present.
            if (compositeDecoder.decodeSequentially()) {
                String decodedModule = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                String decodedAction = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                int decodedApiVersion = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                String decodedSession = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                String decodedId = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                compositeDecoder.endStructure(serialDescriptor);
                return new MultipleUserGetPart(31, decodedModule, decodedAction, decodedApiVersion, decodedSession, decodedId, null);
            }
            String session = null;
            String id = null;
            String action = null;
            int seen = 0;
            int apiVersion = 0;
            // Each decoded element sets its bit in the seen mask.
            while (reading) {
                // -1 is the decoder's end-of-structure signal, and any index outside 0 to 4 throws
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    module = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    action = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    apiVersion = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                    seen |= 4;
                } else if (index == sessionIndex) {
                    session = compositeDecoder.decodeStringElement(serialDescriptor, sessionIndex);
                    seen |= 8;
                } else if (index == 4) {
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seen |= 16;
                } else {
                    throw new UnknownFieldException(index);
                }
                sessionIndex = 3;
            }
            String sessionValue = session;
            String actionValue = action;
            String moduleValue = module;
            String idValue = id;
            int seenValue = seen;
            int apiVersionValue = apiVersion;
            compositeDecoder.endStructure(serialDescriptor);
            // Example: input holding only session and id leaves seen at 8 | 16 = 24, which passes
            // the required check, so module, action and apiVersion take their defaults in the
            // constructor.
            return new MultipleUserGetPart(seenValue, moduleValue, actionValue, apiVersionValue, sessionValue, idValue, null);
        }

        public void serialize(Encoder encoder, MultipleUserGetPart value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            MultipleUserGetPart.write(value, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    /**
     * Called by deserialize with the presence mask; the marker parameter only distinguishes this
     * overload and is ignored.
     */
    public MultipleUserGetPart(int seen, String module, String action, int apiVersion, String session, String id, SerializationConstructorMarker marker) {
        // session (bit 3) and id (bit 4) are required
        if (24 != (seen & 24)) {
            // Example: seen = 13 (module, apiVersion and session present, id missing) gives 13 &
            // 24 = 8, not 24, so a missing field exception is thrown with the descriptor
            // describing what is absent.
            PluginExceptionsKt.throwMissingFieldException(seen, 24, Serializer.INSTANCE.getDescriptor());
        }

        // A clear bit means the element never arrived, so the default replaces the placeholder
        // argument the decoder passed (null or 0).
        if ((seen & 1) == 0) {
            this.module = "user";
        } else {
            this.module = module;
        }

        if ((seen & 2) == 0) {
            this.action = "get";
        } else {
            this.action = action;
        }

        if ((seen & 4) == 0) {
            this.apiVersion = 7;
        } else {
            this.apiVersion = apiVersion;
        }

        // No null check here; the required-field check above is what ensures these two were
        // decoded.
        this.session = session;
        this.id = id;
    }

    /**
     * Emits elements in descriptor index order and expects to run between beginStructure and
     * endStructure, as serialize arranges.
     */
    public static final void write(MultipleUserGetPart multipleUserGetPart, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Defaults are written only when they differ or the format asks for them.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(multipleUserGetPart.module, "user")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, multipleUserGetPart.module);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(multipleUserGetPart.action, "get")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, multipleUserGetPart.action);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || multipleUserGetPart.apiVersion != 7) {
            compositeEncoder.encodeIntElement(serialDescriptor, 2, multipleUserGetPart.apiVersion);
        }
        // session and id have no default, so they are always written.
        compositeEncoder.encodeStringElement(serialDescriptor, 3, multipleUserGetPart.session);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, multipleUserGetPart.id);
    }

    /**
     * Constructor for callers that supply every value; the four strings are checked for null, and
     * apiVersion accepts any int.
     */
    public MultipleUserGetPart(String module, String action, int apiVersion, String session, String id) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(id, "id");
        this.module = module;
        this.action = action;
        this.apiVersion = apiVersion;
        this.session = session;
        this.id = id;
    }

    /**
     * Applies defaults for omitted arguments. Bit 1 replaces module, bit 2 replaces action and bit
     * 4 replaces apiVersion, and any passed value in those slots is ignored. For example, mask 5
     * yields module "user", the given action and apiVersion 7. session and id are always taken as
     * given.
     */
    public MultipleUserGetPart(String module, String action, int apiVersion, String session, String id, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "user" : module, (defaultsMask & 2) != 0 ? "get" : action, (defaultsMask & 4) != 0 ? 7 : apiVersion, session, id);
    }

    /**
     * Value equality over all five fields, compared in declaration order and returning false at
     * the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultipleUserGetPart)) {
            return false;
        }
        MultipleUserGetPart multipleUserGetPart = (MultipleUserGetPart) obj;
        if (!Intrinsics.areEqual(this.module, multipleUserGetPart.module)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, multipleUserGetPart.action)) {
            return false;
        }
        if (this.apiVersion != multipleUserGetPart.apiVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.session, multipleUserGetPart.session)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, multipleUserGetPart.id);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the same five fields that equals compares, so
        // equal objects hash alike.
        return (((((((this.module.hashCode() * 31) + this.action.hashCode()) * 31) + Integer.hashCode(this.apiVersion)) * 31) + this.session.hashCode()) * 31) + this.id.hashCode();
    }

    @Override
    public String toString() {
        return "MultipleUserGetPart(module=" + this.module + ", action=" + this.action + ", apiVersion=" + this.apiVersion + ", session=" + this.session + ", id=" + this.id + ")";
    }
}
