package com.calralia.drive.sync

import app.drive.PathUtils
import app.drive.isDriveMetaName
import commands.CommandType
import drive.model.commands.CommandInfo

/**
 * An "acknowledge" without newVersion confirms a deletion; with one it confirms the new version of
 * a directory (no name), of the folder's metadata file or of a file. Other actions have no type.
 */
val CommandInfo.type: CommandType?
    get() {
        if (action != "acknowledge") return null
        val name = (newVersion ?: return CommandType.DELETE).name
        return when {
            name == null -> CommandType.NEW_DIRECTORY
            isDriveMetaName(name) -> CommandType.NEW_METADATA
            else -> CommandType.NEW_FILE
        }
    }

/** The path of the item a command is about: the command's folder, and in it the file that its version names. */
val CommandInfo.itemPath: String
    get() = (newVersion ?: version)?.name?.let { PathUtils.joinPath(path, it) } ?: path
