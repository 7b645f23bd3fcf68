package drive.net.responses;

import P8.D_2;
import P8.l0_2;
import P8.v0_2;
import P8.z0_2;

import app.drive.JsonProvider;

import drive.model.commands.BaseCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A response that carries a list of commands under "data". Iterating it walks those commands
 * directly.
 */
@L8.h_2
public final class Commands extends OxResponse implements Iterable<BaseCommand>, s8.a_2 {

    public static final int VERSION = 8;

    public static final Companion Companion = new Companion(null);

    private final Data data;

    /**
     * Mask bit 6 (64) tells whether "data" was present. Bits 0 to 5 are handed to the superclass
     * for the six common response fields.
     */
    public Commands(int mask, String categories, String errorId, String error, String errorDesc, String code, List warnings, Data data, v0_2 marker) {
        super(mask, categories, errorId, error, errorDesc, code, warnings, marker);
        // bit 6 of the mask is set when "data" was present in the input
        this.data = (mask & 64) == 0 ? new Data() : data;
    }

    public static final void write(Commands self, O8.d_2 output, N8.f_2 serialDesc) {
        OxResponse.write(self, output, serialDesc);
        // Data is written when the format asks for defaults to be encoded or when it differs from
        // a fresh Data. An empty actions list is therefore left out, and decoding then rebuilds
        // the same empty default.
        if (output.B(serialDesc, 6) || !r8.s_2.a(self.data, new Commands.Data())) {
            output.t(serialDesc, 6, Data.Serializer.INSTANCE, self.data);
        }
    }

    /**
     * The collection returned is the live list inside Data, not a copy. Changes made through it
     * change this response.
     */
    public final Collection getActions() {
        return data.getActions();
    }

    @Override
    public Iterator iterator() {
        return data.getActions().iterator();
    }

    @Override
    public String toString() {
        Q8.b_2 codec = JsonProvider.getJson();
        Collection value = getActions();
        codec.a();
        return codec.c(new P8.f_2(BaseCommand.Companion.serializer()), value);
    }

    @L8.h_2
    private static final class Data {

        public static final Companion Companion = new Companion(null);

        /**
         * Entry 0 decodes each action through the command serializer. toString encodes with the
         * companion serializer instead.
         */
        private static final L8.b_2[] childSerializers = {new P8.f_2(BaseCommand.CommandSerializer.INSTANCE)};

        private final List actions;

        public Data() {
            super();
            this.actions = (List) new ArrayList();
        }

        /**
         * Mask bit 0 marks "actions" as present. Without it the list starts empty rather than
         * null, so callers never see null when the key was absent.
         */
        public Data(int mask, List actions, v0_2 marker) {
            if ((mask & 1) == 0) {
                this.actions = (List) new ArrayList();
            } else {
                this.actions = actions;
            }
        }

        public static final L8.b_2[] getChildSerializers() {
            return childSerializers;
        }

        public static final void write(Data self, O8.d_2 output, N8.f_2 serialDesc) {
            L8.b_2[] serializers = childSerializers;
            // An empty actions list is skipped unless defaults are forced. That keeps output
            // minimal and still round-trips to an empty list.
            if (output.B(serialDesc, 0) || !r8.s_2.a(self.actions, new ArrayList())) {
                output.t(serialDesc, 0, serializers[0], self.actions);
            }
        }

        public final List getActions() {
            return this.actions;
        }

        public static final class Companion {

            public Companion(r8.j_2 marker) {
                this();
            }

            private Companion() {
            }

            public final L8.b_2 serializer() {
                return Serializer.INSTANCE;
            }
        }

        public static final class Serializer implements D_2 {
            public static final Serializer INSTANCE;
            private static final l0_2 descriptor;

            static {
                Serializer serializer = new Serializer();
                INSTANCE = serializer;
                l0_2 classDescriptor = new l0_2("com.calralia.drive.net.responses.Commands.Data", serializer, 1);
                classDescriptor.n("actions", true);
                descriptor = classDescriptor;
            }

            private Serializer() {
            }

            @Override
            public N8.f_2 a() {
                return descriptor;
            }

            @Override
            public L8.b_2[] b() {
                return D_2.a_2.a(this);
            }

            @Override
            public L8.b_2[] d() {
                return new L8.b_2[]{Data.getChildSerializers()[0]};
            }

            @Override
            public void e(O8.f_2 encoder, Object value) {
                serialize(encoder, (Data) value);
            }

            @Override
            public Data c(O8.e_2 decoder) {
                r8.s_2.f(decoder, "decoder");
                N8.f_2 descriptor = a();
                O8.c_2 input = decoder.d(descriptor);
                L8.b_2[] serializers = Data.getChildSerializers();
                int mask = 1;
                List list = null;
                // Sequential decoding reads field 0 straight away, so every bit of the mask counts
                // as present.
                if (input.z()) {
                    list = (List) input.i(descriptor, 0, serializers[0], null);
                } else {
                    boolean reading = true;
                    int readMask = 0;
                    while (reading) {
                        // The loop ends when the index returned is -1. Any index other than 0 is
                        // unknown for Data and is rejected.
                        int index = input.e(descriptor);
                        if (index != -1) {
                            if (index != 0) {
                                throw new L8.n_2(index);
                            }
                            // The previous value is passed in, so a repeated key can build on what
                            // was already decoded rather than being dropped.
                            list = (List) input.i(descriptor, 0, serializers[0], list);
                            readMask |= 1;
                        } else {
                            reading = false;
                        }
                    }
                    mask = readMask;
                }
                input.c(descriptor);
                return new Data(mask, list, null);
            }

