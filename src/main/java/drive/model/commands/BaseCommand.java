/*
 * Models a drive command as a JSON-serializable record and builds the common kinds of it. The
 * companion factory creates "download" commands from a FileInfo and "sync_files" commands that
 * wrap one "sync" command; SyncFilesCommand is the subclass used for the latter. CommandSerializer
 * maps the thirteen fields to descriptor elements 0 to 12 and back. On writing, a field is emitted
 * only when it differs from its default or the encoder asks for defaults. On reading, deserialize
 * records the elements it saw in a bitmask, and the seen-bit constructor uses that mask to restore
 * defaults for absent ones. toString runs this serializer through the shared Json instance from
 * JsonProvider.
 */
package drive.model.commands;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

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

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import android.text.TextUtils;

import app.drive.JsonProvider;

import model.FileInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

import drive.requests.Version;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Element indices 0 to 12 follow the field order action, quarantine, reset, stop, version,
 * newVersion, error, path, offset, totalLength, created, modified, data. The descriptor,
 * childSerializers, write, deserialize and the bit masks all rely on that order and must change
 * together.
 */
@Serializable
public class BaseCommand implements CommandInfo {

	/**
	 * Static holder for the factory methods and serializer(), so Java callers reach them as
	 * BaseCommand.Companion.
	 */
	public static final CommandFactory Companion = new CommandFactory(null);

	public static final class CommandFactory {
		private CommandFactory() {
		}

		
		/**
		 * Builds a "download" command. Version and newVersion are both built from the file name and
		 * checksum, and the remaining fields are copied from the FileInfo.
		 */
		public final BaseCommand fromFileInfo(FileInfo info) {
			Intrinsics.checkNotNullParameter(info, "fileInfo");
			// The marker argument is null; it only selects the public constructor that forwards to
			// the private FileInfo one.
			return new BaseCommand("download", info, null);
		}

		
		/**
		 * Returns a SyncFilesCommand with action "sync_files" whose commands list holds exactly
		 * one "sync" command. That inner command has only its version set, from the directory
		 * path. For a path "docs", the single element keeps a null path, null newVersion and zero
		 * offsets and timestamps.
		 */
		public final BaseCommand syncFiles(String path) {
			Intrinsics.checkNotNullParameter(path, "path");
			List commands = CollectionsKt.listOf(new BaseCommand("sync", path, null));
			return new SyncFilesCommand(commands);
		}

		
		/**
		 * Gives false for a null command. Otherwise it compares actions with TextUtils.equals,
		 * which is true for two nulls and false when only one side is null, so isAction(cmd,
		 * "sync") holds only for an exact, case-sensitive match.
		 */
		public final boolean isAction(CommandInfo command, String expectedAction) {
			if (command == null) {
				return false;
			}
			return TextUtils.equals(command.getAction(), expectedAction);
		}

		
		/**
		 * Gives the same CommandSerializer singleton used by toString; it encodes only the
		 * BaseCommand fields, so a SyncFilesCommand passed to it is written without its commands
		 * collection.
		 */
		public final KSerializer serializer() {
			return CommandSerializer.INSTANCE;
		}

