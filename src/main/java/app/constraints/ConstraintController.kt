/*
 * Maps values from a ConstraintTracker to a constraint state, once or as a stream. isConstrained
 * checks the tracker's current system state, while f registers a listener so each tracker change
 * emits ConstraintsMet or ConstraintsNotMet built with b(); subclasses supply hasConstraint, e and
 * b.
 */
package app.constraints

import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class ConstraintController<T>(private val tracker: ConstraintTracker<T>) {
    /** Reason reported while the constraint is not met. */
    abstract fun b(): Int

    abstract fun hasConstraint(workSpec: WorkSpec): Boolean

    /** Tells if the given tracker value keeps the constraint from being met. */
    abstract fun e(value: T): Boolean

    fun isConstrained(workSpec: WorkSpec): Boolean {
        // Short-circuits, so the tracker is only read for specs that have this constraint.
        return hasConstraint(workSpec) && e(tracker.readSystemState())
    }

    fun f(): Flow<ConstraintsState> = callbackFlow {
        val callback = object : ConstraintListener<T> {
            override fun onConstraintChanged(value: T) {
                val newState = if (e(value)) ConstraintsState.ConstraintsNotMet(b()) else ConstraintsState.ConstraintsMet
                channel.trySend(newState)
            }
        }
        tracker.addListener(callback)
        // Keeps the flow open until the collector cancels, then detaches the listener from the
        // tracker.
        awaitClose { tracker.removeListener(callback) }
    }
}
