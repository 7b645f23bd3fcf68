/*
 * Turns a media source into its label by looking up the string resource its folderType holds in
 * the application context.
 */
package app.preferences

import app.context.AppContext
import com.calralia.drive.automaticupload.AutomaticUpload

object UploadTypeLabelMapper : Function1<AutomaticUpload.MediaSource, CharSequence> {
    override fun invoke(source: AutomaticUpload.MediaSource): CharSequence {
        return AppContext.get().getString(source.folderType)
    }
}
