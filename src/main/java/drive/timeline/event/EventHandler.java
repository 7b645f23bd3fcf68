package drive.timeline.event;

public interface EventHandler {

    /**
     * Resolves the event based on the specific handler.
     *
     * @param event The {@link Event}
     * @param continuation The {@link kotlin.coroutines.Continuation}
     * @return A result of resolving the event
     */
    Object resolve(Event event, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
