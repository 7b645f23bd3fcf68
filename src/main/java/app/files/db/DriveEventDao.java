/*
 * Declares the coroutine-style data access contract for stored drive timeline events. Each
 * operation takes a Kotlin Continuation and returns Object, following the Kotlin convention for
 * suspend functions seen from Java. Reads filter by root id, event type and the preceded value,
 * and writes insert, update or delete ServerEvent rows. The nested helper class supplies the
 * default type argument for load and loadPrecursor and then delegates to the interface method.
 */
package app.files.db;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import drive.timeline.event.Event;
import app.timeline.ServerEvent;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface DriveEventDao {
    Object insertAll(List<ServerEvent> events, Continuation<? super List<Long>> continuation);

    /**
     * In the implementation this returns the ids of rows whose preceded value is strictly below
     * the argument, so rows with a NULL preceded value are never returned.
     */
    Object getIdsPrecededBefore(long before, Continuation<? super List<Long>> continuation);

    Object loadByRootsAndTypes(List<String> rootIds, List<? extends Event.Data.DataType> types, Continuation<? super List<ServerEvent>> continuation);

    Object insert(ServerEvent serverEvent, Continuation<? super Long> continuation);

    Object loadByTypes(List<? extends Event.Data.DataType> types, long preceded, Continuation<? super List<ServerEvent>> continuation);

    /**
     * Resolves to at most one event, the matching row with the largest observed value, or null
     * when no row matches.
     */
    Object loadPrecursor(String rootId, long preceded, Event.Data.DataType type, Continuation<? super ServerEvent> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * The types list here is an exclusion list: rows whose type is in it are left out, unlike
     * loadByRootsAndTypes, which keeps only those types.
     */
    Object load(List<String> rootIds, long preceded, List<? extends Event.Data.DataType> types, Continuation<? super List<ServerEvent>> continuation);

    Object update(ServerEvent[] serverEvents, Continuation<? super Unit> continuation);

    Object deleteByIds(List<Long> ids, Continuation<? super Unit> continuation);

    // Applies the default arguments of load and loadPrecursor.
    abstract class DriveEventDaoDefaults {

        /**
         * Bit value 4 in mask marks the third declared parameter, types, as omitted, so the
         * caller's value is ignored. Example: mask 4 with types null calls load with a one-element
         * list of PRECURSOR, which yields every matching event except precursors.
         */
        public static Object getEventsNotOfTypes(
                DriveEventDao driveEventDao,
                List<String> rootIds,
                long preceded,
                List<? extends Event.Data.DataType> types,
                Continuation<? super List<ServerEvent>> continuation,
                int mask,
                Object obj) {

            // A non-null marker means a super call, and that case has no default handling here.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: load");
            }

            // Handle default value for `types`
            List<? extends Event.Data.DataType> actualTypes;
            if ((mask & 4) != 0) {
                actualTypes = CollectionsKt.listOf(Event.Data.DataType.PRECURSOR);
            } else {
                actualTypes = types;
            }

            return driveEventDao.load(rootIds, preceded, actualTypes, continuation);
        }

        /**
         * Same mask rule as above: bit value 4 stands for the third parameter, type, which then
         * becomes PRECURSOR before loadPrecursor is called.
         */
        public static Object getLatestEventForRoot(
                DriveEventDao driveEventDao,
                String rootId,
                long preceded,
                Event.Data.DataType type,
                Continuation<? super ServerEvent> continuation,
                int mask,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadPrecursor");
            }

            // Handle default value for `type`
            Event.Data.DataType actualType;
            if ((mask & 4) != 0) {
                actualType = Event.Data.DataType.PRECURSOR;
            } else {
                actualType = type;
            }

            return driveEventDao.loadPrecursor(rootId, preceded, actualType, continuation);
        }
    }
}
