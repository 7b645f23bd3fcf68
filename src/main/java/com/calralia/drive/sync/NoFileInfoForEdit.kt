/*
 * Fixed log message for an edit whose file info was not found.
 */
package com.calralia.drive.sync

private object NoFileInfoForEdit : () -> String {

    override fun invoke() = "unable to find file info for edit"

}
