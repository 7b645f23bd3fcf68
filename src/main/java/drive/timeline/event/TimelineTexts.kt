/*
 * Turns a timeline event into its styled sentence: each event type picks a string resource, and
 * TimelineTextUtilsKt fills it with styled parts. The first matching branch wins, and any event no
 * branch matches gets an empty string. A branch listing two types needs an explicit cast, because
 * Kotlin does not smart-cast there. Directory and file events share two helpers that fill the
 * title, item and location slots the same way. Invitation events go through shared, which picks
 * its format from the number of other participants. CameraFileAddedEvent uses its depth both to
 * pick the format and, above 1, to show its status in place of its name.
 */
package drive.timeline.event

import androidx.compose.ui.text.AnnotatedString
import com.calralia.drive.R
import drive.timeline.event.TimelineTextUtilsKt as T

/** The sentence of [event] on the timeline, its names styled: who did what to which item, where. */
fun timelineText(event: Event): AnnotatedString = when (event) {
    is CameraDirectoryRenamedEvent -> T.formatStyledText(R.string.timeline_directory_renamed, T.toStyledTitle(event), T.toStyledLocation(event), T.toStyledPathPair(event))
    is DirectoryRenamedEvent -> T.formatStyledText(R.string.timeline_directory_renamed, T.toStyledTitle(event), T.toStyledRelativePath(event), T.toStyledPathPair(event))
    is DirectoryAddedEvent, is CameraDirectoryAddedEvent -> directory(R.string.timeline_directory_added, event as DirectoryEvent)
    is DirectoryMovedEvent, is CameraDirectoryMovedEvent -> directory(R.string.timeline_directory_moved, event as DirectoryEvent)
    is DirectoryDeletedEvent -> directory(R.string.timeline_directory_deleted, event)
    is DirectoryLinkCreatedEvent -> directory(R.string.timeline_directory_link_created, event)
    is DirectoryLinkDeletedEvent -> directory(R.string.timeline_directory_link_deleted, event)
    is DirectoryInvitedEvent -> shared(event, R.string.timeline_directory_invited, R.string.timeline_directory_invited_others, T.toStyledPathPair(event))
    is DirectoryUninvitedEvent -> shared(event, R.string.timeline_directory_uninvited, R.string.timeline_directory_uninvited_others, T.toStyledPathPair(event))
    is DirectoryErrorEvent -> T.formatStyledText(R.string.timeline_directory_error, T.toStyledPathPair(event))
    is CameraFileAddedEvent -> T.formatStyledText(
        T.resolveId(event.depth, 0 to R.string.timeline_camera_file_added, 1 to R.string.timeline_camera_file_added, Int.MAX_VALUE to R.string.timeline_camera_files_added),
        T.toStyledTitle(event), if (event.depth > 1) T.toStyledStatus(event) else T.toStyledName(event), T.toStyledFileName(event))
    is FileRenamedEvent -> T.formatStyledText(R.string.timeline_file_renamed, T.toStyledTitle(event), T.toStyledDisplayName(event), T.toStyledName(event))
    is UploadingFile -> file(R.string.timeline_file_uploading, event)
    is DownloadingFile -> file(R.string.timeline_file_downloading, event)
    is FileAddedEvent -> file(R.string.timeline_file_added, event)
    is FileMovedEvent -> file(R.string.timeline_file_moved, event)
    is FileUpdatedEvent -> file(R.string.timeline_file_updated, event)
    is FileDeletedEvent -> file(R.string.timeline_file_deleted, event)
    is FileLinkCreatedEvent -> file(R.string.timeline_file_link_created, event)
    is FileLinkDeletedEvent -> file(R.string.timeline_file_link_deleted, event)
    is FileInvitedEvent -> shared(event, R.string.timeline_file_invited, R.string.timeline_file_invited_others, T.toStyledName(event))
    is FileUninvitedEvent -> shared(event, R.string.timeline_file_uninvited, R.string.timeline_file_uninvited_others, T.toStyledName(event))
    is FileErrorEvent -> T.formatStyledText(R.string.timeline_file_error, T.toStyledName(event), T.toStyledFileName(event))
    is SyncErrorEvent -> T.formatStyledText(R.string.timeline_sync_error, T.toStyledEncodedPath(event))
    else -> AnnotatedString("")
}

/**
 * Every directory format takes the same three arguments in this order: the actor title, the path
 * pair and the parent path. A new directory string must place its placeholders to match.
 */
private fun directory(format: Int, event: DirectoryEvent) =
    T.formatStyledText(format, T.toStyledTitle(event), T.toStyledPathPair(event), T.toStyledParentPath(event))

/**
 * Uploading, downloading and the other file events share this slot order: the title, the item's
 * name, then its file name. A new file string resource must expect its arguments in that order.
 */
private fun file(format: Int, event: DriveEvent) =
    T.formatStyledText(format, T.toStyledTitle(event), T.toStyledName(event), T.toStyledFileName(event))

/** One user named, the others counted: the second form once there are others. */
private fun <E> shared(event: E, one: Int, others: Int, item: Pair<*, *>) where E : Event, E : ParticipantHolder =
    T.formatStyledText(T.resolveId(event.otherParticipantsCount, 0 to one, Int.MAX_VALUE to others),
        T.toStyledTitle(event), item, T.toStyledAuthor(event), T.toStyledEventCount(event))
