package app.files.db;

import model.DriveEvent;

/**
 * Asynchronous access to drive events. Results arrive through the continuation.
 */
public interface DriveEventDao2 {

    Object insertEvents(DriveEvent[] dto, kotlin.coroutines.Continuation continuation);

    Object deleteByRootId(String id, kotlin.coroutines.Continuation continuation);

    Object clearEvents(kotlin.coroutines.Continuation continuation);

    Object getAllEvents(kotlin.coroutines.Continuation continuation);
}
