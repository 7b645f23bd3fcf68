/*
 * Models a copy request for a stored item with nine elements. Four have defaults: module
 * "infostore", action "copy", ignoreWarnings false and cryptoAuth null. The other five are
 * required. The companion's fromActionData builds an instance from InfoStoreActionData, taking
 * folder, id and timestamp from it and wrapping the folder in an InfoStoreFolderData for the data
 * element. writeSelf skips defaulted elements that still hold their default. deserialize gathers
 * elements with a presence bit mask, and the mask constructor fills defaults for clear optional
 * bits and throws when any required bit is clear. Equality and hashing cover all nine fields.
 */
package drive.requests;

import app.drive.InfoStoreActionData;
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MultipleInfoStoreCopyPart {
	private final String module;
	private final String action;
	private final boolean ignoreWarnings;
	/**
	 * The only nullable field. The constructor does not null-check it, and the serializer reads
	 * and writes it through a nullable string serializer.
	 */
	private final String cryptoAuth;
	private final String cryptoAction;
	private final InfoStoreFolderData data;
	private final String folder;
	private final String id;
	private final long timestamp;

	public MultipleInfoStoreCopyPart(String module, String action, boolean ignoreWarnings, String cryptoAuth, String cryptoAction,
			InfoStoreFolderData data, String folder, String id, long timestamp) {
		super();
		Intrinsics.checkNotNullParameter(module, "module");
		Intrinsics.checkNotNullParameter(action, "action");
		// cryptoAuth is absent from these checks, so null passes for it while the other reference
		// parameters are rejected.
		Intrinsics.checkNotNullParameter(cryptoAction, "cryptoAction");
		Intrinsics.checkNotNullParameter(data, "data");
		Intrinsics.checkNotNullParameter(folder, "folder");
		Intrinsics.checkNotNullParameter(id, "id");
		this.module = module;
		this.action = action;
		this.ignoreWarnings = ignoreWarnings;
		this.cryptoAuth = cryptoAuth;
		this.cryptoAction = cryptoAction;
		this.data = data;
		this.folder = folder;
		this.id = id;
		this.timestamp = timestamp;
	}

	// Kotlin default-arguments constructor: bits 0-3 select the defaults of the first four fields.
	public MultipleInfoStoreCopyPart(String module, String action, boolean ignoreWarnings, String cryptoAuth, String cryptoAction,
			InfoStoreFolderData data, String folder, String id, long timestamp, int defaultsMask, DefaultConstructorMarker marker) {
		// Example: mask 7, as used by fromActionData, yields module "infostore", action "copy" and
		// ignoreWarnings false, and passes cryptoAuth through because bit 3 is clear. Mask 15
		// would also force cryptoAuth to null.
		this((defaultsMask & 1) != 0 ? "infostore" : module, (defaultsMask & 2) != 0 ? "copy" : action,
				(defaultsMask & 4) != 0 ? false : ignoreWarnings, (defaultsMask & 8) != 0 ? null : cryptoAuth, cryptoAction, data,
				folder, id, timestamp);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof MultipleInfoStoreCopyPart)) {
			return false;
		}
		MultipleInfoStoreCopyPart otherA = (MultipleInfoStoreCopyPart) other;
		if (!Intrinsics.areEqual(this.module, otherA.module)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.action, otherA.action)) {
			return false;
		}
		// The primitive fields, ignoreWarnings and timestamp, are compared with != rather than
		// areEqual.
		if (this.ignoreWarnings != otherA.ignoreWarnings) {
			return false;
		}
		if (!Intrinsics.areEqual(this.cryptoAuth, otherA.cryptoAuth)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.cryptoAction, otherA.cryptoAction)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.data, otherA.data)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.folder, otherA.folder)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.id, otherA.id)) {
			return false;
		}
		if (this.timestamp != otherA.timestamp) {
			return false;
		}
		return true;
	}

	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MultipleInfoStoreCopyPart(module=");
		builder.append(this.module);
		builder.append(", action=");
		builder.append(this.action);
		builder.append(", ignoreWarnings=");
		builder.append(this.ignoreWarnings);
		builder.append(", cryptoAuth=");
		builder.append(this.cryptoAuth);
		builder.append(", cryptoAction=");
		builder.append(this.cryptoAction);
		builder.append(", data=");
		builder.append(this.data);
		builder.append(", folder=");
		builder.append(this.folder);
		builder.append(", id=");
		builder.append(this.id);
		builder.append(", timestamp=");
		builder.append(this.timestamp);
		builder.append(')');
		return builder.toString();
	}

	@Override
	public final int hashCode() {
		// Starts the 31-multiplier fold with module, action and the boolean's hash.
		int result = 31 * (31 * (31 * this.module.hashCode() + this.action.hashCode()) + Boolean.hashCode(this.ignoreWarnings));
		String cryptoAuth = this.cryptoAuth;

		// A null cryptoAuth contributes 0. The remaining reference fields are folded in
		// declaration order.
		result = 31 * (31 * (31 * (31 * (31 * (result + (cryptoAuth == null ? 0 : cryptoAuth.hashCode())) + this.cryptoAction.hashCode()) + this.data.hashCode()) + this.folder.hashCode()) + this.id.hashCode());
		// timestamp is added last through Long.hashCode, which XORs the high and low 32 bits.
		return result + Long.hashCode(this.timestamp);
	}

	// Used by the generated serializer; cryptoAction through timestamp (bits 4-8) are required.
	public MultipleInfoStoreCopyPart(int seenMask, String module, String action, boolean ignoreWarnings, String cryptoAuth, String cryptoAction,
			InfoStoreFolderData data, String folder, String id, long timestamp, SerializationConstructorMarker marker) {
		// 496 = 16 + 32 + 64 + 128 + 256. Example: input with every element except timestamp gives
		// seenMask 255; 255 & 496 = 240 ≠ 496, so it throws.
		if (496 != (seenMask & 496)) {
			PluginExceptionsKt.throwMissingFieldException(seenMask, 496, MultipleInfoStoreCopyPartSerializer.INSTANCE.getDescriptor());
		}

		// Clear optional bits 0 to 3 fall back to the same values the default-arguments
		// constructor uses.
		if ((seenMask & 1) == 0) {
			this.module = "infostore";
		} else {
			this.module = module;
		}

	      if ((seenMask & 2) == 0) {
	         this.action = "copy";
	      } else {
	         this.action = action;
	      }

	      if ((seenMask & 4) == 0) {
	         this.ignoreWarnings = false;
	      } else {
	         this.ignoreWarnings = ignoreWarnings;
	      }

	      // An absent cryptoAuth becomes null, which is also its default.
	      if ((seenMask & 8) == 0) {
	         this.cryptoAuth = null;
	      } else {
	         this.cryptoAuth = cryptoAuth;
	      }

	      this.cryptoAction = cryptoAction;
	      this.data = data;
	      this.folder = folder;
	      this.id = id;
	      this.timestamp = timestamp;
	}

	public static final void writeSelf(MultipleInfoStoreCopyPart self, CompositeEncoder output, SerialDescriptor serialDesc) {
		if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.module, "infostore")) {
			output.encodeStringElement(serialDesc, 0, self.module);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.action, "copy")) {
			output.encodeStringElement(serialDesc, 1, self.action);
		}

		// false is the default, so ignoreWarnings is written only when true or when the encoder
		// asks for defaults.
		if (output.shouldEncodeElementDefault(serialDesc, 2) || self.ignoreWarnings) {
			output.encodeBooleanElement(serialDesc, 2, self.ignoreWarnings);
		}

		// A null cryptoAuth is omitted. When defaults are forced, the nullable encode call writes
		// the null explicitly.
		if (output.shouldEncodeElementDefault(serialDesc, 3) || self.cryptoAuth != null) {
			output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.cryptoAuth);
		}

		output.encodeStringElement(serialDesc, 4, self.cryptoAction);
		// data is written as a nested structure through InfoStoreFolderData's own serializer.
		output.encodeSerializableElement(serialDesc, 5, InfoStoreFolderData.Serializer.INSTANCE, self.data);
		output.encodeStringElement(serialDesc, 6, self.folder);
		output.encodeStringElement(serialDesc, 7, self.id);
		// timestamp is the last element, at index 8, written as a long.
		output.encodeLongElement(serialDesc, 8, self.timestamp);
	}

	public static final MultipleInfoStoreCopyPartCompanion Companion = new MultipleInfoStoreCopyPartCompanion(null);
	public static final class MultipleInfoStoreCopyPartCompanion {
		/**
		 * Builds a copy part from action data. getFolder() supplies both the InfoStoreFolderData
		 * for the data element and the folder element itself. id and timestamp are copied across,
		 * and cryptoAuth may be null.
		 */
		public final MultipleInfoStoreCopyPart fromActionData(String cryptoAction, InfoStoreActionData infoStoreActionData, String cryptoAuth) {
			Intrinsics.checkNotNullParameter(cryptoAction, "cryptoAction");
			Intrinsics.checkNotNullParameter(infoStoreActionData, "infoStoreActionData");
			// Mask 7 keeps the default module, action and ignoreWarnings.
			return new MultipleInfoStoreCopyPart(null, null, false, cryptoAuth, cryptoAction, new InfoStoreFolderData(infoStoreActionData.getFolder()),
				infoStoreActionData.getFolder(), infoStoreActionData.getId(), infoStoreActionData.getTimestamp(), 7, null);
		}

		public final KSerializer serializer() {
			return MultipleInfoStoreCopyPartSerializer.INSTANCE;
		}

		private MultipleInfoStoreCopyPartCompanion() {
			super();
		}

		public MultipleInfoStoreCopyPartCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}

	 public static final class MultipleInfoStoreCopyPartSerializer implements GeneratedSerializer<MultipleInfoStoreCopyPart> {
		@Override
		public KSerializer[] typeParametersSerializers() {
			return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return this.descriptor;
		}

		@Override
		public KSerializer[] childSerializers() {
			// Child serializers follow element indices 0 to 8. Index 3 wraps the string serializer
			// as nullable to match the cryptoAuth field.
			return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE,
				BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, InfoStoreFolderData.Serializer.INSTANCE, StringSerializer.INSTANCE,
				StringSerializer.INSTANCE, LongSerializer.INSTANCE };
		}

		@Override
		public MultipleInfoStoreCopyPart deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor desc = this.descriptor;
			CompositeDecoder composite = decoder.beginStructure(desc);
			String module;
			String action;
			boolean ignoreWarnings;
			String cryptoAuth;
			String cryptoAction;
			InfoStoreFolderData data;
			String folder;
			String id;
			long timestamp;
			int seen;
			if (composite.decodeSequentially()) {
				module = composite.decodeStringElement(desc, 0);
				action = composite.decodeStringElement(desc, 1);
				ignoreWarnings = composite.decodeBooleanElement(desc, 2);
				// No earlier value exists in sequential mode, so null is passed as the previous
				// value.
				cryptoAuth = (String) composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, null);
				cryptoAction = composite.decodeStringElement(desc, 4);
				data = (InfoStoreFolderData) composite.decodeSerializableElement(desc, 5, InfoStoreFolderData.Serializer.INSTANCE, null);
				folder = composite.decodeStringElement(desc, 6);
				id = composite.decodeStringElement(desc, 7);
				timestamp = composite.decodeLongElement(desc, 8);
				// 511 = 2^9 − 1, one bit for each of the nine elements read in sequence.
				seen = 511;
			} else {
				// Start values for when an element never arrives. The constructor then replaces
				// optional ones with defaults or throws for required ones, so these placeholders
				// never reach a built object.
				timestamp = 0L;
				int loop = 1;
				seen = 0;
				data = null;
				module = null;
				action = null;
				cryptoAction = null;
				folder = null;
				id = null;
				cryptoAuth = null;
				ignoreWarnings = false;
				while (loop != 0) {
					int index = composite.decodeElementIndex(desc);
					switch (index) {
						case -1:
							loop = 0;
							break;
						case 0:
							module = composite.decodeStringElement(desc, 0);
							seen |= 1;
							break;
						case 1:
							action = composite.decodeStringElement(desc, 1);
							seen |= 2;
							break;
						case 2:
							ignoreWarnings = composite.decodeBooleanElement(desc, 2);
							seen |= 4;
							break;
						case 3:
							// Passes the value decoded so far as the previous value, in case the
							// element appears more than once.
							cryptoAuth = (String) composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, cryptoAuth);
							seen |= 8;
							break;
						case 4:
							cryptoAction = composite.decodeStringElement(desc, 4);
							seen |= 16;
							break;
						case 5:
							data = (InfoStoreFolderData) composite.decodeSerializableElement(desc, 5, InfoStoreFolderData.Serializer.INSTANCE, data);
							seen |= 32;
							break;
						case 6:
							folder = composite.decodeStringElement(desc, 6);
							seen |= 64;
							break;
						case 7:
							id = composite.decodeStringElement(desc, 7);
							seen |= 128;
							break;
						case 8:
							timestamp = composite.decodeLongElement(desc, 8);
							seen |= 256;
							break;
						default:
							throw new UnknownFieldException(index);
					}
				}
			}
			composite.endStructure(desc);
			// The mask constructor decides which fields get defaults and whether required ones are
			// missing.
			return new MultipleInfoStoreCopyPart(seen, module, action, ignoreWarnings, cryptoAuth, cryptoAction, data,
				folder, id, timestamp, null);
		}

		@Override
		public void serialize(Encoder encoder, MultipleInfoStoreCopyPart value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor desc = this.descriptor;
			CompositeEncoder composite = encoder.beginStructure(desc);
			MultipleInfoStoreCopyPart.writeSelf(value, composite, desc);
			composite.endStructure(desc);
		}

		public static final MultipleInfoStoreCopyPartSerializer INSTANCE = new MultipleInfoStoreCopyPartSerializer();

		private static final PluginGeneratedSerialDescriptor descriptor;

		private MultipleInfoStoreCopyPartSerializer() {
			super();
		}

		static {
			// Nine elements; their order fixes the indices that writeSelf and deserialize use.
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.MultipleInfoStoreCopyPart",
				INSTANCE, 9);
			// The first four elements are optional, matching the default handling of bits 0 to 3
			// in the serializer constructor.
			desc.addElement("module", true);
			desc.addElement("action", true);
			desc.addElement("ignoreWarnings", true);
			desc.addElement("cryptoAuth", true);
			// From here on every element is required, matching the mask 496.
			desc.addElement("cryptoAction", false);
			desc.addElement("data", false);
			desc.addElement("folder", false);
			desc.addElement("id", false);
			desc.addElement("timestamp", false);
			descriptor = desc;
		}
	}
}
