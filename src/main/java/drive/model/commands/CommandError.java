/*
 * Holds an error attached to a command, with a JSON form of six optional elements: error_id, code,
 * category, categories, error and error_params. ErrorSerializer writes an element only when it
 * differs from its default or the encoder asks for defaults. On decoding it passes a seen bitmask
 * to the constructor, which fills absent elements with null, with -1 for category or with an empty
 * list. BaseCommand uses ErrorSerializer for its nullable error element.
 */
package drive.model.commands;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Instances come only from the seen-bit constructor, so every field is final and set once during
 * decoding.
 */
@Serializable
public final class CommandError implements ErrorSource {

	/**
	 * Static holder exposing serializer(), reachable from Java as CommandError.Companion.
	 */
	public static final ErrorSerializerHolder Companion = new ErrorSerializerHolder(null);

	public static final class ErrorSerializerHolder {
		private ErrorSerializerHolder() {
		}

		public final KSerializer serializer() {
			return ErrorSerializer.INSTANCE;
		}

		public ErrorSerializerHolder(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	public final static int SIZE = 8;
	/**
	 * Shared by write, childSerializers and deserialize, which each read only index 5, the
	 * list-of-strings serializer for error_params; indices 0 to 4 stay null.
	 */
	private final static KSerializer[] childSerializers;

	static {
		childSerializers = new KSerializer[6];
		childSerializers[5] = new ArrayListSerializer(StringSerializer.INSTANCE);
	}

	/**
	 * Serialized as element 4; getError and getErrorDetail both return it.
	 */
	private final String error;
	/**
	 * Element 2; -1 means the input had no category, and write leaves -1 out unless defaults are
	 * encoded.
	 */
	private final int category;
	private final String categories;
	private final String errorId;
	private final String code;

	/**
	 * An absent error_params becomes an empty list rather than null.
	 */
	private final List errorParams;

	@Override
	public String getError() {
		return error;
	}

	public final String getCode() {
		return code;
	}

	public final String getErrorDetail() {
		return error;
	}

	/**
	 * Writes elements 0 to 5 in index order, which differs from the field declaration order. Each
	 * element is skipped when at its default unless shouldEncodeElementDefault is true.
	 */
	public static final void write(
			CommandError self,
			CompositeEncoder output,
			SerialDescriptor serializerDesc) {

		KSerializer[] serializers = getSerializers();
		if (output.shouldEncodeElementDefault(serializerDesc, 0) || self.errorId != null) {
			output.encodeNullableSerializableElement(serializerDesc, 0, StringSerializer.INSTANCE, self.errorId);
		}
		if (output.shouldEncodeElementDefault(serializerDesc, 1) || self.code != null) {
			output.encodeNullableSerializableElement(serializerDesc, 1, StringSerializer.INSTANCE, self.code);
		}

		// category is compared with -1, not 0, so a category of 0 is written, while -1 is omitted
		// and restored as -1 on decoding.
		if (output.shouldEncodeElementDefault(serializerDesc, 2) || self.category != -1) {
			output.encodeIntElement(serializerDesc, 2, self.category);
		}

		if (output.shouldEncodeElementDefault(serializerDesc, 3) || self.categories != null) {
			output.encodeNullableSerializableElement(serializerDesc, 3, StringSerializer.INSTANCE, self.categories);
		}
		if (output.shouldEncodeElementDefault(serializerDesc, 4) || self.error != null) {
			output.encodeNullableSerializableElement(serializerDesc, 4, StringSerializer.INSTANCE, self.error);
		}
		// areEqual uses List equality, so any empty list, whatever its class, matches emptyList
		// and is omitted; a list such as ["a"] is written with serializers[5].
		if (output.shouldEncodeElementDefault(serializerDesc, 5) || !Intrinsics.areEqual(self.errorParams, CollectionsKt.emptyList())) {
			output.encodeSerializableElement(serializerDesc, 5, serializers[5], self.errorParams);
		}
	}

	public final static KSerializer[] getSerializers() {
		return childSerializers;
	}

	// seen: bit n is set when element n was present in the input
	public CommandError(
			int seen,
			String errorId,
			String code,
			int category,
			String categories,
			String error,
			List errorParams,
			SerializationConstructorMarker serializationConstructorMarker) {

		// Unlike BaseCommand, no bit is required, so an empty object {} decodes to nulls, category
		// -1 and an empty errorParams. For input {"code":"E1","category":3}, seen is 2 + 4 = 6,
		// which keeps code and category.
		if ((seen & 1) == 0) {
			this.errorId = null;
		} else {
			this.errorId = errorId;
		}

		if ((seen & 2) == 0) {
			this.code = null;
		} else {
			this.code = code;
		}

		if ((seen & 4) == 0) {
			this.category = -1;
		} else {
			this.category = category;
		}

		if ((seen & 8) == 0) {
			this.categories = null;
		} else {
			this.categories = categories;
		}

		if ((seen & 16) == 0) {
			this.error = null;
		} else {
			this.error = error;
		}

		if ((seen & 32) == 0) {
			this.errorParams = CollectionsKt.emptyList();
		} else {
			this.errorParams = errorParams;
		}
	}

	/**
	 * Singleton serializer whose descriptor, built in the static block, sets the six element names
	 * and indices.
	 */
	public static final class ErrorSerializer implements GeneratedSerializer {
		public static final ErrorSerializer INSTANCE = new ErrorSerializer();

		private static final PluginGeneratedSerialDescriptor descriptor;

		private ErrorSerializer() {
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
		 * Nullable string serializers fill indices 0, 1, 3 and 4 around the plain IntSerializer at
		 * index 2, and index 5 reuses the shared list serializer.
		 */
		@Override
		public KSerializer[] childSerializers() {
			KSerializer[] serializers = getSerializers();
			StringSerializer stringType = StringSerializer.INSTANCE;
			KSerializer stringNullable = BuiltinSerializersKt.getNullable(stringType);
			return new KSerializer[]{stringNullable, BuiltinSerializersKt.getNullable(stringType), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringType), BuiltinSerializersKt.getNullable(stringType), serializers[5]};
		}

		@Override
		public CommandError deserialize(Decoder decoder) {
			int i;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor desc = getDescriptor();
			CompositeDecoder output = decoder.beginStructure(desc);
			KSerializer[] serializers = getSerializers();
			int seen = 0;
			// When the decoder promises every element in order, all six are read directly and the
			// mask is full.
			if (output.decodeSequentially()) {
				String errorId = (String) output.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, null);
				String code = (String) output.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
				int category = output.decodeIntElement(desc, 2);
				String categories = (String) output.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, null);
				String error = (String) output.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, null);
				List errorParams = (List) output.decodeSerializableElement(desc, 5, serializers[5], null);
				// all 6 elements are present when decoding sequentially
				i = 63;

				output.endStructure(desc);
				return new CommandError(i, errorId, code, category, categories, error, errorParams, null);
			}

