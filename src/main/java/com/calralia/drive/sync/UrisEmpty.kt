/*
 * Shared singleton log message reporting that the URIs are empty.
 */
package com.calralia.drive.sync

private object UrisEmpty : () -> String {

    override fun invoke() = "uris are empty"

}
