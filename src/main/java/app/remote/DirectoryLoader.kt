/*
 * Looks up one directory's stored file record for a root and asks the remote API for its file
 * info. The record comes from CacheManager's per-root cache, with a database load supplied as the
 * block, and a missing record throws NotFoundException. In local-only mode no request is made and
 * a failure outcome carrying a sync-files command is returned.
 */
package app.remote

import app.api.fetchFileInfo
import app.cache.CacheManager
import app.files.db.ServiceLocator
import drive.model.commands.BaseCommand
import drive.requests.SingleVersions
import drive.requests.Version
import drive.settings.getChecksum
import drive.util.Interruptible

class DirectoryLoader(
    val rootId: String,
    val directory: String,
    private val localOnly: Boolean,
    private var resolver: Interruptible?
) : ApiTask() {
    override suspend fun execute(): Any? {
        val cache = CacheManager.rootFor(rootId)
        val info = cache.findByPath(directory) {
            ServiceLocator.database().fileInfoDao.loadByDirectory(rootId, directory)
        } ?: throw NotFoundException(directory)

        return if (localOnly) {
            Outcomes.DEFAULT.fail(BaseCommand.Companion.syncFiles(directory))
        } else {
            val versions = SingleVersions(null, null)
            // The original version is set only when the record has a checksum, but the client
            // version is always set from the checksum derived with the resolver.
            info.checksum?.let {
                versions.setOriginalVersion(Version.fromFileName(info.name, it))
            }
            versions.setClientVersion(Version.fromFileInfo(info, info.getChecksum(resolver)))
            logger.log { "version: $versions" }
            val response = fetchFileInfo(logger, rootId, versions)
            // getOrThrow raises on a failed response, so the error leaves execute instead of
            // becoming an outcome.
            val item = response.getOrThrow().value
            logger.log { "result: $item" }
            Outcomes.DEFAULT.succeed(item)
        }
    }

    class NotFoundException(val directory: String) : Throwable()
}
