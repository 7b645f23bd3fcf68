package app.files.db;

import entity.DriveEvent;

/**
 * Asynchronous access to drive events. Results arrive through the continuation.
 */
public interface DriveEventDao2 {

    Object insertEvents(DriveEvent[] dto, g8.d_2 continuation);

    Object deleteByRootId(String id, g8.d_2 continuation);

    Object clearEvents(g8.d_2 continuation);

    Object getAllEvents(g8.d_2 continuation);
}
