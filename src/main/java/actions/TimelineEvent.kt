package actions

/** What DeleteOrCancelDialogActivity asks to confirm; passed to it by constant name. */
enum class TimelineEvent {
    Delete,
    CancelUpload,
    CancelOffline,
}
