/*
 * Holds the body of an invite notification with five elements, encoded in this order: a list of
 * ints called entities, a ShareNotification, a nullable name, a path and a checksum. Only
 * "notification" is optional. When it is absent from the input, the decoding constructor
 * substitutes new ShareNotification(null, 1, null). writeSelf leaves it out when it equals that
 * same default and the encoder does not ask for defaults. The other four elements are required,
 * "name" included, even though its value may be null. writeSelf, Serializer.childSerializers and
 * deserialize all read the entities list serializer from the one static childSerializers array.
 */
package drive.requests;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Serializable
public class InviteNotificationBody {
    public static final int BIT_WIDTH = 8;
    public static final Companion Companion = new Companion(null);
    /**
     * Index 0 needs a list serializer built from IntSerializer.INSTANCE; the other slots are null because they use
     * built-in serializers chosen elsewhere.
     */
    private static final KSerializer[] childSerializers = {new ArrayListSerializer(IntSerializer.INSTANCE), null, null, null, null};
    /**
     * Encoded and decoded with childSerializers[0], so its elements are handled as ints.
     */
    private final List entities;
    private final String name;
    private final ShareNotification notification;
    private final String path;
    private final String checksum;

    /**
     * Required mask 29 is 1 + 4 + 8 + 16, covering entities, name, path and checksum, while bit 2
     * for notification is left out. Example: input with every element except checksum gives seen
     * 15; 15 & 29 is 13, so the missing-field exception is thrown.
     */
    public InviteNotificationBody(int seen, List entities, ShareNotification notification, String name, String path, String checksum, SerializationConstructorMarker serializationConstructorMarker) {
        if (29 != (seen & 29)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 29, Serializer.INSTANCE.getDescriptor());
        }
        this.entities = entities;
        // An absent notification gets a fresh default instance rather than null, so this field is
        // never null after decoding.
        if ((seen & 2) == 0) {
            this.notification = new ShareNotification(null, 1, null);
        } else {
            this.notification = notification;
        }
        this.name = name;
        this.path = path;
        this.checksum = checksum;
    }

    /**
     * name is the only reference parameter without a null check, since element 2 is nullable.
     */
    public InviteNotificationBody(List entities, ShareNotification notification, String name, String path, String checksum) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        Intrinsics.checkNotNullParameter(notification, "notification");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.entities = entities;
        this.notification = notification;
        this.name = name;
        this.path = path;
        this.checksum = checksum;
    }

    // Bit 2 of the mask selects the default notification.
    public InviteNotificationBody(List entities, ShareNotification notification, String name, String path, String checksum, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // When the mask has value 2 set, the notification argument is ignored and the default
        // instance is passed on instead.
        this(entities, (defaultsMask & 2) != 0 ? new ShareNotification(null, 1, null) : notification, name, path, checksum);
    }

    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    /**
     * Writes follow descriptor indexes 0 to 4, and the caller opens and closes the structure.
     */
    public static final void writeSelf(InviteNotificationBody inviteNotificationBody, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, childSerializers[0], inviteNotificationBody.entities);
        // A fresh default is built just for the comparison, so this relies on ShareNotification's
        // equals. A notification equal to the default is dropped from the output unless the
        // encoder is set to encode defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(inviteNotificationBody.notification, new ShareNotification(null, 1, null))) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, ShareNotification.ShareNotificationSerializer.INSTANCE, inviteNotificationBody.notification);
        }
        // Written even when null, because "name" is required and decoding expects an explicit
        // value or null.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, inviteNotificationBody.name);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, inviteNotificationBody.path);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, inviteNotificationBody.checksum);
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.InviteNotificationBody", serializer, 5);
            serialClassDescriptor.addElement("entities", false);
            // true marks "notification" as optional, matching its absence from mask 29.
            serialClassDescriptor.addElement("notification", true);
            serialClassDescriptor.addElement("name", false);
            serialClassDescriptor.addElement("path", false);
            serialClassDescriptor.addElement("checksum", false);
            descriptor = serialClassDescriptor;
        }

        private Serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] childSerializers = InviteNotificationBody.getChildSerializers();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Wraps the string serializer as nullable for "name" only; path and checksum use the
            // plain one and reject null.
            return new KSerializer[]{childSerializers[0], ShareNotification.ShareNotificationSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer};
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
            encodeValue(encoder, (InviteNotificationBody) value);
        }

        @Override
        public InviteNotificationBody deserialize(Decoder decoder) {
            List entities = null;
            ShareNotification notification;
            String name;
            String path;
            String checksum;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // Fetched once so both decoding paths use the same list serializer for entities.
            KSerializer[] serializers = InviteNotificationBody.getChildSerializers();
            if (composite.decodeSequentially()) {
                entities = (List) composite.decodeSerializableElement(desc, 0, serializers[0], null);
                notification = (ShareNotification) composite.decodeSerializableElement(desc, 1, ShareNotification.ShareNotificationSerializer.INSTANCE, null);
                name = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, null);
                path = composite.decodeStringElement(desc, 3);
                checksum = composite.decodeStringElement(desc, 4);
                // 31 sets all five bits, so the in-order path never takes the default-notification
                // branch in the constructor.
                seen = 31;
            } else {
                seen = 0;
                notification = null;
                name = null;
                path = null;
                checksum = null;
                boolean reading = true;
                while (reading) {
                    int decodeElementIndex = composite.decodeElementIndex(desc);
                    switch (decodeElementIndex) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            entities = (List) composite.decodeSerializableElement(desc, 0, serializers[0], entities);
                            seen |= 1;
                            break;
                        case 1:
                            // Each case ORs its own bit (1, 2, 4, 8, 16), so elements may arrive
                            // in any order and the mask still shows exactly which were read.
                            notification = (ShareNotification) composite.decodeSerializableElement(desc, 1, ShareNotification.ShareNotificationSerializer.INSTANCE, notification);
                            seen |= 2;
                            break;
                        case 2:
                            // Passing the previous name as the old value lets a repeated element
                            // replace it.
                            name = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, name);
                            seen |= 4;
                            break;
                        case 3:
                            path = composite.decodeStringElement(desc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            checksum = composite.decodeStringElement(desc, 4);
                            seen |= 16;
                            break;
                        // Any index outside 0 to 4 that is not the end marker -1 stops decoding
                        // with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            composite.endStructure(desc);
            return new InviteNotificationBody(seen, entities, notification, name, path, checksum, null);
        }

        public void encodeValue(Encoder encoder, InviteNotificationBody value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            InviteNotificationBody.writeSelf(value, composite, desc);
            composite.endStructure(desc);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }
}
