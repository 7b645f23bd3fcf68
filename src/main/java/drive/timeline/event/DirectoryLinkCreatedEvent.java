/*
 * Represents a directory-link-created timeline event and converts it to and from a structured
 * format with kotlinx.serialization. The public constructor takes only the path, directory and
 * parent directory, and fills data, author and resources with defaults. Serializer.deserialize
 * reads up to six elements into a bit mask, and the bitmask constructor checks that mask and fills
 * in the optional defaults. Serializer.serialize calls writeSelf, which leaves out optional
 * elements that equal their defaults unless the format asks for them. Only resources can change
 * after construction, and equality covers just the three path strings.
 */
package drive.timeline.event;

import drive.timeline.event.Event.Data;
import drive.timeline.event.Event.Data.DataType;
import drive.timeline.event.Event.Participant;
import drive.timeline.event.Event.Resources;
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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Elements are numbered 0 to 5 in this order: rootId, directory, parentDirectory, data, author,
 * resources. Because this event has no participant or count, data uses bit 3 here rather than bit
 * 5.
 */
@Serializable
public final class DirectoryLinkCreatedEvent implements DirectoryEvent {
   public static final DirectoryLinkCreatedEvent.Companion Companion = new DirectoryLinkCreatedEvent.Companion(null);
   private final String rootId;
   private final String directory;
   private final String parentDirectory;
   private final Data data;
   private final Participant author;
   /**
    * Mutable through setResources and excluded from equals, hashCode and toString.
    */
   private Resources resources;
   public static final int $stable;

   static {
      $stable = 8;
   }

   @Override
   public String getPath() {
      // The path is the rootId value, written as element 0.
      return this.rootId;
   }

   @Override
   public String getDirectory() {
      return this.directory;
   }

   @Override
   public String getParentDirectory() {
      return this.parentDirectory;
   }

   @Override
   public Data getData() {
      return this.data;
   }

   @Override
   public Participant getParticipant() {
      return this.author;
   }

   @Override
   public Resources getResources() {
      return this.resources;
   }

   @Override
   public void setResources(Resources resources) {
       this.resources = resources;
   }

   @Override
   public EventSource.EventInfo getInfo() {
      // Computed again on every call from this event's current state; nothing is cached.
      return DirectoryEvent.DirectoryEventHelpers.createTimelineEvent(this);
   }

   /**
    * Two events with the same three strings compare equal even if their data timestamps, authors
    * or resources differ.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DirectoryLinkCreatedEvent)) {
         return false;
      }
      DirectoryLinkCreatedEvent event = (DirectoryLinkCreatedEvent) other;
      if (!Intrinsics.areEqual(this.rootId, event.rootId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.directory, event.directory)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.parentDirectory, event.parentDirectory)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Hashes the same three strings as equals. For string hashes a, b and c the result is (a*31
      // + b)*31 + c.
      return (this.rootId.hashCode() * 31 + this.directory.hashCode()) * 31 + this.parentDirectory.hashCode();
   }

   @Override
   public String toString() {
      return "DirectoryLinkCreatedEvent(rootId=" + this.rootId + ", directory=" + this.directory + ", parentDirectory=" + this.parentDirectory + ")";
   }

   // Used by the serializer; the bits of seen mark which elements were read, missing optional ones get their defaults.
   public DirectoryLinkCreatedEvent(int seen, String rootId, String directory, String parentDirectory, Data data, Participant author, Resources resources, SerializationConstructorMarker marker) {
      // Mask 7 is bits 0 to 2, the three required strings. For example, seen 0x3e gives 6 here
      // because bit 0 is clear, so rootId is reported missing.
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, DirectoryLinkCreatedEvent.Serializer.INSTANCE.getDescriptor());
      }
      this.rootId = rootId;
      this.directory = directory;
      this.parentDirectory = parentDirectory;
      // If bit 3 is clear, data was absent, so a new DIRECTORY_LINK_CREATED Data is stamped with
      // the current clock value.
      this.data = (seen & 8) == 0 ? new Data(DataType.DIRECTORY_LINK_CREATED, null, Event.Companion.getClock().invoke(), null) : data;
      // If bit 4 is clear, author falls back to the empty participant.
      this.author = (seen & 0x10) == 0 ? Participant.Companion.getEmpty() : author;
      // If bit 5 is clear, resources falls back to the folder resources.
      this.resources = (seen & 0x20) == 0 ? Resources.Companion.folder() : resources;
   }

   /**
    * Rejects null for all three strings. Data takes its time from Event's clock at this moment,
    * and the author is always the empty participant on this path.
    */
   public DirectoryLinkCreatedEvent(String rootId, String directory, String parentDirectory) {
      super();
      Intrinsics.checkNotNullParameter(rootId, "rootId");
      Intrinsics.checkNotNullParameter(directory, "directory");
      Intrinsics.checkNotNullParameter(parentDirectory, "parentDirectory");
      this.rootId = rootId;
      this.directory = directory;
      this.parentDirectory = parentDirectory;
      this.data = new Data(DataType.DIRECTORY_LINK_CREATED, null, Event.Companion.getClock().invoke(), null);
      this.author = Participant.Companion.getEmpty();
      this.resources = Resources.Companion.folder();
   }

