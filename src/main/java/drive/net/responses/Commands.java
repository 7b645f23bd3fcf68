/*
 * Models a server response whose payload is a list of commands, and carries the serializers that
 * read and write it. Commands.Serializer.deserialize reads the elements handled by OxResponse plus
 * a "data" object, hands that object to Data.Serializer, and records in a bit mask which elements
 * appeared. The constructor then puts defaults in place of the absent ones. Encoding runs the
 * other way through serialize and the static write helpers, which skip values equal to their
 * defaults unless the encoder asks for defaults. Once built, the command list is reached through
 * getActions, iteration and a JSON rendering in toString.
 */
package drive.net.responses;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

import app.drive.JsonProvider;

import drive.model.commands.BaseCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * getActions, iterator and toString all read the single list held by data, so a change made
 * through one of them shows in the others.
 */
@Serializable
public final class Commands extends OxResponse implements Iterable<BaseCommand>, KMappedMarker {

    public static final int VERSION = 8;

    /**
     * Singleton whose serializer() returns Serializer.INSTANCE, the serializer for the whole
     * response.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Never null after construction: when the input had no "data" element the constructor stores
     * an empty Data here, so getActions yields an empty list rather than null.
     */
    private final Data data;

    /**
     * Constructor used by deserialize: mask has one bit per descriptor element, from 1 for
     * categories up to 64 for data. The base fields and the same mask go to the superclass; the
     * marker only tells this signature apart.
     */
    public Commands(int mask, String categories, String errorId, String error, String errorDesc, String code, List warnings, Data data, SerializationConstructorMarker marker) {
        super(mask, categories, errorId, error, errorDesc, code, warnings, marker);
        // bit 6 of the mask is set when "data" was present in the input
        this.data = (mask & 64) == 0 ? new Data() : data;
    }

