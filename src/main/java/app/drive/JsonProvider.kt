package app.drive

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The one Json instance of the app, for server requests and replies and for stored values.
 * Defaults are written because the server needs them, e.g. module and action of each part of a
 * multiple request.
 */
object JsonProvider {
    @JvmStatic
    val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    @JvmStatic
    fun stringListSerializer(): KSerializer<List<String>> = ListSerializer(String.serializer())
}
