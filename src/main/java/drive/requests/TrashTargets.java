package drive.requests;

import P8.l0_2;
import P8.v0_2;
import P8.z0_2;
import format.CollectionFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Lists of file and directory names; each defaults to an empty list and is omitted from output
 * while empty.
 */
@L8.h_2
public final class TrashTargets {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private final List<String> directories;
    private final List<String> files;

    /**
     * Absent lists become the empty list, never null, so callers can iterate without checks.
     */
    public TrashTargets(int i, List list, List list2, v0_2 serializationConstructorMarker) {
        if ((i & 1) == 0) {
            this.files = d8.s_2.k();
        } else {
            this.files = list;
        }
        if ((i & 2) == 0) {
            this.directories = d8.s_2.k();
        } else {
            this.directories = list2;
        }
    }

    public TrashTargets(List<String> list, List<String> list2) {
        r8.s_2.f(list, "files");
        r8.s_2.f(list2, "directories");
        this.files = list;
        this.directories = list2;
    }

    public static final L8.b_2[] getSerializers() {
        return serializers;
    }

    /**
     * Shared list serializers, built in the static block at the end; write$Self and the decoder
     * both index them as 0 for files and 1 for directories.
     */
    private static final L8.b_2[] serializers;

    public static final void write$Self(TrashTargets self, O8.d_2 compositeEncoder, N8.f_2 serialDescriptor) {
        L8.b_2[] kSerializerArr = serializers;
        // Compared by list equality, so any empty list counts as the default and is skipped unless
        // defaults are forced.
        if (compositeEncoder.B(serialDescriptor, 0) || !r8.s_2.a(self.files, d8.s_2.k())) {
            compositeEncoder.t(serialDescriptor, 0, kSerializerArr[0], self.files);
        }
        if (compositeEncoder.B(serialDescriptor, 1) || !r8.s_2.a(self.directories, d8.s_2.k())) {
            compositeEncoder.t(serialDescriptor, 1, kSerializerArr[1], self.directories);
        }
    }

    /**
     * Formats each entry through CollectionFormatter and joins files first, then directories, into
     * one list's text; for 2 files and 1 directory the result has 3 entries.
     */
    @Override
    public String toString() {
        List<String> list = this.files;
        // Presizes with the source size, falling back to 10 when it is not a Collection.
        Collection arrayList3 = new ArrayList(d8.s_2.u(list, 10));
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            arrayList3.add(CollectionFormatter.formatFile(it.next()));
        }
        List<String> list2 = this.directories;
        Collection arrayList4 = new ArrayList(d8.s_2.u(list2, 10));
        Iterator<String> it2 = list2.iterator();
        while (it2.hasNext()) {
            arrayList4.add(CollectionFormatter.formatDirectory(it2.next()));
        }
        return d8.s_2.z0(arrayList3, arrayList4).toString();
    }

    public static final class TrashTargetsSerializer implements P8.D_2 {
        public static final TrashTargetsSerializer INSTANCE = new TrashTargetsSerializer();
        private static final l0_2 descriptor;

        static {
            l0_2 serialClassDescriptor = new l0_2("com.calralia.drive.net.requests.TrashTargets", INSTANCE, 2);
            serialClassDescriptor.n("files", true);
            serialClassDescriptor.n("directories", true);
            descriptor = serialClassDescriptor;
        }

        private TrashTargetsSerializer() {
        }

        @Override
        public TrashTargets c(O8.e_2 decoder) {
            r8.s_2.f(decoder, "decoder");
            N8.f_2 descriptor2 = a();
            O8.c_2 compositeDecoderD = decoder.d(descriptor2);
            L8.b_2[] serializers2 = TrashTargets.getSerializers();
            List list;
            List list2;
            int i;
            if (compositeDecoderD.z()) {
                list = (List) compositeDecoderD.i(descriptor2, 0, serializers2[0], null);
                list2 = (List) compositeDecoderD.i(descriptor2, 1, serializers2[1], null);
                i = 3;
            } else {
                list = null;
                list2 = null;
                boolean z = true;
                i = 0;
                while (z) {
                    int iE = compositeDecoderD.e(descriptor2);
                    if (iE == -1) {
                        z = false;
                    } else if (iE == 0) {
                        list = (List) compositeDecoderD.i(descriptor2, 0, serializers2[0], list);
                        i |= 1;
                    } else {
                        if (iE != 1) {
                            throw new L8.n_2(iE);
                        }
                        list2 = (List) compositeDecoderD.i(descriptor2, 1, serializers2[1], list2);
                        i |= 2;
                    }
                }
            }
            compositeDecoderD.c(descriptor2);
            return new TrashTargets(i, list, list2, null);
        }

        @Override
        public N8.f_2 a() {
            return descriptor;
        }

        @Override
        public L8.b_2[] b() {
            return P8.D_2.a_2.a(this);
        }

        @Override
        public void e(O8.f_2 encoder, Object value) {
            serialize(encoder, (TrashTargets) value);
        }

        public void serialize(O8.f_2 encoder, TrashTargets trashTargets) {
            r8.s_2.f(encoder, "encoder");
            r8.s_2.f(trashTargets, "value");
            N8.f_2 descriptor2 = a();
            O8.d_2 compositeEncoderD = encoder.d(descriptor2);
            write$Self(trashTargets, compositeEncoderD, descriptor2);
            compositeEncoderD.c(descriptor2);
        }

        @Override
        public L8.b_2[] d() {
            L8.b_2[] serializers = TrashTargets.getSerializers();
            return new L8.b_2[]{serializers[0], serializers[1]};
        }
    }

    public static final class Companion {
        public Companion(r8.j_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final L8.b_2 serializer() {
            return TrashTargetsSerializer.INSTANCE;
        }
    }

    static {
        $stable = 8;
        z0_2 stringSerializer = z0_2.a;
        // Order must match the descriptor's element order (files, then directories), since
        // positions are used as indices.
        serializers = new L8.b_2[]{new P8.f_2(stringSerializer), new P8.f_2(stringSerializer)};
    }
}
