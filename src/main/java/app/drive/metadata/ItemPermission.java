/*
 * Models one permission entry with a target type, a numeric entity, a permission value (bits), and
 * optional email, display name, group flag, password, expiry and contact fields, and converts it
 * to and from a structured format through kotlinx.serialization. ItemPermissionSerializer declares
 * ten optional elements. Its deserialize reads whichever elements arrive, records them in a
 * presence mask and passes both to the mask constructor. Its write brackets write$Self, which
 * skips elements still at their defaults unless the encoder asks for defaults. The query methods
 * combine entity, email and bits to decide whether the entry grants anything, and toString renders
 * the entry as JSON through the shared Json from JsonProvider.
 */
package app.drive.metadata;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LongSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import android.text.TextUtils;

import app.drive.JsonProvider;
import model.EntityType;
import session.SessionHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public class ItemPermission {
    /**
     * Exposes the serializer singleton that kotlinx.serialization looks up for this class.
     */
    public static final ItemPermissionCompanion Companion = new ItemPermissionCompanion(null);
    public static final int STABLE_FLAG = 8;
    /**
     * Per-element serializers indexed like the descriptor. Only slot 0, the EntityType serializer,
     * is filled; the other nine elements use builtin serializers that the serializer code
     * references directly.
     */
    private static final KSerializer[] SERIALIZERS = {EntityType.Companion.serializer(), null, null, null, null, null, null, null, null, null};
    /**
     * Nullable; stays null when the "type" key is absent. isAnonymous is the only check on it
     * here.
     */
    private final EntityType type;

    /**
     * A non-negative value lets hasPermissions accept the entry, and isNumericEntity compares its
     * decimal text with the session user id.
     */
    private final Integer entity;

    /**
     * hasPermissions treats null as granting and zero as not granting, while getPermissions throws
     * on null.
     */
    private Integer bits;

    private String emailAddress;

    private final String displayName;

    /**
     * Primitive flag that defaults to false; it is the only element decoded and encoded without a
     * nullable wrapper.
     */
    private boolean group;

    private String password;

    private Long expiryDate;

    private String contactId;

    private String contactFolder;

    public static final class ItemPermissionCompanion {
        private ItemPermissionCompanion() {
        }

        /**
         * Constructor used by the static Companion field; the marker argument is ignored.
         */
        public ItemPermissionCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer serializer() {
            return ItemPermissionSerializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton that both decodes into and encodes from ItemPermission using the shared
     * descriptor below.
     */
    public static final class ItemPermissionSerializer implements GeneratedSerializer<ItemPermission> {
        public static final ItemPermissionSerializer INSTANCE = new ItemPermissionSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        public ItemPermissionSerializer() {
        }

        static {
            // Ten elements, all marked optional so that a missing key does not fail decoding.
            // Their order fixes the indices 0 to 9 used by childSerializers, deserialize,
            // write$Self and the mask bits. The snake_case keys differ from the Java field names.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.model.metadata.ItemPermission", INSTANCE, 10);
            serialClassDescriptor.addElement("type", true);
            serialClassDescriptor.addElement("entity", true);
            serialClassDescriptor.addElement("bits", true);
            serialClassDescriptor.addElement("email_address", true);
            serialClassDescriptor.addElement("display_name", true);
            serialClassDescriptor.addElement("group", true);
            serialClassDescriptor.addElement("password", true);
            serialClassDescriptor.addElement("expiry_date", true);
            serialClassDescriptor.addElement("contact_id", true);
            serialClassDescriptor.addElement("contact_folder", true);
            descriptor = serialClassDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Returns one serializer per element in descriptor order. Every element is wrapped as
         * nullable except group at index 5, which uses the plain boolean serializer to match its
         * primitive field.
         */
        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr = ItemPermission.getSerializers();
            KSerializer kSerializerNullable = BuiltinSerializersKt.getNullable(kSerializerArr[0]);
            KSerializer kSerializerSerializer = IntSerializer.INSTANCE;
            KSerializer kSerializerNullable2 = BuiltinSerializersKt.getNullable(kSerializerSerializer);
            KSerializer kSerializerNullable3 = BuiltinSerializersKt.getNullable(kSerializerSerializer);
            KSerializer kSerializerSerializer2 = StringSerializer.INSTANCE;
            KSerializer kSerializerNullable4 = BuiltinSerializersKt.getNullable(kSerializerSerializer2);
            KSerializer kSerializerNullable5 = BuiltinSerializersKt.getNullable(kSerializerSerializer2);
            KSerializer kSerializerNullable6 = BuiltinSerializersKt.getNullable(kSerializerSerializer2);
            KSerializer kSerializerNullable7 = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            KSerializer kSerializerNullable8 = BuiltinSerializersKt.getNullable(kSerializerSerializer2);
            KSerializer kSerializerNullable9 = BuiltinSerializersKt.getNullable(kSerializerSerializer2);
            return new KSerializer[]{kSerializerNullable, kSerializerNullable2, kSerializerNullable3, kSerializerNullable4, kSerializerNullable5, BooleanSerializer.INSTANCE, kSerializerNullable6, kSerializerNullable7, kSerializerNullable8, kSerializerNullable9};
        }

        @Override
        public void serialize(Encoder encoder, ItemPermission value) {
            write(encoder, (ItemPermission) value);
        }

        /**
         * Builds the ten values plus a mask with bit n set for each element n that was read, then
         * hands them to the mask constructor, which decides per bit between the read value and the
         * default.
         */
        @Override
        public ItemPermission deserialize(Decoder decoder) {
            EntityType entityType;
            Integer num;
            Integer num2;
            String str;
            String str2;
            boolean z;
            String str3;
            Long l;
            String str4;
            String str5;
            int i;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            KSerializer[] kSerializerArr = ItemPermission.getSerializers();
            // In sequential mode the format supplies every element in index order, so each one is
            // read once and mask 1023 (bits 0 to 9 all set) marks all ten as present.
            if (compositeDecoder.decodeSequentially()) {
                entityType = (EntityType) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, kSerializerArr[0], null);
                KSerializer kSerializerSerializer = IntSerializer.INSTANCE;
                num = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, kSerializerSerializer, null);
                num2 = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, kSerializerSerializer, null);
                KSerializer kSerializerSerializer2 = StringSerializer.INSTANCE;
                str = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, kSerializerSerializer2, null);
                str2 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, kSerializerSerializer2, null);
                z = compositeDecoder.decodeBooleanElement(descriptor2, 5);
                str3 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 6, kSerializerSerializer2, null);
                l = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor2, 7, LongSerializer.INSTANCE, null);
                str4 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 8, kSerializerSerializer2, null);
                str5 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 9, kSerializerSerializer2, null);
                i = 1023;
            } else {
                // Otherwise elements arrive in any order until decodeElementIndex returns -1, and
                // each case sets bit 1 << index. For example, input holding only bits and
                // email_address gives mask 4 | 8 = 12.
                entityType = null;
                num = null;
                num2 = null;
                str = null;
                str2 = null;
                z = false;
                str3 = null;
                l = null;
                str4 = null;
                str5 = null;
                i = 0;
                boolean z2 = true;
                while (z2) {
                    int index = compositeDecoder.decodeElementIndex(descriptor2);
                    switch (index) {
                        case -1:
                            z2 = false;
                            break;
                        case 0:
                            entityType = (EntityType) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, kSerializerArr[0], entityType);
                            i |= 1;
                            break;
                        case 1:
                            num = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, IntSerializer.INSTANCE, num);
                            i |= 2;
                            break;
                        case 2:
                            num2 = (Integer) compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, IntSerializer.INSTANCE, num2);
                            i |= 4;
                            break;
                        case 3:
                            str = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, str);
                            i |= 8;
                            break;
                        case 4:
                            str2 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, str2);
                            i |= 16;
                            break;
                        case 5:
                            z = compositeDecoder.decodeBooleanElement(descriptor2, 5);
                            i |= 32;
                            break;
                        case 6:
                            str3 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, str3);
                            i |= 64;
                            break;
                        case 7:
                            l = (Long) compositeDecoder.decodeNullableSerializableElement(descriptor2, 7, LongSerializer.INSTANCE, l);
                            i |= 128;
                            break;
                        case 8:
                            str4 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, str4);
                            i |= 256;
                            break;
                        case 9:
                            str5 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, str5);
                            i |= 512;
                            break;
                        default:
                            // An index outside 0 to 9 stops decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure after all reads and before the object is built, so the decoder
            // can finish consuming it.
            compositeDecoder.endStructure(descriptor2);
            return new ItemPermission(i, entityType, num, num2, str, str2, z, str3, l, str4, str5, null);
        }

        /**
         * beginStructure and endStructure must bracket the element writes done in write$Self;
         * writing elements outside them would break the encoder's structure.
         */
        public void write(Encoder encoder, ItemPermission value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            ItemPermission.write$Self(value, compositeEncoder, descriptor2);
            compositeEncoder.endStructure(descriptor2);
        }
    }

    /**
     * Each element is written only if the encoder requests defaults for that index or the value
     * differs from its default, which is null, or false for group. With defaults off, an entry
     * holding only entity 5 and bits 1 yields just those two keys. Index 4 is read through the
     * overridable getDisplayName, so a subclass that overrides it changes what is written.
     */
    public static final void write$Self(ItemPermission itemPermission, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        KSerializer[] kSerializerArr = SERIALIZERS;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || itemPermission.type != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, kSerializerArr[0], itemPermission.type);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || itemPermission.entity != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, itemPermission.entity);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || itemPermission.bits != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, itemPermission.bits);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || itemPermission.emailAddress != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, itemPermission.emailAddress);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || itemPermission.getDisplayName() != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, itemPermission.getDisplayName());
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || itemPermission.group) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 5, itemPermission.group);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || itemPermission.password != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, itemPermission.password);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || itemPermission.expiryDate != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, itemPermission.expiryDate);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || itemPermission.contactId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, itemPermission.contactId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || itemPermission.contactFolder != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, itemPermission.contactFolder);
        }
    }

    // Each bit of the mask tells whether the matching element was present in the input.
    public ItemPermission(int i, EntityType entityType, Integer num, Integer num2, String str, String str2, boolean z, String str3, Long l, String str4, String str5, SerializationConstructorMarker serializationConstructorMarker) {
        // For example, mask 12 keeps num2 as bits and str as emailAddress, while every other field
        // becomes null or false whatever was passed for it.
        if ((i & 1) == 0) {
            this.type = null;
        } else {
            this.type = entityType;
        }
        if ((i & 2) == 0) {
            this.entity = null;
        } else {
            this.entity = num;
        }
        if ((i & 4) == 0) {
            this.bits = null;
        } else {
            this.bits = num2;
        }
        if ((i & 8) == 0) {
            this.emailAddress = null;
        } else {
            this.emailAddress = str;
        }
        if ((i & 16) == 0) {
            this.displayName = null;
        } else {
            this.displayName = str2;
        }
        // A cleared bit forces false even if z was true, matching the value write$Self treats as
        // the default.
        if ((i & 32) == 0) {
            this.group = false;
        } else {
            this.group = z;
        }
        if ((i & 64) == 0) {
            this.password = null;
        } else {
            this.password = str3;
        }
        if ((i & 128) == 0) {
            this.expiryDate = null;
        } else {
            this.expiryDate = l;
        }
        if ((i & 256) == 0) {
            this.contactId = null;
        } else {
            this.contactId = str4;
        }
        if ((i & 512) == 0) {
            this.contactFolder = null;
        } else {
            this.contactFolder = str5;
        }
    }

    /**
     * Sets the five core fields; group, password, expiryDate and both contact fields keep Java
     * defaults (false and null).
     */
    protected ItemPermission(EntityType entityType, Integer num, Integer num2, String str, String str2) {
        this.type = entityType;
        this.entity = num;
        this.bits = num2;
        this.emailAddress = str;
        this.displayName = str2;
    }

    /**
     * Leaves type, email and display name null. For example, (7, 1) gives entity 7 and bits 1, so
     * hasPermissions returns true.
     */
    public ItemPermission(int i, int i2) {
        this(null, Integer.valueOf(i), Integer.valueOf(i2), null, null);
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public final Integer getEntity() {
        return this.entity;
    }

    public final Long getExpiryDate() {
        return this.expiryDate;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    public final String getPassword() {
        return this.password;
    }

    public final Integer getBits() {
        return this.bits;
    }

    public final EntityType getType() {
        return this.type;
    }

    public static KSerializer[] getSerializers() {
        return SERIALIZERS;
    }

    /**
     * Compares by identity with the enum constant, so a null type gives false.
     */
    public final boolean isAnonymous() {
        return this.type == EntityType.ANONYMOUS;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both make this false.
     */
    public final boolean hasEmailAddress() {
        return !TextUtils.isEmpty(this.emailAddress);
    }

    /**
     * Compares the entity's decimal text with SessionHolder.getUserId() using Intrinsics.areEqual,
     * which gives false when the id is null. A null entity returns false before the id is read.
     */
    public final boolean isNumericEntity() {
        Integer num = this.entity;
        return num != null && Intrinsics.areEqual(num.toString(), SessionHolder.getUserId());
    }

    /**
     * Checks entity, not bits: the result is true when entity is non-null and zero or more.
     */
    private boolean hasValidBits() {
        Integer num = this.entity;
        return num != null && num.intValue() >= 0;
    }

    /**
     * Needs a target first, either a non-negative entity or a non-empty email, and then bits that
     * are null or non-zero. For example, entity 3 with bits null gives true; entity -1 with a
     * non-empty email and bits 0 gives false; entity null with no email gives false whatever bits
     * holds.
     */
    public final boolean hasPermissions() {
        return hasValidBits() || !TextUtils.isEmpty(this.emailAddress) ? this.bits == null || this.bits.intValue() != 0 : false;
    }

    /**
     * Unboxes bits. A null value throws IllegalStateException, so callers that cannot rule out
     * null should read getBits first.
     */
    public final int getPermissions() {
        Integer num = this.bits;
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("permissions can't be null");
    }

    public final void setEmailAddress(String str) {
        this.emailAddress = str;
    }

    public final void setBits(Integer num) {
        this.bits = num;
    }

    @Override
    public String toString() {
        // Encodes through Companion.serializer(), so the text contains exactly the keys write$Self
        // emits under that Json's default setting.
        Json json = JsonProvider.getJson();
        json.getSerializersModule();
        return json.encodeToString(Companion.serializer(), this);
    }

    public void onInit() {
    }
}
