/*
 * Answers connectivity questions from the capabilities of the active network. These are looked up
 * again on each call, and with no active network every test returns false.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.context.AppContext

/** The state of the device's active network. */
object NetworkState {
    private fun capabilities(): NetworkCapabilities? {
        val manager = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }

    @JvmStatic
    fun isOnline(): Boolean = capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

    /** The same test as [isOnline]. */
    @JvmStatic
    fun isConnected(): Boolean = isOnline()

    @JvmStatic
    fun isWifi(): Boolean = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false

    /**
     * True when the network reports NOT_METERED, which can hold for transports other than Wi-Fi.
     */
    @JvmStatic
    fun isUnmetered(): Boolean = capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ?: false
}
