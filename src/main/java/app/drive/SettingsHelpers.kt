@file:JvmName("SettingsHelpers")

package app.drive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color

/** Logs [message] as error about [value]. */
fun logError(value: Any?, message: String) {
    LogUtilsKt.logError(value, message)
}

/** The items with each one that [predicate] accepts replaced by [replaceWith]. */
@Suppress("UNCHECKED_CAST")
fun <T> Iterable<T>.replaceIf(replaceWith: T, predicate: (T) -> Boolean): List<T> =
    CollectionUtils.replaceIf(this, replaceWith, predicate).toList() as List<T>

/** [runWithDelays] with the two colours given as their packed values. */
suspend fun Animatable<Color, AnimationVector4D>.runWithDelays(initialDelay: Long, finalDelay: Long) =
    runWithDelays(Color(initialDelay.toULong()), Color(finalDelay.toULong()))
