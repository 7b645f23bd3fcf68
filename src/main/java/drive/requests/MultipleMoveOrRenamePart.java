/*
 * Holds one move-or-rename request part for the drive module and maps it to and from
 * kotlinx.serialization structures. Instances come from the public constructor, as in
 * buildMoveParts, or from deserialize. Deserialize collects elements into locals, records one bit
 * per element seen and passes that mask to the seen0 constructor. writeSelf emits the ten elements
 * by index 0 to 9, skipping module and apiVersion only when they hold their defaults. The
 * serializer's serialize wraps writeSelf between beginStructure and endStructure. The indices must
 * agree across the descriptor, writeSelf, childSerializers and deserialize.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MultipleMoveOrRenamePart {
    /**
     * Only exposes the singleton serializer.
     */
    public static final Companion Companion = new Companion(null);
    private final String module;
    /**
     * Defaults to 6 when absent from input. writeSelf omits it when it is 6, unless the encoder
     * asks for defaults.
     */
    private final int apiVersion;
    private final String session;
    private final String root;
    private final String action;
    private final String path;
    private final String newPath;
    private final String checksum;
    /**
     * Name and newName are the only nullable fields; buildMoveParts sets both to null for folder
     * moves.
     */
    private final String name;
    private final String newName;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return MultipleMoveOrRenamePartSerializer.INSTANCE;
        }
    }

    /**
     * Bit n of seen0 marks element n as present. Only module and apiVersion may be absent; the
     * other eight bits sum to 1020 = 4 + 8 + 16 + 32 + 64 + 128 + 256 + 512. Example: input
     * lacking session gives seen0 = 1023 - 4 = 1019, and 1019 & 1020 = 1016, so a missing-field
     * exception is thrown. A name that is present but null still sets bit 8 and passes.
     */
    public MultipleMoveOrRenamePart(int seen0, String module, int apiVersion,
                                    String session, String root, String action,
                                    String path, String newPath, String checksum,
                                    String name, String newName,
                                    SerializationConstructorMarker serializationConstructorMarker) {
        // fields 2 to 9 are required
        if (1020 != (seen0 & 1020)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1020, MultipleMoveOrRenamePartSerializer.INSTANCE.getDescriptor());
        }
        // Absent module and apiVersion get the same defaults that writeSelf skips, so a round trip
        // restores them.
        this.module = ((seen0 & 1) == 0) ? "drive" : module;
        if ((seen0 & 2) == 0) {
            this.apiVersion = 6;
        } else {
            this.apiVersion = apiVersion;
        }
        this.session = session;
        this.root = root;
        this.action = action;
        this.path = path;
        this.newPath = newPath;
        this.checksum = checksum;
        this.name = name;
        this.newName = newName;
    }

    /**
     * Rejects null for every string except name and newName, which may stay null; apiVersion is
     * stored as given.
     */
    public MultipleMoveOrRenamePart(String module, int apiVersion,
                                    String session, String root, String action,
                                    String path, String newPath, String checksum,
                                    String name, String newName) {
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(newPath, "newPath");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.module = module;
        this.apiVersion = apiVersion;
        this.session = session;
        this.root = root;
        this.action = action;
        this.path = path;
        this.newPath = newPath;
        this.checksum = checksum;
        this.name = name;
        this.newName = newName;
    }

    /**
     * Writes elements 0 to 9 in descriptor order. Elements 2 to 7 are always written as plain
     * strings. Name and newName go through the string serializer with nullable encoding, so a null
     * is written as an explicit null rather than dropped. This matters because bits 8 and 9 are
     * required on decoding.
     */
    public static final void writeSelf(MultipleMoveOrRenamePart self,
                                       CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.module, "drive")) {
            output.encodeStringElement(serialDesc, 0, self.module);
        }
        // 6 is the default restored by the seen0 constructor, so skipping it loses nothing on
        // decoding.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.apiVersion != 6) {
            output.encodeIntElement(serialDesc, 1, self.apiVersion);
        }
        output.encodeStringElement(serialDesc, 2, self.session);
        output.encodeStringElement(serialDesc, 3, self.root);
        output.encodeStringElement(serialDesc, 4, self.action);
        output.encodeStringElement(serialDesc, 5, self.path);
        output.encodeStringElement(serialDesc, 6, self.newPath);
        output.encodeStringElement(serialDesc, 7, self.checksum);
        // One string serializer instance serves both nullable elements.
        StringSerializer nullable = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 8, nullable, self.name);
        output.encodeNullableSerializableElement(serialDesc, 9, nullable, self.newName);
    }

    @Override
    public boolean equals(Object other) {
        // Compares all ten fields one by one; areEqual counts two null names, or two null
        // newNames, as equal.
        if (this == other) return true;
        if (!(other instanceof MultipleMoveOrRenamePart)) return false;
        MultipleMoveOrRenamePart that = (MultipleMoveOrRenamePart) other;
        if (!Intrinsics.areEqual(this.module, that.module)) return false;
        if (this.apiVersion != that.apiVersion) return false;
        if (!Intrinsics.areEqual(this.session, that.session)) return false;
        if (!Intrinsics.areEqual(this.root, that.root)) return false;
        if (!Intrinsics.areEqual(this.action, that.action)) return false;
        if (!Intrinsics.areEqual(this.path, that.path)) return false;
        if (!Intrinsics.areEqual(this.newPath, that.newPath)) return false;
        if (!Intrinsics.areEqual(this.checksum, that.checksum)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.newName, that.newName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields in the same order as equals, multiplying by 31 between them.
        int r0 = this.module.hashCode();
        r0 = r0 * 31 + Integer.hashCode(this.apiVersion);
        r0 = r0 * 31 + this.session.hashCode();
        r0 = r0 * 31 + this.root.hashCode();
        r0 = r0 * 31 + this.action.hashCode();
        r0 = r0 * 31 + this.path.hashCode();
        r0 = r0 * 31 + this.newPath.hashCode();
        r0 = r0 * 31 + this.checksum.hashCode();
        // The multiply for the name slot comes before the null check, so a null name keeps its
        // position in the chain and simply adds 0.
        r0 = r0 * 31;
        String name = this.name;
        int hash0 = r0 + (name == null ? 0 : name.hashCode());
        hash0 = hash0 * 31;
        String newName = this.newName;
        return hash0 + (newName != null ? newName.hashCode() : 0);
    }

    @Override
    public String toString() {
        String module = this.module;
        int apiVersion = this.apiVersion;
        String session = this.session;
        String root = this.root;
        String action = this.action;
        String path = this.path;
        String newPath = this.newPath;
        String checksum = this.checksum;
        String name = this.name;
        String newName = this.newName;
        // Prints every field, so a null name or newName appears as the text null.
        return "MultipleMoveOrRenamePart(module=" + module
                + ", apiVersion=" + apiVersion
                + ", session=" + session
                + ", root=" + root
                + ", action=" + action
                + ", path=" + path
                + ", newPath=" + newPath
                + ", checksum=" + checksum
                + ", name=" + name
                + ", newName=" + newName + ")";
    }

    /**
     * Singleton serializer. The static block builds the ten-element descriptor before INSTANCE is
     * assigned.
     */
    public static final class MultipleMoveOrRenamePartSerializer implements GeneratedSerializer {
        public static final MultipleMoveOrRenamePartSerializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            MultipleMoveOrRenamePartSerializer serializer =
                    new MultipleMoveOrRenamePartSerializer();
            PluginGeneratedSerialDescriptor classDescriptor =
                    new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.MultipleMoveOrRenamePart",
                            serializer, 10);
            // Only module and apiVersion are marked optional. Name and newName are required keys
            // even though their values may be null.
            classDescriptor.addElement("module", true);
            classDescriptor.addElement("apiVersion", true);
            classDescriptor.addElement("session", false);
            classDescriptor.addElement("root", false);
            classDescriptor.addElement("action", false);
            classDescriptor.addElement("path", false);
            classDescriptor.addElement("newPath", false);
            classDescriptor.addElement("checksum", false);
            classDescriptor.addElement("name", false);
            classDescriptor.addElement("newName", false);
            descriptor = classDescriptor;
            INSTANCE = serializer;
        }

        private MultipleMoveOrRenamePartSerializer() {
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
            // The order must match the descriptor. Name and newName are wrapped with getNullable
            // so the format accepts a null value for them.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE,
                    stringSerializer, stringSerializer, stringSerializer,
                    stringSerializer, stringSerializer, stringSerializer,
                    BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MultipleMoveOrRenamePart) value);
        }

        @Override
        public MultipleMoveOrRenamePart deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String module;
            int apiVersion;
            String session;
            String root;
            String action;
            String path;
            String newPath;
            String checksum;
            String name;
            String newName;
            int bitMask0;
            // In sequential mode all ten elements are read in order, and every bit is reported
            // present: 1023 = 2^10 - 1.
            if (compositeDecoder.decodeSequentially()) {
                module = compositeDecoder.decodeStringElement(descriptor, 0);
                apiVersion = compositeDecoder.decodeIntElement(descriptor, 1);
                session = compositeDecoder.decodeStringElement(descriptor, 2);
                root = compositeDecoder.decodeStringElement(descriptor, 3);
                action = compositeDecoder.decodeStringElement(descriptor, 4);
                path = compositeDecoder.decodeStringElement(descriptor, 5);
                newPath = compositeDecoder.decodeStringElement(descriptor, 6);
                checksum = compositeDecoder.decodeStringElement(descriptor, 7);
                name = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, null);
                newName = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, null);
                bitMask0 = 1023;
            } else {
                // In the other mode, elements arrive by index in any order. Locals start as null
                // or 0 and keep those values for any element never seen, which the mask exposes to
                // the constructor. The locals stringValue to stringValue8 hold indices 2 to 9 in
                // turn.
                boolean decoding = true;
                module = null;
                int intValue = 0;
                String stringValue = null;
                String stringValue2 = null;
                String stringValue3 = null;
                String stringValue4 = null;
                String stringValue5 = null;
                String stringValue6 = null;
                String stringValue7 = null;
                String stringValue8 = null;
                int bitMask = 0;
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            decoding = false;
                            // break leaves only the switch; the while loop stops because decoding
                            // is now false.
                            break;
                        case 0:
                            module = compositeDecoder.decodeStringElement(descriptor, 0);
                            bitMask |= 1;
                            break;
                        case 1:
                            intValue = compositeDecoder.decodeIntElement(descriptor, 1);
                            bitMask |= 2;
                            break;
                        case 2:
                            stringValue = compositeDecoder.decodeStringElement(descriptor, 2);
                            bitMask |= 4;
                            break;
                        case 3:
                            stringValue2 = compositeDecoder.decodeStringElement(descriptor, 3);
                            bitMask |= 8;
                            break;
                        case 4:
                            stringValue3 = compositeDecoder.decodeStringElement(descriptor, 4);
                            bitMask |= 16;
                            break;
                        case 5:
                            stringValue4 = compositeDecoder.decodeStringElement(descriptor, 5);
                            bitMask |= 32;
                            break;
                        case 6:
                            stringValue5 = compositeDecoder.decodeStringElement(descriptor, 6);
                            bitMask |= 64;
                            break;
                        case 7:
                            stringValue6 = compositeDecoder.decodeStringElement(descriptor, 7);
                            bitMask |= 128;
                            break;
                        case 8:
                            // Any value decoded earlier for this element is passed back as the
                            // previous value.
                            stringValue7 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, stringValue7);
                            bitMask |= 256;
                            break;
                        case 9:
                            stringValue8 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, stringValue8);
                            bitMask |= 512;
                            break;
                        default:
                            // Any index outside 0 to 9 is an element this descriptor lacks.
                            throw new UnknownFieldException(index);
                    }
                }
                // Maps the numbered locals back to fields: stringValue is session (index 2), and
                // so on through stringValue8 as newName (index 9).
                apiVersion = intValue;
                session = stringValue;
                root = stringValue2;
                action = stringValue3;
                path = stringValue4;
                newPath = stringValue5;
                checksum = stringValue6;
                name = stringValue7;
                newName = stringValue8;
                bitMask0 = bitMask;
            }
            // All reads finish before endStructure. Defaults and required-field checks then happen
            // in the seen0 constructor.
            compositeDecoder.endStructure(descriptor);
            return new MultipleMoveOrRenamePart(bitMask0, module, apiVersion,
                    session, root, action, path, newPath, checksum, name, newName, null);
        }

        /**
         * Typed path used by the Object overload. It checks its arguments, then wraps writeSelf
         * between beginStructure and endStructure.
         */
        public void serialize(Encoder encoder, MultipleMoveOrRenamePart value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            MultipleMoveOrRenamePart.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }
    }
}
