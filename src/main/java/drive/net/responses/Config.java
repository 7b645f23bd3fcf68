/*
 * Models a server configuration response: the elements handled by OxResponse, a nested "data"
 * object and a top-level "quotas" map. The "data" object holds quotas, two links, the server
 * version, a supported API version, capabilities, localized folder names, a trash flag and a limit
 * on concurrent sync files. Config.Serializer and Data.Serializer each build a bit mask of the
 * elements present, and the mask constructors fill defaults for the rest: -1, 10, false, null or
 * empty collections. Most getters on Config forward to Data. getQuota fills quotaCache from Data's
 * quota list and answers from that map, so quotaCache is both the serialized "quotas" element and
 * a lookup index. Encoding mirrors decoding through the static write methods, which omit values
 * equal to their defaults unless the encoder asks for them.
 */
package drive.net.responses;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Because quotaCache is written as element 7, a getQuota call that fills the cache changes what a
 * later serialization outputs.
 */
@Serializable
public final class Config extends OxResponse {

    public static final int VERSION = 8;

    public static final Companion Companion = new Companion(null);

    /**
     * Only index 7 is filled: a map serializer with nullable string keys and Quota values, decoded
     * into a LinkedHashMap. Indices 0 to 6 stay null because their serializers are named directly
     * in childSerializers() and deserialize.
     */
    private static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, new LinkedHashMapSerializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), Quota.QuotaSerializer.INSTANCE)};

    /**
     * Never null: an empty Data stands in when "data" was absent.
     */
    private final Data data;
    /**
     * Keyed by quota type. It holds the decoded "quotas" map when that element was present,
     * otherwise a new empty HashMap that getQuota fills.
     */
    private final Map quotaCache;

    /**
     * Bit 64 of mask marks "data" and bit 128 marks "quotas"; the lower six bits cover the base
     * fields passed to the superclass.
     */
    public Config(int mask, String categories, String errorId, String error, String errorDesc, String code, List warnings, Data data, Map quotas, SerializationConstructorMarker marker) {
        super(mask, categories, errorId, error, errorDesc, code, warnings, marker);
        this.data = (mask & 64) == 0 ? new Data() : data;
        this.quotaCache = (mask & 128) == 0 ? new HashMap() : quotas;
    }

    /**
     * Exposes the static array so Serializer can reach the map serializer at index 7.
     */
    public static final KSerializer[] getSerializers() {
        return childSerializers;
    }

    /**
     * Element indices 6 and 7 must match the positions of "data" and "quotas" in Serializer's
     * descriptor.
     */
    public static final void write(Config self, CompositeEncoder output, SerialDescriptor serialDesc) {
        OxResponse.write(self, output, serialDesc);
        KSerializer[] serializers = childSerializers;
        if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.data, new Config.Data())) {
            output.encodeSerializableElement(serialDesc, 6, Data.Serializer.INSTANCE, self.data);
        }
        // Map equals compares entries, so an empty cache is skipped. After getQuota has filled it
        // from a non-empty quota list, it is written as "quotas".
        if (output.shouldEncodeElementDefault(serialDesc, 7) || !Intrinsics.areEqual(self.quotaCache, new HashMap())) {
            output.encodeSerializableElement(serialDesc, 7, serializers[7], self.quotaCache);
        }
    }

    /**
     * Like the getters below, forwards to data and returns the stored object without copying;
     * capabilities is an empty list when absent.
     */
    public final List getCapabilities() {
        return data.getCapabilities();
    }

    /**
     * False when "hasTrashFolder" was absent.
     */
    public final boolean hasTrashFolder() {
        return data.hasTrashFolder();
    }

    /**
     * Null when "helpLink" was absent.
     */
    public final String getHelpLink() {
        return data.getHelpLink();
    }

    /**
     * The stored map, empty when "localizedFolderNames" was absent.
     */
    public final Map getLocalizedFolderNames() {
        return data.getLocalizedFolderNames();
    }

    /**
     * 10 when "maxConcurrentSyncFiles" was absent.
     */
    public final int getMaxConcurrentSyncFiles() {
        return data.getMaxConcurrentSyncFiles();
    }

    /**
     * Returns null when no quota has the given type. The cache is filled only while it is empty,
     * so if a non-empty "quotas" map was decoded, data's quota list is never read. With an empty
     * quota list the cache stays empty and each call rescans nothing. When two quotas share a
     * type, the later put wins. The fill is not synchronized.
     */
    public final Quota getQuota(String type) {
        // index the quotas by type on the first lookup
        if (quotaCache.isEmpty()) {
            Iterator it = data.getQuota().iterator();
            while (it.hasNext()) {
                Quota quota = (Quota) it.next();
                quotaCache.put(quota.getType(), quota);
            }
        }
        return (Quota) quotaCache.get(type);
    }

    /**
     * Null when "quotaManagementLink" was absent.
     */
    public final String getQuotaManagementLink() {
        return data.getQuotaManagementLink();
    }

    /**
     * Null when "serverVersion" was absent.
     */
    public final String getServerVersion() {
        return data.getServerVersion();
    }

    /**
     * -1 when "supportedApiVersion" was absent, so the caller can tell a missing value from a real
     * version number.
     */
    public final int getSupportedApiVersion() {
        return data.getSupportedApiVersion();
    }

    /**
     * Matches the nested "data" object with nine optional elements; each field keeps a default
     * that the constructors and write must agree on.
     */
    @Serializable
    private static final class Data {

        public static final Companion Companion = new Companion(null);

        /**
         * Index 0 is the quota list, 5 the capabilities string list and 6 the string-to-string
         * folder-name map. The other indices are null because their nullable-string, int and
         * boolean serializers are named directly. Positions must match the descriptor.
         */
        private static final KSerializer[] childSerializers = {new ArrayListSerializer(Quota.QuotaSerializer.INSTANCE), null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), null, null};

        private final List quota;
        private String helpLink;
        private String quotaManagementLink;
        private String serverVersion;
        /**
         * -1 serves as the "not provided" value; write skips it and the mask constructor restores
         * it.
         */
        private int supportedApiVersion;
        private final List capabilities;
        private final Map localizedFolderNames;
        private boolean hasTrashFolder;
        /**
         * 10 is the default; write skips it and the mask constructor restores it.
         */
        private int maxConcurrentSyncFiles;

        /**
         * These defaults must equal the ones in the mask constructor and the comparisons in write.
         * If one place changes alone, write would emit or drop values inconsistently with what
         * decoding produces.
         */
        public Data() {
            super();
            this.quota = (List) new ArrayList();
            this.supportedApiVersion = -1;
            this.capabilities = (List) new ArrayList();
            this.localizedFolderNames = (Map) new HashMap();
            this.maxConcurrentSyncFiles = 10;
        }

        /**
         * Bits 1, 2, 4 through 256 follow the element order quota, helpLink, quotaManagementLink,
         * serverVersion, supportedApiVersion, capabilities, localizedFolderNames, hasTrashFolder,
         * maxConcurrentSyncFiles. Example: mask 136 (8+128) keeps only serverVersion and
         * hasTrashFolder; quota becomes empty, supportedApiVersion -1 and maxConcurrentSyncFiles
         * 10.
         */
        public Data(int mask, List quota, String helpLink, String quotaManagementLink, String serverVersion, int supportedApiVersion, List capabilities, Map localizedFolderNames, boolean hasTrashFolder, int maxConcurrentSyncFiles, SerializationConstructorMarker marker) {
            this.quota = (mask & 1) == 0 ? new ArrayList() : quota;
            if ((mask & 2) == 0) {
                this.helpLink = null;
            } else {
                this.helpLink = helpLink;
            }
            if ((mask & 4) == 0) {
                this.quotaManagementLink = null;
            } else {
                this.quotaManagementLink = quotaManagementLink;
            }
            if ((mask & 8) == 0) {
                this.serverVersion = null;
            } else {
                this.serverVersion = serverVersion;
            }
            if ((mask & 16) == 0) {
                this.supportedApiVersion = -1;
            } else {
                this.supportedApiVersion = supportedApiVersion;
            }
            if ((mask & 32) == 0) {
                this.capabilities = (List) new ArrayList();
            } else {
                this.capabilities = capabilities;
            }
            if ((mask & 64) == 0) {
                this.localizedFolderNames = (Map) new HashMap();
            } else {
                this.localizedFolderNames = localizedFolderNames;
            }
            // The bit is checked instead of the argument, so a decoded false and an absent flag
            // both end up false.
            if ((mask & 128) == 0) {
                this.hasTrashFolder = false;
            } else {
                this.hasTrashFolder = hasTrashFolder;
            }
            if ((mask & 256) == 0) {
                this.maxConcurrentSyncFiles = 10;
            } else {
                this.maxConcurrentSyncFiles = maxConcurrentSyncFiles;
            }
        }

        public static final KSerializer[] getChildSerializers() {
            return childSerializers;
        }

        /**
         * Each element is skipped when it equals its default, unless the encoder forces defaults.
         * Collections are compared by content with fresh empty ones; strings are written only when
         * non-null; the ints are compared with -1 and 10; the boolean is written only when true.
         */
        public static final void write(Data self, CompositeEncoder output, SerialDescriptor serialDesc) {
            KSerializer[] serializers = childSerializers;
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.quota, new ArrayList())) {
                output.encodeSerializableElement(serialDesc, 0, serializers[0], self.quota);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.helpLink != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.helpLink);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.quotaManagementLink != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.quotaManagementLink);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.serverVersion != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.serverVersion);
            }
            // Example: a version of 3 is written, while -1 is left out and comes back as -1 when
            // decoded.
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.supportedApiVersion != -1) {
                output.encodeIntElement(serialDesc, 4, self.supportedApiVersion);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.capabilities, new ArrayList())) {
                output.encodeSerializableElement(serialDesc, 5, serializers[5], self.capabilities);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.localizedFolderNames, new HashMap())) {
                output.encodeSerializableElement(serialDesc, 6, serializers[6], self.localizedFolderNames);
            }
            // Since false is the default, a false flag is omitted unless defaults are forced.
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.hasTrashFolder) {
                output.encodeBooleanElement(serialDesc, 7, self.hasTrashFolder);
            }
            // Example: 20 is written, while 10 is omitted because decoding restores it.
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.maxConcurrentSyncFiles != 10) {
                output.encodeIntElement(serialDesc, 8, self.maxConcurrentSyncFiles);
            }
        }

        public final List getCapabilities() {
            return this.capabilities;
        }

        public final boolean hasTrashFolder() {
            return this.hasTrashFolder;
        }

        public final String getHelpLink() {
            return this.helpLink;
        }

        public final Map getLocalizedFolderNames() {
            return this.localizedFolderNames;
        }

        public final int getMaxConcurrentSyncFiles() {
            return this.maxConcurrentSyncFiles;
        }

        public final List getQuota() {
            return this.quota;
        }

        public final String getQuotaManagementLink() {
            return this.quotaManagementLink;
        }

        public final String getServerVersion() {
            return this.serverVersion;
        }

        public final int getSupportedApiVersion() {
            return this.supportedApiVersion;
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
         * Singleton serializer for Data; its descriptor's element order fixes the indices used in
         * write, childSerializers and deserialize.
         */
        public static final class Serializer implements GeneratedSerializer {
            public static final Serializer INSTANCE;
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                Serializer serializer = new Serializer();
                INSTANCE = serializer;
                // Nine elements, all optional so any may be missing from the input. Their
                // camelCase wire names differ from the underscore style of the base elements.
                PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.Config.Data", serializer, 9);
                classDescriptor.addElement("quota", true);
                classDescriptor.addElement("helpLink", true);
                classDescriptor.addElement("quotaManagementLink", true);
                classDescriptor.addElement("serverVersion", true);
                classDescriptor.addElement("supportedApiVersion", true);
                classDescriptor.addElement("capabilities", true);
                classDescriptor.addElement("localizedFolderNames", true);
                classDescriptor.addElement("hasTrashFolder", true);
                classDescriptor.addElement("maxConcurrentSyncFiles", true);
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
             * Builds the array in descriptor order, taking the collection serializers from the
             * shared static array and naming the nullable-string, int and boolean serializers
             * directly.
             */
            @Override
            public KSerializer[] childSerializers() {
                KSerializer[] serializers = Data.getChildSerializers();
                KSerializer quotaSerializer = serializers[0];
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                KSerializer helpLinkSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
                KSerializer quotaManagementLinkSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
                KSerializer serverVersionSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
                KSerializer capabilitiesSerializer = serializers[5];
                KSerializer localizedFolderNamesSerializer = serializers[6];
                return new KSerializer[]{quotaSerializer, helpLinkSerializer, quotaManagementLinkSerializer, serverVersionSerializer, IntSerializer.INSTANCE, capabilitiesSerializer, localizedFolderNamesSerializer, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (Data) value);
            }

            /**
             * Collects each element into a local, sets its bit, and passes the mask so the
             * constructor fills defaults for the elements not seen.
             */
            @Override
            public Data deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor);
                KSerializer[] serializers = Data.getChildSerializers();
                int mask;
                List quota = null;
                String helpLink = null;
                String quotaManagementLink = null;
                String serverVersion = null;
                // This 0 never reaches the object when the element is absent, because the
                // constructor stores -1 when bit 16 is clear.
                int supportedApiVersion = 0;
                List capabilities = null;
                Map localizedFolderNames = null;
                boolean hasTrashFolder = false;
                // Likewise, the constructor stores 10 instead of this 0 when bit 256 is clear.
                int maxConcurrentSyncFiles = 0;
                if (input.decodeSequentially()) {
                    quota = (List) input.decodeSerializableElement(descriptor, 0, serializers[0], null);
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    helpLink = (String) input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                    quotaManagementLink = (String) input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                    serverVersion = (String) input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                    supportedApiVersion = input.decodeIntElement(descriptor, 4);
                    capabilities = (List) input.decodeSerializableElement(descriptor, 5, serializers[5], null);
                    localizedFolderNames = (Map) input.decodeSerializableElement(descriptor, 6, serializers[6], null);
                    hasTrashFolder = input.decodeBooleanElement(descriptor, 7);
                    maxConcurrentSyncFiles = input.decodeIntElement(descriptor, 8);
                    // 511 is 2^9-1, one bit for each of the nine elements read above.
                    mask = 511;
                } else {
                    boolean reading = true;
                    mask = 0;
                    // Example: input with only "quota" and "maxConcurrentSyncFiles" sets 1 and
                    // 256, giving mask 257; everything else takes its default in the constructor.
                    while (reading) {
                        int index = input.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                quota = (List) input.decodeSerializableElement(descriptor, 0, serializers[0], quota);
                                mask |= 1;
                                break;
                            case 1:
                                helpLink = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, helpLink);
                                mask |= 2;
                                break;
                            case 2:
                                quotaManagementLink = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, quotaManagementLink);
                                mask |= 4;
                                break;
                            case 3:
                                serverVersion = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, serverVersion);
                                mask |= 8;
                                break;
                            case 4:
                                // Primitive elements are read directly with no old value; a
                                // repeated key simply overwrites the earlier one.
                                supportedApiVersion = input.decodeIntElement(descriptor, 4);
                                mask |= 16;
                                break;
                            case 5:
                                capabilities = (List) input.decodeSerializableElement(descriptor, 5, serializers[5], capabilities);
                                mask |= 32;
                                break;
                            case 6:
                                localizedFolderNames = (Map) input.decodeSerializableElement(descriptor, 6, serializers[6], localizedFolderNames);
                                mask |= 64;
                                break;
                            case 7:
                                hasTrashFolder = input.decodeBooleanElement(descriptor, 7);
                                mask |= 128;
                                break;
                            case 8:
                                maxConcurrentSyncFiles = input.decodeIntElement(descriptor, 8);
                                mask |= 256;
                                break;
                            default:
                                // An index with no matching element aborts decoding with
                                // UnknownFieldException.
                                throw new UnknownFieldException(index);
                        }
                    }
                }
                input.endStructure(descriptor);
                return new Data(mask, quota, helpLink, quotaManagementLink, serverVersion, supportedApiVersion, capabilities, localizedFolderNames, hasTrashFolder, maxConcurrentSyncFiles, null);
            }

            /**
             * Opens the structure, delegates to Data.write, then closes it; the begin and end
             * calls must stay paired.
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
     * Returns Serializer.INSTANCE for the full Config response.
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
     * Singleton serializer for Config; descriptor indices 0 to 7 fix the bits and switch cases in
     * deserialize.
     */
    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Eight elements: the six base ones, "data", and the top-level "quotas" map. "quotas"
            // is separate from the "quota" list inside "data".
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.calralia.drive.net.responses.Config", serializer, 8);
            classDescriptor.addElement("categories", true);
            classDescriptor.addElement("error_id", true);
            classDescriptor.addElement("error", true);
            classDescriptor.addElement("error_desc", true);
            classDescriptor.addElement("code", true);
            classDescriptor.addElement("warnings", true);
            classDescriptor.addElement("data", true);
            classDescriptor.addElement("quotas", true);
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
         * Same order as the descriptor: five nullable strings, nullable warnings, the Data
         * serializer, and the quotas map serializer from the static array.
         */
        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = Config.getSerializers();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(OxResponse.OxResponseListSerializer.INSTANCE), Data.Serializer.INSTANCE, serializers[7]};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Config) value);
        }

        /**
         * Builds the mask of elements present so the constructor can substitute an empty Data or
         * an empty HashMap.
         */
        @Override
        public Config deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = Config.getSerializers();
            int mask;
            String categories = null;
            String errorId = null;
            String error = null;
            String errorDesc = null;
            String code = null;
            List warnings = null;
            Data data = null;
            Map quotas = null;
            if (input.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                categories = (String) input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
                errorId = (String) input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                error = (String) input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
                errorDesc = (String) input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                code = (String) input.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
                warnings = (List) input.decodeNullableSerializableElement(descriptor, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                data = (Data) input.decodeSerializableElement(descriptor, 6, Data.Serializer.INSTANCE, null);
                quotas = (Map) input.decodeSerializableElement(descriptor, 7, serializers[7], null);
                // 255 covers all eight elements read in sequential mode.
                mask = 255;
            } else {
                boolean reading = true;
                mask = 0;
                // Example: input holding only "data" gives mask 64. quotaCache then starts as an
                // empty HashMap, and the first getQuota call fills it from data's quota list.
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
                        case 7:
                            quotas = (Map) input.decodeSerializableElement(descriptor, 7, serializers[7], quotas);
                            mask |= 128;
                            break;
                        default:
                            // An index with no matching element aborts decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // The marker is null because this constructor is only reached from the serializer.
            return new Config(mask, categories, errorId, error, errorDesc, code, warnings, data, quotas, null);
        }

        /**
         * Opens the structure, delegates to Config.write, then closes it; the begin and end calls
         * must stay paired.
         */
        public void serialize(Encoder encoder, Config value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Config.write(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
