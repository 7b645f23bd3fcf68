package app.media.store

import model.FileInfo
import session.UploadSession
import tasks.TaskId

interface UploadTask {
    suspend fun execute(session: UploadSession): AbstractUploadTask?

    val id: TaskId

    /** The directory names of the media this task reads; null when it finds none. */
    val stubs: List<String>?

    sealed class AbstractUploadTask(val stubs: List<FileInfo>) {

        override fun toString(): String = javaClass.simpleName

        class BatchUploadTask(stubs: List<FileInfo>) : AbstractUploadTask(stubs)

        class EmptyUploadTask : AbstractUploadTask(ArrayList())

        class StubUploadTask(stubs: List<FileInfo>) : AbstractUploadTask(stubs)
    }
}
