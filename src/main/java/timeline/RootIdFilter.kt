package timeline

import drive.timeline.event.EventUtils

/** The roots whose removal during a sync restarts it (EventUtils' root filter). */
val rootIdFilter: (String) -> Boolean
    get() = { EventUtils.getRootIdFilter().invoke(it) as Boolean }
