/*
 * Turns one blocking Retrofit call that returns a raw body into a call that returns a
 * MultipleResponse of T. Execution runs the wrapped call, throws HttpException on a non-2xx
 * status, and parses a successful body. A top-level JSON array is decoded element by element into
 * multipleData. Any other JSON is read as an envelope and converted by
 * MultipleResponse.fromEnvelope. Cancel, request, timeout and state checks are passed straight to
 * the wrapped call, and only execute is supported.
 */
package app.api

import app.drive.JsonProvider
import drive.net.responses.MultipleResponse
import drive.net.responses.OxResponse as ResponseEnvelope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromStream
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * 简易的批量请求，由retrofit实现
 */
class MultipleCall<T>(
        private val call: Call<ResponseBody>,
        private val serializer: KSerializer<T>
) : Call<MultipleResponse<T>> {

    /**
     * A Retrofit call runs only once, so a clone wraps a fresh copy of the underlying call with
     * the same element serializer.
     */
    override fun clone() = MultipleCall(call.clone(), serializer)

    override fun execute(): Response<MultipleResponse<T>> {
        // This blocks the calling thread until the wrapped call finishes.
        val execute = call.execute()
        if (execute.isSuccessful) {
            val result = execute.body()
            return result?.let {
                val mRes = parseResponse(result, serializer)
                Response.success(mRes)
            } ?: Response.success(null)
        } else {
            // Error bodies are never parsed here, because the raw response goes to the exception.
            throw HttpException(execute)
        }
    }


    private fun parseResponse(body: ResponseBody, serializer: KSerializer<T>): MultipleResponse<T> {
        // 有可能请求失败了，请求失败是一整组 envelope{} 的
        // 而成功则是 data [] 的
        val jsonElement = body.readEnvelope()
        val mRes: MultipleResponse<T>
        // The shape of the JSON decides the result: an array means success, and anything else is
        // taken as an error envelope.
        if (jsonElement is JsonArray) {
            mRes = MultipleResponse()
            mRes.multipleData = decodeArray(serializer, jsonElement)
        } else {
            val envelope = decodeEnvelope(jsonElement)
            mRes = MultipleResponse.fromEnvelope(envelope)
        }
        return mRes
    }

    private fun decodeArray(serializer: KSerializer<T>, element: JsonElement): ArrayList<T> {
        // ListSerializer applies the element serializer to every array item, so one bad item fails
        // the whole decode.
        return JsonProvider.json.decodeFromJsonElement(ListSerializer(serializer), element) as ArrayList<T>
    }

    private fun ResponseBody.readEnvelope(): JsonElement {
        // 超过 256K 的响应体按流解析
        return if (contentLength() > 262144L) {
            val stream = byteStream()
            // The stream is decoded directly, so a large body is never held as one string.
            JsonProvider.json.decodeFromStream<JsonElement>(stream)
        } else {
            JsonProvider.json.decodeFromString(JsonElement.serializer(), string())
        }
    }

    private fun decodeEnvelope(envelope: JsonElement): ResponseEnvelope {
        return JsonProvider.json.decodeFromJsonElement(ResponseEnvelope.serializer(), envelope)
    }

    override fun cancel() {
        call.cancel()
    }

    override fun request(): Request {
        return call.request()
    }

    override fun isExecuted(): Boolean {
        return call.isExecuted
    }

    override fun isCanceled(): Boolean = call.isCanceled

    override fun timeout(): Timeout = call.timeout()

    override fun enqueue(callback: Callback<MultipleResponse<T>>) {
        // Asynchronous use is rejected, and callers must use execute.
        throw UnsupportedOperationException()
    }
}
