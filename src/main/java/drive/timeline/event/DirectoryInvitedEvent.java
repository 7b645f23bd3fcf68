/*
 * Represents a directory-invited timeline event and converts it to and from a structured format
 * with kotlinx.serialization. The public five-argument constructor takes the path, directory,
 * parent directory, invited participant and other-participant count, and fills data, author and
 * resources with defaults. Serializer.deserialize reads elements either in index order or by
 * index, records each one in a bit mask, and hands the mask to the bitmask constructor, which
 * fills in the optional defaults. Serializer.serialize calls writeSelf, which always writes the
 * five required elements and writes the three optional ones only when needed. Resources is the
 * only mutable field, and equality covers just the five constructor values.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serialized elements are numbered 0 to 7 in this order: rootId, directory, parentDirectory,
 * participant, otherParticipantsCount, data, author, resources. Element i owns bit 1 << i in every
 * mask below.
 */
@Serializable
public final class DirectoryInvitedEvent implements ParticipantHolder, DirectoryEvent {
   public static final DirectoryInvitedEvent.Companion Companion = new DirectoryInvitedEvent.Companion(null);
   private final String rootId;
   private final String directory;
   private final String parentDirectory;
   private final Participant participant;
   private final int otherParticipantsCount;
   private final Data data;
   private final Participant author;
   /**
    * Not final, because setResources may replace it after construction; it still plays no part in
    * equals, hashCode or toString.
    */
   private Resources resources;
   public static final int $stable;

   static {
      $stable = 8;
   }

