/*
 * Wraps one required string so kotlinx.serialization can write and read it under the element name
 * "secret_code". The nested serializer builds a one-element descriptor once, in its static block.
 * serialize opens a structure and lets writeSelf write the field. deserialize collects the value
 * and a presence mask and passes both to the marker constructor, which throws when the element
 * never arrived. Equality and hashing depend only on the secret string.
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
public final class MultiFactorSecret {
	/**
	 * Set once by either constructor. The public constructor rejects null, and the serializer
	 * constructor only keeps a value after the presence check has passed.
	 */
	private final String secret;

	public MultiFactorSecret(String secret) {
		super();
		// Throws NullPointerException for a null argument, so a constructed instance always holds
		// a non-null secret.
		Intrinsics.checkNotNullParameter(secret, "secret");
		this.secret = secret;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof MultiFactorSecret)) {
			return false;
		}
		MultiFactorSecret otherA = (MultiFactorSecret) other;
		if (!Intrinsics.areEqual(this.secret, otherA.secret)) {
			return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MultiFactorSecret(secret=");
		builder.append(this.secret);
		builder.append(')');
		return builder.toString();
	}

	@Override
	public final int hashCode() {
		// Hashes the single field, which is also the only field equals compares, so equal objects
		// get equal hashes.
		return this.secret.hashCode();
	}

	public static final Companion Companion = new Companion(null);

	public static final class MultiFactorSecretSerializer implements GeneratedSerializer<MultiFactorSecret> {
		@Override
		public KSerializer[] typeParametersSerializers() {
			// The class has no type parameters, so the library default is used.
			return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return this.descriptor;
		}

		@Override
		public KSerializer[] childSerializers() {
			// Holds one serializer per descriptor element, in element order; index 0 is the
			// string.
			return new KSerializer[] { StringSerializer.INSTANCE };
		}

		@Override
		public MultiFactorSecret deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor desc = this.descriptor;
			CompositeDecoder composite = decoder.beginStructure(desc);
			// In sequential mode every element is read in order, so the secret counts as present
			// from the start.
			int seen = 1;
			String string;
			// Formats that guarantee element order may skip the index loop and read element 0
			// directly.
			if (composite.decodeSequentially()) {
				string = composite.decodeStringElement(desc, 0);
			} else {
				int loop = 1;
				seen = 0;
				string = null;
				while (loop != 0) {
					// An index of -1 means the input has no more elements and ends the loop; index
					// 0 is the only known element.
					int index = composite.decodeElementIndex(desc);
					switch (index) {
						case -1:
							loop = 0;
							break;
						case 0:
							string = composite.decodeStringElement(desc, 0);
							seen = 1;
							break;
						default:
							// Any index other than -1 or 0 is not in the one-element descriptor.
							throw new UnknownFieldException(index);
					}
				}
			}
			composite.endStructure(desc);
			// If input ends without element 0, seen stays 0 and the constructor below throws a
			// missing-field exception instead of storing null.
			return new MultiFactorSecret(seen, string, null);
		}

		@Override
		public void serialize(Encoder encoder, MultiFactorSecret value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor desc = this.descriptor;
			CompositeEncoder composite = encoder.beginStructure(desc);
			MultiFactorSecret.writeSelf(value, composite, desc);
			composite.endStructure(desc);
		}

		public static final MultiFactorSecretSerializer INSTANCE = new MultiFactorSecretSerializer();
		private static final PluginGeneratedSerialDescriptor descriptor;
		static {
			// The last argument is the element count (1), which must match the number of
			// addElement calls below.
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.MultiFactorSecret", INSTANCE, 1);
			// false marks the element as required. The wire name "secret_code" differs from the
			// Java field name.
			desc.addElement("secret_code", false);
			descriptor = desc;
		}

		private MultiFactorSecretSerializer() {
			super();
		}
	}

	// Used by the generated serializer; the secret is required, so bit 0 must be set.
	public MultiFactorSecret(int seenMask, String secret, SerializationConstructorMarker marker) {
		// Example: empty input gives seenMask 0; 0 & 1 = 0 ≠ 1, so it throws before the field is
		// assigned.
		if (1 != (seenMask & 1)) {
			PluginExceptionsKt.throwMissingFieldException(seenMask, 1, MultiFactorSecretSerializer.INSTANCE.getDescriptor());
		}

		this.secret = secret;
	}

	public static final void writeSelf(MultiFactorSecret self, CompositeEncoder output, SerialDescriptor serialDesc) {
		// Element 0 has no default, so it is written unconditionally.
		output.encodeStringElement(serialDesc, 0, self.secret);
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {
			super();
		}

		/**
		 * Returns the one shared serializer instance.
		 */
		public final KSerializer serializer() {
			return MultiFactorSecretSerializer.INSTANCE;
		}
	}
}
