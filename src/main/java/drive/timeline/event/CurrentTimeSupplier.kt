/*
 * Gives the current time: the system clock reading, passed through the timeline's time provider.
 */
package drive.timeline.event

import app.drive.timeline.TimelineHolder

object CurrentTimeSupplier : () -> Long by { TimelineHolder.timeProvider.get().now(System.currentTimeMillis()) }
