/*
 * Keeps a list of sync outcomes, each a root id with SUCCEEDED or FAILED and a time, as one
 * process-wide SyncResults object that is stored as JSON in SharedPreferences.
 * Companion.getInstance loads that object from the "entries" preference key the first time it is
 * needed, and later calls return the same object until Companion.clear drops it. Callers build
 * entries from sync states with Entry.Companion.fromStates, then merge them in with replaceEntries
 * or drop them with removeEntries. Changes reach storage only through save or persist. The nested
 * Serializer and EntrySerializer map the object to JSON: an entries array of objects with rootId,
 * result and time.
 */
package app.sync.results;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.sync.state.SyncState;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import android.content.SharedPreferences;

import app.drive.JsonProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import logging.AppLogger;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Serializable
public final class SyncResults {
    public static final Companion Companion = new Companion(null);
    public static final int stability = 8;
    /**
     * Holds the list serializer for entries at index 0, which the encoder, the decoder and
     * Serializer.childSerializers all share.
     */
    private static final KSerializer[] entrySerializers;
    /**
     * SharedPrefsProvider runs on the first getValue, so the preferences are opened only when
     * something loads, saves or clears.
     */
    private static final Lazy prefsLazy;
    /**
     * Process-wide cache; it is null until Companion.getInstance first loads it, and null again
     * after Companion.clear.
     */
    private static SyncResults instance;
    /**
     * The methods here replace this list as a whole and never mutate it in place.
     */
    private List entries;

    static {
        entrySerializers = new KSerializer[]{new ArrayListSerializer(Entry.EntrySerializer.INSTANCE)};
        prefsLazy = LazyKt.lazy(SharedPrefsProvider.INSTANCE);
    }

    public SyncResults() {
        entries = CollectionsKt.emptyList();
    }

    // Used by the generated serializer; bit 0 of seen tells whether entries were decoded.
    public SyncResults(int seen, List entries, SerializationConstructorMarker marker) {
        // A missing entries key leaves bit 0 clear and entries null, so the empty default is
        // restored here. This matches the skip in write$Self, which lets an empty list survive a
        // save and load.
        if ((seen & 1) == 0) {
            entries = CollectionsKt.emptyList();
        }
        this.entries = entries;
    }

    public static final KSerializer[] getEntrySerializers() {
        return entrySerializers;
    }

    /** Logs the failures that a sync returned and writes the results kept so far to the preferences. */
    public static final SyncResults persist(List<? extends Throwable> errors) {
        // Each failure is only logged and does not become an entry here, so any new entries come
        // from earlier calls such as replaceEntries.
        for (Throwable error : errors) {
            AppLogger.logException(error);
        }
        // Going through the Companion loads the results from preferences if nothing is cached yet;
        // the whole list is then rewritten.
        SyncResults results = Companion.getInstance();
        results.save();
        return results;
    }

    public static final SyncResults getInstance() {
        // Returns the raw cache, which can be null; callers that need an object use loadInstance
        // or Companion.getInstance.
        return instance;
    }

    /** The results, loaded from the preferences on first use (Companion.getInstance, for Kotlin callers). */
    public static final SyncResults loadInstance() {
        return Companion.getInstance();
    }

    public static final Lazy getPrefsLazy() {
        return prefsLazy;
    }

    public static final void setInstance(SyncResults results) {
        instance = results;
    }

