/*
 * Builds and enqueues a work request, then suspends until WorkManager reports the result of the
 * enqueue operation.
 */
package com.calralia.drive.automaticupload

import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.await

internal suspend fun WorkManager.enqueueAwait(request: WorkRequest.Builder<*, *>) =
    enqueue(request.build()).result.await()
