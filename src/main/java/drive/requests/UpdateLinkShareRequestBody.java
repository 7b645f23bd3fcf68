package drive.requests;

import P8.V_2;
import P8.k0_2;
import P8.l0_2;
import P8.v0_2;
import P8.z0_2;
import model.FileInfo;

/**
 * Link-share update body; rootId is the only required field, every other field may be null and is
 * then left out.
 */
@L8.h_2
public final class UpdateLinkShareRequestBody {
    public static final Companion Companion = new Companion(null);
    private final String checksum;
    private final Long expiryDate;
    private final String name;
    private final String password;
    private final String path;
    private final String rootId;

    public UpdateLinkShareRequestBody(int i, String str, String str2, String str3, String str4, Long l, String str5, v0_2 serializationConstructorMarker) {
        // Bit 3 (value 8) is rootId; if it was not read, this reports the missing required field
        // before any field is assigned.
        if (8 != (i & 8)) {
            k0_2.a(i, 8, UpdateLinkShareRequestBodySerializer.INSTANCE.a());
        }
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
        // No presence check here because the check above guarantees bit 3 was set.
        this.rootId = str4;
        if ((i & 16) == 0) {
            this.expiryDate = null;
        } else {
            this.expiryDate = l;
        }
        if ((i & 32) == 0) {
            this.password = null;
        } else {
            this.password = str5;
        }
    }

    public UpdateLinkShareRequestBody(String str, String str2, String str3, String str4, Long l, String str5) {
        r8.s_2.f(str4, "rootId");
        this.path = str;
        this.name = str2;
        this.checksum = str3;
        this.rootId = str4;
        this.expiryDate = l;
        this.password = str5;
    }

    public static final void write$Self(UpdateLinkShareRequestBody self, O8.d_2 compositeEncoder, N8.f_2 serialDescriptor) {
        if (compositeEncoder.B(serialDescriptor, 0) || self.path != null) {
            compositeEncoder.y(serialDescriptor, 0, z0_2.a, self.path);
        }
        if (compositeEncoder.B(serialDescriptor, 1) || self.name != null) {
            compositeEncoder.y(serialDescriptor, 1, z0_2.a, self.name);
        }
        if (compositeEncoder.B(serialDescriptor, 2) || self.checksum != null) {
            compositeEncoder.y(serialDescriptor, 2, z0_2.a, self.checksum);
        }
        // rootId is always written, with no default test, since it is required on read.
        compositeEncoder.e(serialDescriptor, 3, self.rootId);
        if (compositeEncoder.B(serialDescriptor, 4) || self.expiryDate != null) {
            compositeEncoder.y(serialDescriptor, 4, V_2.a, self.expiryDate);
        }
        if (compositeEncoder.B(serialDescriptor, 5) || self.password != null) {
            compositeEncoder.y(serialDescriptor, 5, z0_2.a, self.password);
        }
    }

    public final String getRootId() {
        return this.rootId;
    }

    public static final class UpdateLinkShareRequestBodySerializer implements P8.D_2 {
        public static final UpdateLinkShareRequestBodySerializer INSTANCE = new UpdateLinkShareRequestBodySerializer();
        private static final l0_2 descriptor;

        static {
            l0_2 serialClassDescriptor = new l0_2("com.calralia.drive.net.requests.UpdateLinkShareRequestBody", INSTANCE, 6);
            serialClassDescriptor.n("path", true);
            serialClassDescriptor.n("name", true);
            serialClassDescriptor.n("checksum", true);
            serialClassDescriptor.n("rootId", false);
            // The wire name is expiry_date while the field is expiryDate; renaming either side
            // breaks round trips.
            serialClassDescriptor.n("expiry_date", true);
            serialClassDescriptor.n("password", true);
            descriptor = serialClassDescriptor;
        }

        private UpdateLinkShareRequestBodySerializer() {
        }

