/*
 * Keeps the app's settings in the default SharedPreferences, and keeps credentials in an
 * EncryptedSharedPreferences file. It offers typed getters, small named accessors and a full
 * reset. Every write goes through put, which picks the editor method from the value's runtime type
 * and logs the key, so each caller only opens an editor and applies it. Lists such as guard ids,
 * offline pending files and bottom navigation items are stored as JSON strings and changed by
 * reading, editing and saving the whole list. Key changes reach collectors as a Flow, and the
 * enabled flag lives only in memory.
 */
package drive.settings

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.context.AppContext
import events.PreferenceChanged
import app.offline2.PendingOfflineFile as PendingFile
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.KSerializer
import logging.AppLogger
import app.deeplink.BottomNavigationItem
import session.CredentialCipher
import session.LoginRequest
import session.SessionHolder
import theme.ThemeMode
import app.drive.ContextUtils
import app.drive.DisplayPaths
import app.drive.JsonProvider
import app.drive.StorageRoot
import app.drive.canCaptureImage

object DriveSettings {
    /**
     * Read from the app resources once, when the object is first touched, so AppContext must
     * already be set up by then; resetSettings and getDefaultFolderSizeLimit both hand out this
     * cached value.
     */
    private val defaultFolderSizeLimit = AppContext.get().resources.getString(2131951806)
    /**
     * Nothing in this object adds to this set, so resetSettings always stores an empty capability
     * set.
     */
    private val capabilities: HashSet<String> = hashSetOf()
    /**
     * Kept only in memory through isEnabled and setEnabledFlag, so it goes back to false whenever
     * the process starts again.
     */
    private var enabledFlag = false

    // Encrypted preferences are opened anew on every access
    private val securePrefs: SharedPreferences
        get() = createSecurePrefs(AppContext.get())
    /**
     * Worked out once when the object is created; resetSettings stores this cached result, while
     * enableSystemCamera asks canCaptureImage again.
     */
    val isSystemCameraDefault = canCaptureImage()

    /**
     * Choices are held as strings of milliseconds, for example 15 minutes becomes "900000", so
     * they can be compared directly with the string values stored under each StorageRoot key.
     */
    private val syncIntervalOptions = arrayOf(
        "",
        minutesToMillisString(0),
        minutesToMillisString(1),
        minutesToMillisString(5),
        minutesToMillisString(15),
        minutesToMillisString(30)
    ).toList()