			String errorId = null;
			String code = null;
			// category starts at 0 here, but if element 2 never arrives bit 4 stays clear and the
			// constructor replaces it with -1.
			int category = 0;
			String categories = null;
			String error = null;
			List errorParams = null;
			boolean stop = true;
			while (stop) {
				// Each case stores its element and sets bit 1 << index; -1 ends the loop and any
				// other unknown index throws UnknownFieldException.
				int index = output.decodeElementIndex(desc);
				switch (index) {
					case -1:
						stop = false;
						break;
					case 0:
						errorId = (String) output.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, errorId);
						seen |= 1;
						break;
					case 1:
						code = (String) output.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, code);
						seen |= 2;
						break;
					case 2:
						category = output.decodeIntElement(desc, 2);
						seen |= 4;
						break;
					case 3:
						categories = (String) output.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, categories);
						seen |= 8;
						break;
					case 4:
						error = (String) output.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, error);
						seen |= 16;
						break;
					case 5:
						errorParams = (List) output.decodeSerializableElement(desc, 5, serializers[5], errorParams);
						seen |= 32;
						break;
					default:
						throw new UnknownFieldException(index);
				}
			}
			output.endStructure(desc);
			return new CommandError(seen, errorId, code, category, categories, error, errorParams, null);
		}

		@Override
		public void serialize(Encoder encoder, Object obj) {
			// The cast is unchecked; an argument that is not a CommandError raises
			// ClassCastException.
			write(encoder, (CommandError) obj);
		}

		
		/**
		 * Pairs beginStructure and endStructure around the static write.
		 */
		public final void write(Encoder encoder, CommandError value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor desc = getDescriptor();
			CompositeEncoder output = encoder.beginStructure(desc);
			CommandError.write(value, output, desc);
			output.endStructure(desc);
		}

		static {
			// The element names here are the JSON keys, with snake_case for error_id and
			// error_params; all six are optional.
			PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.model.commands.CommandError", INSTANCE, 6);
			serialDesc.addElement("error_id", true);
			serialDesc.addElement("code", true);
			serialDesc.addElement("category", true);
			serialDesc.addElement("categories", true);
			serialDesc.addElement("error", true);
			serialDesc.addElement("error_params", true);
			descriptor = serialDesc;
		}
	}
}
