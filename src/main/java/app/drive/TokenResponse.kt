package app.drive

import kotlinx.serialization.Serializable

/** The token stored in a root folder's metadata. */
@Serializable
class TokenResponse(val token: String? = null)
