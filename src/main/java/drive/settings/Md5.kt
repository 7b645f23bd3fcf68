package drive.settings

import java.security.MessageDigest

/** The MD5 checksum as the server gives it for a file's bytes: 32 lower-case hex digits. */
object Md5 {
    /** The checksum of [text]'s UTF-8 bytes, which is what a file holding the text gets. */
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
