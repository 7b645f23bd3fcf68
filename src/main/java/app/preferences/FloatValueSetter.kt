package app.preferences

import P.i0_2
import h0.f_2
import v0.q_2
import v0.r_2

class FloatValueSetter(private val state: i0_2) : Function1<q_2, Unit> {
    fun onValueChanged(it: q_2) {
        val value = f_2.p(r_2.e(it))
        val floatState = state
        // A zero value is never written, so the slider keeps its previous value; equal values are
        // skipped to avoid redundant state writes.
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