		/**
		 * Public constructor taking a Kotlin marker argument so the static Companion field can be
		 * built; the marker is ignored.
		 */
		public CommandFactory(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	public static final int BUFFER_SIZE = 8;
	/**
	 * Set once at construction; it is element 0 and the only element whose absence makes
	 * deserialization throw.
	 */
	private final String action;
	/**
	 * quarantine, reset and stop have no setters; only the deserializing constructor fills them,
	 * and otherwise they stay false.
	 */
	private boolean quarantine;
	private boolean reset;
	private boolean stop;
	/**
	 * version and newVersion are nullable elements 4 and 5; the FileInfo constructor builds both
	 * from the same inputs.
	 */
	private Version version;
	private Version newVersion;
	/**
	 * error and data are only filled from deserialized input; no setter or factory in this class
	 * assigns them.
	 */
	private CommandError error;
	private String path;
	/**
	 * The four long fields default to 0, and write omits a zero value unless the encoder asks for
	 * defaults.
	 */
	private long offset;
	private long totalLength;
	private long created;
	private long modified;
	private JsonElement data;

	@Override
	public String getAction() {
		return action;
	}

	@Override
	public long getCreated() {
		return created;
	}

	@Override
	public JsonElement getData() {
		return data;
	}

	@Override
	public CommandError getError() {
		return error;
	}

	@Override
	public long getModified() {
		return modified;
	}

	@Override
	public Version getNewVersion() {
		return newVersion;
	}

	@Override
	public long getOffset() {
		return offset;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public long getTotalLength() {
		return totalLength;
	}

	@Override
	public Version getVersion() {
		return version;
	}

	public boolean isQuarantine() {
		return quarantine;
	}

	public boolean isReset() {
		return reset;
	}

	public boolean isStop() {
		return stop;
	}

	public void setCreated(long j) {
		created = j;
	}

	public void setPath(String str) {
		path = str;
	}

	public void setModified(long j) {
		modified = j;
	}

	public void setNewVersion(Version version) {
		newVersion = version;
	}

	public void setOffset(long j) {
		offset = j;
	}

	public void setTotalLength(long j) {
		totalLength = j;
	}

	public void setVersion(Version version) {
		this.version = version;
	}

	/**
	 * Used by subclasses such as SyncFilesCommand; it sets only action and rejects null, leaving
	 * every other field at its default.
	 */
	protected BaseCommand(String str) {
		Intrinsics.checkNotNullParameter(str, "action");
		action = str;
	}

	/**
	 * Does not check fileInfo for null. A null here fails on the first getChecksum call.
	 */
	private BaseCommand(String str, FileInfo fileInfo) {
		action = str;
		setVersion(Version.Companion.fromFileInfo(fileInfo, fileInfo.getChecksum()));
		setNewVersion(Version.Companion.fromFileInfo(fileInfo, fileInfo.getChecksum()));
		setPath(fileInfo.getDirectory());
		setOffset(fileInfo.getOffset());
		setTotalLength(fileInfo.getFileSize());
		setCreated(fileInfo.getCreationDate());
		setModified(fileInfo.getLastModified());
	}

	/**
	 * Only version is set, from Version.fromDirectory with a null second argument. Every other
	 * field keeps its zero or null value.
	 */
	private BaseCommand(String action, String path) {
		this.action = action;
		this.setVersion(Version.Companion.fromDirectory(path, null));
	}

	public BaseCommand(String str, FileInfo fileInfo, DefaultConstructorMarker defaultConstructorMarker) {
		this(str, fileInfo);
	}

	public BaseCommand(String str, String str2, DefaultConstructorMarker defaultConstructorMarker) {
		this(str, str2);
	}

	@Override
	public String toString() {
		// Whether default-valued fields appear in the string depends on the settings of the shared
		// Json, through shouldEncodeElementDefault in write.
		Json codec = JsonProvider.getJson();
		codec.getSerializersModule();
		return codec.encodeToString(
				Companion.serializer(),
				this);
	}

	/**
	 * Writes the elements in index order. Action is always written; every other element is written
	 * when it differs from its default (false, null or 0) or when shouldEncodeElementDefault says
	 * defaults should be kept. For example, a "download" command with offset 0 and no error writes
	 * neither offset nor error, and decoding restores both through the seen-bit constructor.
	 */
	public static final void write(BaseCommand self, CompositeEncoder output, SerialDescriptor serialDesc) {
		output.encodeStringElement(serialDesc, 0, self.getAction());
		if (output.shouldEncodeElementDefault(serialDesc, 1) || self.isQuarantine()) {
			output.encodeBooleanElement(serialDesc, 1, self.isQuarantine());
		}
		if (output.shouldEncodeElementDefault(serialDesc, 2) || self.isReset()) {
			output.encodeBooleanElement(serialDesc, 2, self.isReset());
		}
		if (output.shouldEncodeElementDefault(serialDesc, 3) || self.isStop()) {
			output.encodeBooleanElement(serialDesc, 3, self.isStop());
		}
		// Nullable objects go through encodeNullableSerializableElement; because of the null
		// check, null itself is written only when defaults are encoded.
		if (output.shouldEncodeElementDefault(serialDesc, 4) || self.getVersion() != null) {
			output.encodeNullableSerializableElement(serialDesc, 4, Version.VersionSerializer.INSTANCE, self.getVersion());
		}
		if (output.shouldEncodeElementDefault(serialDesc, 5) || self.getNewVersion() != null) {
			output.encodeNullableSerializableElement(serialDesc, 5, Version.VersionSerializer.INSTANCE, self.getNewVersion());
		}
		if (output.shouldEncodeElementDefault(serialDesc, 6) || self.getError() != null) {
			output.encodeNullableSerializableElement(serialDesc, 6, CommandError.ErrorSerializer.INSTANCE, self.getError());
		}
		if (output.shouldEncodeElementDefault(serialDesc, 7) || self.getPath() != null) {
			output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.getPath());
		}
		if (output.shouldEncodeElementDefault(serialDesc, 8) || self.getOffset() != 0) {
			output.encodeLongElement(serialDesc, 8, self.getOffset());
		}
		if (output.shouldEncodeElementDefault(serialDesc, 9) || self.getTotalLength() != 0) {
			output.encodeLongElement(serialDesc, 9, self.getTotalLength());
		}
		if (output.shouldEncodeElementDefault(serialDesc, 10) || self.getCreated() != 0) {
			output.encodeLongElement(serialDesc, 10, self.getCreated());
		}
		if (output.shouldEncodeElementDefault(serialDesc, 11) || self.getModified() != 0) {
			output.encodeLongElement(serialDesc, 11, self.getModified());
		}
		if (output.shouldEncodeElementDefault(serialDesc, 12) || self.getData() != null) {
			output.encodeNullableSerializableElement(serialDesc, 12, JsonElementSerializer.INSTANCE, self.getData());
		}
	}

	// seen: bit n is set when element n was present in the input
	public BaseCommand(
			int seen,
			String action,
			boolean quarantine,
			boolean reset,
			boolean stop,
			Version version,
			Version newVersion,
			CommandError error,
			String path,
			long offset,
			long totalLength,
			long created,
			long modified,
			JsonElement data,
			SerializationConstructorMarker serializationConstructorMarker) {

		// Bit 0 (value 1) marks action; without it, throwMissingFieldException reports the missing
		// field against the descriptor. For example, seen 257 (1 + 256) keeps action and offset
		// and resets the other eleven fields to their defaults.
		if ((seen & 1) != 1) {
			PluginExceptionsKt.throwMissingFieldException(seen, 1, CommandSerializer.INSTANCE.getDescriptor());
		}

		this.action = action;

		// Each remaining bit, from 2 up to 4096, gates one field. A clear bit stores the same
		// default that write skips, so omitted elements come back with equal values.
		if ((seen & 2) == 0) {
			this.quarantine = false;
		} else {
			this.quarantine = quarantine;
		}

		if ((seen & 4) == 0) {
			this.reset = false;
		} else {
			this.reset = reset;
		}

		if ((seen & 8) == 0) {
			this.stop = false;
		} else {
			this.stop = stop;
		}

		if ((seen & 16) == 0) {
			this.version = null;
		} else {
			this.version = version;
		}

		if ((seen & 32) == 0) {
			this.newVersion = null;
		} else {
			this.newVersion = newVersion;
		}

		if ((seen & 64) == 0) {
			this.error = null;
		} else {
			this.error = error;
		}

		if ((seen & 128) == 0) {
			this.path = null;
		} else {
			this.path = path;
		}

		if ((seen & 256) == 0) {
			this.offset = 0;
		} else {
			this.offset = offset;
		}

		if ((seen & 512) == 0) {
			this.totalLength = 0;
		} else {
			this.totalLength = totalLength;
		}

		if ((seen & 1024) == 0) {
			this.created = 0;
		} else {
			this.created = created;
		}

		if ((seen & 2048) == 0) {
			this.modified = 0;
		} else {
			this.modified = modified;
		}

		if ((seen & 4096) == 0) {
			this.data = null;
		} else {
			this.data = data;
		}
	}

	/**
	 * Singleton serializer for BaseCommand; the descriptor built in its static block is shared by
	 * encoding and decoding and fixes the element names and indices.
	 */
	public static final class CommandSerializer implements GeneratedSerializer {
		public static final CommandSerializer INSTANCE = new CommandSerializer();

		private static final PluginGeneratedSerialDescriptor descriptor;

		private CommandSerializer() {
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
		 * The order must match the descriptor indices: a string for action, three booleans,
		 * nullable serializers for elements 4 to 7, four longs for 8 to 11 and a nullable
		 * JsonElement for 12.
		 */
		@Override
		public KSerializer[] childSerializers() {
			KSerializer stringType = StringSerializer.INSTANCE;
			KSerializer versionType = Version.VersionSerializer.INSTANCE;
			KSerializer versionNullable = BuiltinSerializersKt.getNullable(versionType);
			KSerializer newVersionNullable = BuiltinSerializersKt.getNullable(versionType);
			KSerializer errorType = CommandError.ErrorSerializer.INSTANCE;
			KSerializer errorNullable = BuiltinSerializersKt.getNullable(errorType);
			KSerializer stringNullable = BuiltinSerializersKt.getNullable(stringType);
			KSerializer nullable = BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE);
			KSerializer longType = LongSerializer.INSTANCE;
			return new KSerializer[]{stringType, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, versionNullable, newVersionNullable, errorNullable, stringNullable, longType, longType, longType, longType, nullable};
		}

		/**
		 * Decodes sequentially when the decoder guarantees every element in declared order;
		 * otherwise it asks the decoder for the next index until it reports -1. Either way the
		 * values and a seen bitmask go to the seen-bit constructor, which applies defaults and
		 * enforces that action was present.
		 */
		@Override
		public BaseCommand deserialize(Decoder decoder) {
			int i;
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor desc = getDescriptor();
			CompositeDecoder output = decoder.beginStructure(desc);

			if (!output.decodeSequentially()) {
				// Here stop means keep looping; it turns false when decodeElementIndex returns -1,
				// the end of the structure.
				boolean stop = true;
				String action = null;
				boolean quarantine = false;
				boolean reset = false;
				// dataDecoded holds element 3, the stop flag, and is passed in that position of
				// the constructor.
				boolean dataDecoded = false;
				CommandError error = null;
				int seen = 0;
				long created = 0;
				String path = null;
				Version version = null;
				JsonElement data = null;
				Version newVersion = null;
				long totalLength = 0;
				long offset = 0;
				long modified = 0;
				while (stop) {
					// Elements can come in any order and any may be missing; each case stores its
					// value and sets bit 1 << index in seen.
					int index = output.decodeElementIndex(desc);
					switch (index) {
						case -1:
							stop = false;
							break;
						case 0:
							action = output.decodeStringElement(desc, 0);
							seen |= 1;
							break;
						case 1:
							quarantine = output.decodeBooleanElement(desc, 1);
							seen |= 2;
							break;
						case 2:
							reset = output.decodeBooleanElement(desc, 2);
							seen |= 4;
							break;
						case 3:
							dataDecoded = output.decodeBooleanElement(desc, 3);
							seen |= 8;
							break;
						case 4:
							// The value decoded so far is handed to the decoder as the previous
							// value for this element.
							version = (Version) output.decodeNullableSerializableElement(desc, 4, Version.VersionSerializer.INSTANCE, version);
							seen |= 16;
							break;
						case 5:
							newVersion = (Version) output.decodeNullableSerializableElement(desc, 5, Version.VersionSerializer.INSTANCE, newVersion);
							seen |= 32;
							break;
						case 6:
							error = (CommandError) output.decodeNullableSerializableElement(desc, 6, CommandError.ErrorSerializer.INSTANCE, error);
							seen |= 64;
							break;
						case 7:
							path = (String) output.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, path);
							seen |= 128;
							break;
						case 8:
							offset = output.decodeLongElement(desc, 8);
							seen |= 256;
							break;
						case 9:
							totalLength = output.decodeLongElement(desc, 9);
							seen |= 512;
							break;
						case 10:
							created = output.decodeLongElement(desc, 10);
							seen |= 1024;
							break;
						case 11:
							modified = output.decodeLongElement(desc, 11);
							seen |= 2048;
							break;
						case 12:
							data = (JsonElement) output.decodeNullableSerializableElement(desc, 12, JsonElementSerializer.INSTANCE, data);
							seen |= 4096;
							break;
						// An index outside 0 to 12 is rejected with UnknownFieldException rather
						// than skipped.
						default:
							throw new UnknownFieldException(index);
					}
				}
				// Closes the structure opened by beginStructure; both decode paths do this once
				// before constructing the result.
				output.endStructure(desc);
				return new BaseCommand(seen, action, quarantine, reset, dataDecoded, version, newVersion, error, path, offset, totalLength, created, modified, data, null);
			}

			// The sequential path reads every element in index order, with null as the previous
			// value for object elements.
			String action = output.decodeStringElement(desc, 0);
			boolean quarantine = output.decodeBooleanElement(desc, 1);
			boolean reset = output.decodeBooleanElement(desc, 2);
			boolean stop = output.decodeBooleanElement(desc, 3);
			Version version = (Version) output.decodeNullableSerializableElement(desc, 4, Version.VersionSerializer.INSTANCE, null);
			Version newVersion = (Version) output.decodeNullableSerializableElement(desc, 5, Version.VersionSerializer.INSTANCE, null);
			CommandError error = (CommandError) output.decodeNullableSerializableElement(desc, 6, CommandError.ErrorSerializer.INSTANCE, null);
			String path = (String) output.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, null);
			long offset = output.decodeLongElement(desc, 8);
			long totalLength = output.decodeLongElement(desc, 9);
			long created = output.decodeLongElement(desc, 10);
			long modified = output.decodeLongElement(desc, 11);
			JsonElement data = (JsonElement) output.decodeNullableSerializableElement(desc, 12, JsonElementSerializer.INSTANCE, null);
			// all 13 elements are present when decoding sequentially
			i = 8191;
			output.endStructure(desc);
			return new BaseCommand(i, action, quarantine, reset, stop, version, newVersion, error, path, offset, totalLength, created, modified, data, null);
		}

