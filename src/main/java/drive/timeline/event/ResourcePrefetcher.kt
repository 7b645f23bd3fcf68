package drive.timeline.event

import app.api.fetchUsers
import drive.settings.DriveSettings
import session.SessionHolder

/** Supplies the logged-in user's id and display name to the timeline participants. */
object ResourcePrefetcher {

    val secondaryKeyProvider: () -> String? = { SessionHolder.userId }

    val primaryKeyProvider: () -> String? = { DriveSettings.getString("com.calralia.drive.model.Settings.mLastDisplayName") }

    /** The server's users by id: one user get batch, the names in the order of the ids. */
    private val userLookup = object : UserLookup {
        override suspend fun resolve(list: List<String>): List<UserLookup.Result> =
            list.zip(fetchUsers(list).getOrThrow().value.multipleData) { id, user -> UserLookup.Result(id, user.name) }
    }

    /** The participants of [event], the acting one and the one an invitation names, that have a user id and no name yet. */
    private fun unnamed(event: Event): List<Event.Participant> =
        listOfNotNull(event.participant, (event as? ParticipantHolder)?.participant2).filter { it.userId != null && it.name == null }

    fun hasPendingDescriptors(event: Event): Boolean = unnamed(event).isNotEmpty()

    /** Names the unnamed participants of [events] through the user lookup. */
    suspend fun resolveAll(events: List<Event>) {
        val participants = events.flatMap(::unnamed)
        val ids = participants.mapNotNull { it.userId }.distinct()
        if (ids.isEmpty()) return
        val names = userLookup.resolve(ids).associate { it.userId to it.name }
        participants.forEach { it.name = names[it.userId] }
    }
}
