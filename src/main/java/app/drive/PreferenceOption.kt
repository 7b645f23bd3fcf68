package app.drive

import androidx.annotation.StringRes

/** One option of a list preference: the string resource it is shown as and the value stored for it. */
interface PreferenceOption {
    @get:StringRes
    val titleId: Int
    val value: String
}

/** A list preference option written with `getTitleRes`, as the import-mode filter is. */
interface FilterOption : PreferenceOption {
    @get:StringRes
    val titleRes: Int

    override val titleId: Int
        get() = titleRes
}
