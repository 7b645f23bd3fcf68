/*
 * Holds two string lists, files and directories, and serializes them with kotlinx.serialization.
 * One static array of ArrayListSerializer instances, built in the static block at the end, is used
 * by write$Self, deserialize and childSerializers, so all three agree on the element types. An
 * empty list counts as the default: the mask constructor fills absent elements with empty lists,
 * and write$Self skips empty ones unless defaults are requested. toString produces a formatted
 * combined listing, not JSON.
 */
package drive.requests;

import kotlin.collections.CollectionsKt;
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import util.CollectionFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@Serializable
public final class TrashTargets {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private final List<String> directories;
    private final List<String> files;

    /**
     * Mask constructor: bit 1 marks files present and bit 2 marks directories. A clear bit
     * substitutes an empty list, so neither field is null because of missing input. Input with
     * only directories gives i = 2, and files becomes empty.
     */
    public TrashTargets(int i, List list, List list2, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 1) == 0) {
            this.files = CollectionsKt.emptyList();
        } else {
            this.files = list;
        }
        if ((i & 2) == 0) {
            this.directories = CollectionsKt.emptyList();
        } else {
            this.directories = list2;
        }
    }

    /**
     * Both lists must be non-null, and they are stored as given, without copying.
     */
    public TrashTargets(List<String> list, List<String> list2) {
        Intrinsics.checkNotNullParameter(list, "files");
        Intrinsics.checkNotNullParameter(list2, "directories");
        this.files = list;
        this.directories = list2;
    }

    /**
     * Returns the shared array itself, not a copy, so a write into it would affect every encode
     * and decode.
     */
    public static final KSerializer[] getSerializers() {
        return serializers;
    }

    private static final KSerializer[] serializers;

    public static final void write$Self(TrashTargets self, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        KSerializer[] kSerializerArr = serializers;
        // Compares by list equality, so any empty list, not only the shared empty instance, counts
        // as the default and is skipped when defaults are not requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(self.files, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], self.files);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(self.directories, CollectionsKt.emptyList())) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], self.directories);
        }
    }

    @Override
    public String toString() {
        List<String> list = this.files;
        // Because a List is a Collection, collectionSizeOrDefault gives the list's own size here;
        // the 10 would apply only to non-collections.
        Collection arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            // Each file entry goes through CollectionFormatter.formatFile, and each directory
            // entry, below, goes through formatDirectory.
            arrayList3.add(CollectionFormatter.formatFile(it.next()));
        }
        List<String> list2 = this.directories;
        Collection arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        Iterator<String> it2 = list2.iterator();
        while (it2.hasNext()) {
            arrayList4.add(CollectionFormatter.formatDirectory(it2.next()));
        }
        // Files come first, then directories, printed as one list. For example, files [a] and
        // directories [b] yield [formatFile(a), formatDirectory(b)].
        return CollectionsKt.plus(arrayList3, arrayList4).toString();
    }

    public static final class TrashTargetsSerializer implements GeneratedSerializer {
        public static final TrashTargetsSerializer INSTANCE = new TrashTargetsSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Both elements are optional, so either list may be missing from the input.
            PluginGeneratedSerialDescriptor serialClassDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.TrashTargets", INSTANCE, 2);
            serialClassDescriptor.addElement("files", true);
            serialClassDescriptor.addElement("directories", true);
            descriptor = serialClassDescriptor;
        }

        private TrashTargetsSerializer() {
        }

        @Override
        public TrashTargets deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoderD = decoder.beginStructure(descriptor2);
            // Reading the shared array loads TrashTargets and runs its static block if that has
            // not already happened.
            KSerializer[] serializers2 = TrashTargets.getSerializers();
            List list;
            List list2;
            int i;
            // In sequential mode both lists are decoded in order with no previous value, and mask
            // 3 marks both present.
            if (compositeDecoderD.decodeSequentially()) {
                list = (List) compositeDecoderD.decodeSerializableElement(descriptor2, 0, serializers2[0], null);
                list2 = (List) compositeDecoderD.decodeSerializableElement(descriptor2, 1, serializers2[1], null);
                i = 3;
            } else {
                list = null;
                list2 = null;
                boolean z = true;
                i = 0;
                while (z) {
                    int iE = compositeDecoderD.decodeElementIndex(descriptor2);
                    if (iE == -1) {
                        z = false;
                    } else if (iE == 0) {
                        // Passing the list read so far as the previous value hands a repeated
                        // files index what was decoded before.
                        list = (List) compositeDecoderD.decodeSerializableElement(descriptor2, 0, serializers2[0], list);
                        i |= 1;
                    } else {
                        // Only indices 0 and 1 exist. Any other index throws
                        // UnknownFieldException, and -1, above, ends the loop.
                        if (iE != 1) {
                            throw new UnknownFieldException(iE);
                        }
                        list2 = (List) compositeDecoderD.decodeSerializableElement(descriptor2, 1, serializers2[1], list2);
                        i |= 2;
                    }
                }
            }
            compositeDecoderD.endStructure(descriptor2);
            return new TrashTargets(i, list, list2, null);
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
            serialize(encoder, (TrashTargets) value);
        }

        public void serialize(Encoder encoder, TrashTargets trashTargets) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(trashTargets, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderD = encoder.beginStructure(descriptor2);
            write$Self(trashTargets, compositeEncoderD, descriptor2);
            compositeEncoderD.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = TrashTargets.getSerializers();
            // Returns a fresh array, so callers cannot replace the shared entries through it; the
            // serializer objects inside it are the same ones.
            return new KSerializer[]{serializers[0], serializers[1]};
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return TrashTargetsSerializer.INSTANCE;
        }
    }

    static {
        $stable = 8;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Element 0 serializes files and element 1 serializes directories, each as a list of
        // strings.
        serializers = new KSerializer[]{new ArrayListSerializer(stringSerializer), new ArrayListSerializer(stringSerializer)};
    }
}
