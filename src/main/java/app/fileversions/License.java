package app.fileversions;

import P8.D_2;
import P8.l0_2;
import P8.v0_2;
import P8.z0_2;

import r8.s_2;

/**
 * Both fields are optional in the serial form; an absent field becomes null.
 */
@L8.h_2
public final class License
{
    public static final LicenseCompanion Companion;
    private final String license;
    private final String licenseUrl;
    
    /**
     * Called by decoding; bit 1 sets license and bit 2 sets licenseUrl, so a mask of 0x1 leaves
     * licenseUrl null.
     */
    public License(final int seenMask, final String license, final String licenseUrl, final v0_2 constructorMarker) {
        if (0x0 != (seenMask & 0x1)) {
            this.license = license;
        }
        else {
            this.license = null;
        }
        if (0x0 != (seenMask & 0x2)) {
            this.licenseUrl = licenseUrl;
        }
        else {
            this.licenseUrl = null;
        }
    }
    
    public final String getLicense() {
        return this.license;
    }
    
    public final String getLicenseUrl() {
        return this.licenseUrl;
    }
    
    public static final void write$Self$app_fileversions_googlePlayRelease(final License self, final O8.d_2 output, final N8.f_2 serialDesc) {
        // A null field is skipped unless the output asks to encode defaults, so a license that has
        // no URL writes only the name.
        if (output.B(serialDesc, 0x0) || self.license != null) {
            output.y(serialDesc, 0x0, z0_2.a, self.license);
        }
        if (output.B(serialDesc, 0x1) || self.licenseUrl != null) {
            output.y(serialDesc, 0x1, z0_2.a, self.licenseUrl);
        }
    }
    
    static {
        Companion = new LicenseCompanion(null);
    }
    
    public static final class LicenseCompanion
    {
        public LicenseCompanion(final r8.j_2 constructorMarker) {
            this();
        }
        
        private LicenseCompanion() {
        }
        
        public final L8.b_2 serializer() {
            return License.LicenseSerializer.INSTANCE;
        }
    }
    
    public static final class LicenseSerializer implements D_2
    {
        public static final LicenseSerializer INSTANCE;
        private static final l0_2 descriptor;
        
        @Override
        public L8.b_2[] d() {
            final z0_2 stringSerializer = z0_2.a;
            // Both fields use a nullable string serializer, so explicit nulls are read without
            // error.
            return new L8.b_2[] { M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer) };
        }
        
        private LicenseSerializer() {
        }
        
        @Override
        public N8.f_2 a() {
            return LicenseSerializer.descriptor;
        }
        
        @Override
        public L8.b_2[] b() {
            return D_2.a_2.a(this);
        }
        
        @Override
        public License c(final O8.e_2 decoder) {
            s_2.f(decoder, "decoder");
            final N8.f_2 descriptor = this.a();
            final O8.c_2 input = decoder.d(descriptor);
            int seen;
            String license;
            String licenseUrl;
            // Sequential decoding supplies both fields in order, so both are marked as seen,
            // giving a mask of 0x3.
            if (input.z()) {
                final z0_2 stringSerializer = z0_2.a;
                license = (String)input.k(descriptor, 0x0, stringSerializer, null);
                licenseUrl = (String)input.k(descriptor, 0x1, stringSerializer, null);
                seen = 0x3;
            }
            else {
                int reading = 1;
                seen = 0;
                licenseUrl = null;
                license = null;
                while (reading != 0) {
                    // A return of -1 ends reading; any index other than 0 or 1 throws.
                    final int index = input.e(descriptor);
                    if (index != -1) {
                        if (index == 0x0) {
                            // The previous value is handed over, so a duplicate key is decoded
                            // against the earlier one.
                            license = (String)input.k(descriptor, 0x0, z0_2.a, license);
                            seen |= 0x1;
                        }
                        else {
                            if (index != 0x1) {
                                throw new L8.n_2(index);
                            }
                            licenseUrl = (String)input.k(descriptor, 0x1, z0_2.a, licenseUrl);
                            seen |= 0x2;
                        }
                    }
                    else {
                        reading = 0x0;
                    }
                }
            }
            // The structure is closed before the object is built, so the decoder can finish
            // consuming it.
            input.c(descriptor);
            return new License(seen, license, licenseUrl, null);
        }
        
        @Override
        public void e(final O8.f_2 encoder, final Object value) {
            this.serialize(encoder, (License)value);
        }
        
        public void serialize(final O8.f_2 encoder, final License value) {
            s_2.f(encoder, "encoder");
            s_2.f(value, "value");
            final N8.f_2 descriptor = this.a();
            final O8.d_2 output = encoder.d(descriptor);
            License.write$Self$app_fileversions_googlePlayRelease(value, output, descriptor);
            output.c(descriptor);
        }
        
        static {
            INSTANCE = new LicenseSerializer();
            (descriptor = new l0_2("com.calralia.drive.ui.viewmodels.License", LicenseSerializer.INSTANCE, 2)).n("license", true);
            // The field is named license_url in the serial form while the Java field is
            // licenseUrl, so the two must not be matched by name.
            LicenseSerializer.descriptor.n("license_url", true);
        }
    }
}
