package com.calralia.drive.sync

/** How a worker's run ended: done, to be run again, or given up. */
enum class CommandResult {
    SUCCESS,
    RETRY,
    FAILURE;

    companion object {
        fun success() = SUCCESS

        fun retry() = RETRY

        fun failure() = FAILURE
    }
}
