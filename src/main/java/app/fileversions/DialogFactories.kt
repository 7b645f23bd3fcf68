package app.fileversions

import animatedlist.DialogConfig
import app.api.ResponseWrapper

// DialogConfig's factory with the defaults its Kotlin callers leave out; each forwards to the factory's own defaults.

/** A confirm dialog whose cancel button has the factory's default text (Cancel) and only closes it. */
fun DialogConfig.Factory.createConfirm(
    title: String,
    text: String,
    onConfirm: () -> Unit,
    cancelable: Boolean,
    confirmButtonText: String,
    onFinish: () -> Unit,
): DialogConfig = DialogConfig.Factory.`createConfirm$default`(this, title, text, onConfirm, cancelable,
    confirmButtonText, onFinish, null, null, 192, null)

/** A confirm dialog whose cancel button, labelled [cancelButtonText], only closes it. */
fun DialogConfig.Factory.createConfirm(
    title: String,
    text: String,
    onConfirm: () -> Unit,
    cancelable: Boolean,
    confirmButtonText: String,
    onFinish: () -> Unit,
    cancelButtonText: String,
): DialogConfig = DialogConfig.Factory.`createConfirm$default`(this, title, text, onConfirm, cancelable,
    confirmButtonText, onFinish, cancelButtonText, null, 128, null)

/**
 * A confirm dialog named by its parts: its [description], the confirm button and, with [withCancelOption], a cancel
 * button. [cancelAction] closes the dialog: it runs after either button.
 */
fun DialogConfig.Factory.createConfirm(
    title: String,
    confirmButtonText: String,
    description: String,
    confirmAction: () -> Unit,
    withCancelOption: Boolean,
    cancelAction: () -> Unit,
): DialogConfig = DialogConfig.Factory.`createConfirm$default`(this, title, description, confirmAction, true,
    confirmButtonText, cancelAction, null, if (withCancelOption) cancelAction else null, if (withCancelOption) 64 else 192, null)

fun DialogConfig.Factory.createMessage(title: String, text: String, onConfirm: () -> Unit): DialogConfig =
    DialogConfig.Factory.`createMessage$default`(this, title, text, onConfirm, null, null, 24, null)

fun DialogConfig.Factory.createError(
    title: String,
    error: ResponseWrapper.Error,
    onConfirm: () -> Unit,
    confirmButtonText: String,
): DialogConfig = DialogConfig.Factory.`createError$default`(this, title, error, onConfirm, confirmButtonText, null,
    null, null, 112, null)
