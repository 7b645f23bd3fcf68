package drive.requests;

import P8.l0_2;
import P8.v0_2;

import app.drive.JsonProvider;

/**
 * Pair of optional versions; a null field is left out of the output unless the encoder forces
 * defaults.
 */
@L8.h_2
public final class SingleVersions {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private Version clientVersion;
    private Version originalVersion;

    static {
        $stable = 8;
    }

    /**
     * A cleared presence bit yields null, the same as the declared default, so missing and
     * explicit-null decode alike.
     */
    public SingleVersions(int i, Version version, Version version2, v0_2 serializationConstructorMarker) {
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

    public static final void write$Self(SingleVersions self, O8.d_2 compositeEncoder, N8.f_2 serialDescriptor) {
        if (compositeEncoder.B(serialDescriptor, 0) || self.clientVersion != null) {
            compositeEncoder.y(serialDescriptor, 0, Version.VersionSerializer.INSTANCE, self.clientVersion);
        }
        if (compositeEncoder.B(serialDescriptor, 1) || self.originalVersion != null) {
            compositeEncoder.y(serialDescriptor, 1, Version.VersionSerializer.INSTANCE, self.originalVersion);
        }
    }

    public final void setClientVersion(Version version) {
        this.clientVersion = version;
    }

    public final void setOriginalVersion(Version version) {
        this.originalVersion = version;
    }

    @Override
    public String toString() {
        // Renders the object as JSON text using the shared codec, so the string matches the wire
        // form.
        Q8.b_2 jsonCodecJsonCodec = JsonProvider.getJson();
        jsonCodecJsonCodec.a();
        return jsonCodecJsonCodec.c(Companion.serializer(), this);
    }

    public static final class SingleVersionsSerializer implements P8.D_2 {
        public static final SingleVersionsSerializer INSTANCE = new SingleVersionsSerializer();
        private static final l0_2 descriptor;

        static {
            l0_2 serialClassDescriptor = new l0_2("com.calralia.drive.net.requests.SingleVersions", INSTANCE, 2);
            serialClassDescriptor.n("clientVersion", true);
            serialClassDescriptor.n("originalVersion", true);
            descriptor = serialClassDescriptor;
        }

        private SingleVersionsSerializer() {
        }

        @Override
        public SingleVersions c(O8.e_2 decoder) {
            r8.s_2.f(decoder, "decoder");
            N8.f_2 descriptor2 = a();
            O8.c_2 compositeDecoderD = decoder.d(descriptor2);
            Version version;
            Version version2;
            int i;
            if (compositeDecoderD.z()) {
                Version.VersionSerializer versionSerializer = Version.VersionSerializer.INSTANCE;
                // Passing null as the previous value starts each field fresh on the sequential
                // path.
                version = (Version) compositeDecoderD.k(descriptor2, 0, versionSerializer, null);
                version2 = (Version) compositeDecoderD.k(descriptor2, 1, versionSerializer, null);
                i = 3;
            } else {
                version = null;
                version2 = null;
                boolean z = true;
                i = 0;
                while (z) {
                    int iE = compositeDecoderD.e(descriptor2);
                    if (iE == -1) {
                        z = false;
                    } else if (iE == 0) {
                        // The current value is passed back in, so a repeated key is decoded with
                        // the earlier result available to the nested serializer.
                        version = (Version) compositeDecoderD.k(descriptor2, 0, Version.VersionSerializer.INSTANCE, version);
                        i |= 1;
                    } else {
                        if (iE != 1) {
                            throw new L8.n_2(iE);
                        }
                        version2 = (Version) compositeDecoderD.k(descriptor2, 1, Version.VersionSerializer.INSTANCE, version2);
                        i |= 2;
                    }
                }
            }
            compositeDecoderD.c(descriptor2);
            return new SingleVersions(i, version, version2, null);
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
            serialize(encoder, (SingleVersions) value);
        }

        public void serialize(O8.f_2 encoder, SingleVersions singleVersions) {
            r8.s_2.f(encoder, "encoder");
            r8.s_2.f(singleVersions, "value");
            N8.f_2 descriptor2 = a();
            O8.d_2 compositeEncoderD = encoder.d(descriptor2);
            write$Self(singleVersions, compositeEncoderD, descriptor2);
            compositeEncoderD.c(descriptor2);
        }

        @Override
        public L8.b_2[] d() {
            Version.VersionSerializer versionSerializer = Version.VersionSerializer.INSTANCE;
            // Both entries are wrapped nullable because either version may be absent.
            return new L8.b_2[]{M8.a_2.u(versionSerializer), M8.a_2.u(versionSerializer)};
        }
    }

    public static final class Companion {
        public Companion(r8.j_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final L8.b_2 serializer() {
            return SingleVersionsSerializer.INSTANCE;
        }
    }

    /**
     * Each set bit in i replaces the matching argument with null: bit 0 for clientVersion, bit 1
     * for originalVersion.
     */
    public SingleVersions(Version version, Version version2, int i, r8.j_2 defaultConstructorMarker) {
        this((i & 1) != 0 ? null : version, (i & 2) != 0 ? null : version2);
    }
}
