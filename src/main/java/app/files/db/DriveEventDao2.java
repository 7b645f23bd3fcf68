/*
 * Declares DriveEvent data access in Kotlin suspend form, each method taking a Continuation: bulk
 * insert returning new ids, lookup by root id, clearing, and loading all rows.
 */
package app.files.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import model.DriveEvent;

import java.util.List;

public interface DriveEventDao2 {

    Object insertEvents(DriveEvent[] dto, Continuation<? super List<Long>> continuation);

    Object getEventsByRootId(String id, Continuation<? super List<DriveEvent>> continuation);

    Object clearEvents(Continuation<? super Unit> continuation);

    Object getAllEvents(Continuation<? super List<DriveEvent>> continuation);
}
