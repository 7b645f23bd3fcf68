/*
 * Holds a message and a transport string and serializes them with kotlinx.serialization as two
 * optional string elements. Encoding runs through ShareNotificationSerializer.serialize into
 * write$Self, which leaves out each field that still holds its default unless the format asks for
 * defaults. Decoding records in a bit mask which elements arrived and passes the mask to the mask
 * constructor, which fills any missing element with its default, "" or "mail".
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ShareNotification {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private String message;
    private final String transport;

    static {
        $stable = 8;
    }

    /**
     * Called by deserialize. Bit 1 of i means message was present and bit 2 means transport was; a
     * clear bit selects the default. For example, input holding only message gives i = 1, so
     * transport becomes "mail".
     */
    public ShareNotification(int i, String str, String str2, SerializationConstructorMarker serializationConstructorMarker) {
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

    public static final void write$Self(ShareNotification self, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Skips message when it equals "" and the encoder does not request defaults, so an
        // instance with an empty message writes nothing for it.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(self.message, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, self.message);
        }
        // The same rule applies to transport: "mail" is written only when defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(self.transport, "mail")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, self.transport);
        }
    }

    public final void setMessage(String str) {
        // Throws on null, which keeps message non-null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.message = str;
    }

    public static final class ShareNotificationSerializer implements GeneratedSerializer {
        public static final ShareNotificationSerializer INSTANCE = new ShareNotificationSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Two elements, both marked optional, so the decoder accepts input that lacks either
            // of them.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.ShareNotification", INSTANCE, 2);
            serialClassDescriptor.addElement("message", true);
            serialClassDescriptor.addElement("transport", true);
            descriptor = serialClassDescriptor;
        }

        private ShareNotificationSerializer() {
        }

        @Override
        public ShareNotification deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoderD = decoder.beginStructure(descriptor2);
            String str;
            String str2;
            int i;
            // When the format delivers elements in declared order, both are read directly and the
            // mask is set to 3, with both bits set, so each counts as present.
            if (compositeDecoderD.decodeSequentially()) {
                str = compositeDecoderD.decodeStringElement(descriptor2, 0);
                str2 = compositeDecoderD.decodeStringElement(descriptor2, 1);
                i = 3;
            } else {
                str = null;
                str2 = null;
                boolean z = true;
                i = 0;
                while (z) {
                    // Otherwise indices arrive in any order. -1 ends the structure, and any index
                    // other than 0 or 1 throws UnknownFieldException.
                    int iE = compositeDecoderD.decodeElementIndex(descriptor2);
                    if (iE == -1) {
                        z = false;
                    } else if (iE == 0) {
                        str = compositeDecoderD.decodeStringElement(descriptor2, 0);
                        i |= 1;
                    } else {
                        if (iE != 1) {
                            throw new UnknownFieldException(iE);
                        }
                        str2 = compositeDecoderD.decodeStringElement(descriptor2, 1);
                        i |= 2;
                    }
                }
            }
            compositeDecoderD.endStructure(descriptor2);
            return new ShareNotification(i, str, str2, null);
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
            serialize(encoder, (ShareNotification) value);
        }

        public void serialize(Encoder encoder, ShareNotification shareNotification) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(shareNotification, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderD = encoder.beginStructure(descriptor2);
            write$Self(shareNotification, compositeEncoderD, descriptor2);
            compositeEncoderD.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order matches the descriptor: element 0 is message and element 1 is transport.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Hands out the single shared serializer instance.
         */
        public final KSerializer serializer() {
            return ShareNotificationSerializer.INSTANCE;
        }
    }

    /**
     * Default-argument bridge: if bit 1 of i is set, the caller omitted the message, which then
     * becomes "".
     */
    public ShareNotification(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str);
    }
}
