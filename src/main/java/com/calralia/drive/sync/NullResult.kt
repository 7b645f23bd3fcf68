/*
 * Suspending handler that ignores its path and command and returns null for any input.
 */
package com.calralia.drive.sync

import drive.model.commands.CommandInfo

private class NullResult {

    suspend operator fun invoke(path: String, command: CommandInfo): Any? {
        return null
    }

}
