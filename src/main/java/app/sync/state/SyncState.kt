package app.sync.state

/** How a root's sync ended; SyncResults keeps it per root. */
sealed class SyncState {
    object Succeeded : SyncState()

    object Failed : SyncState()
}
