/*
 * Holds the body of one sync-files request and converts it to and from a serial format with
 * kotlinx.serialization. The request has five fields with built-in defaults (module, action,
 * diagnostics, apiVersion, driveMeta), seven required strings, and a required nested
 * MultipleSyncFilesPartData payload. To encode, the serializer opens a structure and passes each
 * field to write. To decode, deserialize reads the elements into locals, records in a bit mask
 * which ones arrived, and passes that mask to the marker constructor. That constructor fills in
 * defaults for the optional fields and throws if any required one is absent. Element indices 0 to
 * 12 must stay aligned across the descriptor, childSerializers, write and deserialize.
 */
package drive.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Immutable value type: every field is final and set once by one of the two constructors. equals,
 * hashCode and toString all cover the same thirteen fields, so two requests are equal only when
 * every field matches, including the nested data.
 */
@Serializable
public final class MultipleSyncFilesPart {
    /**
     * Entry point for callers that need a KSerializer for this class; it returns the shared
     * serializer singleton.
     */
    public static final Companion Companion = new Companion(null);
    public static final int SIZE = 8;

    /**
     * The order of declarations here has no effect on the wire. Serial indices follow the
     * constructor parameter order: module 0, action 1, diagnostics 2, apiVersion 3, driveMeta 4,
     * session 5, device 6, root 7, path 8, columns 9, client 10, version 11, data 12.
     */
    private final String action;
    private final int apiVersion;
    private final String client;
    private final String columns;
    private final MultipleSyncFilesPartData data;
    private final boolean diagnostics;
    private final String device;
    private final String driveMeta;
    private final String module;
    private final String path;
    private final String root;
    private final String session;
    private final String version;

