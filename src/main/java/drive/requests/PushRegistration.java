/*
 * Holds the list of root id strings sent in a push registration, with a kotlinx.serialization
 * serializer that maps the list to a single required element named "root". Companion.createDefault
 * builds an instance from RootManager's root ids plus "15" and "10", with duplicates removed. The
 * static childSerializers array holds the string-list serializer, and both the Serializer's
 * deserialize path and the static write read it from there. As a result, encoding and decoding use
 * the same element serializer. Decoding tracks whether the element arrived in a one-bit mask, and
 * the marker constructor rejects input without it.
 */
package drive.requests;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import drive.settings.RootManager;

import java.util.List;

@Serializable
public final class PushRegistration {
    public static final Companion Companion = new Companion(null);
    public static final int SIZE;
    /**
     * Index 0 is the serializer for the string list; decoding, writing and childSerializers() all
     * read it from this array.
     */
    private static final KSerializer[] childSerializers = new KSerializer[]{new ArrayListSerializer(StringSerializer.INSTANCE)};
    /**
     * Raw List; both constructors store the reference they are given rather than a copy, so later
     * changes to that list are visible here.
     */
    private final List roots;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        private final List defaultRoots() {
            // Appends "15" and then "10" to the root ids, then keeps the first occurrence of each
            // value in order. For example, ids ["10", "3"] become ["10", "3", "15", "10"] and then
            // ["10", "3", "15"].
            return CollectionsKt.distinct(CollectionsKt.plus(CollectionsKt.plus(RootManager.getRootIds(), "15"), "10"));
        }

        public final PushRegistration createDefault() {
            return new PushRegistration(defaultRoots());
        }

        public final KSerializer serializer() {
            return PushRegistration.Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // One element only. Its serial name "root" differs from the field name roots, so
            // encoded data uses "root".
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.requests.PushRegistration", INSTANCE, 1);
            desc.addElement("root", false);
            descriptor = desc;
        }

        private Serializer() {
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
        public KSerializer[] childSerializers() {
            // Returns a fresh array each call, but it holds the same serializer instance as the
            // shared array.
            return new KSerializer[]{PushRegistration.getChildSerializers()[0]};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PushRegistration) value);
        }

        @Override
        public PushRegistration deserialize(Decoder decoder) {
            List list;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = PushRegistration.getChildSerializers();
            int seen = 0;
            if (compositeDecoder.decodeSequentially()) {
                // Sequential formats supply the single element directly, so the presence mask is
                // set to 1 without looping.
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], null);
                seen = 1;
            } else {
                boolean reading = true;
                List decodedList = null;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // Passes the previously decoded list as the previous value, so a repeated
                        // element is handed the earlier result rather than starting from null.
                        decodedList = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], decodedList);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                list = decodedList;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // If the element never appeared, seen stays 0 and the constructor throws a missing
            // field exception.
            return new PushRegistration(seen, list, null);
        }

        public void serialize(Encoder encoder, PushRegistration pushRegistration) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(pushRegistration, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            PushRegistration.write(pushRegistration, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public PushRegistration(int seen, List roots, SerializationConstructorMarker marker) {
        // the root list is required
        if (1 != (seen & 1)) {
            // Example: seen = 0 gives 0 & 1 = 0, not 1, so the exception reports the root element
            // as missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.roots = roots;
    }

    /**
     * Rejects a null list, but the elements themselves are not checked.
     */
    public PushRegistration(List root) {
        Intrinsics.checkNotNullParameter(root, "root");
        this.roots = root;
    }

    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    public static final void write(PushRegistration pushRegistration, CompositeEncoder compositeEncoder, SerialDescriptor serialDescriptor) {
        // Always writes the list, since the element has no default to omit.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, childSerializers[0], pushRegistration.roots);
    }

    static {
        SIZE = 8;
    }
}
