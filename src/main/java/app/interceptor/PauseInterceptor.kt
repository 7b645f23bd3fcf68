package app.interceptor

import app.api.NetworkPause
import okhttp3.Interceptor
import okhttp3.Response

/** Holds each request back while the network requests are paused. */
class PauseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        NetworkPause.INSTANCE.awaitIfPaused(chain.request())
        return chain.proceed(chain.request())
    }
}