		/**
		 * The cast is unchecked, so an argument that is not a BaseCommand raises
		 * ClassCastException.
		 */
		@Override
		public void serialize(Encoder encoder, Object obj) {
			write(encoder, (BaseCommand) obj);
		}

		
		/**
		 * Opens a structure on the encoder, lets the static write fill the elements, then closes
		 * it; the begin and end calls must pair.
		 */
		public final void write(Encoder encoder, BaseCommand value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			SerialDescriptor desc = getDescriptor();
			CompositeEncoder output = encoder.beginStructure(desc);
			BaseCommand.write(value, output, desc);
			output.endStructure(desc);
		}

		static {
			// Declares 13 elements in the same index order as write and deserialize; the element
			// names become the JSON keys.
			PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.model.commands.Command", INSTANCE, 13);
			// Only action is marked non-optional; the other twelve are optional, matching the
			// defaults the seen-bit constructor fills in.
			serialDesc.addElement("action", false);
			serialDesc.addElement("isQuarantine", true);
			serialDesc.addElement("isReset", true);
			serialDesc.addElement("isStop", true);
			serialDesc.addElement("version", true);
			serialDesc.addElement("newVersion", true);
			serialDesc.addElement("error", true);
			serialDesc.addElement("path", true);
			serialDesc.addElement("offset", true);
			serialDesc.addElement("totalLength", true);
			serialDesc.addElement("created", true);
			serialDesc.addElement("modified", true);
			serialDesc.addElement("data", true);
			descriptor = serialDesc;
		}
	}
}
