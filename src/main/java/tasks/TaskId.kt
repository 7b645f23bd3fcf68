package tasks

/** The id of an automatic upload run: a timestamp or a counter value. */
sealed class TaskId(val value: Long) {

    class Timestamp(value: Long) : TaskId(value)

    class Counter(value: Long) : TaskId(value)
}
