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
}