   @Override
   public String getPath() {
      // The path is the rootId value, which is written as element 0 under the name rootId.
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

   /**
    * Returns the invited participant; getParticipant below returns the author, which defaults to
    * the empty participant.
    */
   @Override
   public Participant getParticipant2() {
      return this.participant;
   }

   @Override
   public int getOtherParticipantsCount() {
      return this.otherParticipantsCount;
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
    * Compares only rootId, directory, parentDirectory, participant and otherParticipantsCount. Two
    * events that differ only in data, author or resources compare equal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DirectoryInvitedEvent)) {
         return false;
      }
      DirectoryInvitedEvent event = (DirectoryInvitedEvent) other;
      if (!Intrinsics.areEqual(this.rootId, event.rootId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.directory, event.directory)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.parentDirectory, event.parentDirectory)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.participant, event.participant)) {
         return false;
      }
      return this.otherParticipantsCount == event.otherParticipantsCount;
   }

   @Override
   public int hashCode() {
      // Combines the same five values as equals in a multiply-by-31 chain, so equal events hash
      // alike. For hashes a, b, c, d and count n the result is (((a*31 + b)*31 + c)*31 + d)*31 +
      // n.
      return (((this.rootId.hashCode() * 31 + this.directory.hashCode()) * 31 + this.parentDirectory.hashCode()) * 31 + this.participant.hashCode()) * 31 + Integer.hashCode(this.otherParticipantsCount);
   }

   @Override
   public String toString() {
      // Lists only the five compared values and leaves out data, author and resources.
      return "DirectoryInvitedEvent(rootId=" + this.rootId + ", directory=" + this.directory + ", parentDirectory=" + this.parentDirectory + ", participant="
              + this.participant + ", otherParticipantsCount=" + this.otherParticipantsCount + ")";
   }

   // Used by the serializer; the bits of seen mark which elements were read, missing optional ones get their defaults.
   public DirectoryInvitedEvent(int seen, String rootId, String directory, String parentDirectory, Participant participant, int otherParticipantsCount, Data data, Participant author, Resources resources, SerializationConstructorMarker marker) {
      // 0x1f covers bits 0 to 4, the five required elements. For example, seen 0x3b gives 0x1b
      // here, which is not 31 because bit 2 is clear, so the exception reports parentDirectory as
      // missing.
      if (31 != (seen & 0x1f)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 31, DirectoryInvitedEvent.Serializer.INSTANCE.getDescriptor());
      }
      this.rootId = rootId;
      this.directory = directory;
      this.parentDirectory = parentDirectory;
      this.participant = participant;
      this.otherParticipantsCount = otherParticipantsCount;
      // If bit 5 is clear, data was absent, so a new DIRECTORY_INVITED Data stamped with the
      // current clock value is built, the same way the public constructor builds it.
      this.data = (seen & 0x20) == 0 ? new Data(DataType.DIRECTORY_INVITED, null, Event.Companion.getClock().invoke(), null) : data;
      // If bit 6 is clear, author falls back to the shared empty participant.
      this.author = (seen & 0x40) == 0 ? Participant.Companion.getEmpty() : author;
      // If bit 7 is clear, resources falls back to the folder resources.
      this.resources = (seen & 0x80) == 0 ? Resources.Companion.folder() : resources;
   }

   /**
    * Rejects null for the four reference arguments. The count is stored as given with no range
    * check, and data takes its time from Event's clock at construction.
    */
   public DirectoryInvitedEvent(String rootId, String directory, String parentDirectory, Participant participant, int otherParticipantsCount) {
      super();
      Intrinsics.checkNotNullParameter(rootId, "rootId");
      Intrinsics.checkNotNullParameter(directory, "directory");
      Intrinsics.checkNotNullParameter(parentDirectory, "parentDirectory");
      Intrinsics.checkNotNullParameter(participant, "participant");
      this.rootId = rootId;
      this.directory = directory;
      this.parentDirectory = parentDirectory;
      this.participant = participant;
      this.otherParticipantsCount = otherParticipantsCount;
      this.data = new Data(DataType.DIRECTORY_INVITED, null, Event.Companion.getClock().invoke(), null);
      this.author = Participant.Companion.getEmpty();
      this.resources = Resources.Companion.folder();
   }

   // Writes all elements; the optional ones only when they differ from their defaults or the format asks for defaults.
   public static final void writeSelf(DirectoryInvitedEvent self, CompositeEncoder output, SerialDescriptor serialDesc) {
      // These element indices must match the descriptor's addElement order and the deserialize
      // switch; shifting one would misread every element after it.
      output.encodeStringElement(serialDesc, 0, self.getPath());
      output.encodeStringElement(serialDesc, 1, self.getDirectory());
      output.encodeStringElement(serialDesc, 2, self.getParentDirectory());
      // The same Participant serializer is fetched once and used for both element 3 and element 6.
      KSerializer<Participant> participantSerializer = Participant.Companion.serializer();
      output.encodeSerializableElement(serialDesc, 3, participantSerializer, self.getParticipant2());
      output.encodeIntElement(serialDesc, 4, self.getOtherParticipantsCount());
      // The value compared against is a new Data built at write time from the clock, matching how
      // the constructors build the default.
      if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.getData(), new Data(DataType.DIRECTORY_INVITED, null, Event.Companion.getClock().invoke(), null))) {
         output.encodeSerializableElement(serialDesc, 5, Data.Companion.serializer(), self.getData());
      }
      // The author is left out when it equals the empty participant; deserialize restores that
      // value because bit 6 stays clear.
      if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.getParticipant(), Participant.Companion.getEmpty())) {
         output.encodeSerializableElement(serialDesc, 6, participantSerializer, self.getParticipant());
      }
      if (output.shouldEncodeElementDefault(serialDesc, 7) || !Intrinsics.areEqual(self.getResources(), Resources.Companion.folder())) {
         output.encodeSerializableElement(serialDesc, 7, Resources.Companion.serializer(), self.getResources());
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return DirectoryInvitedEvent.Serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      public static final DirectoryInvitedEvent.Serializer INSTANCE = new DirectoryInvitedEvent.Serializer();
      private static final PluginGeneratedSerialDescriptor descriptor;

      private Serializer() {
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // Position i holds the serializer for element i, in the same order as the descriptor.
         KSerializer[] serializers = new KSerializer[8];
         serializers[0] = StringSerializer.INSTANCE;
         serializers[1] = StringSerializer.INSTANCE;
         serializers[2] = StringSerializer.INSTANCE;
         serializers[3] = Participant.Companion.serializer();
         serializers[4] = IntSerializer.INSTANCE;
         serializers[5] = Data.Companion.serializer();
         serializers[6] = Participant.Companion.serializer();
         serializers[7] = Resources.Companion.serializer();
         return serializers;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         serialize(encoder, (DirectoryInvitedEvent) value);
      }

      @Override
      public DirectoryInvitedEvent deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDescriptor = this.getDescriptor();
         CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
         int mask = 0;
         String rootId = null;
         String directory = null;
         String parentDirectory = null;
         Participant participant = null;
         int otherParticipantsCount = 0;
         Data data = null;
         Participant author = null;
         Resources resources = null;
         // A format that returns true here supplies every element in index order, so all eight are
         // read straight through and seen becomes 255, with all eight bits set.
         boolean sequential = compositeDecoder.decodeSequentially();
         int seen;
         boolean reading;
         if (sequential) {
            rootId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            directory = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            parentDirectory = compositeDecoder.decodeStringElement(serialDescriptor, 2);
            participant = (Participant)compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Participant.Companion.serializer(), null);
            otherParticipantsCount = compositeDecoder.decodeIntElement(serialDescriptor, 4);
            data = (Data)compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Data.Companion.serializer(), null);
            author = (Participant)compositeDecoder.decodeSerializableElement(serialDescriptor, 6, Participant.Companion.serializer(), null);
            resources = (Resources)compositeDecoder.decodeSerializableElement(serialDescriptor, 7, Resources.Companion.serializer(), null);
            seen = 255;
         } else {
            reading = true;

            while(reading) {
               // An index of -1 ends the structure. Any index outside 0 to 7 names an element this
               // class does not know and stops decoding with an exception.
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
                  // The earlier value is passed in, so a repeated element is decoded against
                  // whatever was read before.
                  participant = (Participant)compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Participant.Companion.serializer(), participant);
                  mask |= 8;
                  break;
               case 4:
                  otherParticipantsCount = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                  mask |= 16;
                  break;
               case 5:
                  data = (Data)compositeDecoder.decodeSerializableElement(serialDescriptor, 5, Data.Companion.serializer(), data);
                  mask |= 32;
                  break;
               case 6:
                  author = (Participant)compositeDecoder.decodeSerializableElement(serialDescriptor, 6, Participant.Companion.serializer(), author);
                  mask |= 64;
                  break;
               case 7:
                  resources = (Resources)compositeDecoder.decodeSerializableElement(serialDescriptor, 7, Resources.Companion.serializer(), resources);
                  mask |= 128;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }

            // Bits left clear here get defaults in the constructor for elements 5 to 7; a clear
            // bit for any of elements 0 to 4 makes the constructor throw.
            seen = mask;
         }

         // The structure is closed before the constructor runs its missing-field check.
         compositeDecoder.endStructure(serialDescriptor);
         return new DirectoryInvitedEvent(seen, rootId, directory, parentDirectory, participant, otherParticipantsCount, data, author, resources, null);
      }

      public void serialize(Encoder encoder, DirectoryInvitedEvent value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDescriptor = this.getDescriptor();
         CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
         DirectoryInvitedEvent.writeSelf(value, compositeEncoder, serialDescriptor);
         compositeEncoder.endStructure(serialDescriptor);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      static {
         // The boolean marks optional elements, so only data, author and resources (indices 5 to
         // 7) may be absent, which matches the required mask 0x1f.
         PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calralia.drive.timeline.event.DirectoryInvitedEvent", INSTANCE, 8);
         serialDesc.addElement("rootId", false);
         serialDesc.addElement("directory", false);
         serialDesc.addElement("parentDirectory", false);
         serialDesc.addElement("participant", false);
         serialDesc.addElement("otherParticipantsCount", false);
         serialDesc.addElement("data", true);
         serialDesc.addElement("author", true);
         serialDesc.addElement("resources", true);
         descriptor = serialDesc;
      }
   }
}
