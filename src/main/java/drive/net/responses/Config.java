package drive.net.responses;

import P8.D_2;
import P8.K_2;
import P8.O_2;
import P8.l0_2;
import P8.v0_2;
import P8.z0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@L8.h_2
public final class Config extends OxResponse {

    public static final int VERSION = 8;

    public static final Companion Companion = new Companion(null);

    /**
     * Only index 7, the quota map, needs its own serializer here. Indices 0 to 6 are null because
     * they are served by the response and Data serializers. The map keys are nullable strings.
     */
    private static final L8.b_2[] childSerializers = {null, null, null, null, null, null, null, new O_2(M8.a_2.u(z0_2.a), Quota.QuotaSerializer.INSTANCE)};

    private final Data data;
    /**
     * Both decoded from "quotas" and filled lazily by getQuota. It is written back under "quotas"
     * whenever it is not empty, so after a lookup the cached entries appear in the serialized
     * output.
     */
    private final Map quotaCache;

    public Config(int mask, String categories, String errorId, String error, String errorDesc, String code, List warnings, Data data, Map quotas, v0_2 marker) {
        super(mask, categories, errorId, error, errorDesc, code, warnings, marker);
        // Bit 6 (64) covers "data" and bit 7 (128) covers "quotas". When either is missing it gets
        // an empty default, so neither field is ever null when the flag is unset.
        this.data = (mask & 64) == 0 ? new Data() : data;
        this.quotaCache = (mask & 128) == 0 ? new HashMap() : quotas;
    }

    public static final L8.b_2[] getSerializers() {
        return childSerializers;
    }

    public static final void write(Config self, O8.d_2 output, N8.f_2 serialDesc) {
        OxResponse.write(self, output, serialDesc);
        L8.b_2[] serializers = childSerializers;
        if (output.B(serialDesc, 6) || !r8.s_2.a(self.data, new Config.Data())) {
            output.t(serialDesc, 6, Data.Serializer.INSTANCE, self.data);
        }
        // The cache is compared with an empty map. As soon as getQuota has filled it, the cache is
        // serialized even if it was absent in the input.
        if (output.B(serialDesc, 7) || !r8.s_2.a(self.quotaCache, new HashMap())) {
            output.t(serialDesc, 7, serializers[7], self.quotaCache);
        }
    }

    public final List getCapabilities() {
        return data.getCapabilities();
    }

    public final boolean hasTrashFolder() {
        return data.hasTrashFolder();
    }

    public final String getHelpLink() {
        return data.getHelpLink();
    }

    public final Map getLocalizedFolderNames() {
        return data.getLocalizedFolderNames();
    }

    public final int getMaxConcurrentSyncFiles() {
        return data.getMaxConcurrentSyncFiles();
    }

    /**
     * Returns null when no quota has the given type. If two quotas share a type, the later one in
     * the list wins, because put overwrites.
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

    public final String getQuotaManagementLink() {
        return data.getQuotaManagementLink();
    }

    public final String getServerVersion() {
        return data.getServerVersion();
    }

    public final int getSupportedApiVersion() {
        return data.getSupportedApiVersion();
    }

    @L8.h_2
    private static final class Data {

        public static final Companion Companion = new Companion(null);

        /**
         * Nine slots, one per Data field. Only the collection fields need their own serializers:
         * quota list at 0, capabilities string list at 5, and a string-to-string folder name map
         * at 6. Nulls mark fields that are handled with primitive or nullable-string encoders.
         */
        private static final L8.b_2[] childSerializers = {new P8.f_2(Quota.QuotaSerializer.INSTANCE), null, null, null, null, new P8.f_2(z0_2.a), new O_2(z0_2.a, z0_2.a), null, null};

        private final List quota;
        private String helpLink;
        private String quotaManagementLink;
        private String serverVersion;
        private int supportedApiVersion;
        private final List capabilities;
        private final Map localizedFolderNames;
        private boolean hasTrashFolder;
        private int maxConcurrentSyncFiles;

        public Data() {
            super();
            this.quota = (List) new ArrayList();
            // -1 stands for an unset API version and 10 is the default concurrency limit. write
            // compares against exactly these values, so changing one default means changing both
            // places.
            this.supportedApiVersion = -1;
            this.capabilities = (List) new ArrayList();
            this.localizedFolderNames = (Map) new HashMap();
            this.maxConcurrentSyncFiles = 10;
        }