    /**
     * Scans the list and returns the first entry that matches both the root id and the result. A
     * root that has entries under both results matches each of them separately.
     */
    private final Entry findEntry(String root, Entry.Result result) {
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Entry item = (Entry) iterator.next();
            if (Intrinsics.areEqual(item.getRootId(), root) && item.getResult() == result) {
                return item;
            }
        }
        return null;
    }

    // The entries are skipped while they are still the default empty list, unless defaults are forced.
    public static final void write$Self$stability_release(SyncResults self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] serializers = entrySerializers;
        // emptyList equals any empty List, so the empty ArrayList that removeEntries can leave
        // behind is skipped as well, and decoding turns it back into emptyList.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.entries, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDesc, 0, serializers[0], self.entries);
        }

    }

    public final List getSucceededEntries() {
        Iterable source = this.entries;
        // Keeps list order and only SUCCEEDED entries, in a fresh list, so changing the result
        // does not touch entries.
        Collection succeeded = new ArrayList();

        for (Object element : source) {
            Entry it = (Entry) element;
            if (it.getResult() == Entry.Result.SUCCEEDED) {
                succeeded.add(element);
            }
        }

        return (List) succeeded;
    }

    public final Long getSucceededTime(String rootId) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        Entry entry = findEntry(rootId, Entry.Result.SUCCEEDED);
        // Null means the root has no SUCCEEDED entry, which also covers a root that has only a
        // FAILED one.
        return entry != null ? Long.valueOf(entry.getTime()) : null;
    }

    public final boolean hasFailed(String rootId) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        return this.findEntry(rootId, Entry.Result.FAILED) != null;
    }

    public final boolean hasSucceeded(String rootId) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        return this.findEntry(rootId, Entry.Result.SUCCEEDED) != null;
    }

    public final void replaceEntries(List with) {
        Intrinsics.checkNotNullParameter(with, "with");
        // Collects the incoming root ids first. Any existing entry with one of those ids is
        // dropped whatever its result, and the new entries are appended. Example: entries [A
        // FAILED, B SUCCEEDED] with [A SUCCEEDED] gives [B SUCCEEDED, A SUCCEEDED].
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(with, 10));
        Iterator iterator = with.iterator();
        while (iterator.hasNext()) {
            ids.add(((Entry) iterator.next()).getRootId());
        }
        Collection withoutReplaced = new ArrayList();
        for (Object element : entries) {
            // ids is a list, so each contains check is linear; if with holds duplicates, they are
            // all appended unchanged.
            if (!ids.contains(((Entry) element).getRootId())) {
                withoutReplaced.add(element);
            }
        }
        entries = CollectionsKt.plus(withoutReplaced, with);
    }

    public final void removeEntries(final List rootIds) {
        Intrinsics.checkNotNullParameter(rootIds, "rootIds");
        ArrayList remaining = new ArrayList();
        for (Object element : entries) {
            // Drops every entry for a listed root whatever its result; ids that have no entry are
            // ignored.
            if (!rootIds.contains(((Entry) element).getRootId())) {
                remaining.add(element);
            }
        }
        entries = remaining;
    }

    public final String save() {
        Json json = JsonProvider.getJson();
        json.getSerializersModule();
        Companion companion = Companion;
        // Pairs the shared Json from JsonProvider with the generated SyncResults serializer, the
        // same pair loadEntries decodes with, so the two must stay in step.
        KSerializer serializer = (KSerializer) companion.serializer();
        String encoded = json.encodeToString(serializer, this);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this sees the new string.
        companion.prefs().edit().putString("entries", encoded).apply();
        return encoded;
    }

    @Override
    public String toString() {
        return this.entries.toString();
    }

    @Serializable
    public static final class Entry {
        public static final EntryCompanion Companion = new EntryCompanion(null);
        /**
         * Index 1 holds the enum serializer. Indexes 0 and 2 stay null because
         * EntrySerializer.childSerializers supplies the String and Long serializers itself. Json
         * writes the enum by constant name, so renaming SUCCEEDED or FAILED would make stored
         * entries fail to decode.
         */
        private static final KSerializer[] childSerializers = {null, EnumsKt.createSimpleEnumSerializer("com.calralia.drive.sync.results.SyncResults.Entry.Result", Result.values()), null};
        private final String rootId;
        private final Result result;
        private final long time;

        // Used by the generated serializer; all three fields are required.
        public Entry(int seen, String rootId, Result result, long time, SerializationConstructorMarker serializationConstructorMarker) {
            // Bits 1, 2 and 4 mark rootId, result and time, and any missing bit throws. Example:
            // seen 5 lacks bit 2, so a stored entry with no result fails to load.
            if (7 != (seen & 7)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 7, EntrySerializer.INSTANCE.getDescriptor());
            }

            this.rootId = rootId;
            this.result = result;
            this.time = time;
        }

        public Entry(String rootId, Result result, long time) {
            Intrinsics.checkNotNullParameter(rootId, "rootId");
            Intrinsics.checkNotNullParameter(result, "result");
            this.rootId = rootId;
            this.result = result;
            this.time = time;
        }

        public static final KSerializer[] getSerializers() {
            return childSerializers;
        }

        public static final void write$Self$stability_release(Entry self, CompositeEncoder output, SerialDescriptor serialDesc) {
            KSerializer[] serializers = childSerializers;
            // Writes all three fields in descriptor order and skips none of them, since none is
            // optional.
            output.encodeStringElement(serialDesc, 0, self.rootId);
            output.encodeSerializableElement(serialDesc, 1, serializers[1], self.result);
            output.encodeLongElement(serialDesc, 2, self.time);
        }

        public final Result getResult() {
            return this.result;
        }

        public final String getRootId() {
            return this.rootId;
        }

        public final long getTime() {
            return this.time;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Entry)) {
                return false;
            } else {
                Entry entry = (Entry) other;
                if (!Intrinsics.areEqual(this.rootId, entry.rootId)) {
                    return false;
                } else if (this.result != entry.result) {
                    return false;
                } else {
                    return this.time == entry.time;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the same three fields that equals compares, using the usual 31 multiplier,
            // so equal entries get equal hashes.
            return ((this.rootId.hashCode() * 31 + this.result.hashCode()) * 31 + Long.hashCode(this.time));
        }

        @Override
        public String toString() {
            String rootId = this.rootId;
            Result result = this.result;
            long time = this.time;
            return "Entry(rootId=" + rootId + ", result=" + result + ", time=" + time + ")";
        }

        public static final class EntrySerializer implements GeneratedSerializer {
            public static final EntrySerializer INSTANCE = new EntrySerializer();
            private static final SerialDescriptor descriptor;

            private EntrySerializer() {
            }

            @Override
            public final KSerializer[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public final KSerializer[] childSerializers() {
                KSerializer[] serializers = Entry.getSerializers();
                return new KSerializer[]{StringSerializer.INSTANCE, serializers[1], LongSerializer.INSTANCE};
            }

            @Override
            public final Entry deserialize(Decoder decoder) {
                SerialDescriptor desc = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(desc);
                KSerializer[] serializers = Entry.getSerializers();
                byte seen = 0;
                String rootId = null;
                Result result = null;
                long time = 0L;

                // The decoder chooses sequential mode; it reads the elements in index order, and
                // all three then count as present.
                if (input.decodeSequentially()) {
                    rootId = input.decodeStringElement(desc, 0);
                    result = (Result) input.decodeSerializableElement(desc, 1, serializers[1], null);
                    time = input.decodeLongElement(desc, 2);
                    seen = 7;
                } else {
                    boolean reading = true;

                    while (reading) {
                        // -1 means the object has ended. Fields may arrive in any order, and a
                        // repeated key overwrites the earlier value.
                        int index = input.decodeElementIndex(desc);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                rootId = input.decodeStringElement(desc, 0);
                                seen = (byte) (seen | 1);
                                break;
                            case 1:
                                result = (Result) input.decodeSerializableElement(desc, 1, serializers[1], result);
                                seen = (byte) (seen | 2);
                                break;
                            case 2:
                                time = input.decodeLongElement(desc, 2);
                                seen = (byte) (seen | 4);
                                break;
                            default:
                                // Reached only if the decoder reports an index beyond the three
                                // declared elements.
                                throw new UnknownFieldException(index);
                        }
                    }
                }

                input.endStructure(desc);
                // The constructor checks seen, so a missing field ends in an exception here rather
                // than in an entry with null fields.
                return new Entry(seen, rootId, result, time, (SerializationConstructorMarker) null);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                // Bridges the untyped GeneratedSerializer signature to the typed overload below.
                serialize(encoder, (Entry) value);
            }

            public final void serialize(Encoder encoder, Entry value) {
                SerialDescriptor desc = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(desc);
                Entry.write$Self$stability_release(value, output, desc);
                output.endStructure(desc);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            static {
                // The element names become the JSON keys, and false marks each one as required.
                // Renaming one breaks the reading of results already saved in preferences.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.calralia.drive.sync.results.SyncResults.Entry", INSTANCE, 3);
                desc.addElement("rootId", false);
                desc.addElement("result", false);
                desc.addElement("time", false);
                descriptor = (SerialDescriptor) desc;
            }
        }

        public static final class EntryCompanion {
            public EntryCompanion(DefaultConstructorMarker marker) {
                this();
            }

            private EntryCompanion() {
            }

            /**
             * Any state other than Succeeded or Failed is logged and recorded as SUCCEEDED.
             */
            private final Result mapState(SyncState state) {
                if (state instanceof SyncState.Succeeded) {
                    return Result.SUCCEEDED;
                } else if (state instanceof SyncState.Failed) {
                    return Result.FAILED;
                } else {
                    AppLogger.INSTANCE.log("cant map state " + state + " to result");
                    return Entry.Result.SUCCEEDED;
                }
            }

            public final List fromStates(Map states) {
                Intrinsics.checkNotNullParameter(states, "states");
                // Makes one entry per map key, in the map's iteration order, and an empty map
                // gives an empty list. Each entry reads the clock separately, so the times in one
                // batch can differ slightly.
                Collection result = new ArrayList(states.size());

                Iterator iterator = states.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry item = (Map.Entry) iterator.next();
                    result.add(new Entry((String) item.getKey(), Entry.Companion.mapState((SyncState) item.getValue()), System.currentTimeMillis()));
                }

                return (List) result;
            }

            public final KSerializer serializer() {
                return Entry.EntrySerializer.INSTANCE;
            }
        }

        public static enum Result {
            SUCCEEDED, FAILED;

            private static final EnumEntries entries;

            private Result() {
            }

            static {
                entries = EnumEntriesKt.enumEntries(values());
            }
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        private static final SerialDescriptor descriptor;

        private Serializer() {
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Reuses the list serializer that the encoder uses, so the descriptor and the encoded
            // element agree.
            return new KSerializer[]{entrySerializers[0]};
        }

        @Override
        public final SyncResults deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] serializers = SyncResults.getEntrySerializers();
            byte seen = 0;
            List entries = null;

            if (input.decodeSequentially()) {
                entries = (List) input.decodeSerializableElement(desc, 0, serializers[0], null);
                seen = 1;
            } else {
                boolean reading = true;

                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            entries = (List) input.decodeSerializableElement(desc, 0, serializers[0], entries);
                            seen = (byte) (seen | 1);
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(desc);
            // Bit 0 of seen tells the constructor whether to fall back to emptyList.
            return new SyncResults(seen, entries, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SyncResults) value);
        }

        public final void serialize(Encoder encoder, SyncResults value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            SyncResults.write$Self$stability_release(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.calralia.drive.sync.results.SyncResults", INSTANCE, 1);
            // true marks entries as optional, which is what lets write$Self leave out an empty
            // list that still decodes afterwards.
            desc.addElement("entries", true);
            descriptor = (SerialDescriptor) desc;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        private final SharedPreferences prefs() {
            // The Lazy opens the preferences on first use and then keeps returning the same
            // object.
            return (SharedPreferences) SyncResults.getPrefsLazy().getValue();
        }

        private final SyncResults loadEntries() {
            // A missing key gives an empty SyncResults. A stored string that does not decode makes
            // Json throw, and getInstance then caches nothing.
            String prefString = this.prefs().getString("entries", (String) null);
            if (prefString != null) {
                Json json = JsonProvider.getJson();
                json.getSerializersModule();
                Companion companion = SyncResults.Companion;
                KSerializer serializer = (KSerializer) companion.serializer();
                Object decoded = json.decodeFromString(serializer, prefString);
                if (decoded != null) {
                    return (SyncResults) decoded;
                }
            }

            return new SyncResults();
        }

        public final void clear() {
            // Drops the cache, then wipes every key in the sync_result preferences, so the next
            // getInstance finds no string and starts empty.
            SyncResults.setInstance(null);
            this.prefs().edit().clear().apply();
        }

        public final SyncResults getInstance() {
            SyncResults results;
            // Loads only when the cache is empty. Later calls return the same object, so changes
            // made through it are seen by every caller until clear.
            if ((results = SyncResults.getInstance()) == null) {
                results = this.loadEntries();
                SyncResults.setInstance((SyncResults) results);
            }

            return results;
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }
}
