/*
 * Fixed log message for a remove whose file info was not found.
 */
package com.calralia.drive.sync

private object NoFileInfoForRemove : () -> String {

    override fun invoke() = "unable to find file info for remove"

}
