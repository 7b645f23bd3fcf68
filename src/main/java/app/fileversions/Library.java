package app.fileversions;

import P8.D_2;
import P8.l0_2;
import P8.t0_2;
import P8.v0_2;
import P8.z0_2;

import java.util.List;

import r8.J_2;
import r8.s_2;

/**
 * Every field is optional in the serial form, so a field missing from the input becomes null.
 */
@L8.h_2
public final class Library
{
    public static final LibraryCompanion Companion;
    private final String project;
    private final String url;
    private final List<License> licenses;
    private final String[] developers;
    /**
     * Index 2 decodes the license list and index 3 the developer array; the string fields need no
     * entry here.
     */
    private static final L8.b_2[] $childSerializers;
    public static final int $stable;
    
    public static final L8.b_2[] get$childSerializers() {
        return Library.$childSerializers;
    }
    
    /**
     * Used by decoding; a clear bit in seenMask leaves its field null, so 0x5 keeps only project
     * and licenses.
     */
    public Library(final int seenMask, final String project, final String url, final List<License> licenses, final String[] developers, final v0_2 constructorMarker) {
        if (0x0 != (seenMask & 0x1)) {
            this.project = project;
        }
        else {
            this.project = null;
        }
        if (0x0 != (seenMask & 0x2)) {
            this.url = url;
        }
        else {
            this.url = null;
        }
        if (0x0 != (seenMask & 0x4)) {
            this.licenses = licenses;
        }
        else {
            this.licenses = null;
        }
        if (0x0 != (seenMask & 0x8)) {
            this.developers = developers;
        }
        else {
            this.developers = null;
        }
    }
    
    public final String getProject() {
        return this.project;
    }
    
    public final String getUrl() {
        return this.url;
    }
    
    public final String[] getDevelopers() {
        return this.developers;
    }
    
    /**
     * Only the first license is returned, and both a missing list and a null first entry throw.
     */
    public final License getLicense() {
        final List<License> licenses = this.licenses;
        if (licenses != null) {
            // An empty but present list makes this get call throw instead of reaching the message
            // below.
            final License license = licenses.get(0x0);
            if (license != null) {
                return license;
            }
        }
        throw new IllegalStateException("No license found");
    }
    
    public static final void write$Self$app_fileversions_googlePlayRelease(final Library self, final O8.d_2 output, final N8.f_2 serialDesc) {
        final L8.b_2[] get$childSerializers = get$childSerializers();
        // A null field is written only when the output asks to encode defaults for that index, so
        // absent values normally stay out of the output.
        if (output.B(serialDesc, 0x0) || self.project != null) {
            output.y(serialDesc, 0x0, z0_2.a, self.project);
        }
        if (output.B(serialDesc, 0x1) || self.url != null) {
            output.y(serialDesc, 0x1, z0_2.a, self.url);
        }
        if (output.B(serialDesc, 0x2) || self.licenses != null) {
            output.y(serialDesc, 0x2, get$childSerializers[0x2], self.licenses);
        }
        if (output.B(serialDesc, 0x3) || self.developers != null) {
            output.y(serialDesc, 0x3, get$childSerializers[0x3], self.developers);
        }
    }
    
    static {
        Companion = new LibraryCompanion(null);
        $stable = 8;
        // Developers use an array serializer that needs the element class in order to build a
        // String array.
        $childSerializers = new L8.b_2[] { null, null, new P8.f_2(License.LicenseSerializer.INSTANCE), new t0_2(J_2.b(String.class), z0_2.a) };
    }
    
    public static final class LibraryCompanion
    {
        public LibraryCompanion(final r8.j_2 constructorMarker) {
            this();
        }
        
        private LibraryCompanion() {
        }
        
        public final L8.b_2 serializer() {
            return Library.LibrarySerializer.INSTANCE;
        }
    }
    
