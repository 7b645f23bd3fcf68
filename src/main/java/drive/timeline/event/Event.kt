/*
 * Models timeline events as a sealed Event type in which each event carries a path, a serializable
 * Data header, the acting Participant and display Resources. Data.DataType links each event kind
 * to the serializer for its payload. fromDriveEvent uses the serializer that the ServerEvent's
 * data supplies to decode the payload into a concrete Event, then writes the server timestamp into
 * its id. Companion helpers build Directory, Participant and Resources values from file info or
 * metadata, and read an id or name out of an event. Resources.text is left out of serialization,
 * so it must be assigned before it is read.
 */
package drive.timeline.event

import app.drive.JsonProvider
import app.drive.PathUtils
import app.drive.metadata.BaseMetaData
import model.FileInfo
import drive.settings.RootManager
import drive.settings.SearchScopeType
import app.timeline.ServerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import androidx.compose.ui.text.AnnotatedString

/**
 * resources is the only mutable member, so an event's display resources can be swapped after it is
 * built or decoded.
 */
sealed interface Event {
    val path: String
    val data: Data
    val participant: Participant
    var resources: Resources

    @Serializable
    @SerialName("com.calralia.drive.timeline.event.Event.Data")
    data class Data constructor(
        val type: DataType,
        var id: Long? = null,
        var observed: Long = Event.clock(),
        var preceded: Long? = null,
    ) {
        @SerialName("com.calralia.drive.timeline.event.Event.Data.Type")
        enum class DataType(val serializer: KSerializer<*>? = null) {
            PRECURSOR(PrecursorEvent.Companion.serializer()),
            FILE_UPLOADING,
            FILE_DOWNLOADING,
            DIRECTORY_ADDED(DirectoryAddedEvent.Companion.serializer()),
            DIRECTORY_MOVED(DirectoryMovedEvent.Companion.serializer()),
            DIRECTORY_RENAMED(DirectoryRenamedEvent.Companion.serializer()),
            DIRECTORY_DELETED(DirectoryDeletedEvent.Companion.serializer()),
            DIRECTORY_INVITED(DirectoryInvitedEvent.Companion.serializer()),
            DIRECTORY_UNINVITED(DirectoryUninvitedEvent.Companion.serializer()),
            DIRECTORY_LINK_CREATED(DirectoryLinkCreatedEvent.Companion.serializer()),
            DIRECTORY_LINK_DELETED(DirectoryLinkDeletedEvent.Companion.serializer()),
            DIRECTORY_ERROR(DirectoryErrorEvent.Companion.serializer()),
            FILE_ADDED(FileAddedEvent.Companion.serializer()),
            FILE_MOVED(FileMovedEvent.Companion.serializer()),
            FILE_RENAMED(FileRenamedEvent.Companion.serializer()),
            FILE_UPDATED(FileUpdatedEvent.Companion.serializer()),
            FILE_DELETED(FileDeletedEvent.Companion.serializer()),
            FILE_INVITED(FileInvitedEvent.Companion.serializer()),
            FILE_UNINVITED(FileUninvitedEvent.Companion.serializer()),
            FILE_LINK_CREATED(FileLinkCreatedEvent.Companion.serializer()),
            FILE_LINK_DELETED(FileLinkDeletedEvent.Companion.serializer()),
            FILE_ERROR(FileErrorEvent.Companion.serializer()),
            CAMERA_DIRECTORY_ADDED(CameraDirectoryAddedEvent.Companion.serializer()),
            CAMERA_DIRECTORY_MOVED(CameraDirectoryMovedEvent.Companion.serializer()),
            CAMERA_DIRECTORY_RENAMED(CameraDirectoryRenamedEvent.Companion.serializer()),
            CAMERA_FILE_ADDED(CameraFileAddedEvent.Companion.serializer()),
            SYNC_ERROR(SyncErrorEvent.Companion.serializer())
        }

    }

    /**
     * Unlike the other nested types, Directory is not marked Serializable.
     */
    data class Directory constructor(
        val rootId: String,
        val directory: String,
        val parentDirectory: String,
    ) {
        companion object {
            // Syncable when the root id passes the filter and the directory is a root path
            fun Directory.isSyncable(): Boolean = RootIdFilter.INSTANCE.matches(rootId) && PathUtils.isRootPath(directory)

            /**
             * parentDirectory is derived from the file's directory with PathUtils, not read from
             * the file info.
             */
            fun fromFileInfo(fileInfo: FileInfo): Directory {
                return Directory(
                    rootId = fileInfo.rootId,
                    directory = fileInfo.directory,
                    parentDirectory = PathUtils.parentDirectory(fileInfo.directory),
                )
            }
        }
    }

