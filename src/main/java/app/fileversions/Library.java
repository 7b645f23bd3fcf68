/*
 * Serializable library description: project name, url, a list of License values and an array of
 * developer names, each optional and null when absent. LibrarySerializer decodes fields by index,
 * marks each one read in a seen bitmask and hands that mask to the marker constructor, which keeps
 * only marked fields. Writing goes through the static write method, which skips null fields unless
 * the format asks for defaults. getLicense reads just the first license of the list.
 */
package app.fileversions;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.ArrayListSerializer;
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
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Library
{
    /**
     * Companion instance whose serializer method returns LibrarySerializer.INSTANCE.
     */
    public static final LibraryCompanion Companion;
    private final String project;
    private final String url;
    private final List<License> licenses;
    private final String[] developers;
    /**
     * Slots follow element order; slots 0 and 1 are null because both strings use StringSerializer
     * directly, slot 2 handles a list of License values and slot 3 a String array.
     */
    private static final KSerializer[] $childSerializers;
    public static final int $stable;
    
    public static final KSerializer[] get$childSerializers() {
        return Library.$childSerializers;
    }
    
    /**
     * Each seen bit decides whether its argument is kept or replaced by null: 0x1 project, 0x2
     * url, 0x4 licenses, 0x8 developers. For example seenMask 0x5 keeps project and licenses and
     * drops url and developers even when values were passed.
     */
    public Library(final int seenMask, final String project, final String url, final List<License> licenses, final String[] developers, final SerializationConstructorMarker constructorMarker) {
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
    
    /**
     * The stored array itself is returned, so changes made by a caller show in this instance.
     */
    public final String[] getDevelopers() {
        return this.developers;
    }
    
    /**
     * Only the first list entry is used; a null list or a null first entry ends in
     * IllegalStateException.
     */
    public final License getLicense() {
        final List<License> licenses = this.licenses;
        if (licenses != null) {
            final License license = licenses.get(0x0);
            if (license != null) {
                return license;
            }
        }
        throw new IllegalStateException("No license found");
    }
    
    /**
     * A field is written when it is non-null or when the encoder asks to encode defaults for that
     * index, so by default null fields are left out and come back as null through their missing
     * seen bit.
     */
    public static final void write$Self$app_fileversions_googlePlayRelease(final Library self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        final KSerializer[] get$childSerializers = get$childSerializers();
        if (output.shouldEncodeElementDefault(serialDesc, 0x0) || self.project != null) {
            output.encodeNullableSerializableElement(serialDesc, 0x0, StringSerializer.INSTANCE, self.project);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 0x1) || self.url != null) {
            output.encodeNullableSerializableElement(serialDesc, 0x1, StringSerializer.INSTANCE, self.url);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 0x2) || self.licenses != null) {
            // Slots 2 and 3 come from the shared child serializer array, so writer and reader use
            // the same list and array serializers.
            output.encodeNullableSerializableElement(serialDesc, 0x2, get$childSerializers[0x2], self.licenses);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 0x3) || self.developers != null) {
            output.encodeNullableSerializableElement(serialDesc, 0x3, get$childSerializers[0x3], self.developers);
        }
    }
    
    static {
        Companion = new LibraryCompanion(null);
        $stable = 8;
        // The list slot wraps License's serializer, so each nested license follows the same rules
        // as a standalone License.
        $childSerializers = new KSerializer[] { null, null, new ArrayListSerializer(License.LicenseSerializer.INSTANCE), new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE) };
    }
    
    public static final class LibraryCompanion
    {
        public LibraryCompanion(final DefaultConstructorMarker constructorMarker) {
            this();
        }
        
        private LibraryCompanion() {
        }
        
        /**
         * Entry point for getting the serializer of Library.
         */
        public final KSerializer serializer() {
            return Library.LibrarySerializer.INSTANCE;
        }
    }
    
    public static final class LibrarySerializer implements GeneratedSerializer
    {
        public static final LibrarySerializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;
        
        @Override
        public KSerializer[] childSerializers() {
            final KSerializer[] childSerializers = Library.get$childSerializers();
            final StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Each element serializer is wrapped as nullable, matching the null-when-absent
            // fields.
            return new KSerializer[] { BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(childSerializers[0x2]), BuiltinSerializersKt.getNullable(childSerializers[0x3]) };
        }
        
        private LibrarySerializer() {
        }
        
        @Override
        public SerialDescriptor getDescriptor() {
            return LibrarySerializer.descriptor;
        }
        
        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
        
        @Override
        public Library deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = this.getDescriptor();
            // Structure reading opens here and is closed by endStructure only after every element
            // has been consumed.
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            final KSerializer[] childSerializers = Library.get$childSerializers();
            int seen;
            String project = null;
            String url;
            List<License> licenses;
            String[] developers;
            // In sequential mode the format supplies all four elements in order, so each is read
            // once and the mask is 0xF, keeping every field.
            if (input.decodeSequentially()) {
                final StringSerializer stringSerializer = StringSerializer.INSTANCE;
                project = (String)input.decodeNullableSerializableElement(descriptor, 0x0, stringSerializer, null);
                url = (String)input.decodeNullableSerializableElement(descriptor, 0x1, stringSerializer, null);
                licenses = (List<License>)input.decodeNullableSerializableElement(descriptor, 0x2, childSerializers[0x2], null);
                developers = (String[])input.decodeNullableSerializableElement(descriptor, 0x3, childSerializers[0x3], null);
                seen = 0xF;
            }
            else {
                int reading = 1;
                seen = 0;
                url = null;
                licenses = null;
                developers = null;
                // Otherwise indexes arrive in any order until decodeElementIndex returns -1, which
                // ends the loop; each read passes the value held so far as the previous value and
                // sets that field's seen bit.
                while (reading != 0) {
                    final int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index == 0x0) {
                            project = (String)input.decodeNullableSerializableElement(descriptor, 0x0, StringSerializer.INSTANCE, project);
                            seen |= 0x1;
                        }
                        else if (index == 0x1) {
                            url = (String)input.decodeNullableSerializableElement(descriptor, 0x1, StringSerializer.INSTANCE, url);
                            seen |= 0x2;
                        }
                        else if (index == 0x2) {
                            licenses = (List<License>)input.decodeNullableSerializableElement(descriptor, 0x2, childSerializers[0x2], licenses);
                            seen |= 0x4;
                        }
                        else if (index == 0x3) {
                            developers = (String[])input.decodeNullableSerializableElement(descriptor, 0x3, childSerializers[0x3], developers);
                            seen |= 0x8;
                        }
                        else {
                            // An index outside 0 to 3 aborts decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    }
                    else {
                        reading = 0x0;
                    }
                }
            }
            input.endStructure(descriptor);
            // Fields not seen stay null through the constructor's mask check.
            return new Library(seen, project, url, licenses, developers, null);
        }
        
        @Override
        public void serialize(final Encoder encoder, final Object value) {
            // Casts to Library before delegating, so any other value type fails with
            // ClassCastException.
            this.serialize(encoder, (Library)value);
        }
        
        public void serialize(final Encoder encoder, final Library value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            Library.write$Self$app_fileversions_googlePlayRelease(value, output, descriptor);
            output.endStructure(descriptor);
        }
        
        static {
            INSTANCE = new LibrarySerializer();
            (descriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.ui.viewmodels.Library", LibrarySerializer.INSTANCE, 4)).addElement("project", true);
            // Element names and their order here define the keys and indexes the decoder and
            // encoder use; each is flagged optional, so input may leave any of them out.
            LibrarySerializer.descriptor.addElement("url", true);
            LibrarySerializer.descriptor.addElement("licenses", true);
            LibrarySerializer.descriptor.addElement("developers", true);
        }
    }
}
