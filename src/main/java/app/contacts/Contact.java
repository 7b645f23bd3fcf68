package app.contacts;

import serialization.KSerializer;
import serialization.Serializable;
import serialization.UnknownFieldException;

import builtins.BuiltinSerializersKt;

import descriptors.SerialDescriptor;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;
import encoding.Decoder;
import encoding.Encoder;

import internal.GeneratedSerializer;
import internal.IntSerializer;
import internal.SerialClassDescriptor;
import internal.SerializationConstructorMarker;
import internal.StringSerializer;

import app.drive.DisplayPaths;

import jvm.DefaultConstructorMarker;
import jvm.Intrinsics;

import text.StringUtils;

/**
 * Contact record; every serialized field is optional and absent fields decode to null or 0.
 */
@Serializable
public final class Contact {
    public final static int stableVersion = 8;

    private String id;

    private int entity;

    private String displayName;

    private String firstName;

    private String lastName;

    private String email;

    private String imageUrl;

    public static final Companion Companion = new Companion(null);

    /**
     * Deserialization constructor: bit n of seen1 is set when field n was present; fields with
     * clear bits get their defaults.
     */
    public Contact(int seen1, String id, int entity, String displayName, String firstName, String lastName, String email, String imageUrl, SerializationConstructorMarker marker) {
        if ((seen1 & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }

        if ((seen1 & 2) == 0) {
            this.entity = 0;
        } else {
            this.entity = entity;
        }

        if ((seen1 & 4) == 0) {
            this.displayName = null;
        } else {
            this.displayName = displayName;
        }

        if ((seen1 & 8) == 0) {
            this.firstName = null;
        } else {
            this.firstName = firstName;
        }

        if ((seen1 & 16) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }

        if ((seen1 & 32) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }

        if ((seen1 & 64) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }

    }

    /**
     * A missing mail falls back to the display name, and the result is trimmed; displayName must
     * not be null.
     */
    public Contact(String mail, String displayName, String imageUrl) {
        super();
        Intrinsics.f(displayName, "displayName");
        this.displayName = displayName;
        if (mail == null) {
            mail = displayName;
        }
        this.email = StringUtils.V0(mail).toString();
        this.imageUrl = imageUrl;
    }

    /**
     * Default-argument bridge: mask bit 1 nulls email and bit 4 nulls imageUrl, so mask 5 keeps
     * only displayName.
     */
    public Contact(String email, String displayName, String imageUrl, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String) null : email,
                displayName,
                (mask & 4) != 0 ? (String) null : imageUrl);
    }

    /**
     * A field is written when it differs from its default or the encoder asks for defaults, so
     * null fields and entity 0 are normally left out.
     */
    public static final void writeSelf(Contact self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.B(serialDesc, 0) || self.id != null) {
            output.y(serialDesc, 0, StringSerializer.a, self.id);
        }

        if (output.B(serialDesc, 1) || self.entity != 0) {
            output.E(serialDesc, 1, self.entity);
        }

        if (output.B(serialDesc, 2) || self.displayName != null) {
            output.y(serialDesc, 2, StringSerializer.a, self.displayName);
        }

        if (output.B(serialDesc, 3) || self.firstName != null) {
            output.y(serialDesc, 3, StringSerializer.a, self.firstName);
        }

        if (output.B(serialDesc, 4) || self.lastName != null) {
            output.y(serialDesc, 4, StringSerializer.a, self.lastName);
        }

        if (output.B(serialDesc, 5) || self.email != null) {
            output.y(serialDesc, 5, StringSerializer.a, self.email);
        }

        if (output.B(serialDesc, 6) || self.imageUrl != null) {
            output.y(serialDesc, 6, StringSerializer.a, self.imageUrl);
        }

    }

    public final String getDecodedImageUrl() {
        return imageUrl != null ? DisplayPaths.decode(imageUrl) : null;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final int getEntity() {
        return entity;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * Throws IllegalStateException when no email is set.
     */
    public final String getRequiredEmail() {
        if (email == null) {
            throw new IllegalStateException("mail can't be null");
        }
        return email;
    }

    /**
     * Without a display name this builds "last, first", or just one of them; with neither it uses
     * the email, which gives "null" when the email is absent too.
     */
    public final String getDisplayName() {
        if (this.displayName == null || this.displayName.length() == 0) {
            StringBuilder realDisplayName = new StringBuilder();

            if (!(this.lastName == null || this.lastName.length() == 0)) {
                realDisplayName.append(this.lastName);
            }

            if (!(this.firstName == null || this.firstName.length() == 0)) {
                if (realDisplayName.length() > 0) {
                    realDisplayName.append(", ");
                }
                realDisplayName.append(this.firstName);
            }

            if (realDisplayName.length() == 0) {
                realDisplayName.append(this.email);
            }

            return realDisplayName.toString();
        } else {
            return this.displayName;
        }
    }

    /**
     * The field order must match the indexes 0 to 6 given in the descriptor's static block.
     */
    public final static class ContactSerializer implements GeneratedSerializer {
        public final static ContactSerializer INSTANCE;

        private final static SerialClassDescriptor descriptor;

        private ContactSerializer() {
        }

        @Override
        public SerialDescriptor a() {
            return descriptor;
        }

        @Override
        public KSerializer[] d() {
            StringSerializer stringSerializer = StringSerializer.a;
            return new KSerializer[]{
                    BuiltinSerializersKt.u(stringSerializer),
                    IntSerializer.a,
                    BuiltinSerializersKt.u(stringSerializer),
                    BuiltinSerializersKt.u(stringSerializer),
                    BuiltinSerializersKt.u(stringSerializer),
                    BuiltinSerializersKt.u(stringSerializer),
                    BuiltinSerializersKt.u(stringSerializer),
            };
        }

        @Override
        public Contact c(Decoder decoder) {
            Intrinsics.f(decoder, "decoder");
            SerialDescriptor descriptor = this.a();
            CompositeDecoder beginStructure = decoder.d(descriptor);

            String id;
            int entity;
            String displayName;
            String firstName;
            String lastName;
            String email;
            String imageUrl;
            int seen;
            // In sequential mode all seven fields are read in order, so seen is 127, with all
            // seven bits set.
            if (beginStructure.z()) {
                StringSerializer stringSerializer = StringSerializer.a;
                id = (String) beginStructure.k(descriptor, 0, stringSerializer, null);
                entity = beginStructure.l(descriptor, 1);
                displayName = (String) beginStructure.k(descriptor, 2, stringSerializer, null);
                firstName = (String) beginStructure.k(descriptor, 3, stringSerializer, null);
                lastName = (String) beginStructure.k(descriptor, 4, stringSerializer, null);
                email = (String) beginStructure.k(descriptor, 5, stringSerializer, null);
                imageUrl = (String) beginStructure.k(descriptor, 6, stringSerializer, null);
                seen = 127;
            } else {
                boolean reading = true;
                seen = 0;
                id = null;
                displayName = null;
                firstName = null;
                lastName = null;
                email = null;
                imageUrl = null;
                entity = 0;

                while (reading) {
                    // -1 marks the end of the structure, and any index above 6 throws
                    // UnknownFieldException.
                    int index = beginStructure.e(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = (String) beginStructure.k(descriptor, 0, StringSerializer.a, id);
                            seen |= 1;
                            break;
                        case 1:
                            entity = beginStructure.l(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            displayName = (String) beginStructure.k(descriptor, 2, StringSerializer.a, displayName);
                            seen |= 4;
                            break;
                        case 3:
                            firstName = (String) beginStructure.k(descriptor, 3, StringSerializer.a, firstName);
                            seen |= 8;
                            break;
                        case 4:
                            lastName = (String) beginStructure.k(descriptor, 4, StringSerializer.a, lastName);
                            seen |= 16;
                            break;
                        case 5:
                            email = (String) beginStructure.k(descriptor, 5, StringSerializer.a, email);
                            seen |= 32;
                            break;
                        case 6:
                            imageUrl = (String) beginStructure.k(descriptor, 6, StringSerializer.a, imageUrl);
                            seen |= 64;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            beginStructure.c(descriptor);
            return new Contact(seen, id, entity, displayName, firstName, lastName, email, imageUrl, null);
        }

        @Override
        public void e(Encoder encoder, Object value) {
            serialize(encoder, (Contact) value);
        }

        public void serialize(Encoder encoder, Contact value) {
            Intrinsics.f(encoder, "encoder");
            Intrinsics.f(value, "value");
            SerialDescriptor descriptor = this.a();
            CompositeEncoder beginStructure = encoder.d(descriptor);
            Contact.writeSelf(value, beginStructure, descriptor);
            beginStructure.c(descriptor);
        }

        @Override
        public KSerializer[] b() {
            return GeneratedSerializer.DefaultImpls.a(this);
        }

        static {
            INSTANCE = new ContactSerializer();
            // The serial names are the wire keys, for example email is read from "email1";
            // changing them breaks existing data.
            SerialClassDescriptor serialClassDescriptor = new SerialClassDescriptor("com.calralia.drive.model.contacts.Contact", (GeneratedSerializer) INSTANCE, 7);
            serialClassDescriptor.n("id", true);
            serialClassDescriptor.n("entity", true);
            serialClassDescriptor.n("display_name", true);
            serialClassDescriptor.n("first_name", true);
            serialClassDescriptor.n("last_name", true);
            serialClassDescriptor.n("email1", true);
            serialClassDescriptor.n("image1_url", true);
            descriptor = serialClassDescriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return ContactSerializer.INSTANCE;
        }
    }
}
