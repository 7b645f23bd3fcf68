/*
 * Holds a password value and an optional language and maps them to the serial elements
 * "encr_password" (index 0) and "language" (index 1), both required in serialized form.
 * GuardLoginSerializer.deserialize collects the two values and a presence mask. The mask
 * constructor then rejects any input that lacks either element, so "language" has to appear even
 * when its value is null. write encodes both elements every time. equals, hashCode and toString
 * all work from the same two fields.
 */
package drive.requests;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
public final class GuardLogin {
    public static final GuardLoginCompanion Companion = new GuardLoginCompanion(null);
    /**
     * Stored exactly as passed in; nothing in this class transforms the value before it is written
     * as "encr_password".
     */
    private final String encryptedPassword;
    /**
     * Nullable; a null value is written as an explicit null element rather than omitted.
     */
    private final String language;

    public static final class GuardLoginCompanion {
        private GuardLoginCompanion() {
        }

        public final KSerializer<GuardLogin> serializer() {
            return GuardLoginSerializer.INSTANCE;
        }

        public GuardLoginCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Deserialization constructor: i & 3 must equal 3. For example, input holding only
     * encr_password gives i = 1 and 1 & 3 = 1. throwMissingFieldException then reports the missing
     * element through the descriptor before any field is assigned.
     */
    public GuardLogin(int i, String str, String str2, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, GuardLoginSerializer.INSTANCE.getDescriptor());
        }
        this.encryptedPassword = str;
        this.language = str2;
    }

    /**
     * checkNotNullParameter throws if password is null; language is accepted as null.
     */
    public GuardLogin(String password, String language) {
        Intrinsics.checkNotNullParameter(password, "password");
        this.encryptedPassword = password;
        this.language = language;
    }

    public static final class GuardLoginSerializer implements GeneratedSerializer<GuardLogin> {
        public static final GuardLoginSerializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            GuardLoginSerializer guardLoginSerializer = new GuardLoginSerializer();
            INSTANCE = guardLoginSerializer;
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.GuardLogin", guardLoginSerializer, 2);
            // false marks both elements as required, which is what the 3 check in the mask
            // constructor enforces.
            serialClassDescriptor.addElement("encr_password", false);
            serialClassDescriptor.addElement("language", false);
            descriptor = serialClassDescriptor;
        }

        private GuardLoginSerializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 0 uses the plain string serializer because the password is non-null; index 1
            // wraps it as nullable to match language.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public GuardLogin deserialize(Decoder decoder) {
            String str;
            String str2;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // i doubles as the loop flag for the indexed path and later holds the presence mask.
            int i = 1;
            // A sequential decoder supplies both elements in order, so both bits are set at once
            // (mask 3).
            if (input.decodeSequentially()) {
                str = input.decodeStringElement(descriptor2, 0);
                str2 = (String) input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, null);
                i = 3;
            } else {
                String str3 = null;
                String str4 = null;
                int i2 = 0;
                while (i != 0) {
                    int index = input.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        i = 0;
                    } else if (index == 0) {
                        // decodeStringElement yields a non-null string, keeping the password
                        // non-null whenever bit 1 is set.
                        str3 = input.decodeStringElement(descriptor2, 0);
                        i2 |= 1;
                    } else if (index == 1) {
                        // A null language still sets bit 2, because the element was present.
                        str4 = (String) input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str4);
                        i2 |= 2;
                    } else {
                        // Only indexes 0 and 1 exist in the descriptor; anything else aborts
                        // decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                str = str3;
                str2 = str4;
                i = i2;
            }
            input.endStructure(descriptor2);
            return new GuardLogin(i, str, str2, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, GuardLogin value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            GuardLogin.write(value, output, descriptor2);
            output.endStructure(descriptor2);
        }
    }

    /**
     * Neither element is optional, so there is no default check and both are always encoded in
     * descriptor order.
     */
    public static final void write(GuardLogin self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.encryptedPassword);
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.language);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuardLogin)) {
            return false;
        }
        GuardLogin guardLogin = (GuardLogin) obj;
        // Both fields are compared with null-safe Intrinsics.areEqual, consistent with hashCode.
        if (!Intrinsics.areEqual(this.encryptedPassword, guardLogin.encryptedPassword) || !Intrinsics.areEqual(this.language, guardLogin.language)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * hash(password) + hash(language), using 0 for a null
        // language; with language null the result is just 31 * hash(password).
        int hashCode = this.encryptedPassword.hashCode() * 31;
        String str = this.language;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        // Labels the encryptedPassword field as "password" in the output.
        return "GuardLogin(password=" + this.encryptedPassword + ", language=" + this.language + ")";
    }
}
