/*
 * Carries one folder entry for kotlinx.serialization, with five optional properties under the keys
 * "id", "path", "name", "not_synchronizable" and "has_subfolders". On input,
 * SubfolderSerializer.deserialize reads keys in whatever order the decoder reports them and builds
 * a bit mask of the keys it met. It then passes the values and the mask to the masked constructor,
 * which puts null in absent strings and false in absent flags. On output,
 * SubfolderSerializer.write opens a structure and lets the static Subfolder.write emit each
 * property that differs from those defaults, or every property when the format asks for defaults.
 * Companion.serializer hands out the single serializer instance.
 */
package drive.net.responses;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Subfolder {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the "id" value; null when the key was missing or carried an explicit null.
     */
    private final String folderId;
    private final String path;
    private final String name;
    /**
     * From "not_synchronizable"; it is a primitive, so a missing key gives false rather than null.
     */
    private final boolean notSynchronizable;
    private final boolean hasSubfolders;

    // Used by the serializer; each bit of seen marks a property that was present in the input.
    public Subfolder(int seen, String folderId, String path, String name, boolean notSynchronizable, boolean hasSubfolders, SerializationConstructorMarker serializationConstructor) {
        // Bit values follow descriptor order: 1 folderId, 2 path, 4 name, 8 notSynchronizable, 16
        // hasSubfolders. For example seen = 5 (binary 00101) keeps folderId and name, and leaves
        // path null even if a path argument is passed.
        if((seen & 1) == 0) {
            this.folderId = null;
        } else {
            this.folderId = folderId;
        }

        if((seen & 2) == 0) {
            this.path = null;
        } else {
            this.path = path;
        }

        if((seen & 4) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }

        if((seen & 8) == 0) {
            this.notSynchronizable = false;
        } else {
            this.notSynchronizable = notSynchronizable;
        }

        if((seen & 16) == 0) {
            this.hasSubfolders = false;
        } else {
            this.hasSubfolders = hasSubfolders;
        }

    }

    /**
     * Writes indexes 0 to 4 in declaration order. A property that holds its default (null or
     * false) is skipped unless shouldEncodeElementDefault returns true for it, so a Subfolder with
     * nothing set may encode as an empty object. The caller must already have begun the structure
     * and must end it afterwards, as SubfolderSerializer.write does.
     */
    public static final void write(Subfolder self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if(output.shouldEncodeElementDefault(serialDesc, 0) || self.folderId != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.folderId);
        }

        if(output.shouldEncodeElementDefault(serialDesc, 1) || self.path != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.path);
        }

        if(output.shouldEncodeElementDefault(serialDesc, 2) || self.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.name);
        }

        // For a flag the value itself is the test: true is always written, false only when the
        // format asks for defaults.
        if(output.shouldEncodeElementDefault(serialDesc, 3) || self.notSynchronizable) {
            output.encodeBooleanElement(serialDesc, 3, self.notSynchronizable);
        }

        if(output.shouldEncodeElementDefault(serialDesc, 4) || self.hasSubfolders) {
            output.encodeBooleanElement(serialDesc, 4, self.hasSubfolders);
        }

    }

    public final String getFolderId() {
        return folderId;
    }

    public final String getPath() {
        return path;
    }

    /**
     * Stateless singleton that does the field-by-field work for Subfolder. The element indexes
     * fixed in its descriptor are the same numbers used in childSerializers, deserialize and
     * Subfolder.write, so reordering or inserting a key means changing all four together.
     */
    public static final class SubfolderSerializer implements GeneratedSerializer {
        public static final Subfolder.SubfolderSerializer INSTANCE = new Subfolder.SubfolderSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Each key is added with optional set to true, which lets a decoder accept input that
            // lacks any of them; the order of the addElement calls assigns indexes 0 to 4.
            PluginGeneratedSerialDescriptor descriptorLocal = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.Subfolder", INSTANCE, 5);
            descriptorLocal.addElement("id", true);
            descriptorLocal.addElement("path", true);
            descriptorLocal.addElement("name", true);
            descriptorLocal.addElement("not_synchronizable", true);
            descriptorLocal.addElement("has_subfolders", true);
            descriptor = descriptorLocal;
        }

        private SubfolderSerializer() {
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
            // Returned in index order: three nullable string serializers, then the boolean
            // serializer shared by indexes 3 and 4.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer folderIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer pathSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nameSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer[] serializers = new KSerializer[5];
            serializers[0] = folderIdSerializer;
            serializers[1] = pathSerializer;
            serializers[2] = nameSerializer;
            serializers[4] = serializers[3] = BooleanSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            write(encoder, (Subfolder) value);
        }

        @Override
        public Subfolder deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptorLocal = getDescriptor();
            // This beginStructure is paired with the endStructure call that follows both decoding
            // branches.
            CompositeDecoder decoder1 = decoder.beginStructure(descriptorLocal);
            String name;
            boolean notSynchronizable;
            boolean hasSubfolders;
            int seen;
            String path;
            String folderId;
            // When the format decodes sequentially it supplies every element in index order, so
            // all five are read directly and seen becomes 31 (binary 11111), marking each property
            // present.
            if(decoder1.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                folderId = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 0, stringSerializer, null);
                path = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 1, stringSerializer, null);
                name = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 2, stringSerializer, null);
                notSynchronizable = decoder1.decodeBooleanElement(descriptorLocal, 3);
                hasSubfolders = decoder1.decodeBooleanElement(descriptorLocal, 4);
                seen = 31;
            } else {
                boolean reading = true;
                notSynchronizable = false;
                seen = 0;
                folderId = null;
                path = null;
                name = null;
                hasSubfolders = false;
                // Otherwise the decoder reports the next element index until it returns -1. A key
                // that appears twice overwrites the earlier value, which is passed in as the
                // previous value. seen only gains bits, so it ends with one bit per distinct key
                // met.
                while(reading) {
                    int index = decoder1.decodeElementIndex(descriptorLocal);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            folderId = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 0, StringSerializer.INSTANCE, folderId);
                            seen |= 1;
                            break;
                        case 1:
                            path = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 1, StringSerializer.INSTANCE, path);
                            seen |= 2;
                            break;
                        case 2:
                            name = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 2, StringSerializer.INSTANCE, name);
                            seen |= 4;
                            break;
                        case 3:
                            notSynchronizable = decoder1.decodeBooleanElement(descriptorLocal, 3);
                            seen |= 8;
                            break;
                        case 4:
                            hasSubfolders = decoder1.decodeBooleanElement(descriptorLocal, 4);
                            seen |= 16;
                            break;
                        // Any index outside 0 to 4 ends decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            decoder1.endStructure(descriptorLocal);
            // The null marker only picks the masked constructor; seen decides which of the decoded
            // values are kept.
            return new Subfolder(seen, folderId, path, name, notSynchronizable, hasSubfolders, null);
        }

        /**
         * Rejects a null encoder or value through Intrinsics, then wraps Subfolder.write between
         * beginStructure and endStructure; serialize routes here after casting its argument.
         */
        public void write(Encoder encoder, Subfolder value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptorLocal = getDescriptor();
            CompositeEncoder encoder1 = encoder.beginStructure(descriptorLocal);
            Subfolder.write(value, encoder1, descriptorLocal);
            encoder1.endStructure(descriptorLocal);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return Subfolder.SubfolderSerializer.INSTANCE;
        }
    }
}
