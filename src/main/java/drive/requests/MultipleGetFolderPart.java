/*
 * Describes one folder-lookup request with four string elements, where module and action default
 * to "folders" and "get". Both constructor paths fill these defaults from the same literals. The
 * default-arguments constructor uses a mask of omitted arguments, and the serializer constructor
 * uses a mask of elements missing from input. writeSelf drops module and action when they still
 * equal their defaults, unless the format wants defaults written. So the descriptor marks those
 * two optional and session and id required. Equality and hashing cover all four fields.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MultipleGetFolderPart {
	private final String module;
	private final String action;
	private final String session;
	private final String id;

	public MultipleGetFolderPart(String module, String action, String session, String id) {
		super();
		Intrinsics.checkNotNullParameter(module, "module");
		Intrinsics.checkNotNullParameter(action, "action");
		Intrinsics.checkNotNullParameter(session, "session");
		Intrinsics.checkNotNullParameter(id, "id");
		this.module = module;
		this.action = action;
		this.session = session;
		this.id = id;
	}

	// Kotlin default-arguments constructor: bits 0 and 1 select the default module and action.
	public MultipleGetFolderPart(String module, String action, String session, String id, int defaultsMask, DefaultConstructorMarker marker) {
		// Example: mask 3 gives module "folders" and action "get", while mask 0 keeps the caller's
		// values. A defaulted argument may be null because it is replaced before the main
		// constructor checks it. session and id are still null-checked.
		this((defaultsMask & 1) != 0 ? "folders" : module, (defaultsMask & 2) != 0 ? "get" : action, session, id);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof MultipleGetFolderPart)) {
			return false;
		}
		MultipleGetFolderPart otherA = (MultipleGetFolderPart) other;
		if (!Intrinsics.areEqual(this.module, otherA.module)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.action, otherA.action)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.session, otherA.session)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.id, otherA.id)) {
			return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MultipleGetFolderPart(module=");
		builder.append(this.module);
		builder.append(", action=");
		builder.append(this.action);
		builder.append(", session=");
		builder.append(this.session);
		builder.append(", id=");
		builder.append(this.id);
		builder.append(')');
		return builder.toString();
	}

	@Override
	public final int hashCode() {
		int result = this.module.hashCode();
		// A 31-multiplier fold over module, action, session and id in declaration order. It uses
		// the same fields equals compares.
		return 31 * (31 * (31 * result + this.action.hashCode()) + this.session.hashCode()) + this.id.hashCode();
	}

	// Used by the generated serializer; session and id (bits 2 and 3) are required.
	public MultipleGetFolderPart(int seenMask, String module, String action, String session, String id, SerializationConstructorMarker marker) {
		// 12 = 4 + 8. Example: input carrying only session gives seenMask 4; 4 & 12 = 4 ≠ 12, so a
		// missing-field exception names id.
		if (12 != (seenMask & 12)) {
			PluginExceptionsKt.throwMissingFieldException(seenMask, 12, MultipleGetFolderPartSerializer.INSTANCE.getDescriptor());
		}

		// A clear bit 0 means module was absent, so the default is restored.
		if ((seenMask & 1) == 0) {
			this.module = "folders";
		} else {
			this.module = module;
		}

		if ((seenMask & 2) == 0) {
			this.action = "get";
		} else {
			this.action = action;
		}

		this.session = session;
		this.id = id;
	}

	public static final void writeSelf(MultipleGetFolderPart self, CompositeEncoder output, SerialDescriptor serialDesc) {
		// Skipped when still the default, unless the encoder asks for defaults. Reading it back
		// falls into the default branch above, so a round trip yields an equal object.
		if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.module, "folders")) {
			output.encodeStringElement(serialDesc, 0, self.module);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.action, "get")) {
			output.encodeStringElement(serialDesc, 1, self.action);
		}

		// Required elements are always written, at the indices the descriptor gives them.
		output.encodeStringElement(serialDesc, 2, self.session);
		output.encodeStringElement(serialDesc, 3, self.id);
	}

	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		public final KSerializer serializer() {
			return MultipleGetFolderPartSerializer.INSTANCE;
		}

		private Companion() {
			super();
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

   public static final class MultipleGetFolderPartSerializer implements GeneratedSerializer<MultipleGetFolderPart> {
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
			// Holds one string serializer for each element index 0 to 3.
			return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE };
		}

		@Override
		public MultipleGetFolderPart deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor desc = this.descriptor;
			CompositeDecoder composite = decoder.beginStructure(desc);
			String string;
			String string2;
			String string3;
			String string4;
			int seen;
			if (composite.decodeSequentially()) {
				string = composite.decodeStringElement(desc, 0);
				string2 = composite.decodeStringElement(desc, 1);
				string3 = composite.decodeStringElement(desc, 2);
				string4 = composite.decodeStringElement(desc, 3);
				// 15 sets all four bits, because sequential decoding reads every element.
				seen = 15;
			} else {
				string = null;
				string2 = null;
				string3 = null;
				string4 = null;
				int loop = 1;
				seen = 0;
				// Each decoded index ORs its bit into seen. A repeated index overwrites the
				// earlier value and sets the same bit again.
				while (loop != 0) {
					int index = composite.decodeElementIndex(desc);
					switch (index) {
						case -1:
							loop = 0;
							break;
						case 0:
							string = composite.decodeStringElement(desc, 0);
							seen |= 1;
							break;
						case 1:
							string2 = composite.decodeStringElement(desc, 1);
							seen |= 2;
							break;
						case 2:
							string3 = composite.decodeStringElement(desc, 2);
							seen |= 4;
							break;
						case 3:
							string4 = composite.decodeStringElement(desc, 3);
							seen |= 8;
							break;
						default:
							// Any index outside 0 to 3 is not in the descriptor.
							throw new UnknownFieldException(index);
					}
				}
			}
			composite.endStructure(desc);
			// Strings still null here match clear bits in seen. The constructor replaces them with
			// defaults or rejects the input.
			return new MultipleGetFolderPart(seen, string, string2, string3, string4, null);
		}

		@Override
		public void serialize(Encoder encoder, MultipleGetFolderPart value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor desc = this.descriptor;
			CompositeEncoder composite = encoder.beginStructure(desc);
			MultipleGetFolderPart.writeSelf(value, composite, desc);
			composite.endStructure(desc);
		}

		public static final MultipleGetFolderPartSerializer INSTANCE = new MultipleGetFolderPartSerializer();
		private static final PluginGeneratedSerialDescriptor descriptor;
		private MultipleGetFolderPartSerializer() {
			super();
		}

		static {
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.MultipleGetFolderPart",
				INSTANCE, 4);
			// true means optional: the element may be missing because the constructor supplies a
			// default.
			desc.addElement("module", true);
			desc.addElement("action", true);
			// false means required. This must stay in step with the mask 12 checked in the
			// serializer constructor.
			desc.addElement("session", false);
			desc.addElement("id", false);
			descriptor = desc;
		}
	}
}
