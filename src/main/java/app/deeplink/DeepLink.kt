/*
 * Describes a navigation target as one of a fixed set of screens plus optional string parameters,
 * and converts it to and from a URI, a Parcel and an Intent extra. fromUri reads back what
 * buildUri writes, matching only the path against a screen key and ignoring scheme and authority.
 * writeToParcel and CREATOR must use the same field order. The link also picks the screen's
 * fragment and the extra arguments for search. It builds a home-screen shortcut whose label may
 * come from a blocking database lookup of the linked file through findByPath.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import app.R
import app.drive.PathUtils
import app.files.db.MediaFilters
import app.files.db.ServiceLocator
import app.files.db.ServiceLocator.database
import model.FileInfo
import app.preferences.AboutFragment
import app.preferences.ArgumentsConfig
import app.preferences.BrowseFavoritesFragment
import app.preferences.BrowseImagesFragment
import app.preferences.BrowseOfflineFragment
import app.preferences.BrowsePublicFilesFragment
import app.preferences.BrowseRecentlyOpenedFragment
import app.preferences.BrowseSharedFilesFragment
import app.preferences.MySharesFragment
import app.preferences.NavigationCallback
import app.preferences.PreferencesFragment
import app.preferences.SearchFragment
import app.preferences.StartScreen
import app.preferences.TimelineFragment
import app.preferences.TrashFragment
import app.ui.sheet.BaseSheet
import drive.settings.RootManager
import drive.settings.SearchScopeType

/**
 * params is nullable and separate from an empty map: fromUri yields null when the URI has no
 * query, and the Parcel format records null with a 0 flag.
 */
