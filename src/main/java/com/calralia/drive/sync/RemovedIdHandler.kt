/*
 * When a removed id passes rootIdFilter, stores a ResyncOnRemove action in the shared holder for
 * the caller to run later. A later match replaces the stored action.
 */
package com.calralia.drive.sync

import timeline.rootIdFilter
import kotlin.jvm.internal.Ref

private class RemovedIdHandler(
    private val value: Ref.ObjectRef<Any?>,
    private val worker: SyncWorker
) : (String) -> Unit {

    private fun onRemoved(removedId : String) {
        // Ids that fail the filter leave the holder unchanged.
        if (rootIdFilter(removedId)) {
            value.element = ResyncOnRemove(worker)
        }
    }

    override fun invoke(removedId : String) = onRemoved(removedId)
}
