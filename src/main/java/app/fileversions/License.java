/*
 * Serializable license entry with a name and a url, both optional and null when absent.
 * LicenseSerializer reads elements by index into a seen bitmask, and the marker constructor keeps
 * only the marked values; writing skips null values unless the format asks for defaults. Library's
 * list serializer uses this serializer for every license entry.
 */
package app.fileversions;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class License
{
    /**
     * Companion whose serializer method returns LicenseSerializer.INSTANCE.
     */
    public static final LicenseCompanion Companion;
    private final String license;
    private final String licenseUrl;
    
    /**
     * Bit 0x1 keeps license and bit 0x2 keeps licenseUrl; an unset bit stores null even when a
     * value was passed, so seenMask 0x2 yields only a url.
     */
    public License(final int seenMask, final String license, final String licenseUrl, final SerializationConstructorMarker constructorMarker) {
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
    
    /**
     * Each value is written when non-null or when the encoder wants defaults for that index;
     * otherwise it is left out and decodes back to null.
     */
    public static final void write$Self$app_fileversions_googlePlayRelease(final License self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0x0) || self.license != null) {
            output.encodeNullableSerializableElement(serialDesc, 0x0, StringSerializer.INSTANCE, self.license);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 0x1) || self.licenseUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 0x1, StringSerializer.INSTANCE, self.licenseUrl);
        }
    }
    
    static {
        Companion = new LicenseCompanion(null);
    }
    
    public static final class LicenseCompanion
    {
        public LicenseCompanion(final DefaultConstructorMarker constructorMarker) {
            this();
        }
        
        private LicenseCompanion() {
        }
        
        /**
         * Gives the shared LicenseSerializer instance.
         */
        public final KSerializer serializer() {
            return License.LicenseSerializer.INSTANCE;
        }
    }
    
    public static final class LicenseSerializer implements GeneratedSerializer
    {
        public static final LicenseSerializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;
        
        @Override
        public KSerializer[] childSerializers() {
            final StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both elements are nullable strings, matching the null-when-absent fields.
            return new KSerializer[] { BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer) };
        }
        
        private LicenseSerializer() {
        }
        
        @Override
        public SerialDescriptor getDescriptor() {
            return LicenseSerializer.descriptor;
        }
        
        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
        
        @Override
        public License deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen;
            String license;
            String licenseUrl;
            // Sequential mode reads both elements in order and marks both seen with 0x3.
            if (input.decodeSequentially()) {
                final StringSerializer stringSerializer = StringSerializer.INSTANCE;
                license = (String)input.decodeNullableSerializableElement(descriptor, 0x0, stringSerializer, null);
                licenseUrl = (String)input.decodeNullableSerializableElement(descriptor, 0x1, stringSerializer, null);
                seen = 0x3;
            }
            else {
                // Otherwise elements come in any order until decodeElementIndex returns -1; each
                // read passes the value so far as the previous value and sets its seen bit.
                int reading = 1;
                seen = 0;
                licenseUrl = null;
                license = null;
                while (reading != 0) {
                    final int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index == 0x0) {
                            license = (String)input.decodeNullableSerializableElement(descriptor, 0x0, StringSerializer.INSTANCE, license);
                            seen |= 0x1;
                        }
                        else {
                            // Anything other than 0 or 1 here aborts decoding with
                            // UnknownFieldException.
                            if (index != 0x1) {
                                throw new UnknownFieldException(index);
                            }
                            licenseUrl = (String)input.decodeNullableSerializableElement(descriptor, 0x1, StringSerializer.INSTANCE, licenseUrl);
                            seen |= 0x2;
                        }
                    }
                    else {
                        reading = 0x0;
                    }
                }
            }
            // The structure is closed before construction, once the decoder has consumed every
            // element.
            input.endStructure(descriptor);
            return new License(seen, license, licenseUrl, null);
        }
        
        @Override
        public void serialize(final Encoder encoder, final Object value) {
            // Casts to License before delegating, so other value types fail with
            // ClassCastException.
            this.serialize(encoder, (License)value);
        }
        
        public void serialize(final Encoder encoder, final License value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            License.write$Self$app_fileversions_googlePlayRelease(value, output, descriptor);
            output.endStructure(descriptor);
        }
        
        static {
            // The instance is created before the descriptor, which refers to it.
            INSTANCE = new LicenseSerializer();
            (descriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.ui.viewmodels.License", LicenseSerializer.INSTANCE, 2)).addElement("license", true);
            // The url is keyed license_url in serialized form, not licenseUrl, while index 1 still
            // maps to the licenseUrl field; both elements are optional.
            LicenseSerializer.descriptor.addElement("license_url", true);
        }
    }
}
