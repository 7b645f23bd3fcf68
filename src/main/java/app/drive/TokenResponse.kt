package app.drive

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The token stored in a root folder's metadata: the root folder's id, which names it in the info store. */
@Serializable
class TokenResponse(@SerialName("id") val token: String? = null)