    public static final class LibrarySerializer implements D_2
    {
        public static final LibrarySerializer INSTANCE;
        private static final l0_2 descriptor;
        
        @Override
        public L8.b_2[] d() {
            final L8.b_2[] childSerializers = Library.get$childSerializers();
            final z0_2 stringSerializer = z0_2.a;
            // Every child serializer is wrapped so that null values are accepted for all four
            // fields.
            return new L8.b_2[] { M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer), M8.a_2.u(childSerializers[0x2]), M8.a_2.u(childSerializers[0x3]) };
        }
        
        private LibrarySerializer() {
        }
        
        @Override
        public N8.f_2 a() {
            return LibrarySerializer.descriptor;
        }
        
        @Override
        public L8.b_2[] b() {
            return D_2.a_2.a(this);
        }
        
        @Override
        public Library c(final O8.e_2 decoder) {
            s_2.f(decoder, "decoder");
            final N8.f_2 descriptor = this.a();
            final O8.c_2 input = decoder.d(descriptor);
            final L8.b_2[] childSerializers = Library.get$childSerializers();
            int seen;
            String project = null;
            String url;
            List<License> licenses;
            String[] developers;
            // In sequential mode all four fields are read in order, so all four are marked as
            // seen.
            if (input.z()) {
                final z0_2 stringSerializer = z0_2.a;
                project = (String)input.k(descriptor, 0x0, stringSerializer, null);
                url = (String)input.k(descriptor, 0x1, stringSerializer, null);
                licenses = (List<License>)input.k(descriptor, 0x2, childSerializers[0x2], null);
                developers = (String[])input.k(descriptor, 0x3, childSerializers[0x3], null);
                seen = 0xF;
            }
            else {
                int reading = 1;
                seen = 0;
                url = null;
                licenses = null;
                developers = null;
                while (reading != 0) {
                    // A return of -1 ends the object; an index outside 0 to 3 throws.
                    final int index = input.e(descriptor);
                    if (index != -1) {
                        if (index == 0x0) {
                            // The previous value is handed over so that a repeated key is decoded
                            // against the earlier one.
                            project = (String)input.k(descriptor, 0x0, z0_2.a, project);
                            seen |= 0x1;
                        }
                        else if (index == 0x1) {
                            url = (String)input.k(descriptor, 0x1, z0_2.a, url);
                            seen |= 0x2;
                        }
                        else if (index == 0x2) {
                            licenses = (List<License>)input.k(descriptor, 0x2, childSerializers[0x2], licenses);
                            seen |= 0x4;
                        }
                        else if (index == 0x3) {
                            developers = (String[])input.k(descriptor, 0x3, childSerializers[0x3], developers);
                            seen |= 0x8;
                        }
                        else {
                            throw new L8.n_2(index);
                        }
                    }
                    else {
                        reading = 0x0;
                    }
                }
            }
            // The structure must be ended before the object is built so the decoder can finish
            // reading it.
            input.c(descriptor);
            return new Library(seen, project, url, licenses, developers, null);
        }
        
        @Override
        public void e(final O8.f_2 encoder, final Object value) {
            this.serialize(encoder, (Library)value);
        }
        
        public void serialize(final O8.f_2 encoder, final Library value) {
            s_2.f(encoder, "encoder");
            s_2.f(value, "value");
            final N8.f_2 descriptor = this.a();
            final O8.d_2 output = encoder.d(descriptor);
            Library.write$Self$app_fileversions_googlePlayRelease(value, output, descriptor);
            output.c(descriptor);
        }
        
        static {
            INSTANCE = new LibrarySerializer();
            (descriptor = new l0_2("com.calralia.drive.ui.viewmodels.Library", LibrarySerializer.INSTANCE, 4)).n("project", true);
            LibrarySerializer.descriptor.n("url", true);
            LibrarySerializer.descriptor.n("licenses", true);
            LibrarySerializer.descriptor.n("developers", true);
        }
    }
}
