package drive.timeline.event;

public interface EventHandler {

    /**
     * Resolves the event based on the specific handler.
     *
     * @param event The {@link Event}
     * @param continuation The {@link g8.Continuation}
     * @return A result of resolving the event
     */
    Object resolve(Event event, g8.Continuation continuation);
}