        /**
         * Each mask bit from 0 to 8 marks one field, in descriptor order. For example, mask
         * 0b000010001 (17) keeps the decoded quota list and supportedApiVersion, and gives every
         * other field its default.
         */
        public Data(int mask, List quota, String helpLink, String quotaManagementLink, String serverVersion, int supportedApiVersion, List capabilities, Map localizedFolderNames, boolean hasTrashFolder, int maxConcurrentSyncFiles, v0_2 marker) {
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

        public static final L8.b_2[] getChildSerializers() {
            return childSerializers;
        }

        public static final void write(Data self, O8.d_2 output, N8.f_2 serialDesc) {
            L8.b_2[] serializers = childSerializers;
            if (output.B(serialDesc, 0) || !r8.s_2.a(self.quota, new ArrayList())) {
                output.t(serialDesc, 0, serializers[0], self.quota);
            }
            // A nullable string is emitted only when it is non-null, unless defaults are forced.
            // On decode an absent key comes back as null, which round-trips.
            if (output.B(serialDesc, 1) || self.helpLink != null) {
                output.y(serialDesc, 1, z0_2.a, self.helpLink);
            }
            if (output.B(serialDesc, 2) || self.quotaManagementLink != null) {
                output.y(serialDesc, 2, z0_2.a, self.quotaManagementLink);
            }
            if (output.B(serialDesc, 3) || self.serverVersion != null) {
                output.y(serialDesc, 3, z0_2.a, self.serverVersion);
            }
            // These checks must use the same sentinels as the constructors: -1, false and 10. If
            // one differs, a default value would be left out of the output and decode to something
            // else.
            if (output.B(serialDesc, 4) || self.supportedApiVersion != -1) {
                output.E(serialDesc, 4, self.supportedApiVersion);
            }
            if (output.B(serialDesc, 5) || !r8.s_2.a(self.capabilities, new ArrayList())) {
                output.t(serialDesc, 5, serializers[5], self.capabilities);
            }
            if (output.B(serialDesc, 6) || !r8.s_2.a(self.localizedFolderNames, new HashMap())) {
                output.t(serialDesc, 6, serializers[6], self.localizedFolderNames);
            }
            if (output.B(serialDesc, 7) || self.hasTrashFolder) {
                output.C(serialDesc, 7, self.hasTrashFolder);
            }
            if (output.B(serialDesc, 8) || self.maxConcurrentSyncFiles != 10) {
                output.E(serialDesc, 8, self.maxConcurrentSyncFiles);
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
                l0_2 classDescriptor = new l0_2("com.calralia.drive.net.responses.Config.Data", serializer, 9);
                classDescriptor.n("quota", true);
                classDescriptor.n("helpLink", true);
                classDescriptor.n("quotaManagementLink", true);
                classDescriptor.n("serverVersion", true);
                classDescriptor.n("supportedApiVersion", true);
                classDescriptor.n("capabilities", true);
                classDescriptor.n("localizedFolderNames", true);
                classDescriptor.n("hasTrashFolder", true);
                classDescriptor.n("maxConcurrentSyncFiles", true);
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
                L8.b_2[] serializers = Data.getChildSerializers();
                L8.b_2 quotaSerializer = serializers[0];
                z0_2 stringSerializer = z0_2.a;
                L8.b_2 helpLinkSerializer = M8.a_2.u(stringSerializer);
                L8.b_2 quotaManagementLinkSerializer = M8.a_2.u(stringSerializer);
                L8.b_2 serverVersionSerializer = M8.a_2.u(stringSerializer);
                L8.b_2 capabilitiesSerializer = serializers[5];
                L8.b_2 localizedFolderNamesSerializer = serializers[6];
                // The entries follow descriptor order. The three string fields are wrapped as
                // nullable, supportedApiVersion and maxConcurrentSyncFiles use the int serializer,
                // and hasTrashFolder uses the boolean one.
                return new L8.b_2[]{quotaSerializer, helpLinkSerializer, quotaManagementLinkSerializer, serverVersionSerializer, K_2.a, capabilitiesSerializer, localizedFolderNamesSerializer, P8.i_2.a, K_2.a};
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
                int mask;
                List quota = null;
                String helpLink = null;
                String quotaManagementLink = null;
                String serverVersion = null;
                // These zero starting values are never used when the matching mask bit is clear,
                // because the constructor replaces them with -1, false or 10.
                int supportedApiVersion = 0;
                List capabilities = null;
                Map localizedFolderNames = null;
                boolean hasTrashFolder = false;
                int maxConcurrentSyncFiles = 0;
                if (input.z()) {
                    quota = (List) input.i(descriptor, 0, serializers[0], null);
                    z0_2 stringSerializer = z0_2.a;
                    helpLink = (String) input.k(descriptor, 1, stringSerializer, null);
                    quotaManagementLink = (String) input.k(descriptor, 2, stringSerializer, null);
                    serverVersion = (String) input.k(descriptor, 3, stringSerializer, null);
                    supportedApiVersion = input.l(descriptor, 4);
                    capabilities = (List) input.i(descriptor, 5, serializers[5], null);
                    localizedFolderNames = (Map) input.i(descriptor, 6, serializers[6], null);
                    hasTrashFolder = input.w(descriptor, 7);
                    maxConcurrentSyncFiles = input.l(descriptor, 8);
                    // 511 is 2^9 - 1, so all nine fields count as present when decoding
                    // sequentially.
                    mask = 511;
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
                                quota = (List) input.i(descriptor, 0, serializers[0], quota);
                                mask |= 1;
                                break;
                            case 1:
                                helpLink = (String) input.k(descriptor, 1, z0_2.a, helpLink);
                                mask |= 2;
                                break;
                            case 2:
                                quotaManagementLink = (String) input.k(descriptor, 2, z0_2.a, quotaManagementLink);
                                mask |= 4;
                                break;
                            case 3:
                                serverVersion = (String) input.k(descriptor, 3, z0_2.a, serverVersion);
                                mask |= 8;
                                break;
                            case 4:
                                // A repeated key simply overwrites a primitive field. Collection
                                // fields instead receive the previous value as a starting point.
                                supportedApiVersion = input.l(descriptor, 4);
                                mask |= 16;
                                break;
                            case 5:
                                capabilities = (List) input.i(descriptor, 5, serializers[5], capabilities);
                                mask |= 32;
                                break;
                            case 6:
                                localizedFolderNames = (Map) input.i(descriptor, 6, serializers[6], localizedFolderNames);
                                mask |= 64;
                                break;
                            case 7:
                                hasTrashFolder = input.w(descriptor, 7);
                                mask |= 128;
                                break;
                            case 8:
                                maxConcurrentSyncFiles = input.l(descriptor, 8);
                                mask |= 256;
                                break;
                            default:
                                throw new L8.n_2(index);
                        }
                    }
                }
                input.c(descriptor);
                return new Data(mask, quota, helpLink, quotaManagementLink, serverVersion, supportedApiVersion, capabilities, localizedFolderNames, hasTrashFolder, maxConcurrentSyncFiles, null);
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
            // Eight elements: the six common fields, then "data" at 6 and "quotas" at 7. Bit 7 of
            // the mask (128) corresponds to "quotas".
            l0_2 classDescriptor = new l0_2("com.calralia.drive.net.responses.Config", serializer, 8);
            classDescriptor.n("categories", true);
            classDescriptor.n("error_id", true);
            classDescriptor.n("error", true);
            classDescriptor.n("error_desc", true);
            classDescriptor.n("code", true);
            classDescriptor.n("warnings", true);
            classDescriptor.n("data", true);
            classDescriptor.n("quotas", true);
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
            L8.b_2[] serializers = Config.getSerializers();
            z0_2 stringSerializer = z0_2.a;
            return new L8.b_2[]{M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer), M8.a_2.u(stringSerializer), M8.a_2.u(OxResponse.OxResponseListSerializer.INSTANCE), Data.Serializer.INSTANCE, serializers[7]};
        }

        @Override
        public void e(O8.f_2 encoder, Object value) {
            serialize(encoder, (Config) value);
        }

        @Override
        public Config c(O8.e_2 decoder) {
            r8.s_2.f(decoder, "decoder");
            N8.f_2 descriptor = a();
            O8.c_2 input = decoder.d(descriptor);
            L8.b_2[] serializers = Config.getSerializers();
            int mask;
            String categories = null;
            String errorId = null;
            String error = null;
            String errorDesc = null;
            String code = null;
            List warnings = null;
            Data data = null;
            Map quotas = null;
            if (input.z()) {
                z0_2 stringSerializer = z0_2.a;
                categories = (String) input.k(descriptor, 0, stringSerializer, null);
                errorId = (String) input.k(descriptor, 1, stringSerializer, null);
                error = (String) input.k(descriptor, 2, stringSerializer, null);
                errorDesc = (String) input.k(descriptor, 3, stringSerializer, null);
                code = (String) input.k(descriptor, 4, stringSerializer, null);
                warnings = (List) input.k(descriptor, 5, OxResponse.OxResponseListSerializer.INSTANCE, null);
                data = (Data) input.i(descriptor, 6, Data.Serializer.INSTANCE, null);
                quotas = (Map) input.i(descriptor, 7, serializers[7], null);
                // 255 is 2^8 - 1, which sets bits for all eight fields.
                mask = 255;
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
                        case 7:
                            quotas = (Map) input.i(descriptor, 7, serializers[7], quotas);
                            mask |= 128;
                            break;
                        default:
                            // An index outside 0 to 7 means the descriptor and this switch
                            // disagree, and decoding stops with an error.
                            throw new L8.n_2(index);
                    }
                }
            }
            input.c(descriptor);
            return new Config(mask, categories, errorId, error, errorDesc, code, warnings, data, quotas, null);
        }

        public void serialize(O8.f_2 encoder, Config value) {
            r8.s_2.f(encoder, "encoder");
            r8.s_2.f(value, "value");
            N8.f_2 descriptor = a();
            O8.d_2 output = encoder.d(descriptor);
            Config.write(value, output, descriptor);
            output.c(descriptor);
        }
    }
}
