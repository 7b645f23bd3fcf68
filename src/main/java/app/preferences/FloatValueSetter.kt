/*
 * A layout callback that copies a composable's y position in root coordinates into a float state,
 * reading and writing it through the fragment's static slider accessors.
 */
package app.preferences

import androidx.compose.runtime.MutableFloatState as i0_2
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.LayoutCoordinates as q_2

class FloatValueSetter(private val state: i0_2) : Function1<q_2, Unit> {
    fun onValueChanged(it: q_2) {
        val value = it.positionInRoot().y
        val floatState = state
        // A y of exactly 0.0 is never stored, and an equal value is skipped so the state is not
        // written again for no change.
        if (PreferencesFragment.getSliderValue(floatState) != value &&
            value != 0.0f
        ) {
            PreferencesFragment.setSliderValue(floatState, value)
        }
    }

    override fun invoke(p1: q_2) {
        onValueChanged(p1)
    }
}
