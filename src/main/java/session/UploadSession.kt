package session

import app.cache.DirectoryCache
import com.calralia.drive.automaticupload.AutomaticUpload

/** One automatic upload run: the target directories by source and the cache of the files already there. */
class UploadSession(
    val fileInfos: AutomaticUpload.UploadDirectories,
    val directoryCache: DirectoryCache,
)
