/*
 * Response for a trash listing: besides the six properties passed to the OxResponse constructor,
 * it holds a TrashData with a files list and a directories list, read from the "data" key.
 * getFiles and getDirectories filter those lists down to entries with a trashed date.
 * getSortedItems converts both to TrashItem, drops files whose names
 * DriveFileUtils.isDrivePartName accepts, and returns directories then files, each sorted by
 * normalized name. Absent "data", "files" or "directories" keys fall back to empty values rather
 * than null. The serializers for TrashContent and its nested TrashData use the same presence-mask
 * scheme.
 */
package drive.net.responses;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import app.fileversions.TrashItem;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import app.drive.DriveFileUtils;
import kotlin.collections.CollectionsKt;
import app.drive.metadata.FileMetaData;
import app.drive.metadata.FolderMetaData;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@Serializable
public final class TrashContent extends OxResponse {
    public static final TrashContent.Companion Companion = new TrashContent.Companion(null);
    public static final int $stable = 8;
    /**
     * An absent "data" key yields a TrashData with two empty lists, so the filter methods below
     * read it without a null check.
     */
    private final TrashContent.TrashData data;

    /**
     * Bits 1 to 32 of seen$0 go to OxResponse with the other superclass values; bit 64 marks
     * "data". With seen$0 = 0 a fresh empty TrashData is built, and getSortedItems then returns an
     * empty list.
     */
    public TrashContent(int seen$0, String categories, String errorId, String error, String errorDesc, String code, List warnings, TrashContent.TrashData data, SerializationConstructorMarker serializationConstructor) {
        super(seen$0, categories, errorId, error, errorDesc, code, warnings, serializationConstructor);
        if((seen$0 & 64) == 0) {
            this.data = new TrashContent.TrashData();
        } else {
            this.data = data;
        }

    }

