/*
 * Function object that calls AutoUploadPaths.resolveUploadPaths each time it runs.
 */
package app.preferences

import app.media.store.AutoUploadPaths

object StateResetAction : () -> Unit {
    override fun invoke() {
        AutoUploadPaths.resolveUploadPaths()
    }
}
