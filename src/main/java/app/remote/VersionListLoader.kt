package app.remote

import app.api.fetchDocument
import app.files.db.ServiceLocator
import drive.requests.Version
import drive.requests.Versions
import drive.settings.computeChecksum
import drive.settings.getChecksum
import drive.util.Interruptible
import app.drive.exclusions.DirectoryExclusion

class VersionListLoader(private val rootId: String, private var resolver: Interruptible?) :
    ApiTask() {
    override suspend fun execute(): Any {
        val cache = Versions(ArrayList(), ArrayList(), null)
        val files = ServiceLocator.database().fileInfoDao.loadByRootId(rootId)
        // The exclusions stored for this root are what the directory exclusions are built from.
        val excludes = ServiceLocator.database().selectiveExclusionDao.getEventsByRootId(rootId)

        // Deleted entries are skipped; folders can add an original version, and a client one only while new on the device.
        files.filterNot { it.isDeleted }.forEach { info ->
            info.checksum?.let { checksum ->
                cache.originalVersions.add(Version.of(info.name, checksum))
            }
            if (!info.isFolder) {
                cache.clientVersions.add(Version.fromFileInfo(info, info.getChecksum(resolver)))
            }
            // a folder version (path, no name): the server, not having it, answers "sync", and the sync of its files makes it there
            if (info.isFolder && info.isNew) {
                cache.clientVersions.add(Version(info.path, null, computeChecksum(info, resolver)))
            }
        }

        cache.setDirectoryExclusions(excludes.mapNotNull { it.directory?.let(::DirectoryExclusion) })

        logger.log { "versions: $cache" }
        val response = fetchDocument(logger, rootId, cache)
        val item = response.getOrThrow().value
        logger.log { "result: $item" }
        return Outcomes.DEFAULT.succeed(item)
    }
}