        @Override
        public UpdateLinkShareRequestBody c(O8.e_2 decoder) {
            r8.s_2.f(decoder, "decoder");
            N8.f_2 descriptor2 = a();
            O8.c_2 compositeDecoderD = decoder.d(descriptor2);
            String path;
            String name;
            String checksum;
            String rootId;
            Long expiryDate;
            String password;
            int i;
            if (compositeDecoderD.z()) {
                z0_2 stringSerializer = z0_2.a;
                path = (String) compositeDecoderD.k(descriptor2, 0, stringSerializer, null);
                name = (String) compositeDecoderD.k(descriptor2, 1, stringSerializer, null);
                checksum = (String) compositeDecoderD.k(descriptor2, 2, stringSerializer, null);
                rootId = compositeDecoderD.A(descriptor2, 3);
                expiryDate = (Long) compositeDecoderD.k(descriptor2, 4, V_2.a, null);
                password = (String) compositeDecoderD.k(descriptor2, 5, stringSerializer, null);
                // 63 is all six bits (1+2+4+8+16+32), marking every field present on the
                // sequential path.
                i = 63;
            } else {
                boolean z = true;
                path = null;
                name = null;
                checksum = null;
                rootId = null;
                expiryDate = null;
                password = null;
                i = 0;
                while (z) {
                    int iE = compositeDecoderD.e(descriptor2);
                    switch (iE) {
                        case -1:
                            z = false;
                            break;
                        case 0:
                            path = (String) compositeDecoderD.k(descriptor2, 0, z0_2.a, path);
                            i |= 1;
                            break;
                        case 1:
                            name = (String) compositeDecoderD.k(descriptor2, 1, z0_2.a, name);
                            i |= 2;
                            break;
                        case 2:
                            checksum = (String) compositeDecoderD.k(descriptor2, 2, z0_2.a, checksum);
                            i |= 4;
                            break;
                        case 3:
                            // Read as non-null String, unlike the other fields, matching the
                            // required descriptor entry.
                            rootId = compositeDecoderD.A(descriptor2, 3);
                            i |= 8;
                            break;
                        case 4:
                            expiryDate = (Long) compositeDecoderD.k(descriptor2, 4, V_2.a, expiryDate);
                            i |= 16;
                            break;
                        case 5:
                            password = (String) compositeDecoderD.k(descriptor2, 5, z0_2.a, password);
                            i |= 32;
                            break;
                        default:
                            throw new L8.n_2(iE);
                    }
                }
            }
            compositeDecoderD.c(descriptor2);
            return new UpdateLinkShareRequestBody(i, path, name, checksum, rootId, expiryDate, password, null);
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
            serialize(encoder, (UpdateLinkShareRequestBody) value);
        }

        public void serialize(O8.f_2 encoder, UpdateLinkShareRequestBody updateLinkShareRequestBody) {
            r8.s_2.f(encoder, "encoder");
            r8.s_2.f(updateLinkShareRequestBody, "value");
            N8.f_2 descriptor2 = a();
            O8.d_2 compositeEncoderD = encoder.d(descriptor2);
            write$Self(updateLinkShareRequestBody, compositeEncoderD, descriptor2);
            compositeEncoderD.c(descriptor2);
        }

        @Override
        public L8.b_2[] d() {
            z0_2 stringSerializer = z0_2.a;
            // Positions follow the descriptor order; only index 3 (rootId) is unwrapped because it
            // is not nullable.
            return new L8.b_2[]{M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer), stringSerializer, M8.a_2.u(V_2.a), M8.a_2.u(stringSerializer)};
        }
    }

    public static final class Companion {
        public Companion(r8.j_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Bit 1 of i drops the expiry date and bit 2 drops the password, both to null; bit 0 is
         * unused because fileInfo is always required.
         */
        public static UpdateLinkShareRequestBody fromFileInfo$default(Companion companion, FileInfo fileInfo, Long l, String str, int i, Object obj) {
            if ((i & 2) != 0) {
                l = null;
            }
            if ((i & 4) != 0) {
                str = null;
            }
            return companion.fromFileInfo(fileInfo, l, str);
        }

        /**
         * Copies path, name, checksum and rootId from the file; expiry and password come from the
         * caller.
         */
        public final UpdateLinkShareRequestBody fromFileInfo(FileInfo fileInfo, Long l, String str) {
            r8.s_2.f(fileInfo, "fileInfo");
            return new UpdateLinkShareRequestBody(fileInfo.getPath(), fileInfo.getName(), fileInfo.getChecksum(), fileInfo.getRootId(), l, str);
        }

        public final L8.b_2 serializer() {
            return UpdateLinkShareRequestBodySerializer.INSTANCE;
        }
    }
}