    /**
     * Writes the inherited elements through OxResponse.write first, then element 6. The index must
     * stay equal to the position of "data" in Serializer's descriptor. shouldEncodeElementDefault
     * lets the encoder's configuration force the element out; otherwise data is compared by equals
     * with a freshly built empty Data.
     */
    public static final void write(Commands self, CompositeEncoder output, SerialDescriptor serialDesc) {
        OxResponse.write(self, output, serialDesc);
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.data, new Commands.Data())) {
            output.encodeSerializableElement(serialDesc, 6, Data.Serializer.INSTANCE, self.data);
        }
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes what
     * iteration and toString see.
     */
    public final Collection getActions() {
        return data.getActions();
    }

    /**
     * Iterates the same list that getActions returns. For a list built by the default constructor
     * or by ArrayListSerializer this is an ArrayList iterator, so remove works and changes the
     * stored actions.
     */
    @Override
    public Iterator iterator() {
        return data.getActions().iterator();
    }

    /**
     * Renders only the actions, as a JSON array built with the codec from JsonProvider and
     * BaseCommand's companion serializer; the inherited response fields are left out. With no
     * actions the result is [].
     */
    @Override
    public String toString() {
        Json codec = JsonProvider.getJson();
        Collection value = getActions();
        codec.getSerializersModule();
        return codec.encodeToString(new ArrayListSerializer(BaseCommand.Companion.serializer()), value);
    }

    /**
     * Matches the nested "data" object, which has one optional element, "actions".
     */
    @Serializable
    private static final class Data {

        public static final Companion Companion = new Companion(null);

        /**
         * Shared by write, deserialize and Serializer.childSerializers. Entry 0 is a list
         * serializer that handles each element with BaseCommand.CommandSerializer, so it must stay
         * aligned with element 0, "actions".
         */
        private static final KSerializer[] childSerializers = {new ArrayListSerializer(BaseCommand.CommandSerializer.INSTANCE)};

        /**
         * Never null after either constructor; a fresh ArrayList stands in when nothing was
         * decoded.
         */
        private final List actions;

        /**
         * Builds the default state (an empty list) that write compares against when it decides
         * whether to skip "actions".
         */
        public Data() {
            super();
            this.actions = (List) new ArrayList();
        }

        /**
         * Bit 1 of mask means "actions" was decoded. When it is clear, the actions argument is
         * ignored, since deserialize leaves it null, and an empty list is stored.
         */
        public Data(int mask, List actions, SerializationConstructorMarker marker) {
            if ((mask & 1) == 0) {
                this.actions = (List) new ArrayList();
            } else {
                this.actions = actions;
            }
        }

        public static final KSerializer[] getChildSerializers() {
            return childSerializers;
        }

        /**
         * List equals compares elements, so an empty action list equals the fresh ArrayList and is
         * skipped, while a list holding one command differs and is written as element 0.
         */
        public static final void write(Data self, CompositeEncoder output, SerialDescriptor serialDesc) {
            KSerializer[] serializers = childSerializers;
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.actions, new ArrayList())) {
                output.encodeSerializableElement(serialDesc, 0, serializers[0], self.actions);
            }
        }

        public final List getActions() {
            return this.actions;
        }

        public static final class Companion {

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {
            }

            public final KSerializer serializer() {
                return Serializer.INSTANCE;
            }
        }

        /**
         * Singleton serializer for Data; its descriptor is built once in the static block and
         * shared by every call.
         */
        public static final class Serializer implements GeneratedSerializer {
            public static final Serializer INSTANCE;
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                Serializer serializer = new Serializer();
                INSTANCE = serializer;
                // The final argument, 1, must equal the number of addElement calls below. The true
                // flag marks "actions" as optional, so input without it decodes to an empty list
                // instead of failing.
                PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.Commands.Data", serializer, 1);
                classDescriptor.addElement("actions", true);
                descriptor = classDescriptor;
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

            /**
             * Returns a new array holding the shared list serializer, in descriptor order.
             */
            @Override
            public KSerializer[] childSerializers() {
                return new KSerializer[]{Data.getChildSerializers()[0]};
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (Data) value);
            }

            /**
             * Returns a Data whose mask tells the constructor whether "actions" was read, so
             * absence yields an empty list.
             */
            @Override
            public Data deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor);
                KSerializer[] serializers = Data.getChildSerializers();
                // Starts at 1 because the sequential path below always reads "actions".
                int mask = 1;
                List list = null;
                // When the format guarantees every element in descriptor order, actions is read
                // directly without asking for indices.
                if (input.decodeSequentially()) {
                    list = (List) input.decodeSerializableElement(descriptor, 0, serializers[0], null);
                } else {
                    boolean reading = true;
                    int readMask = 0;
                    while (reading) {
                        // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index except 0
                        // is unknown for this one-element descriptor and throws.
                        int index = input.decodeElementIndex(descriptor);
                        if (index != -1) {
                            if (index != 0) {
                                throw new UnknownFieldException(index);
                            }
                            // The list read so far is passed as the old value, so a repeated
                            // "actions" key reaches the decoder with the earlier result.
                            list = (List) input.decodeSerializableElement(descriptor, 0, serializers[0], list);
                            readMask |= 1;
                        } else {
                            reading = false;
                        }
                    }
                    // Replaces the initial 1, so input with no "actions" key gives mask 0 and the
                    // constructor falls back to an empty list.
                    mask = readMask;
                }
                // The structure is closed before the object is built, so the decoder has consumed
                // the whole "data" object even if construction later changes.
                input.endStructure(descriptor);
                return new Data(mask, list, null);
            }

            /**
             * Opens the structure, lets Data.write decide which elements to emit, then closes it;
             * the begin and end calls must stay paired.
             */
            public void serialize(Encoder encoder, Data value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                Data.write(value, output, descriptor);
                output.endStructure(descriptor);
            }
        }
    }

    /**
     * Returns Serializer.INSTANCE for the full Commands response.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer for Commands; the element order in its descriptor fixes the indices
     * used by write, childSerializers and deserialize.
     */
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Seven elements. Indices 0 to 5 follow the order of the base constructor parameters,
            // and 6 is "data". The wire names use underscores ("error_id", "error_desc"), which
            // differ from the Java parameter names.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.Commands", serializer, 7);
            classDescriptor.addElement("categories", true);
            classDescriptor.addElement("error_id", true);
            classDescriptor.addElement("error", true);
            classDescriptor.addElement("error_desc", true);
            classDescriptor.addElement("code", true);
            classDescriptor.addElement("warnings", true);
            classDescriptor.addElement("data", true);
            descriptor = classDescriptor;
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
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Same order as the descriptor: five nullable strings, a nullable warnings list read
            // by OxResponseListSerializer, then the non-null Data serializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), Data.Serializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Commands) value);
        }

        /**
         * Collects each element into a local, sets its bit in mask, and passes everything to the
         * mask constructor.
         */
        @Override
        public Commands deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int mask;
            String categories = null;
            String errorId = null;
            String error = null;
            String errorDesc = null;
            String code = null;
            List warnings = null;
            Data data = null;
            // In sequential mode all seven elements are read in order, so every bit is set below.
            if (input.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                categories = (String) input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
                errorId = (String) input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                error = (String) input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                errorDesc = (String) input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                code = (String) input.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
                warnings = (List) input.decodeNullableSerializableElement(descriptor, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                data = (Data) input.decodeSerializableElement(descriptor, 6, Data.Serializer.INSTANCE, null);
                // 127 is 1+2+4+8+16+32+64, one bit for each of the seven elements.
                mask = 127;
            } else {
                boolean reading = true;
                mask = 0;
                // Example: input holding only "code" and "data" sets 16 and then 64, giving mask
                // 80. The constructor keeps the decoded data and the superclass gets 80 for the
                // base fields.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            categories = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, categories);
                            mask |= 1;
                            break;
                        case 1:
                            errorId = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, errorId);
                            mask |= 2;
                            break;
                        case 2:
                            error = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, error);
                            mask |= 4;
                            break;
                        case 3:
                            errorDesc = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, errorDesc);
                            mask |= 8;
                            break;
                        case 4:
                            code = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, code);
                            mask |= 16;
                            break;
                        case 5:
                            warnings = (List) input.decodeNullableSerializableElement(descriptor, 5, OxResponse.OxResponseListSerializer.INSTANCE, warnings);
                            mask |= 32;
                            break;
                        case 6:
                            data = (Data) input.decodeSerializableElement(descriptor, 6, Data.Serializer.INSTANCE, data);
                            mask |= 64;
                            break;
                        default:
                            // An index with no matching element aborts decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            return new Commands(mask, categories, errorId, error, errorDesc, code, warnings, data, null);
        }

        /**
         * Opens the structure, delegates to Commands.write, then closes it; the begin and end
         * calls must stay paired.
         */
        public void serialize(Encoder encoder, Commands value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Commands.write(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
