/*
 * Fixed log message for an upload whose file info was not found.
 */
package com.calralia.drive.sync

private object NoFileInfoForUpload : () -> String {

    override fun invoke() = "unable to find file info for upload"

}