            public void serialize(O8.f_2 encoder, Data value) {
                r8.s_2.f(encoder, "encoder");
                r8.s_2.f(value, "value");
                N8.f_2 descriptor = a();
                O8.d_2 output = encoder.d(descriptor);
                Data.write(value, output, descriptor);
                output.c(descriptor);
            }
        }
    }

    public static final class Companion {

        public Companion(r8.j_2 marker) {
            this();
        }

        private Companion() {
        }

        public final L8.b_2 serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements D_2 {

        public static final Serializer INSTANCE;
        private static final l0_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Seven elements: the six common response fields at indices 0 to 5, then "data" at 6.
            // These indices must match both the mask bits and the order in the constructor.
            l0_2 classDescriptor = new l0_2("com.calralia.drive.net.responses.Commands", serializer, 7);
            classDescriptor.n("categories", true);
            classDescriptor.n("error_id", true);
            classDescriptor.n("error", true);
            classDescriptor.n("error_desc", true);
            classDescriptor.n("code", true);
            classDescriptor.n("warnings", true);
            classDescriptor.n("data", true);
            descriptor = classDescriptor;
        }

        private Serializer() {
        }

        @Override
        public N8.f_2 a() {
            return descriptor;
        }

        @Override
        public L8.b_2[] b() {
            return D_2.a_2.a(this);
        }

        @Override
        public L8.b_2[] d() {
            z0_2 stringSerializer = z0_2.a;
            // The six common fields are all nullable. "data" is not, because a missing Data is
            // replaced by its default in the constructor.
            return new L8.b_2[]{M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer), M8.a_2.u(OxResponse.OxResponseListSerializer.INSTANCE), Data.Serializer.INSTANCE};
        }

        @Override
        public void e(O8.f_2 encoder, Object value) {
            serialize(encoder, (Commands) value);
        }

        @Override
        public Commands c(O8.e_2 decoder) {
            r8.s_2.f(decoder, "decoder");
            N8.f_2 descriptor = a();
            O8.c_2 input = decoder.d(descriptor);
            int mask;
            String categories = null;
            String errorId = null;
            String error = null;
            String errorDesc = null;
            String code = null;
            List warnings = null;
            Data data = null;
            if (input.z()) {
                z0_2 stringSerializer = z0_2.a;
                categories = (String) input.k(descriptor, 0, stringSerializer, null);
                errorId = (String) input.k(descriptor, 1, stringSerializer, null);
                error = (String) input.k(descriptor, 2, stringSerializer, null);
                errorDesc = (String) input.k(descriptor, 3, stringSerializer, null);
                code = (String) input.k(descriptor, 4, stringSerializer, null);
                warnings = (List) input.k(descriptor, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                data = (Data) input.i(descriptor, 6, Data.Serializer.INSTANCE, null);
                // 127 sets all seven bits, 2^7 - 1, which marks every field as present in
                // sequential mode.
                mask = 127;
            } else {
                boolean reading = true;
                mask = 0;
                while (reading) {
                    int index = input.e(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            categories = (String) input.k(descriptor, 0, z0_2.a, categories);
                            mask |= 1;
                            break;
                        case 1:
                            errorId = (String) input.k(descriptor, 1, z0_2.a, errorId);
                            mask |= 2;
                            break;
                        case 2:
                            error = (String) input.k(descriptor, 2, z0_2.a, error);
                            mask |= 4;
                            break;
                        case 3:
                            errorDesc = (String) input.k(descriptor, 3, z0_2.a, errorDesc);
                            mask |= 8;
                            break;
                        case 4:
                            code = (String) input.k(descriptor, 4, z0_2.a, code);
                            mask |= 16;
                            break;
                        case 5:
                            warnings = (List) input.k(descriptor, 5, OxResponse.OxResponseListSerializer.INSTANCE, warnings);
                            mask |= 32;
                            break;
                        case 6:
                            data = (Data) input.i(descriptor, 6, Data.Serializer.INSTANCE, data);
                            mask |= 64;
                            break;
                        default:
                            // An index outside 0 to 6 means the descriptor and this switch have
                            // drifted apart, so decoding fails instead of skipping it.
                            throw new L8.n_2(index);
                    }
                }
            }
            input.c(descriptor);
            return new Commands(mask, categories, errorId, error, errorDesc, code, warnings, data, null);
        }

        public void serialize(O8.f_2 encoder, Commands value) {
            r8.s_2.f(encoder, "encoder");
            r8.s_2.f(value, "value");
            N8.f_2 descriptor = a();
            O8.d_2 output = encoder.d(descriptor);
            Commands.write(value, output, descriptor);
            output.c(descriptor);
        }
    }
}
