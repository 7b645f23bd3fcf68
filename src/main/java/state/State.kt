package state

/** The state of a step of work that a screen observes: not started, running, done with a value, or failed. */
abstract class State {
    class Idle : State()

    class Started : State()

    class Success(val value: Any?) : State()

    class Error : State()
}