    @Serializable
    @SerialName("com.calralia.drive.timeline.event.Event.Participant")
    data class Participant constructor(
        val folderId: String? = null,
        var userId: String? = null,
        var name: String? = null
    ) {
        companion object {

            /**
             * This compares userId with a fresh call to secondaryKeyProvider. It does not use the
             * cached current participant.
             */
            fun Participant.isSelf(): Boolean {
                return userId == ResourcePrefetcher.secondaryKeyProvider()
            }

            /**
             * The data class equals compares all three fields, so any Participant whose fields are
             * all null counts as empty, not only the shared instance.
             */
            fun Participant.isEmptyParticipant(): Boolean {
                return this == empty
            }

            private val emptyEmpty by lazy { Participant() }

            /**
             * Gets the empty participant
             */
            val empty
                get() = emptyEmpty

            /**
             * The provider values are read once, on first access, and kept. folderId is always
             * null and name comes from primaryKeyProvider.
             */
            private val currentCurrent by lazy { Participant(null, ResourcePrefetcher.secondaryKeyProvider(), ResourcePrefetcher.primaryKeyProvider()) }

            /**
             * Gets the current user
             */
            val current
                get() = currentCurrent
        }
    }

    @Serializable
    @SerialName("com.calralia.drive.timeline.event.Event.Resources")
    data class Resources constructor(
        val contentType: String?,
        val imageUrl: String?,
    ) {
        companion object {
            /**
             * A folder resource uses the literal content type "FOLDER" and has no image.
             */
            fun folder(): Resources {
                return Resources(contentType = "FOLDER", null)
            }

            fun fromFileInfo(fileInfo: FileInfo): Resources {
                return Resources(contentType = fileInfo.contentType, imageUrl = fileInfo.thumbnailUrl)
            }

            fun fromMetadata(metadata: BaseMetaData): Resources {
                return Resources(contentType = metadata.contentType, imageUrl = metadata.thumbnail)
            }

            fun any(): Resources {
                return Resources(contentType = "*/*", null)
            }
        }

        /**
         * text is declared in the class body, so it is not part of equals or copy. Because it is
         * Transient it is absent after decoding, and reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        @Transient
        lateinit var text: AnnotatedString
    }

    /**
     * clock is the default source for Data.observed. precursorTimestamp calls it only on first
     * access.
     */
    companion object {
        /**
         * Gets a clock function that is used to initialize the event observation date
         */
        val clock: () -> Long = { System.currentTimeMillis() }

        /** The preceded time of precursor events: the clock read once, so every default precursor Data is equal. */
        val precursorTimestamp: Lazy<Long> = lazy { clock() }


        /**
         * DirectoryEvent and DriveEvent both use their directory as the id. Any other event yields
         * null.
         */
        fun Event.getEventId(): String? {
            return when (this) {
                is DirectoryEvent -> directory
                is DriveEvent -> directory
                else -> null
            }
        }

        /** Other users act in the folders of a shared or public root, so a first sync there shows them and their files. */
        fun isAnyPlayerActive(directory: Directory): Boolean =
            RootManager.getRootType(directory.rootId).let { it == SearchScopeType.Shared || it == SearchScopeType.Public }

        /**
         * Only a DriveEvent has a name here. Any other event returns null.
         */
        fun Event.getEventName(): String? {
            return when (this) {
                is DriveEvent -> name
                else -> null
            }
        }

        /**
         * The call throws IllegalArgumentException when the data has no serializer. It throws
         * NullPointerException when data or payload is null, and ClassCastException when the
         * decoded value is not an Event.
         */
        fun fromDriveEvent(driveEvent: ServerEvent): Event {
            val event: Event = JsonProvider.json.decodeFromString(
                driveEvent.data!!.serializer
                    ?: throw IllegalArgumentException("unable to serialize $driveEvent"),
                driveEvent.payload!!
            ) as Event
            // The server timestamp overwrites any id that was decoded from the payload.
            event.data.id = driveEvent.timestamp
            return event
        }
    }
}
