package app.interceptor

import app.api.DriveNetwork
import okhttp3.Interceptor
import okhttp3.Response

/** Sets the headers of [DriveNetwork.headers], the User-Agent among them, on every request. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((name, value) in DriveNetwork.INSTANCE.headers) {
            builder.header(name.toString(), value.toString())
        }
        return chain.proceed(builder.build())
    }
}
