package app.interceptor

import app.api.NetworkPause
import okhttp3.Interceptor
import okhttp3.Response

/** On a "too many requests" reply, pauses every request for the seconds the server's Retry-After asks. */
class ErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 429) {
            response.header("Retry-After")?.toLongOrNull()?.let {
                NetworkPause.INSTANCE.pause(it * 1000L, "too many requests: ${chain.request().url}")
            }
        }
        return response
    }
}
