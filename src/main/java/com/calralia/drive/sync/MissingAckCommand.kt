/*
 * Log message for a command to acknowledge whose file info could not be found.
 */
package com.calralia.drive.sync

import drive.model.commands.CommandInfo

private class MissingAckCommand(private val value: CommandInfo) : () -> String {

    override fun invoke() = "unable to find file info for command to acknowledge: $value"

}
