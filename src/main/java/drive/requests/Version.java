/*
 * Identifies one version of a file or directory by a path, a name and a checksum, all nullable.
 * The Companion factories set either path, for a directory, or name, for a file, but never both,
 * and the static methods on the class forward to those factories. VersionSerializer writes only
 * the non-null fields unless defaults are requested. It decodes through a bit mask, so every
 * absent element comes back null.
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

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import model.FileInfo;

@Serializable
public final class Version {
    public static final Companion Companion = new Companion(null);
    private final String checksum;
    private final String name;
    private final String path;

    /**
     * Mask constructor: bits 1, 2 and 4 mark path, name and checksum as present. Input holding
     * only name, such as name a.txt, gives i = 2 and leaves path and checksum null.
     */
    public Version(int i, String str, String str2, String str3, SerializationConstructorMarker serializationConstructorMarker) {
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
    }

    /**
     * This constructor makes no null checks, so any combination of the three values, including all
     * null, is accepted.
     */
    public Version(String str, String str2, String str3) {
        this.path = str;
        this.name = str2;
        this.checksum = str3;
    }

    public static final void write$Self(Version self, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Null fields are dropped unless the encoder asks for defaults, so fromFileName(a.txt, c)
        // encodes only name and checksum.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || self.path != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, self.path);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || self.name != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, self.name);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || self.checksum != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, self.checksum);
        }
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public static final class VersionSerializer implements GeneratedSerializer {
        /**
         * Stateless shared instance, which SingleVersions also uses to encode its nested versions.
         */
        public static final VersionSerializer INSTANCE = new VersionSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // All three elements are optional, so an empty object decodes to a Version with every
            // field null.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.Version", INSTANCE, 3);
            serialClassDescriptor.addElement("path", true);
            serialClassDescriptor.addElement("name", true);
            serialClassDescriptor.addElement("checksum", true);
            descriptor = serialClassDescriptor;
        }

        private VersionSerializer() {
        }

        @Override
        public Version deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoderD = decoder.beginStructure(descriptor2);
            String str;
            String str2;
            String str3;
            int i;
            // Sequential formats supply all three elements in order, and mask 7 marks each as
            // read.
            if (compositeDecoderD.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                str = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 0, stringSerializer, null);
                str2 = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
                str3 = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
                i = 7;
            } else {
                boolean z = true;
                str = null;
                // Loop-local holders for name and checksum, copied into str2 and str3 once the
                // loop ends.
                String str4 = null;
                i = 0;
                String str6 = null;
                while (z) {
                    // -1 ends the object, and indices above 2 throw UnknownFieldException.
                    int iE = compositeDecoderD.decodeElementIndex(descriptor2);
                    if (iE == -1) {
                        z = false;
                    } else if (iE == 0) {
                        // The value read so far is passed as the previous value, so a repeated
                        // index is handed what was decoded before.
                        str = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                        i |= 1;
                    } else if (iE == 1) {
                        str4 = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str4);
                        i |= 2;
                    } else {
                        if (iE != 2) {
                            throw new UnknownFieldException(iE);
                        }
                        str6 = (String) compositeDecoderD.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str6);
                        i |= 4;
                    }
                }
                str2 = str4;
                str3 = str6;
            }
            compositeDecoderD.endStructure(descriptor2);
            // A local is still null when its bit is clear, and the constructor assigns null in
            // that case anyway, so an absent element and an explicit null end up the same.
            return new Version(i, str, str2, str3, null);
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
            serialize(encoder, (Version) value);
        }

        public void serialize(Encoder encoder, Version version) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(version, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            // write$Self must run between beginStructure and endStructure on the same descriptor.
            CompositeEncoder compositeEncoderD = encoder.beginStructure(descriptor2);
            write$Self(version, compositeEncoderD, descriptor2);
            compositeEncoderD.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Every element is a nullable string, to match the nullable encode and decode calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }
    }

    /** Static forms of the Companion factories, which Kotlin callers cannot reach through the nested class. */
    public static final Version fromFileName(String fileName, String checksum) {
        return Companion.fromFileName(fileName, checksum);
    }

    /** A file version by name, as fromFileName. */
    public static final Version of(String fileName, String checksum) {
        return Companion.fromFileName(fileName, checksum);
    }

    /**
     * Forwards to Companion.fromFileInfo, so only the FileInfo's name is used and path stays null.
     */
    public static final Version fromFileInfo(FileInfo fileInfo, String checksum) {
        return Companion.fromFileInfo(fileInfo, checksum);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final Version fromDirectory(String str, String str2) {
            // A null directory throws before the empty check.
            Intrinsics.checkNotNullParameter(str, "directory");
            // An empty directory is replaced by "/", so the path is never empty. For example,
            // fromDirectory("", c) gives path /, name null and checksum c.
            if (str.length() == 0) {
                str = "/";
            }
            return new Version(str, null, str2);
        }

        public final Version fromFileName(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, "fileName");
            // Sets only name and checksum and leaves path null; fileName must not be null.
            return new Version(null, str, str2);
        }

        public final Version fromFileInfo(FileInfo fileInfo, String str) {
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
            // Takes only the name from the FileInfo and ignores its path; the checksum comes from
            // the caller, not from the FileInfo.
            return new Version(null, fileInfo.getName(), str);
        }

        public final KSerializer serializer() {
            return VersionSerializer.INSTANCE;
        }
    }
}
