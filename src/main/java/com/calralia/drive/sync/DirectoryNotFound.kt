/*
 * Describes a missing directory and reads the exception's directory only when the message is
 * built.
 */
package com.calralia.drive.sync

import app.remote.DirectoryLoader

private class DirectoryNotFound(private val value : DirectoryLoader.NotFoundException) : () -> String {

    override fun invoke() = "directory not found: ${value.directory}"

}
