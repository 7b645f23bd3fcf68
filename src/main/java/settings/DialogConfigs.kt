package settings

import animatedlist.DialogConfig

/** A message dialog with one OK button; [onDismiss] runs when it closes. */
fun createMessage(title: String, message: String, onOkClick: () -> Unit, onDismiss: () -> Unit): DialogConfig =
    DialogConfig.Factory.`createMessage$default`(DialogConfig.factory, title, message, onOkClick, null, onDismiss, 8, null)

/**
 * A confirmation dialog with OK and [negativeLabel]: [positive] runs on OK, [onDismiss] when it closes either way.
 * The dialog kind has no destructive style, so [isDestructive] changes nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun createConfirm(
    title: String,
    message: String,
    positive: () -> Unit,
    isDestructive: Boolean,
    negativeLabel: String,
    onDismiss: () -> Unit,
): DialogConfig = DialogConfig.Factory.`createConfirm$default`(
    DialogConfig.factory, title, message, positive, true, null, onDismiss, negativeLabel, onDismiss, 16, null
)
