/*
 * Models a file-updated timeline event as a DriveEvent that is serializable with
 * kotlinx.serialization. The author is passed in, stored under the element name author, and
 * returned by getParticipant. Data is a FILE_UPDATED Data stamped from Event's clock unless
 * decoding supplies one. FileUpdatedSerializer writes through writeSelf and reads elements in
 * either sequential or indexed order, then hands a presence bitmask to the serializer constructor,
 * which requires the first five elements. Name and resources can be replaced through setters;
 * equality, hashing and toString cover every field except data.
 */
package drive.timeline.event;

import drive.timeline.event.Event.Data;
import drive.timeline.event.Event.Participant;
import drive.timeline.event.Event.Resources;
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
import org.jetbrains.annotations.NotNull;

@Serializable
public final class FileUpdatedEvent implements DriveEvent {

	private final @NotNull String rootId;
	/**
	 * Returned by getParticipant and written as element 1.
	 */
	private final @NotNull Participant author;
	private @NotNull String name;
	private final @NotNull String directory;
	private @NotNull Resources resources;
	/**
	 * Left out of equals, hashCode and toString, so events that differ only in timestamp compare
	 * equal.
	 */
	private final @NotNull Event.Data data;

	// Used by the generated serializer; "seen" holds one bit per element that was present
	public FileUpdatedEvent(final int seen,
							final String rootId,
							final Participant author,
							final String name,
							final String directory,
							final Resources resources,
							final Event.Data data,
							final SerializationConstructorMarker serializationConstructorMarker) {
		// Mask 31 covers bits 1, 2, 4, 8 and 16 for rootId, author, name, directory and resources.
		// A missing author, for example, gives seen 29, which fails the check and throws the
		// library's missing-field exception.
		if (31 != (seen & 31)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 31, FileUpdatedEvent.FileUpdatedSerializer.INSTANCE.getDescriptor());
		}
		this.rootId = rootId;
		this.author = author;
		this.name = name;
		this.directory = directory;
		this.resources = resources;
		// Bit 32 marks data; when it is clear, a fresh FILE_UPDATED Data is stamped from the
		// current clock value.
		this.data = (seen & 32) == 0 ? new Event.Data(Event.Data.DataType.FILE_UPDATED, null, Event.Companion.getClock().invoke(), null) : data;
	}

	public FileUpdatedEvent(final @NotNull String rootId,
							final @NotNull Participant author,
			                final @NotNull String name,
			                final @NotNull String directory,
			                final @NotNull Resources resources) {
		this.rootId = rootId;
		this.author = author;
		this.name = name;
		this.directory = directory;
		this.resources = resources;
		// Data cannot be passed in, so each event built here carries the clock value read at
		// construction.
		this.data = new Event.Data(Event.Data.DataType.FILE_UPDATED, null, Event.Companion.getClock().invoke(), null);
	}

	public final static int STABILITY = 8;

	// Writes all elements; data only when it differs from its default or defaults are encoded
	public static final void writeSelf(final FileUpdatedEvent self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
		// Indices follow the descriptor order, which places author at index 1 and data last at
		// index 5.
		output.encodeStringElement(serialDesc, 0, self.getPath());
		output.encodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), self.getParticipant());
		output.encodeStringElement(serialDesc, 2, self.getName());
		output.encodeStringElement(serialDesc, 3, self.getDirectory());
		output.encodeSerializableElement(serialDesc, 4, Resources.Companion.serializer(), self.getResources());
		if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.getData(), new Event.Data(Event.Data.DataType.FILE_UPDATED, null, Event.Companion.getClock().invoke(), null))) {
			output.encodeSerializableElement(serialDesc, 5, Event.Data.Companion.serializer(), self.getData());
		}
	}

	@Override
	public @NotNull String toString() {
		return "FileUpdatedEvent(rootId=" + this.rootId + ", author=" + this.author + ", name=" + this.name
				+ ", directory=" + this.directory + ", resources=" + this.resources + ")";
	}

	@Override
	public @NotNull String getPath() {
		return this.rootId;
	}
	
	@Override
	public @NotNull String getDirectory() {
		return this.directory;
	}

	@Override
	public @NotNull Participant getParticipant() {
		return this.author;
	}

	@Override
	public @NotNull Resources getResources() {
		return this.resources;
	}

	@Override
	public void setResources(Resources resources) {
		this.resources = resources;
	}

	@Override
	public @NotNull String getName() {
		return this.name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public @NotNull Data getData() {
		return this.data;
	}

	@Override
	public @NotNull EventSource.EventInfo getInfo() {
		return DriveEvent.DefaultImpls.getInfo(this);
	}

	@Override
	public int hashCode() {
		int result = this.rootId.hashCode();
		result = 31 * result + this.author.hashCode();
		result = 31 * result + this.name.hashCode();
		result = 31 * result + this.directory.hashCode();
		result = 31 * result + this.resources.hashCode();
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof FileUpdatedEvent)) {
			return false;
		}
		// Compares every field except data; hashCode folds the same five fields with multiplier
		// 31, so equal events share a hash.
		return
			Intrinsics.areEqual(this.rootId, ((FileUpdatedEvent)obj).rootId) &&
				Intrinsics.areEqual(this.author, ((FileUpdatedEvent)obj).author) &&
				Intrinsics.areEqual(this.name, ((FileUpdatedEvent)obj).name) &&
				Intrinsics.areEqual(this.directory, ((FileUpdatedEvent)obj).directory) &&
				Intrinsics.areEqual(this.resources, ((FileUpdatedEvent)obj).resources);
	}

	public static final class FileUpdatedSerializer implements GeneratedSerializer<FileUpdatedEvent> {
		public final static @NotNull FileUpdatedSerializer INSTANCE = new FileUpdatedSerializer();

		private FileUpdatedSerializer() {}

		@NotNull
		private static final PluginGeneratedSerialDescriptor DESCRIPTOR;

		static {
			// Six elements; only data is flagged optional, which matches the required mask 31 and
			// the default applied when bit 32 is clear.
			PluginGeneratedSerialDescriptor pluginClassDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.FileUpdatedEvent", FileUpdatedEvent.FileUpdatedSerializer.INSTANCE, 6);
			pluginClassDesc.addElement("rootId", false);
			pluginClassDesc.addElement("author", false);
			pluginClassDesc.addElement("name", false);
			pluginClassDesc.addElement("directory", false);
			pluginClassDesc.addElement("resources", false);
			pluginClassDesc.addElement("data", true);
			DESCRIPTOR = pluginClassDesc;
		}

		@NotNull
		public SerialDescriptor getDescriptor() {
			return DESCRIPTOR;
		}

		@NotNull
		public KSerializer[] typeParametersSerializers() {
			return (KSerializer[])(GeneratedSerializer.DefaultImpls.typeParametersSerializers(this));
		}

		@NotNull
		public KSerializer[] childSerializers() {
			// Serializers in descriptor index order, with the Participant serializer at index 1
			// for author.
			return new KSerializer[]{StringSerializer.INSTANCE, Participant.Companion.serializer(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, Resources.Companion.serializer(), Event.Data.Companion.serializer()};
		}

		@NotNull
		public FileUpdatedEvent deserialize(@NotNull Decoder decoder) {
			String rootId;
			Participant author;
			String name;
			String directory;
			Resources resources;
			Data data;
			int bitMask;
			SerialDescriptor serialDesc = this.getDescriptor();
			CompositeDecoder input = decoder.beginStructure(serialDesc);
			// Sequential formats deliver all six elements in order, so mask 63 marks every one
			// present and the decoded data is kept.
			if (input.decodeSequentially()) {
				rootId = input.decodeStringElement(serialDesc, 0);
				author = (Participant)input.decodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), null);
				name = input.decodeStringElement(serialDesc, 2);
				directory = input.decodeStringElement(serialDesc, 3);
				resources = (Resources)input.decodeSerializableElement(serialDesc, 4, Resources.Companion.serializer(), null);
				data = (Data)input.decodeSerializableElement(serialDesc, 5, Event.Data.Companion.serializer(), null);
				bitMask = 63;
			} else {
				rootId = null;
				directory = null;
				resources = null;
				author = null;
				name = null;
				data = null;

				boolean decoding = true;
				bitMask = 0;
				// On the indexed path each element read sets its bit. A -1 from decodeElementIndex
				// ends the loop, and any index outside 0 to 5 throws UnknownFieldException.
				while (decoding) {
					int index = input.decodeElementIndex(serialDesc);
					switch (index) {
						case -1:
							decoding = false;
							break;
						case 0:
							rootId = input.decodeStringElement(serialDesc, 0);
							bitMask |= 1;
							break;
						case 1:
							// The author decoded so far is passed as the previous value, which the
							// library accepts when the same element appears again.
							author = (Participant)input.decodeSerializableElement(serialDesc, 1, Participant.Companion.serializer(), author);
							bitMask |= 2;
							break;
						case 2:
							name = input.decodeStringElement(serialDesc, 2);
							bitMask |= 4;
							break;
						case 3:
							directory = input.decodeStringElement(serialDesc, 3);
							bitMask |= 8;
							break;
						case 4:
							resources = (Resources)input.decodeSerializableElement(serialDesc, 4, Resources.Companion.serializer(), resources);
							bitMask |= 16;
							break;
						case 5:
							data = (Data)input.decodeSerializableElement(serialDesc, 5, Event.Data.Companion.serializer(), data);
							bitMask |= 32;
							break;
						default:
							throw new UnknownFieldException(index);
					}
				}
			}

			input.endStructure(serialDesc);
			// Construction validates the mask; reading only the five required elements gives 31,
			// so data defaults to a new clock stamp.
			return new FileUpdatedEvent(bitMask, rootId, author, name, directory, resources, data, null);
		}

		public void serialize(@NotNull Encoder encoder, @NotNull FileUpdatedEvent value) {
			SerialDescriptor serialDesc = this.getDescriptor();
			CompositeEncoder output = encoder.beginStructure(serialDesc);
			FileUpdatedEvent.writeSelf(value , output, serialDesc);
			output.endStructure(serialDesc);
		}
	}

	/**
	 * Shared companion whose serializer() hands out FileUpdatedSerializer.INSTANCE.
	 */
	public static final FileUpdatedEvent.FileUpdatedCompanion Companion = new FileUpdatedEvent.FileUpdatedCompanion((DefaultConstructorMarker)null);


	public static final class FileUpdatedCompanion {
		public FileUpdatedCompanion(DefaultConstructorMarker marker) {
			this();
		}

		public final KSerializer<FileUpdatedEvent> serializer() {
			return FileUpdatedEvent.FileUpdatedSerializer.INSTANCE;
		}

		private FileUpdatedCompanion() {
		}
	}

}