   // Writes all elements; the optional ones only when they differ from their defaults or the format asks for defaults.
   public static final void writeSelf(DirectoryLinkCreatedEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
      // These indices must stay in step with the descriptor and the deserialize switch.
      output.encodeStringElement(serialDesc, 0, self.getPath());
      output.encodeStringElement(serialDesc, 1, self.getDirectory());
      output.encodeStringElement(serialDesc, 2, self.getParentDirectory());
      // The value compared against is a new Data built now from the clock, the same way the
      // constructors build the default.
      if (output.shouldEncodeElementDefault(serialDesc, 3)
              || !Intrinsics.areEqual(self.getData(), new Data(DataType.DIRECTORY_LINK_CREATED, null, Event.Companion.getClock().invoke(), null))) {
         output.encodeSerializableElement(serialDesc, 3, Data.Companion.serializer(), self.getData());
      }
      // The author is skipped when it is the empty participant, which deserialize restores because
      // bit 4 stays clear.
      if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.getParticipant(), Participant.Companion.getEmpty())) {
         output.encodeSerializableElement(serialDesc, 4, Participant.Companion.serializer(), self.getParticipant());
      }
      if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.getResources(), Resources.Companion.folder())) {
         output.encodeSerializableElement(serialDesc, 5, Resources.Companion.serializer(), self.getResources());
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return DirectoryLinkCreatedEvent.Serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      public static final DirectoryLinkCreatedEvent.Serializer INSTANCE = new DirectoryLinkCreatedEvent.Serializer();
      private static final PluginGeneratedSerialDescriptor descriptor;

      private Serializer() {
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // Position i holds the serializer for element i, in descriptor order.
         KSerializer[] serializers = new KSerializer[6];
         serializers[0] = StringSerializer.INSTANCE;
         serializers[1] = StringSerializer.INSTANCE;
         serializers[2] = StringSerializer.INSTANCE;
         serializers[3] = Data.Companion.serializer();
         serializers[4] = Participant.Companion.serializer();
         serializers[5] = Resources.Companion.serializer();
         return serializers;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (DirectoryLinkCreatedEvent) value);
      }

      @Override
      public DirectoryLinkCreatedEvent deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDescriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
         int mask = 0;
         String rootId = null;
         String directory = null;
         String parentDirectory = null;
         Data data = null;
         Participant author = null;
         Resources resources = null;
         boolean reading = true;
         // A format that returns true supplies all six elements in order, so they are read
         // straight through and seen becomes 63, with all six bits set.
         boolean sequential = compositeDecoder.decodeSequentially();
         int seen;
         if (sequential) {
            rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            directory = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            parentDirectory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
            data = (Data)compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Data.Companion.serializer(), null);
            author = (Participant)compositeDecoder.decodeSerializableElement(serialDescriptor, 4, Participant.Companion.serializer(), null);
            resources = (Resources)compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Resources.Companion.serializer(), null);
            seen = 63;
         } else {
            while(reading) {
               // An index of -1 ends the loop. Any index outside 0 to 5 is unknown and stops
               // decoding with an exception.
               int index = compositeDecoder.decodeElementIndex(serialDescriptor);
               switch(index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                  mask |= 1;
                  break;
               case 1:
                  directory = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                  mask |= 2;
                  break;
               case 2:
                  parentDirectory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                  mask |= 4;
                  break;
               case 3:
                  data = (Data)compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Data.Companion.serializer(), data);
                  mask |= 8;
                  break;
               case 4:
                  author = (Participant)compositeDecoder.decodeSerializableElement(serialDescriptor, 4, Participant.Companion.serializer(), author);
                  mask |= 16;
                  break;
               case 5:
                  resources = (Resources)compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Resources.Companion.serializer(), resources);
                  mask |= 32;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }

            // Clear bits for elements 3 to 5 become defaults; a clear bit for any of elements 0 to
            // 2 makes the constructor throw.
            seen = mask;
         }

         // The structure is closed before the constructor runs its missing-field check.
         compositeDecoder.endStructure(serialDescriptor);
         return new DirectoryLinkCreatedEvent(seen, rootId, directory, parentDirectory, data, author, resources, null);
      }

      public void serialize(Encoder encoder, DirectoryLinkCreatedEvent value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDescriptor = this.getDescriptor();
         CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
         DirectoryLinkCreatedEvent.writeSelf(value, compositeEncoder, serialDescriptor);
         compositeEncoder.endStructure(serialDescriptor);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      static {
         // Six elements are registered; only data, author and resources are optional, which
         // matches the required mask 7 in the bitmask constructor.
         PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.DirectoryLinkCreatedEvent", INSTANCE, 6);
         serialDesc.addElement("rootId", false);
         serialDesc.addElement("directory", false);
         serialDesc.addElement("parentDirectory", false);
         serialDesc.addElement("data", true);
         serialDesc.addElement("author", true);
         serialDesc.addElement("resources", true);
         descriptor = serialDesc;
      }
   }
}
