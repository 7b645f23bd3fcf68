/*
 * Thin wrappers over the process-wide default EventBus. Sticky posts are retained and delivered to
 * subscribers that register later. The IfSubscribed variants skip posting entirely when no
 * subscriber is registered for the event's class.
 */
package app.drive;

import org.greenrobot.eventbus.EventBus;

public abstract class EventBusUtils {
    public static final void postEvent(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static final void postIfSubscribed(Object event) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.hasSubscriberForEvent(event.getClass())) {
            eventBus.post(event);
        }
    }

    public static final void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** Posts sticky, only when a subscriber for the event's class is registered. */
    public static final void postStickyIfSubscribed(Object event) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.hasSubscriberForEvent(event.getClass())) {
            eventBus.postSticky(event);
        }
    }
}
