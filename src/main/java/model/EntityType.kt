package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kind of entity a permission is granted to, as the server names it in "type".
 */
@Serializable
enum class EntityType {
    @SerialName("user")
    USER,

    @SerialName("group")
    GROUP,

    @SerialName("guest")
    GUEST,

    @SerialName("anonymous")
    ANONYMOUS,
}