class DeepLink(
    val screen: RootScreen,
    private val params: Map<String, String?>? = null
) : Parcelable {
    /**
     * Each constant's key becomes the URI path segment and must be unique, since fromUri takes the
     * first constant whose key matches; isRoot is true only for the three DIRECTORY_ constants.
     */
    enum class RootScreen(
        val key: String,
        val menuId: Int,
        val isRoot: Boolean,
        @StringRes val titleResId: Int,
        @StringRes val summaryResId: Int,
        @DrawableRes val iconResId: Int
    ) {
        DIRECTORY_PRIVATE(
            key = "directoryPrivate",
            menuId = R.id.nav_directory_private,
            isRoot = true,
            titleResId = R.string.navigate_directory_private,
            summaryResId = R.string.navigate_directory_private_summary,
            R.drawable.ic_file_black_white_24dp
        ),
        DIRECTORY_PUBLIC(
            key = "directoryPublic",
            menuId = R.id.nav_directory_public,
            isRoot = true,
            titleResId = R.string.navigate_directory_public,
            summaryResId = R.string.navigate_directory_public_summary,
            R.drawable.ic_file_public_black_white_24dp
        ),
        DIRECTORY_SHARED(
            key = "directoryShared",
            menuId = R.id.nav_directory_shared,
            isRoot = true,
            titleResId = R.string.navigate_directory_shared,
            summaryResId = R.string.navigate_directory_shared_summary,
            R.drawable.ic_file_shared_black_white_24dp
        ),
        IMAGES(
            key = "images",
            menuId = R.id.nav_images,
            isRoot = false,
            titleResId = R.string.navigate_images,
            summaryResId = R.string.navigate_images_summary,
            R.drawable.ic_gallery_black_white_24dp
        ),
        RECENTLY(
            key = "recentlyOpened",
            menuId = R.id.nav_recently_open,
            isRoot = false,
            titleResId = R.string.navigate_recently_opened,
            summaryResId = R.string.navigate_recently_opened_summary,
            R.drawable.ic_recently_opened_black_white_24dp,
        ),
        OFFLINE(
            key = "offline",
            menuId = R.id.nav_offline,
            isRoot = false,
            titleResId = R.string.navigate_offline,
            summaryResId = R.string.navigate_offline_summary,
            R.drawable.ic_baseline_offline_pin_24
        ),
        FAVORITES(
            key = "favorites",
            menuId = R.id.nav_favorites,
            isRoot = false,
            titleResId = R.string.navigate_favorites,
            summaryResId = R.string.navigate_favorites_summary,
            R.drawable.ic_star_black_white_24dp,
        ),
        SHARED(
            key = "shared",
            menuId = R.id.nav_shared,
            isRoot = false,
            titleResId = R.string.navigate_my_shares,
            summaryResId = R.string.navigate_my_shares_summary,
            R.drawable.ic_shared_files_black_white_24dp,
        ),
        TRASH(
            key = "trash",
            menuId = R.id.nav_delete,
            isRoot = false,
            titleResId = R.string.navigate_trash,
            summaryResId = R.string.navigate_trash_summary,
            R.drawable.ic_delete_black_white_24dp,
        ),
        SETTINGS(
            key = "settings",
            menuId = R.id.nav_settings,
            isRoot = false,
            titleResId = R.string.navigate_settings,
            summaryResId = R.string.navigate_settings_summary,
            R.drawable.ic_settings_black_white_24dp,
        ),
        ABOUT(
            key = "about",
            menuId = R.id.nav_about,
            isRoot = false,
            titleResId = R.string.navigate_about,
            summaryResId = R.string.navigate_about_summary,
            R.drawable.ic_information_black_white_24dp,
        ),
        SEARCH(
            key = "search",
            menuId = R.id.nav_search,
            isRoot = false,
            titleResId = R.string.navigate_search,
            summaryResId = R.string.navigate_search,
            R.drawable.ic_nav_search_black_white_24dp,
        ),
        TIMELINE(
            key = "timeline",
            menuId = R.id.nav_timeline,
            isRoot = false,
            titleResId = R.string.navigate_time_line,
            summaryResId = R.string.navigate_time_line_summary,
            R.drawable.ic_time_black_white_24dp,
        ),
    }

    /**
     * Each accessor is null when params is null, lacks the key, or maps it to null.
     */
    val rootId: String?
        get() = params?.get("rootId")

    val path: String?
        get() = params?.get("path")

    val searchQuery: String?
        get() = params?.get("searchQuery")

    /**
     * Blank values count as missing, so rootId "r" with path " " gives false; findByPath, by
     * contrast, only rejects null.
     */
    fun hasRootAndPath(): Boolean {
        val rootAvailable = !rootId.isNullOrBlank()
        val pathAvailable = !path.isNullOrBlank()
        return rootAvailable && pathAvailable
    }

    /**
     * True for every screen except the three directory browsers, which are also the only ones with
     * isRoot set.
     */
    fun isNotDirectory(): Boolean =
        screen != RootScreen.DIRECTORY_PRIVATE &&
                screen != RootScreen.DIRECTORY_PUBLIC &&
                screen != RootScreen.DIRECTORY_SHARED

    override fun describeContents(): Int = 0

    /**
     * The layout is the screen name, a 0/1 null flag, then the size and key/value pairs; for
     * example {rootId=r} on DIRECTORY_PRIVATE writes "DIRECTORY_PRIVATE", 1, 1, "rootId", "r".
     * CREATOR reads in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screen.name)
        val p = params
        if (p == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(p.size)
            for ((k, v) in p) {
                out.writeString(k)
                out.writeString(v)
            }
        }
    }

    /**
     * Only SEARCH produces arguments: a config scoped to the private root and the query, which is
     * null when the link has no searchQuery parameter. Every other screen returns null rather than
     * an empty list.
     */
    fun getNavArguments(): List<Pair<String, Any?>>? = when (screen) {
        RootScreen.SEARCH -> listOf(
            Pair("argumentsConfig", ArgumentsConfig(scope = RootManager.getRootIdForType(SearchScopeType.Private))),
            Pair("argumentsSearchQuery", searchQuery)
        )
        else -> null
    }

    /**
     * The when is an expression over every RootScreen value, so adding a constant fails to compile
     * until it gets a branch here.
     */
    fun createDestination(): BaseSheet {
        return when (screen) {
            RootScreen.DIRECTORY_PRIVATE -> NavigationCallback()
            RootScreen.DIRECTORY_PUBLIC -> BrowsePublicFilesFragment()
            RootScreen.DIRECTORY_SHARED -> BrowseSharedFilesFragment()
            RootScreen.IMAGES -> BrowseImagesFragment()
            RootScreen.FAVORITES -> BrowseFavoritesFragment()
            RootScreen.RECENTLY -> BrowseRecentlyOpenedFragment()
            RootScreen.OFFLINE -> BrowseOfflineFragment()
            RootScreen.SHARED -> MySharesFragment()
            RootScreen.TRASH -> TrashFragment()
            RootScreen.SETTINGS -> PreferencesFragment()
            RootScreen.ABOUT -> AboutFragment()
            RootScreen.SEARCH -> SearchFragment()
            RootScreen.TIMELINE -> TimelineFragment()
        }
    }

    /**
     * buildUri is called twice with the same result, once for the VIEW intent's data and once as
     * the shortcut id prefix.
     */
    fun buildShortcut(context: Context): ShortcutInfoCompat {
        val intent = buildUri().let { d ->
            Intent("android.intent.action.VIEW", d)
        }
        // For a non-root path the file's name replaces the screen's labels.
        val effectivePath = if (screen.isPinnableScreen() && path != null && !isPathSupported()) {
            // resolvePath can still return null when no file matches, and the elvis operators
            // below then fall back to the title and summary strings.
            resolvePath()
        } else null
        // Appending the current time in milliseconds makes the id differ between calls, so pinning
        // the same link twice creates two separate shortcuts.
        return ShortcutInfoCompat.Builder(context, buildUri().toString() + "-" + System.currentTimeMillis())
            .setShortLabel(effectivePath ?: context.getString(screen.titleResId))
            .setLongLabel(effectivePath ?: context.getString(screen.summaryResId))
            .setIcon(IconCompat.createWithResource(context, screen.iconResId))
            .setIntent(intent)
            .build()
    }

    /**
     * Only these five screens can get a file-name label; for all others buildShortcut uses the
     * resource strings.
     */
    private fun RootScreen.isPinnableScreen(): Boolean = when (this) {
        RootScreen.DIRECTORY_PRIVATE,
        RootScreen.DIRECTORY_PUBLIC,
        RootScreen.DIRECTORY_SHARED,
        RootScreen.FAVORITES,
        RootScreen.OFFLINE,
        -> true
        else -> false
    }

    /**
     * buildShortcut looks up a file name only when this returns false, that is when PathUtils does
     * not treat the path as a root path.
     */
    private fun isPathSupported(): Boolean = PathUtils.isRootPath(path)

    // Blocks the caller until the file behind this link is looked up.
    private fun resolvePath(): String? {
        // Captured before the lambda so findByPath receives this link regardless of any receiver
        // the block provides.
        val p = this
        return ServiceLocator.runBlockingDb {
            MediaFilters.findByPath(p)?.let { file ->
                file.displayName()
            }
        }
    }

    private fun buildUri(): Uri {
        val curBuilder = Uri.Builder().apply {
            scheme("drive-sampleapp")
            authority("drive")
            path(screen.key)
        }
        params?.let { p ->
            p.forEach { (k, v) ->
                curBuilder.appendQueryParameter(k, v)
            }
        }
        val uri = curBuilder.build()
        return uri
    }

    /**
     * The URI string is also the prefix of the shortcut id.
     */
    override fun toString(): String = buildUri().toString()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeepLink> {
            override fun createFromParcel(parcel: Parcel): DeepLink = parcel.run {
                // readString()!! throws if the parcel does not follow writeToParcel's layout, and
                // valueOf throws IllegalArgumentException for a name that is not a RootScreen
                // constant.
                val screen = RootScreen.valueOf(readString()!!)
                val params = if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    // LinkedHashMap keeps the written key order, so buildUri emits the query
                    // parameters in the same order after a round trip.
                    val map = LinkedHashMap<String, String?>(size)
                    for (i in 0 until size) {
                        map[readString()!!] = readString()
                    }
                    map
                }
                DeepLink(screen, params)
            }

            override fun newArray(size: Int): Array<DeepLink?> = arrayOfNulls(size)
        }

        // The whole path must equal "/" plus a key, so "/search" matches while "/search/x" or a
        // missing path gives null. getQueryParameter decodes values and returns the first value
        // for a repeated name.
        fun fromUri(uri: Uri?): DeepLink? {
            if (uri == null) return null
            val screen = RootScreen.values().find {
                uri.path?.let { p -> "/${it.key}" == p } ?: false
            }
            val params = uri.getQueryParameterNames().takeIf { it.isNotEmpty() }?.let { set ->
                set.map { k ->
                    k to uri.getQueryParameter(k)
                }.toMap()
            }
            if (screen != null) {
                return DeepLink(screen, params)
            }
            return null
        }

        private const val EXTRA_DEEPLINK = "EXTRA_DEEPLINK"

        fun getFromIntent(intent: Intent?): DeepLink? = intent?.getParcelableExtra(EXTRA_DEEPLINK)

        fun consumeIntent(intent: Intent?) = intent?.removeExtra(EXTRA_DEEPLINK)

        // Reading and then removing the extra means a second call on the same intent returns null,
        // so the link is handled once.
        fun extractAndConsume(intent: Intent?): DeepLink? {
            val deepLink = getFromIntent(intent)
            consumeIntent(intent)
            return deepLink
        }

        fun fromStartScreen(startScreen: StartScreen): DeepLink {
            val screen = when (startScreen) {
                StartScreen.PRIVATE -> RootScreen.DIRECTORY_PRIVATE
                StartScreen.PUBLIC -> RootScreen.DIRECTORY_PUBLIC
                StartScreen.SHARED -> RootScreen.DIRECTORY_SHARED
                StartScreen.IMAGES -> RootScreen.IMAGES
                StartScreen.RECENT -> RootScreen.RECENTLY
                StartScreen.FAVORITES -> RootScreen.FAVORITES
                StartScreen.OFFLINE -> RootScreen.OFFLINE
            }
            // Only the three directory start screens get a rootId parameter, taken from
            // RootManager for the matching scope; the other four get null params.
            val params = when (startScreen) {
                StartScreen.PRIVATE -> mapOf("rootId" to RootManager.getRootIdForType(SearchScopeType.Private))
                StartScreen.PUBLIC -> mapOf("rootId" to RootManager.getRootIdForType(SearchScopeType.Public))
                StartScreen.SHARED -> mapOf("rootId" to RootManager.getRootIdForType(SearchScopeType.Shared))
                else -> null
            }
            return DeepLink(screen, params)
        }
    }
}

// Find a single item by path within a root.
suspend fun MediaFilters.findByPath(
    pathNodes: DeepLink,
): FileInfo? {
    val name = pathNodes.rootId
    val node: String? = pathNodes.path
    // Both values must be non-null, but blank strings still reach the query here, unlike in
    // hasRootAndPath.
    if (name == null || node == null) {
        return null
    }

    return database()
        .fileInfoDao
        .loadByDirectory(name, node)
}