    /**
     * Looked up again on every call through AppContext, so no SharedPreferences reference is held
     * in this object.
     */
    private fun getDefaultPrefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.get())

    /**
     * Most defaults are staged in one editor and applied together at the end. removeKey,
     * resetStartScreen, setDarkModeSystem and AccountSettings.reset each apply their own edits
     * straight away, so those land before, and apart from, the staged batch.
     */
    fun resetSettings(keepServerUrl: Boolean = false) {
        val l = getDefaultPrefs().edit()
        if (!keepServerUrl) {
            put(l, "com.calralia.drive.model.Settings.mServerBaseUrl", "")
        }
        put(l, "com.calralia.drive.model.Settings.mQuotaThreshold", 90F)
        put(l, "com.calralia.drive.model.Settings.mQuotaRemaining", -1L)
        put(l, "com.calralia.drive.model.Settings.mQuotaTotal", -1L)
        put(l, "com.calralia.drive.model.Settings.mCapabilities", capabilities)
        put(l, "com.calralia.drive.model.Settings.mServerVersion", "7.8.1")
        put(l, "com.calralia.drive.model.Settings.mSupportedApiVersion", -1)
        put(l, "com.calralia.drive.model.Settings.mMaxConcurrentSyncFiles", 10)
        // Each storage root's own key goes back to that root's default interval string.
        StorageRoot.entries.forEach { put(l, it.preferenceKey, it.defaultInterval) }
        put(l, "com.calralia.drive.model.Settings.mHasTrashFolder", false)
        put(l, "com.calralia.drive.model.Settings.mLastDisplayName", "")
        // Staging a null string removes the key, so getUserMail then falls back to "".
        put(l, "com.calralia.drive.model.Settings.mUserMail", null)
        put(l, "com.calralia.drive.model.Settings.mImageUrl", null)
        put(l, "com.calralia.drive.model.Settings.mSortOrderFile", 1)
        put(l, "com.calralia.drive.model.Settings.mSortOrderPublic", 1)
        put(l, "com.calralia.drive.model.Settings.mSortOrderShared", 1)
        put(l, "com.calralia.drive.model.Settings.mSortOrderPhoto", -3)
        put(l, "com.calralia.drive.model.Settings.mSortOrderOffline", 1)
        put(l, "com.calralia.drive.model.Settings.mSortOrderRecents", -3)
        put(l, "com.calralia.drive.model.Settings.mAutomaticUploadEnabled", false)
        put(l, "com.calralia.drive.model.Settings.mAutomaticUploadImportMode", 0.toString())
        put(l, "com.calralia.drive.model.Settings.mAutomaticUploadTypesImages", true)
        put(l, "com.calralia.drive.model.Settings.mAutomaticUploadTypesVideo", false)
        put(l, "com.calralia.drive.model.Settings.mAutomaticUploadTypesAudio", false)
        put(l, "com.calralia.drive.model.Settings.mSyncOnlyInWifi", false)
        put(l, "com.calralia.drive.model.Settings.mDriveFolderSizeLimit", defaultFolderSizeLimit)
        put(l, "com.calralia.drive.model.Settings.mLockTime", "")
        put(l, "com.calralia.drive.model.Settings.mPlayServicesResult", -1)
        put(l, "com.calralia.drive.model.Settings.mAutomaticUploadPaths", null)
        put(l, "com.calralia.drive.model.Settings.mAutomaticUploadKnownPaths", null)
        put(l, "com.calralia.drive.model.Settings.mRecentSince", null)
        put(l, "com.calralia.drive.model.Settings.mGuardAvailable", false)
        removeKey("com.calralia.drive.model.Settings.mGuardPendingIds")
        removeKey("com.calralia.drive.model.Settings.mOfflinePendingFiles")
        resetStartScreen()
        setDarkModeSystem()
        AccountSettings.reset()
        put(l, "com.calralia.drive.model.Settings.mUseSystemCamera", isSystemCameraDefault)
        put(l, "com.calralia.drive.model.Settings.mImportParentId", null)
        // Reads the current value and writes it back, so this permission setting survives a reset;
        // if the key was never set, it is stored as false.
        put(l, "com.calralia.drive.model.Settings.mAccessMediaLocation", getBoolean("com.calralia.drive.model.Settings.mAccessMediaLocation"))
        // apply updates the in-memory values at once and writes them to disk in the background.
        l.apply()
    }

    /**
     * Opens its own editor and applies it at once; str only changes what is logged, never what is
     * stored.
     */
    fun putPreference(key: String, value: Any, str: ((Any?) -> String?)? = null) =
        getDefaultPrefs().edit().also { put(it, key, value, str) }.apply()

    // str, when given, supplies the text that is logged in place of the value
    private fun put(l: SharedPreferences.Editor, k: String, v: Any?, str: ((Any?) -> String?)? = null) {
        // Holds the formatter's result for the log, or v itself when no formatter is given or the
        // formatter returns null.
        val value: Any? = str?.invoke(v) ?: v
        // The branch is chosen from the raw v, not from the logged value.
        when (v) {
            // A null value goes through putString(null), which removes the key.
            null, is String -> l.putString(k, v as String?)
            is Boolean -> l.putBoolean(k, v)
            is Float -> l.putFloat(k, v)
            is Int -> l.putInt(k, v)
            is Long -> l.putLong(k, v)
            is Set<*> -> l.putStringSet(k, v.filterIsInstance<String>().toSet())
            else -> throw IllegalStateException("Not supported preference type for key '$k' with value '$value' and type '${v?.javaClass}'")
        }
        // Logged once the value is staged, before the caller applies the editor; sensitive callers
        // pass sensitiveValueFormatter so the log shows its output instead.
        AppLogger.i("set: $k = $value")
    }

    fun resetStartScreen() = putPreference("com.calralia.drive.model.Settings.mStartScreen", "0")
    fun removeKey(key: String) = getDefaultPrefs().edit().remove(key).apply()

    /**
     * A missing key reads as "", which fails to decode, and so does corrupt JSON; any exception
     * turns into an empty list, and the next save then replaces the stored text.
     */
    private fun <T> readList(k: String, serializer: KSerializer<List<T>>): List<T> {
        val json = getString(k)
        return try {
            JsonProvider.json.decodeFromString(serializer, json)
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun <T> saveList(k: String, serializer: KSerializer<List<T>>, l: List<T>) =
        putPreference(k, JsonProvider.json.encodeToString(serializer, l))

    /**
     * Reads, edits and saves the whole list with no locking, and duplicates are kept: adding ["a"]
     * to ["a"] stores ["a","a"].
     */
    fun addGuardPendingIds(idList: List<String>) {
        getGuardPendingIds().toMutableList().apply {
            addAll(idList)
            saveGuardPendingIds(this)
        }
    }

    /**
     * removeAll drops every copy of each given id: ["a","a","b"] minus ["a"] leaves ["b"].
     */
    fun removeGuardPendingIds(idList: List<String>) {
        getGuardPendingIds().toMutableList().apply {
            removeAll(idList)
            saveGuardPendingIds(this)
        }
    }

    /**
     * The listener is registered when collection starts and removed in awaitClose when the
     * collector cancels. Events with a null key are skipped, and trySend drops an event instead of
     * suspending if the channel buffer is full.
     */
    fun observePreferences(): Flow<PreferenceChanged> = channelFlow {
        val listener = OnSharedPreferenceChangeListener { preferences, key ->
            if (preferences != null && key != null) {
                trySend(PreferenceChanged(preferences, key))
            }
        }
        getDefaultPrefs().registerOnSharedPreferenceChangeListener(listener)
        awaitClose { getDefaultPrefs().unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /**
     * Each type falls back to its getter's default: false, -1F, -1, -1L, "" or an empty set.
     */
    fun getValue(key: String, type: SettingType) =
        when(type) {
            SettingType.Boolean -> getBoolean(key)
            SettingType.Float -> getFloat(key)
            SettingType.Int -> getInt(key)
            SettingType.Long -> getLong(key)
            SettingType.String -> getString(key)
            SettingType.StringSet -> getStringSet(key)
        }

    fun getBoolean(key: String, default: Boolean = false) = getDefaultPrefs().getBoolean(key, default)

    fun getFloat(key: String, default: Float = -1F) = getDefaultPrefs().getFloat(key, default)

    fun getInt(key: String, default: Int = -1) = getDefaultPrefs().getInt(key, default)

    fun getLong(key: String, default: Long = -1L) = getDefaultPrefs().getLong(key, default)

    fun getSecureLong(key: String, default: Long = -1L) = securePrefs.getLong(key, default)

    fun getStringSet(key: String, default: Set<String> = emptySet()) = getDefaultPrefs().getStringSet(key, default) ?: default

    /**
     * A null stored value is turned into the non-null default, so callers always get a String.
     */
    fun getString(key: String, default: String = "") = getDefaultPrefs().getString(key, default) ?: default

    /**
     * Unlike getString, the default may be null, so a missing key can give null.
     */
    fun getString2(key: String, default: String? = null) = getDefaultPrefs().getString(key, default) ?: default

    /**
     * Each call opens the encrypted store again through the securePrefs getter.
     */
    fun getSecureString(key: String, default: String? = null) = securePrefs.getString(key, default) ?: default

    /**
     * The default is cast to the type that was asked for, so a mismatch throws ClassCastException;
     * for example, an Int default with SettingType.Long fails.
     */
    fun getValueOrDefault(key: String, preference: SettingType, default: Any) =
        when(preference) {
            SettingType.Boolean -> getBoolean(key, default as Boolean)
            SettingType.Float -> getFloat(key, default as Float)
            SettingType.Int -> getInt(key, default as Int)
            SettingType.Long -> getLong(key, default as Long)
            SettingType.String -> getString(key, default as String)
            SettingType.StringSet -> getStringSet(key, default as Set<String>)
        }

    fun contains(key: String) = getDefaultPrefs().contains(key)

    /**
     * Writes to the encrypted store only, and logs the value through sensitiveValueFormatter.
     */
    fun putSecureValue(key: String, value: Any) = securePrefs.edit().also { put(it, key, value, sensitiveValueFormatter()) }.apply()

    /**
     * Acts on the encrypted store only; use removeKey for keys in the default preferences.
     */
    fun removeValue(key: String) = securePrefs.edit().remove(key).apply()

    /**
     * A null value removes the key, through put's null branch.
     */
    fun setPreferenceValue(key: String, value: String?) =
        getDefaultPrefs().edit().also { put(it, key, value) }.apply()

    fun isEnabled() = enabledFlag

    fun setEnabledFlag(v: Boolean) { enabledFlag = v }

    fun getUserMail(): String = getString("com.calralia.drive.model.Settings.mUserMail")
    fun getGuardPendingIds() = readList("com.calralia.drive.model.Settings.mGuardPendingIds", JsonProvider.stringListSerializer())
    fun getOfflinePendingFiles() = readList("com.calralia.drive.model.Settings.mOfflinePendingFiles", PendingFile.getSerializer())
    /**
     * Defaults to 0, not -1, when the key is absent.
     */
    fun getRecentSince() = getLong("com.calralia.drive.model.Settings.mRecentSince", 0L)

    /** The sync types that searches take by default: every type a row is given (synced, transferring, new, changed, over quota, failed, children to sync). */
    fun getSyncTypes(): List<Int> = listOf(0, 1, 5, 7, 8, 9, 10)
    /**
     * An error counts as present while any non-empty code is stored; clearError sets it back to
     * "".
     */
    fun hasError() = getString("com.calralia.drive.model.Settings.mError").isNotEmpty()
    fun updateRecentSince() = putPreference("com.calralia.drive.model.Settings.mRecentSince", System.currentTimeMillis())
    /**
     * Starts from 0 when the key is absent, so stored 2 becomes 3; the read and the write are not
     * done as one step.
     */
    fun incrementAppReviewCount() = putPreference("com.calralia.drive.model.Settings.mAppReviewRequested", getInt("com.calralia.drive.model.Settings.mAppReviewRequested", 0) + 1)
    fun resetAppReviewCount() = putPreference("com.calralia.drive.model.Settings.mAppReviewRequested", 0)
    /**
     * Gives true when the key is absent, although resetSettings stores the value worked out on the
     * device.
     */
    fun isUseSystemCamera(): Boolean = getBoolean("com.calralia.drive.model.Settings.mUseSystemCamera", true)
    fun isGuardAvailable() = getBoolean("com.calralia.drive.model.Settings.mGuardAvailable")

    /**
     * The stored URL must pass isValidUrl and also end in "/", so a valid URL without a trailing
     * slash counts as no server URL.
     */
    fun hasServerUrl() = getString("com.calralia.drive.model.Settings.mServerBaseUrl").let { DisplayPaths.isValidUrl(it) && it.endsWith("/") }
    /**
     * Gives a LoginRequest only when both values are present in the encrypted store; the password
     * is decrypted with the username, and otherwise the result is LoginRequest.empty().
     */
    fun getCredentials(): LoginRequest {
        val username = getSecureString("com.calralia.drive.model.Settings.mUsername")
        val password = getSecureString("com.calralia.drive.model.Settings.mPassword")
        if (username != null && password != null) {
            return LoginRequest(username, CredentialCipher.decrypt(password, username))
        }
        return LoginRequest.empty()
    }
    /**
     * The password is encrypted with the username before it is stored, so getCredentials can
     * decrypt it only while the same username is stored next to it.
     */
    fun setCredentials(credentials: LoginRequest) {
        putSecureValue("com.calralia.drive.model.Settings.mUsername", credentials.username)
        putSecureValue("com.calralia.drive.model.Settings.mPassword", CredentialCipher.encrypt(credentials.password, credentials.username))
    }
    /**
     * Also removes the guard password and guard remember keys from the encrypted store.
     */
    fun clearCredentials() {
        removeValue("com.calralia.drive.model.Settings.mUsername")
        removeValue("com.calralia.drive.model.Settings.mPassword")
        removeValue("com.calralia.drive.model.Settings.mGuardPassword")
        removeValue("com.calralia.drive.model.Settings.mGuardRemember")
    }

    /**
     * An empty, missing or unreadable list falls back to the default items, so saving an empty
     * list also shows the defaults later.
     */
    fun getBottomNavigationItems() = readList("com.calralia.drive.model.Settings.mBottomNavigationItems", BottomNavigationItem.getSerializer())
        .ifEmpty { BottomNavigationItem.getDefaultItems() }

    fun setBottomNavigationItems(items: List<BottomNavigationItem>) = saveList("com.calralia.drive.model.Settings.mBottomNavigationItems",
        BottomNavigationItem.getSerializer(), items)

    fun getDefaultFolderSizeLimit() = defaultFolderSizeLimit

    /**
     * Keys are the default interval strings, not the preference keys; if two roots share the same
     * default, associate keeps only the last root's entry.
     */
    fun getSyncIntervalMap(): Map<String, String> = StorageRoot.entries.associate { it.defaultInterval to getString(it.preferenceKey, it.defaultInterval) }
    fun getSyncIntervals() = syncIntervalOptions
    /**
     * Names come in the same order as StorageRoot.entries.
     */
    fun getSyncIntervalNames() = StorageRoot.entries.map(StorageRoot::label)

    fun clearError() = putPreference("com.calralia.drive.model.Settings.mError", "")
    fun setError(errorCode: String) = putPreference("com.calralia.drive.model.Settings.mError", errorCode)

    /**
     * The three camera values are staged in one editor and applied together.
     */
    fun saveCameraSettings(facing: Int, flash: Int, hdr: Int) = getDefaultPrefs().edit().also {
        put(it, "keyCameraFacing", facing)
        put(it, "keyCameraFlash", flash)
        put(it, "keyCameraHdr", hdr)
    }.apply()

    /**
     * Remaining and total are written in one apply, so readers never see one updated without the
     * other.
     */
    fun saveQuota(remaining: Long, total: Long) = getDefaultPrefs().edit().also {
        put(it, "com.calralia.drive.model.Settings.mQuotaRemaining", remaining)
        put(it, "com.calralia.drive.model.Settings.mQuotaTotal", total)
    }.apply()

    /**
     * Reads the current SessionHolder values; put throws if one of them has a type it does not
     * support. The formatter changes only the log, and these values still go into the default
     * preferences.
     */
    fun saveSessionInfo() = getDefaultPrefs().edit().also {
        with(SessionHolder) {
            put(it, "com.calralia.drive.model.security.SessionManager.mAccountName", accountName, sensitiveValueFormatter())
            put(it, "com.calralia.drive.model.security.SessionManager.mSessionId", sessionId, sensitiveValueFormatter())
            put(it, "com.calralia.drive.model.security.SessionManager.mUserId", userId, sensitiveValueFormatter())
            put(it, "com.calralia.drive.model.security.SessionManager.mAvailableModules", availableModules, sensitiveValueFormatter())
        }
    }.apply()

    /**
     * A null display name is stored as "", while a null image URL removes its key.
     */
    fun saveUserInfo(imageUrl: String?, displayName: String?, mail: String) = getDefaultPrefs().edit().also {
        put(it, "com.calralia.drive.model.Settings.mImageUrl", imageUrl, sensitiveValueFormatter())
        put(it, "com.calralia.drive.model.Settings.mLastDisplayName", displayName ?: "", sensitiveValueFormatter())
        put(it, "com.calralia.drive.model.Settings.mUserMail", mail, sensitiveValueFormatter())
    }.apply()

    /**
     * removeAll matches entries by PendingFile equality and drops every matching copy.
     */
    fun removeOfflinePendingFiles(fileList: List<PendingFile>) {
        getOfflinePendingFiles().toMutableList().apply {
            removeAll(fileList)
            saveOfflinePendingFiles(this)
        }
    }

    /**
     * Reads, appends and saves the whole list; adding the same file twice stores it twice.
     */
    fun addOfflinePendingFile(file: PendingFile) {
        getOfflinePendingFiles().toMutableList().apply {
            add(file)
            saveOfflinePendingFiles(this)
        }
    }

    /**
     * Refreshes the recent-since time as well, then stores a fresh canCaptureImage result instead
     * of the cached isSystemCameraDefault.
     */
    fun enableSystemCamera() {
        updateRecentSince()
        putPreference("com.calralia.drive.model.Settings.mUseSystemCamera", canCaptureImage())
    }

    /**
     * Stores "-1" as the dark mode preference and applies the system theme straight away, so the
     * UI does not wait for the preference to be read back.
     */
    fun setDarkModeSystem() {
        putPreference("com.calralia.drive.model.Settings.mDarkMode", "-1")
        ContextUtils.applyDarkModeSetting(ThemeMode.SYSTEM.getValue())
    }

    /**
     * A null token removes the pending key instead of storing a value.
     */
    fun setPushTokenPending(token: String?) = getDefaultPrefs().edit().also {
        put(it, "com.calralia.drive.managers.PushTokenManager.tokenPendingRegistration", token)
    }.apply()

    /**
     * Converts minutes to milliseconds as text: 30 becomes "1800000".
     */
    private fun minutesToMillisString(minutes: Int) = TimeUnit.MINUTES.toMillis(minutes.toLong()).toString()

    private fun saveGuardPendingIds(ids: MutableList<String>) = saveList("com.calralia.drive.model.Settings.mGuardPendingIds",
        JsonProvider.stringListSerializer(), ids)

    private fun saveOfflinePendingFiles(files: List<PendingFile>) = saveList("com.calralia.drive.model.Settings.mOfflinePendingFiles",
        PendingFile.getSerializer(), files)

    /**
     * The file name is the package name plus "_secure_preferences". Keys use AES256-SIV and values
     * use AES256-GCM, with a master key that MasterKeys creates or loads; this runs on every
     * securePrefs access.
     */
    private fun createSecurePrefs(context: Context): SharedPreferences = EncryptedSharedPreferences.create(
        "${context.packageName}_secure_preferences",
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /** Whether the import dialog offers its overwrite checkbox; off unless the setting is stored as true. */
    val showOverwriteOption: Boolean
        get() = getBoolean("com.calralia.drive.model.Settings.mShowOverwriteOption")
}