    /**
     * Superclass properties come first. Then "data" goes at index 6 when the format asks for
     * defaults or when Intrinsics.areEqual finds self.data unequal to a newly built empty
     * TrashData. It uses the non-nullable element call, matching the non-null serializer in
     * childSerializers.
     */
    public static final void write(TrashContent self, CompositeEncoder output, SerialDescriptor serialDesc) {
        OxResponse.write(self, output, serialDesc);
        if(output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.data, new TrashContent.TrashData())) {
            output.encodeSerializableElement(serialDesc, 6, TrashContent.TrashData.TrashDataSerializer.INSTANCE, self.data);
        }

    }

    // Only files that carry a trashed date.
    public final List getFiles() {
        // Filters into a new list on every call, so repeated calls repeat the work and the list
        // held by TrashData is not modified.
        Iterable files = this.data.getFiles();
        ArrayList result = new ArrayList<>();
        for (Object element : files) {
            // A file without a trashed date is left out: three files, one with a null date, give a
            // list of two.
            if (((FileMetaData) element).getTrashedDate() != null) {
                result.add(element);
            }
        }
        return result;
    }

    // Only directories that carry a trashed date.
    public final List getDirectories() {
        // Elements are cast to FolderMetaData, which holds for lists decoded with the
        // FolderMetaData serializer.
        Iterable directories = this.data.getDirectories();
        ArrayList result = new ArrayList<>();
        for (Object element : directories) {
            if (((FolderMetaData) element).getTrashedDate() != null) {
                result.add(element);
            }
        }
        return result;
    }

    // Sorted directories first, then the sorted files that are not drive part files.
    public final List getSortedItems() {
        // Works on the filtered lists, so only entries with a trashed date can reach the result.
        Iterable directories = this.getDirectories();
        // collectionSizeOrDefault sizes the new list to the input's size, or to 10 when the input
        // is not a Collection.
        Collection directoryItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(directories, 10));
        for (FolderMetaData folderMetaData : (Iterable<FolderMetaData>) directories) {
            // The same TrashItem factory converts folder metadata here and file metadata below.
            directoryItems.add(TrashItem.Companion.fromItemMetaData(folderMetaData));
        }
        // sortedWith returns a new list and is stable, so directories whose normalized names
        // compare equal keep their order from the response.
        List sortedDirectories = CollectionsKt.sortedWith(directoryItems, new TrashContent$DirectoryNameComparator());
        Iterable files = this.getFiles();
        ArrayList fileItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
        for (FileMetaData fileMetaData : (Iterable<FileMetaData>) files) {
            fileItems.add(TrashItem.Companion.fromItemMetaData(fileMetaData));
        }
        // The part-file check runs on the converted items' names and only for files; directories
        // are not passed through DriveFileUtils.isDrivePartName.
        Collection visibleFiles = new ArrayList<>();
        Iterator iterator = fileItems.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!DriveFileUtils.isDrivePartName(((TrashItem) item).getItemName())) {
                visibleFiles.add(item);
            }
        }
        // plus returns a new list with every directory ahead of every file. For example,
        // directories "b" and "a" and files "d" and "c" yield a, b, c, d if normalize leaves these
        // names unchanged, and a file "a0" would still follow directory "b".
        return CollectionsKt.plus(sortedDirectories, CollectionsKt.sortedWith(visibleFiles, new TrashContent$FileNameComparator()));
    }

    /**
     * Stateless singleton for TrashContent; its descriptor indexes must match those in write,
     * deserialize and childSerializers.
     */
    public static final class TrashContentSerializer implements GeneratedSerializer {
        public static final TrashContent.TrashContentSerializer INSTANCE = new TrashContent.TrashContentSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Same seven optional keys and indexes as Subfolders, but here "data" at index 6 is a
            // nested TrashData object rather than a list.
            PluginGeneratedSerialDescriptor descriptorLocal = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.TrashContent", INSTANCE, 7);
            descriptorLocal.addElement("categories", true);
            descriptorLocal.addElement("error_id", true);
            descriptorLocal.addElement("error", true);
            descriptorLocal.addElement("error_desc", true);
            descriptorLocal.addElement("code", true);
            descriptorLocal.addElement("warnings", true);
            descriptorLocal.addElement("data", true);
            descriptor = descriptorLocal;
        }

        private TrashContentSerializer() {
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
            // Unlike indexes 0 to 5, index 6 is not wrapped with getNullable, so the declared
            // element type is a non-null TrashData.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                    BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE),
                    TrashContent.TrashData.TrashDataSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            write(encoder, (TrashContent) value);
        }

        @Override
        public TrashContent deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptorLocal = this.getDescriptor();
            CompositeDecoder decoder1 = decoder.beginStructure(descriptorLocal);
            boolean sequential = decoder1.decodeSequentially();
            String categories = null;
            String code;
            TrashData data;
            List warnings;
            String errorDesc;
            int seen;
            String error;
            String errorId;
            if(sequential) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                categories = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 0, stringSerializer, null);
                errorId = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 1, stringSerializer, null);
                error = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 2, stringSerializer, null);
                errorDesc = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 3, stringSerializer, null);
                code = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 4, stringSerializer, null);
                warnings = (List) decoder1.decodeNullableSerializableElement(descriptorLocal, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                // decodeSerializableElement is the non-nullable call, matching the descriptor's
                // non-null TrashData element.
                data = (TrashData) decoder1.decodeSerializableElement(descriptorLocal, 6, TrashContent.TrashData.TrashDataSerializer.INSTANCE, null);
                // All seven elements are read in sequence, so seen is 127 and the constructor
                // keeps every value.
                seen = 127;
            } else {
                boolean reading = true;
                seen = 0;
                data = null;
                errorId = null;
                error = null;
                errorDesc = null;
                code = null;
                warnings = null;
                // Keys arrive in any order until -1. If "data" never appears, data stays null with
                // bit 64 clear, and the constructor replaces it with an empty TrashData.
                while(reading) {
                    int index = decoder1.decodeElementIndex(descriptorLocal);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            categories = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 0, StringSerializer.INSTANCE, categories);
                            seen |= 1;
                            break;
                        case 1:
                            errorId = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 1, StringSerializer.INSTANCE, errorId);
                            seen |= 2;
                            break;
                        case 2:
                            error = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 2, StringSerializer.INSTANCE, error);
                            seen |= 4;
                            break;
                        case 3:
                            errorDesc = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 3, StringSerializer.INSTANCE, errorDesc);
                            seen |= 8;
                            break;
                        case 4:
                            code = (String) decoder1.decodeNullableSerializableElement(descriptorLocal, 4, StringSerializer.INSTANCE, code);
                            seen |= 16;
                            break;
                        case 5:
                            warnings = (List) decoder1.decodeNullableSerializableElement(descriptorLocal, 5, OxResponse.OxResponseListSerializer.INSTANCE, warnings);
                            seen |= 32;
                            break;
                        case 6:
                            // The earlier value is handed to the decoder as the previous value
                            // when "data" appears more than once.
                            data = (TrashData) decoder1.decodeSerializableElement(descriptorLocal, 6, TrashContent.TrashData.TrashDataSerializer.INSTANCE, data);
                            seen |= 64;
                            break;
                        default:
                            // Any other index throws UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            decoder1.endStructure(descriptorLocal);
            // seen decides which decoded values survive and which fall back to defaults.
            return new TrashContent(seen, categories, errorId, error, errorDesc, code, warnings, data, null);
        }

        /**
         * Null checks, then TrashContent.write wrapped in beginStructure and endStructure.
         */
        public void write(Encoder encoder, TrashContent value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptorLocal = this.getDescriptor();
            CompositeEncoder encoder1 = encoder.beginStructure(descriptorLocal);
            TrashContent.write(value, encoder1, descriptorLocal);
            encoder1.endStructure(descriptorLocal);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer serializer() {
            return TrashContent.TrashContentSerializer.INSTANCE;
        }
    }

    /**
     * Holds the two metadata lists under "data". Being private, it is reachable only from
     * TrashContent, which reads it through getFiles and getDirectories.
     */
    @Serializable
    private static final class TrashData {
        public static final Companion Companion = new Companion(null);
        /**
         * Slot 0 serializes the file list with the FileMetaData serializer instance; slot 1
         * serializes the directory list with the serializer returned by
         * FolderMetaData.Companion.serializer().
         */
        private static final KSerializer[] $childSerializers = {new ArrayListSerializer(FileMetaData.FileMetaDataSerializer.INSTANCE), new ArrayListSerializer(FolderMetaData.Companion.serializer())};
        private final List files;
        private final List directories;

        /**
         * Both lists empty; TrashContent uses this as the value for a missing "data" key and as
         * the comparison value in TrashContent.write.
         */
        public TrashData() {
            this.files = CollectionsKt.emptyList();
            this.directories = CollectionsKt.emptyList();
        }

        /**
         * Bit 1 marks "files" and bit 2 "directories"; seen$0 = 2 keeps the decoded directories
         * and sets files to an empty list.
         */
        public TrashData(int seen$0, List files, List directories, SerializationConstructorMarker serializationConstructor) {
            if((seen$0 & 1) == 0) {
                this.files = CollectionsKt.emptyList();
            } else {
                this.files = files;
            }

            if((seen$0 & 2) == 0) {
                this.directories = CollectionsKt.emptyList();
            } else {
                this.directories = directories;
            }

        }

        public static final KSerializer[] getChildSerializers() {
            return $childSerializers;
        }

        /**
         * Each list is written when the format asks for defaults or when it differs from
         * emptyList(). List equality compares elements, so any empty list counts as the default
         * and is skipped, while a list with one entry is written.
         */
        public static final void write(TrashContent.TrashData self, CompositeEncoder output, SerialDescriptor serialDesc) {
            KSerializer[] $cached$childSerializers = $childSerializers;
            if(output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.files, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(serialDesc, 0, $cached$childSerializers[0], self.files);
            }

            if(output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.directories, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(serialDesc, 1, $cached$childSerializers[1], self.directories);
            }

        }

        public final List getDirectories() {
            return this.directories;
        }

        public final List getFiles() {
            return this.files;
        }

        public static final class TrashDataSerializer implements GeneratedSerializer {
            public static final TrashContent.TrashData.TrashDataSerializer INSTANCE = new TrashContent.TrashData.TrashDataSerializer();
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Two optional keys: "files" at index 0 and "directories" at index 1.
                PluginGeneratedSerialDescriptor descriptorLocal = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.TrashContent.Data", INSTANCE, 2);
                descriptorLocal.addElement("files", true);
                descriptorLocal.addElement("directories", true);
                descriptor = descriptorLocal;
            }

            private TrashDataSerializer() {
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
                // Returns a new array holding the same two serializers, so a caller that changes
                // it leaves the shared $childSerializers untouched.
                KSerializer[] childSerializersLocal = TrashData.getChildSerializers();
                return new KSerializer[]{childSerializersLocal[0], childSerializersLocal[1]};
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                write(encoder, (TrashData) value);
            }

            @Override
            public TrashData deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptorLocal = this.getDescriptor();
                CompositeDecoder decoder1 = decoder.beginStructure(descriptorLocal);
                KSerializer[] childSerializersLocal = TrashData.getChildSerializers();
                List files;
                List directories;
                int seen;
                // Sequential decoding reads both lists in order and sets seen to 3 (binary 11).
                if(decoder1.decodeSequentially()) {
                    files = (List) decoder1.decodeSerializableElement(descriptorLocal, 0, childSerializersLocal[0], null);
                    directories = (List) decoder1.decodeSerializableElement(descriptorLocal, 1, childSerializersLocal[1], null);
                    seen = 3;
                } else {
                    boolean reading = true;
                    seen = 0;
                    directories = null;
                    files = null;
                    // Keys arrive in any order until -1. A missing key leaves its list null and
                    // its bit clear, and the constructor substitutes an empty list.
                    while(reading) {
                        int index = decoder1.decodeElementIndex(descriptorLocal);
                        switch(index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                files = (List) decoder1.decodeSerializableElement(descriptorLocal, 0, childSerializersLocal[0], files);
                                seen |= 1;
                                break;
                            case 1:
                                directories = (List) decoder1.decodeSerializableElement(descriptorLocal, 1, childSerializersLocal[1], directories);
                                seen |= 2;
                                break;
                            // Any other index throws UnknownFieldException.
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }

                decoder1.endStructure(descriptorLocal);
                return new TrashContent.TrashData(seen, files, directories, null);
            }

            /**
             * Null checks, then TrashData.write between beginStructure and endStructure.
             */
            public void write(Encoder encoder, TrashData value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptorLocal = this.getDescriptor();
                CompositeEncoder encoder1 = encoder.beginStructure(descriptorLocal);
                TrashContent.TrashData.write(value, encoder1, descriptorLocal);
                encoder1.endStructure(descriptorLocal);
            }
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker $constructor_marker) {
                this();
            }

            public final KSerializer serializer() {
                return TrashDataSerializer.INSTANCE;
            }
        }
    }
}
