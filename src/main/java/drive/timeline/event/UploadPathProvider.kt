/*
 * Supplies the upload folder path that automatic upload reports, read anew on each call.
 */
package drive.timeline.event

import com.calralia.drive.automaticupload.AutomaticUpload

object UploadPathProvider : () -> String by { AutomaticUpload.uploadPath() }