    /**
     * Every reference argument must be non-null, and checkNotNullParameter throws before any field
     * is assigned. This constructor applies no defaults, so callers pass module, action,
     * apiVersion and driveMeta explicitly even when they equal the serial defaults.
     */
    public MultipleSyncFilesPart(String module, String action, boolean diagnostics, int apiVersion, String driveMeta, String session, String device, String root, String path, String columns, String client, String version, MultipleSyncFilesPartData data) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(driveMeta, "driveMeta");
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(columns, "columns");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(data, "data");
        this.module = module;
        this.action = action;
        this.diagnostics = diagnostics;
        this.apiVersion = apiVersion;
        this.driveMeta = driveMeta;
        this.session = session;
        this.device = device;
        this.root = root;
        this.path = path;
        this.columns = columns;
        this.client = client;
        this.version = version;
        this.data = data;
    }

    /**
     * Called by deserialize. Bit i of seen1 is set when element i was read. 8160 is bits 5 through
     * 12 (32+64+…+4096), which are the eight required elements. Example: seen1 = 8160 passes, and
     * all five optional fields take defaults. seen1 = 8128 has bit 5 clear because session is
     * absent, so the call throws a missing-field exception built from the descriptor.
     */
    public MultipleSyncFilesPart(int seen1, String module, String action, boolean diagnostics, int apiVersion, String driveMeta, String session, String device, String root, String path, String columns, String client, String version, MultipleSyncFilesPartData data, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 8160) != 8160) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 8160, MultipleSyncFilesPartSerializer.INSTANCE.getDescriptor());
        }
        // Bits 0 to 4 mark the optional elements. A clear bit means the input omitted that key, so
        // the value write would have skipped is restored here: "drive", "syncfiles", false, 7 and
        // "inline". These must match the defaults compared in write, or a round trip would change
        // values.
        if ((seen1 & 1) == 0) {
            this.module = "drive";
        } else {
            this.module = module;
        }
        if ((seen1 & 2) == 0) {
            this.action = "syncfiles";
        } else {
            this.action = action;
        }
        if ((seen1 & 4) == 0) {
            this.diagnostics = false;
        } else {
            this.diagnostics = diagnostics;
        }
        if ((seen1 & 8) == 0) {
            this.apiVersion = 7;
        } else {
            this.apiVersion = apiVersion;
        }
        if ((seen1 & 16) == 0) {
            this.driveMeta = "inline";
        } else {
            this.driveMeta = driveMeta;
        }
        // Required fields are copied without checks of their own; their presence was already
        // enforced by the 8160 mask test above.
        this.session = session;
        this.device = device;
        this.root = root;
        this.path = path;
        this.columns = columns;
        this.client = client;
        this.version = version;
        this.data = data;
    }

    /**
     * Writes elements by index in descriptor order. Indices 0 to 4 are emitted only when the
     * format asks for defaults (shouldEncodeElementDefault, as with Json encodeDefaults) or the
     * value differs from its default. For example, under a default Json, module "drive" is omitted
     * but module "files" is written. Indices 5 to 12 are always written. The caller must have
     * opened the structure first, as serialize does.
     */
    public static final void write(MultipleSyncFilesPart self, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(self.module, "drive")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, self.module);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(self.action, "syncfiles")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, self.action);
        }
        // The default is false, so unless the format encodes defaults, this flag appears in the
        // output only when it is true.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || self.diagnostics) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 2, self.diagnostics);
        }
        // apiVersion is compared against 7: a value of 7 is skipped under a default format, while
        // 8 is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || self.apiVersion != 7) {
            compositeEncoder.encodeIntElement(serialDescriptor, 3, self.apiVersion);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(self.driveMeta, "inline")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 4, self.driveMeta);
        }
        compositeEncoder.encodeStringElement(serialDescriptor, 5, self.session);
        compositeEncoder.encodeStringElement(serialDescriptor, 6, self.device);
        compositeEncoder.encodeStringElement(serialDescriptor, 7, self.root);
        compositeEncoder.encodeStringElement(serialDescriptor, 8, self.path);
        compositeEncoder.encodeStringElement(serialDescriptor, 9, self.columns);
        compositeEncoder.encodeStringElement(serialDescriptor, 10, self.client);
        compositeEncoder.encodeStringElement(serialDescriptor, 11, self.version);
        // The nested payload is written through its own serializer, which emits its two version
        // lists as a sub-structure.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 12, MultipleSyncFilesPartData.MultipleSyncFilesPartDataSerializer.INSTANCE, self.data);
    }

    /**
     * Compares fields one at a time and returns false at the first mismatch. Intrinsics.areEqual
     * is a null-tolerant equals, and primitives are compared with !=.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultipleSyncFilesPart)) {
            return false;
        }
        MultipleSyncFilesPart multipleSyncFilesPart = (MultipleSyncFilesPart) other;
        if (!Intrinsics.areEqual(this.module, multipleSyncFilesPart.module)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, multipleSyncFilesPart.action)) {
            return false;
        }
        if (this.diagnostics != multipleSyncFilesPart.diagnostics) {
            return false;
        }
        if (this.apiVersion != multipleSyncFilesPart.apiVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.driveMeta, multipleSyncFilesPart.driveMeta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.session, multipleSyncFilesPart.session)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, multipleSyncFilesPart.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.root, multipleSyncFilesPart.root)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, multipleSyncFilesPart.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.columns, multipleSyncFilesPart.columns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.client, multipleSyncFilesPart.client)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, multipleSyncFilesPart.version)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, multipleSyncFilesPart.data);
    }

    /**
     * Folds the fields with the usual 31 multiplier, in the same order as equals, so equal objects
     * hash equally. Boolean.hashCode contributes 1231 for true and 1237 for false. String fields
     * are dereferenced directly, so this relies on them being non-null as the constructors leave
     * them.
     */
    public int hashCode() {
        return (((((((((((((((((((((((this.module.hashCode() * 31) + this.action.hashCode()) * 31) + Boolean.hashCode(this.diagnostics)) * 31) + Integer.hashCode(this.apiVersion)) * 31) + this.driveMeta.hashCode()) * 31) + this.session.hashCode()) * 31) + this.device.hashCode()) * 31) + this.root.hashCode()) * 31) + this.path.hashCode()) * 31) + this.columns.hashCode()) * 31) + this.client.hashCode()) * 31) + this.version.hashCode()) * 31) + this.data.hashCode();
    }

    /**
     * Lists every field, including the session string, and renders data through its own toString.
     */
    public String toString() {
        String module = this.module;
        String action = this.action;
        boolean diagnostics = this.diagnostics;
        int apiVersion = this.apiVersion;
        String driveMeta = this.driveMeta;
        String session = this.session;
        String device = this.device;
        String root = this.root;
        String path = this.path;
        String columns = this.columns;
        String client = this.client;
        String version = this.version;
        MultipleSyncFilesPartData data = this.data;
        return "MultipleSyncFilesPart(module=" + module + ", action=" + action + ", diagnostics=" + diagnostics + ", apiVersion=" + apiVersion + ", driveMeta=" + driveMeta + ", session=" + session + ", device=" + device + ", root=" + root + ", path=" + path + ", columns=" + columns + ", client=" + client + ", version=" + version + ", data=" + data + ")";
    }

    /**
     * Stateless singleton holding the shared descriptor; every instance is encoded and decoded
     * through INSTANCE.
     */
    public static final class MultipleSyncFilesPartSerializer implements GeneratedSerializer {
        public static final MultipleSyncFilesPartSerializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            MultipleSyncFilesPartSerializer multipleSyncFilesPartSerializer = new MultipleSyncFilesPartSerializer();
            INSTANCE = multipleSyncFilesPartSerializer;
            // Declares thirteen elements. The boolean passed to addElement marks an element as
            // optional, and the order of the calls fixes each element's index.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.MultipleSyncFilesPart", multipleSyncFilesPartSerializer, 13);
            serialClassDescriptor.addElement("module", true);
            serialClassDescriptor.addElement("action", true);
            serialClassDescriptor.addElement("diagnostics", true);
            serialClassDescriptor.addElement("apiVersion", true);
            serialClassDescriptor.addElement("driveMeta", true);
            // The elements from here on are required. Their indices 5 to 12 are exactly the bits
            // checked by the 8160 mask.
            serialClassDescriptor.addElement("session", false);
            serialClassDescriptor.addElement("device", false);
            serialClassDescriptor.addElement("root", false);
            serialClassDescriptor.addElement("path", false);
            serialClassDescriptor.addElement("columns", false);
            serialClassDescriptor.addElement("client", false);
            serialClassDescriptor.addElement("version", false);
            serialClassDescriptor.addElement("data", false);
            descriptor = serialClassDescriptor;
        }

        private MultipleSyncFilesPartSerializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Gives the format each element's serializer by index: strings, then boolean at 2, int at
         * 3, and the nested data serializer at 12. The order must mirror the descriptor.
         */
        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, booleanSerializer, intSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, MultipleSyncFilesPartData.MultipleSyncFilesPartDataSerializer.INSTANCE};
        }

        @Override
        public MultipleSyncFilesPart deserialize(Decoder decoder) {
            int seen;
            String module;
            String action;
            boolean diagnostics;
            int apiVersion;
            String driveMeta;
            String session;
            String device;
            String root;
            String path;
            String columns;
            String client;
            String version;
            MultipleSyncFilesPartData data;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // In sequential mode the format promises every element in index order, so all thirteen
            // are read directly. seen is set to 8191 (2^13 − 1, all bits), so no defaults apply.
            if (beginStructure.decodeSequentially()) {
                module = beginStructure.decodeStringElement(serialDescriptor, 0);
                action = beginStructure.decodeStringElement(serialDescriptor, 1);
                diagnostics = beginStructure.decodeBooleanElement(serialDescriptor, 2);
                apiVersion = beginStructure.decodeIntElement(serialDescriptor, 3);
                driveMeta = beginStructure.decodeStringElement(serialDescriptor, 4);
                session = beginStructure.decodeStringElement(serialDescriptor, 5);
                device = beginStructure.decodeStringElement(serialDescriptor, 6);
                root = beginStructure.decodeStringElement(serialDescriptor, 7);
                path = beginStructure.decodeStringElement(serialDescriptor, 8);
                columns = beginStructure.decodeStringElement(serialDescriptor, 9);
                client = beginStructure.decodeStringElement(serialDescriptor, 10);
                version = beginStructure.decodeStringElement(serialDescriptor, 11);
                data = (MultipleSyncFilesPartData) beginStructure.decodeSerializableElement(serialDescriptor, 12, MultipleSyncFilesPartData.MultipleSyncFilesPartDataSerializer.INSTANCE, null);
                seen = 8191;
            } else {
                module = null;
                action = null;
                driveMeta = null;
                session = null;
                device = null;
                root = null;
                path = null;
                columns = null;
                client = null;
                version = null;
                boolean reading = true;
                apiVersion = 0;
                diagnostics = false;
                seen = 0;
                data = null;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    switch (decodeElementIndex) {
                        // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain, so the
                        // loop ends.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            module = beginStructure.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            action = beginStructure.decodeStringElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            diagnostics = beginStructure.decodeBooleanElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            apiVersion = beginStructure.decodeIntElement(serialDescriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            driveMeta = beginStructure.decodeStringElement(serialDescriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            session = beginStructure.decodeStringElement(serialDescriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            device = beginStructure.decodeStringElement(serialDescriptor, 6);
                            seen |= 64;
                            break;
                        case 7:
                            root = beginStructure.decodeStringElement(serialDescriptor, 7);
                            seen |= 128;
                            break;
                        case 8:
                            path = beginStructure.decodeStringElement(serialDescriptor, 8);
                            seen |= 256;
                            break;
                        case 9:
                            columns = beginStructure.decodeStringElement(serialDescriptor, 9);
                            seen |= 512;
                            break;
                        case 10:
                            client = beginStructure.decodeStringElement(serialDescriptor, 10);
                            seen |= 1024;
                            break;
                        case 11:
                            version = beginStructure.decodeStringElement(serialDescriptor, 11);
                            seen |= 2048;
                            break;
                        case 12:
                            // The data read so far is passed as the previous value, so a repeated
                            // key lets the decoder merge or replace it. Bit 4096 marks index 12.
                            data = (MultipleSyncFilesPartData) beginStructure.decodeSerializableElement(serialDescriptor, 12, MultipleSyncFilesPartData.MultipleSyncFilesPartDataSerializer.INSTANCE, data);
                            seen |= 4096;
                            break;
                        // An index outside 0 to 12 is rejected instead of being silently skipped.
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // Closes the structure opened by beginStructure; this must happen after all reads and
            // before the object is built.
            beginStructure.endStructure(serialDescriptor);
            // The null marker only selects the deserialization constructor overload, which applies
            // defaults and checks the mask.
            return new MultipleSyncFilesPart(seen, module, action, diagnostics, apiVersion, driveMeta, session, device, root, path, columns, client, version, data, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MultipleSyncFilesPart) value);
        }

        /**
         * Brackets write between beginStructure and endStructure. Calling write without this
         * bracket would leave the format without an open structure.
         */
        public void serialize(Encoder encoder, MultipleSyncFilesPart value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            MultipleSyncFilesPart.write(value, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }
    }

    /**
     * Companion reached through the static Companion field; its only job is to supply the
     * serializer.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return MultipleSyncFilesPartSerializer.INSTANCE;
        }
    }
}
