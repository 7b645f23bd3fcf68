package app.drive.exclusions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A folder left out of sync, sent with the version lists so that the server skips it. */
@Serializable
class DirectoryExclusion(val path: String) {

    object DirectoryExclusionSerializer : KSerializer<DirectoryExclusion> by serializer()
}
