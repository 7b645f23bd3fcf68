package drive.requests;

import P8.l0_2;
import P8.v0_2;
import P8.z0_2;

/**
 * Request body with message (default "") and transport (default "mail"); both are optional in the
 * wire form.
 */
@L8.h_2
public final class ShareNotification {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private String message;
    private final String transport;

    static {
        $stable = 8;
    }

    /**
     * Deserialization constructor: bit 0 of i marks message as present, bit 1 marks transport; an
     * absent field gets its default, not null.
     */
    public ShareNotification(int i, String str, String str2, v0_2 serializationConstructorMarker) {
        if (1 != (i & 1)) {
            this.message = "";
        } else {
            this.message = str;
        }
        if (2 != (i & 2)) {
            this.transport = "mail";
        } else {
            this.transport = str2;
        }
    }

    public ShareNotification(String str) {
        this.message = str;
        this.transport = "mail";
    }

    /**
     * A field equal to its default is skipped unless the encoder asks to encode defaults, so a
     * plain "mail" transport is usually left out of the output.
     */
    public static final void write$Self(ShareNotification self, O8.d_2 compositeEncoder, N8.f_2 serialDescriptor) {
        if (compositeEncoder.B(serialDescriptor, 0) || !r8.s_2.a(self.message, "")) {
            compositeEncoder.e(serialDescriptor, 0, self.message);
        }
        if (compositeEncoder.B(serialDescriptor, 1) || !r8.s_2.a(self.transport, "mail")) {
            compositeEncoder.e(serialDescriptor, 1, self.transport);
        }
    }

    public final void setMessage(String str) {
        r8.s_2.f(str, "<set-?>");
        this.message = str;
    }

    public static final class ShareNotificationSerializer implements P8.D_2 {
        public static final ShareNotificationSerializer INSTANCE = new ShareNotificationSerializer();
        private static final l0_2 descriptor;

        static {
            l0_2 serialClassDescriptor = new l0_2("com.calralia.drive.net.requests.ShareNotification", INSTANCE, 2);
            serialClassDescriptor.n("message", true);
            serialClassDescriptor.n("transport", true);
            descriptor = serialClassDescriptor;
        }

        private ShareNotificationSerializer() {
        }

        @Override
        public ShareNotification c(O8.e_2 decoder) {
            r8.s_2.f(decoder, "decoder");
            N8.f_2 descriptor2 = a();
            O8.c_2 compositeDecoderD = decoder.d(descriptor2);
            String str;
            String str2;
            int i;
            if (compositeDecoderD.z()) {
                str = compositeDecoderD.A(descriptor2, 0);
                str2 = compositeDecoderD.A(descriptor2, 1);
                i = 3;
            } else {
                str = null;
                str2 = null;
                boolean z = true;
                i = 0;
                while (z) {
                    int iE = compositeDecoderD.e(descriptor2);
                    if (iE == -1) {
                        z = false;
                    } else if (iE == 0) {
                        str = compositeDecoderD.A(descriptor2, 0);
                        i |= 1;
                    } else {
                        if (iE != 1) {
                            // An index outside 0..1 means the descriptor and this loop disagree,
                            // so decoding fails rather than dropping data.
                            throw new L8.n_2(iE);
                        }
                        str2 = compositeDecoderD.A(descriptor2, 1);
                        i |= 2;
                    }
                }
            }
            compositeDecoderD.c(descriptor2);
            return new ShareNotification(i, str, str2, null);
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
            serialize(encoder, (ShareNotification) value);
        }

        public void serialize(O8.f_2 encoder, ShareNotification shareNotification) {
            r8.s_2.f(encoder, "encoder");
            r8.s_2.f(shareNotification, "value");
            N8.f_2 descriptor2 = a();
            O8.d_2 compositeEncoderD = encoder.d(descriptor2);
            write$Self(shareNotification, compositeEncoderD, descriptor2);
            compositeEncoderD.c(descriptor2);
        }

        @Override
        public L8.b_2[] d() {
            z0_2 stringSerializer = z0_2.a;
            return new L8.b_2[]{stringSerializer, stringSerializer};
        }
    }

    public static final class Companion {
        public Companion(r8.j_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final L8.b_2 serializer() {
            return ShareNotificationSerializer.INSTANCE;
        }
    }

    /**
     * Bit 0 of i set means the caller omitted the message, so "" is used in its place.
     */
    public ShareNotification(String str, int i, r8.j_2 defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str);
    }
}
