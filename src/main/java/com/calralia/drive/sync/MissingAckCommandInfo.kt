/*
 * Gives the same acknowledgement-failure message as MissingAckCommand, built from the command's
 * string form.
 */
package com.calralia.drive.sync

import drive.model.commands.CommandInfo

private class MissingAckCommandInfo(private val value: CommandInfo) : () -> String {

    override fun invoke() = "unable to find file info for command to acknowledge: $value"

}
