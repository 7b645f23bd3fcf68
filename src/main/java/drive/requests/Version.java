package drive.requests;

import P8.l0_2;
import P8.v0_2;
import P8.z0_2;
import model.FileInfo;

/**
 * Identifies a file or directory version by path, name and checksum, each optional and omitted
 * when null.
 */
@L8.h_2
public final class Version {
    public static final Companion Companion = new Companion(null);
    private final String checksum;
    private final String name;
    private final String path;

    /**
     * Each cleared bit (1 path, 2 name, 4 checksum) leaves that field null.
     */
    public Version(int i, String str, String str2, String str3, v0_2 serializationConstructorMarker) {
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

    public Version(String str, String str2, String str3) {
        this.path = str;
        this.name = str2;
        this.checksum = str3;
    }

    public static final void write$Self(Version self, O8.d_2 compositeEncoder, N8.f_2 serialDescriptor) {
        if (compositeEncoder.B(serialDescriptor, 0) || self.path != null) {
            compositeEncoder.y(serialDescriptor, 0, z0_2.a, self.path);
        }
        if (compositeEncoder.B(serialDescriptor, 1) || self.name != null) {
            compositeEncoder.y(serialDescriptor, 1, z0_2.a, self.name);
        }
        if (compositeEncoder.B(serialDescriptor, 2) || self.checksum != null) {
            compositeEncoder.y(serialDescriptor, 2, z0_2.a, self.checksum);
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

    public static final class VersionSerializer implements P8.D_2 {
        public static final VersionSerializer INSTANCE = new VersionSerializer();
        private static final l0_2 descriptor;

        static {
            l0_2 serialClassDescriptor = new l0_2("com.calralia.drive.net.requests.Version", INSTANCE, 3);
            serialClassDescriptor.n("path", true);
            serialClassDescriptor.n("name", true);
            serialClassDescriptor.n("checksum", true);
            descriptor = serialClassDescriptor;
        }

        private VersionSerializer() {
        }

        @Override
        public Version c(O8.e_2 decoder) {
            r8.s_2.f(decoder, "decoder");
            N8.f_2 descriptor2 = a();
            O8.c_2 compositeDecoderD = decoder.d(descriptor2);
            String str;
            String str2;
            String str3;
            int i;
            if (compositeDecoderD.z()) {
                z0_2 stringSerializer = z0_2.a;
                str = (String) compositeDecoderD.k(descriptor2, 0, stringSerializer, null);
                str2 = (String) compositeDecoderD.k(descriptor2, 1, stringSerializer, null);
                str3 = (String) compositeDecoderD.k(descriptor2, 2, stringSerializer, null);
                // 7 is bits 1+2+4, all three fields read on the sequential path.
                i = 7;
            } else {
                boolean z = true;
                str = null;
                String str4 = null;
                i = 0;
                String str6 = null;
                while (z) {
                    int iE = compositeDecoderD.e(descriptor2);
                    if (iE == -1) {
                        z = false;
                    } else if (iE == 0) {
                        str = (String) compositeDecoderD.k(descriptor2, 0, z0_2.a, str);
                        i |= 1;
                    } else if (iE == 1) {
                        str4 = (String) compositeDecoderD.k(descriptor2, 1, z0_2.a, str4);
                        i |= 2;
                    } else {
                        if (iE != 2) {
                            throw new L8.n_2(iE);
                        }
                        str6 = (String) compositeDecoderD.k(descriptor2, 2, z0_2.a, str6);
                        i |= 4;
                    }
                }
                // Loop results are copied out only after the loop ends; the fast path above
                // assigns directly.
                str2 = str4;
                str3 = str6;
            }
            compositeDecoderD.c(descriptor2);
            return new Version(i, str, str2, str3, null);
        }

        @Override
        public N8.f_2 a() {
            return descriptor;
        }

        @Override
        public L8.b_2[] b() {
            return P8.D_2.a_2.a(this);
        }

        @Override
        public void e(O8.f_2 encoder, Object value) {
            serialize(encoder, (Version) value);
        }

        public void serialize(O8.f_2 encoder, Version version) {
            r8.s_2.f(encoder, "encoder");
            r8.s_2.f(version, "value");
            N8.f_2 descriptor2 = a();
            O8.d_2 compositeEncoderD = encoder.d(descriptor2);
            write$Self(version, compositeEncoderD, descriptor2);
            compositeEncoderD.c(descriptor2);
        }

        @Override
        public L8.b_2[] d() {
            z0_2 stringSerializer = z0_2.a;
            return new L8.b_2[]{M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer)};
        }
    }

    public static final class Companion {
        public Companion(r8.j_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * A directory version has a path and no name; an empty directory string becomes "/" so the
         * root is never sent as "".
         */
        public final Version fromDirectory(String str, String str2) {
            r8.s_2.f(str, "directory");
            if (str.length() == 0) {
                str = "/";
            }
            return new Version(str, null, str2);
        }

        /**
         * A file version has a name and no path, so it is keyed by name alone.
         */
        public final Version fromFileName(String str, String str2) {
            r8.s_2.f(str, "fileName");
            return new Version(null, str, str2);
        }

        /**
         * Uses only the file's name; its path is not carried, matching fromFileName.
         */
        public final Version fromFileInfo(FileInfo fileInfo, String str) {
            r8.s_2.f(fileInfo, "fileInfo");
            return new Version(null, fileInfo.getName(), str);
        }

        public final L8.b_2 serializer() {
            return VersionSerializer.INSTANCE;
        }
    }
}
