package events

import app.drive.FileIdentity
import model.FileInfo

/** A file of the server is to be downloaded, with the token that authorizes it. */
class DownloadEvent(val fileIdentity: FileIdentity, val fileInfo: FileInfo, val authToken: String?)
