/*
 * Runs automatic upload of media-store content as WorkManager work. Two delegate workers hold
 * content-URI triggers on the media tables, and each re-enqueues itself whenever it runs.
 * NewContentDelegate turns triggered URIs into a NEW AutomaticUpload request and carries them in a
 * JSON work tag; a still-enqueued NEW request is merged into the new one. The AutomaticUpload
 * worker reads its Mode from input data and then waits in SyncScheduler's exclusive runner. It
 * builds a trigger from a per-mode threshold kept in default shared preferences and makes sure the
 * upload directories exist and are synced. It then runs the trigger in an UploadSession and
 * enqueues a sync of those directories. The companion holds the file index shared between runs,
 * plus the start, stop and enable entry points.
 */
package com.calralia.drive.automaticupload

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.WorkerParameters
import app.context.AppContext
import com.google.common.util.concurrent.ListenableFuture
import com.calralia.drive.automaticupload.AutomaticUpload.MediaSource.Companion.filterActive
import com.calralia.drive.automaticupload.AutomaticUpload.Mode.Companion.fromWorkData
import com.calralia.drive.automaticupload.AutomaticUpload.Mode.Companion.getPreferenceKey
import com.calralia.drive.sync.SyncRequest.SyncResult
import com.calralia.drive.sync.SyncScheduler
import com.calralia.drive.sync.SyncWorker
import com.calralia.drive.ui.activities.AutomaticUploadFromActivity
import com.calralia.drive.ui.activities.AutomaticUploadPreferencesActivity
import drive.settings.RootManager as Roots
import drive.settings.SearchScopeType
import drive.settings.DriveSettings as Settings
import db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import logging.AppLogger as Logger
import model.Directory
import session.SessionHolder
import state.UploadState
import synctags.SyncTags
import tasks.TaskId.Timestamp as UploadThreshold
import app.media.store.MediaStoreSource
import app.media.store.UploadTask
import app.drive.createActivityPendingIntent
import app.drive.createNotificationBuilder
import app.drive.getDefaultChannelId
import app.drive.notify
import app.drive.setTitleFromResource
import app.drive.SdkChecks
import app.drive.PathUtils.joinPath
import app.drive.JsonProvider.json
import utils.toShortenedRelativePath
import app.drive.logInfo as withLog
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import app.cache.DirectoryCache
import check.FileCheck
import com.calralia.drive.sync.SyncRequest.SyncState
import logging.AppLogger
import session.UploadSession
import drive.settings.DriveSettings
import drive.settings.RootManager
import tasks.TaskId
import app.media.store.AutoUploadPaths
import app.media.store.UploadRequest
import app.media.store.UploadRequest.Companion.firstIdOf
import app.media.store.MediaStoreUtils.processFileInfos
import app.drive.uri.SyncUri
import app.drive.PathUtils.firstPathSegment
import app.drive.logError
import app.drive.logInfo
import com.calralia.drive.R

/**
 * One upload run for the Mode in its input data. The result comes back through a
 * CallbackToFutureAdapter future, and its completer is handed down to performUpload. Work is done
 * inside SyncScheduler.runExclusiveSuspend, so a run never overlaps other work that goes through
 * that runner.
 */
class AutomaticUpload(private val context: Context, private val params: WorkerParameters) : ListenableWorker(context, params) {

    /**
     * NEW uploads the content URIs carried in its work tag, MISSED scans all external files from
     * the stored MISSED threshold, and ALL scans them from a threshold that starts at 0. The name
     * is used as the KEY_MODE input value and inside both the work tag and the threshold
     * preference key.
     */
    enum class Mode {
        NEW, ALL, MISSED;

        companion object {

            /**
             * Reverses Scheduler.schedule, which writes KEY_MODE as mode.name. A missing key
             * throws IllegalStateException, and a name outside the enum makes valueOf throw
             * IllegalArgumentException.
             */
            fun Data.fromWorkData(): Mode {
                val modeString = getString("KEY_MODE") ?: throw IllegalStateException("unable to get KEY_MODE from data")
                return valueOf(modeString)
            }

            /**
             * Used as the work tag for scheduling, cancelling and pending checks, e.g. Mode.ALL
             * gives "AUTOMATIC_UPLOAD_ALL".
             */
            fun Mode.getPreferenceKey(): String = "AUTOMATIC_UPLOAD_${name}"
        }

    }

    /**
     * Why checkPreconditions turned automatic upload off; only the message is logged.
     */
    enum class StopReason(private val message: String) {
        PERMISSIONS_NOT_GRANTED("permissions are not granted"),
        SESSION_INVALID("session is not valid");

        fun getMessage() = message
    }

    /**
     * The getFuture lambda only starts the exclusive job and returns null as the future's debug
     * tag. The result is set later, from performUpload, through complete.
     */
    override fun startWork(): ListenableFuture<Result> {
        val future = CallbackToFutureAdapter.getFuture<Result> { completer ->
            val mode = params.inputData.fromWorkData()
            Logger.info("$mode is waiting for idle")
            SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {
                // When performUpload returns RESCHEDULE, the completer
                // is never set here. The returned future stays pending until a later idle run
                // completes it.
                performUpload(this@AutomaticUpload, completer, mode, it)
            }
            null
        }
        return future
    }

    /**
     * The only place in this class where the main worker's future is set. It returns DONE so the
     * exclusive runner treats the job as finished. For example, complete(c, ALL, "stopped") sets a
     * success result and logs "ALL done with result Success: stopped".
     */
    private fun complete(
        completer: CallbackToFutureAdapter.Completer<Result>,
        mode: Mode,
        detail: String? = null,
        result: Result = Result.success()
    ): SyncResult {
        val outcome = SyncResult.DONE
        completer.set(result)
        Logger.info("$mode done with result ${result.javaClass.simpleName}${describeDetail(detail)}")
        return outcome
    }

    /**
     * Turns null into "" and anything else into ": detail", so log lines read "MODE done ..." or
     * "MODE done ...: detail".
     */
    private fun describeDetail(detail: String?): String {
        return if (detail != null) ": $detail" else ""
    }

    /**
     * Reads the URIs from this worker's ContentUrisTag. The result is null when none or more than
     * one of the given tags parses as a ContentUrisTag.
     */
    private fun contentUrisFrom(uris: Set<String>): List<Uri>? {
        return Scheduler.getRootRegex(uris)?.toUriList()
    }

    /**
     * Chooses the upload source and threshold for each mode. In every case the completion callback
     * writes the threshold back. The first load of a missing threshold stores its default, so
     * MISSED starts at the time of that first read and ALL starts at 0.
     */
    private fun createTrigger(mode: Mode): UploadTask {
        return when (mode) {
            Mode.MISSED -> {
                val threshold = Scheduler.loadThreshold(mode, { UploadThreshold(it) }, { System.currentTimeMillis() })
                UploadRequest(Scheduler.filesUri, threshold) { Scheduler.storeThreshold(threshold, Mode.MISSED) }
            }
            Mode.NEW -> {
                // NEW reads and writes the MISSED threshold, not one of its own, so NEW and MISSED
                // runs move the same stored position forward.
                val threshold = Scheduler.loadThreshold(Mode.MISSED, { UploadThreshold(it) }, { System.currentTimeMillis() })
                val uris = tags
                // Only a null result falls back to triggeredContentUris. A tag holding an empty
                // list therefore yields an empty source list.
                val list = contentUrisFrom(uris)
                MediaStoreSource(list ?: params.triggeredContentUris, threshold) { Scheduler.storeThreshold(threshold, Mode.MISSED) }
            }
            Mode.ALL -> {
                val threshold = Scheduler.loadThreshold(mode, { UploadThreshold(it) }, { 0L })
                UploadRequest(Scheduler.filesUri, threshold) { Scheduler.storeThreshold(threshold, mode) }
            }
        }
    }

    /**
     * Unlike complete, this leaves the completer untouched and returns RESCHEDULE to the exclusive
     * runner.
     */
    private fun reschedule(mode: Mode, detail: String?): SyncResult {
        val result = SyncResult.RESCHEDULE
        Logger.info("$mode rescheduled${describeDetail(detail)}")
        return result
    }

    /**
     * One-time worker triggered by changes under every source's content URI, whether or not the
     * source is active. It re-arms itself at the start of each run and then collects new paths
     * inside the exclusive runner.
     */
    class NewPathDelegate(private val context: Context, internal val params: WorkerParameters) : ListenableWorker(context, params) {

        override fun startWork(): ListenableFuture<Result> {
            val future = CallbackToFutureAdapter.getFuture<Result> { completer ->
                scheduleNow()
                if (isDisabled()) {
                    Logger.info("automatic upload started while disabled, returning")
                    completer.set(Result.failure())
                    return@getFuture null
                }
                SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {
                    collectNewPaths(completer)
                }
                null
            }
            return future
        }

        private fun isDisabled() = !Settings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadEnabled")

        companion object Scheduler {

            // Registers a descendant-inclusive trigger for each of the three sources and waits
            // triggerDelayMillis (5 s) of quiet after a change. This is a plain enqueue, so
            // repeated calls stack requests; ensureScheduled goes through WorkUtils with the same
            // tag instead.
            fun scheduleNow() {
                val workManager = WorkManager.getInstance(AppContext.get())
                val builder = OneTimeWorkRequest.Builder(NewPathDelegate::class.java)
                builder.addTag("TAG_NEW_PATH_DELEGATE")
                val constraints = Constraints.Builder()
                val contentUris = AutomaticUpload.sources.map { it.contentUri }
                for (contentUri in contentUris) {
                    constraints.addContentUriTrigger(contentUri, true)
                }
                constraints.setTriggerContentUpdateDelay(AutomaticUpload.triggerDelayMillis, TimeUnit.MILLISECONDS)
                builder.setConstraints(constraints.build())
                workManager.enqueue(builder.build())
                Logger.info("scheduled")
            }

            fun cancel() {
                WorkUtils.cancel("TAG_NEW_PATH_DELEGATE")
            }

            fun ensureScheduled() {
                WorkUtils.ensureScheduled("TAG_NEW_PATH_DELEGATE") { scheduleNow() }
            }
        }

        /**
         * Posts nothing when the app's notifications are disabled. The action opens
         * AutomaticUploadFromActivity.
         */
        internal fun showNotification(paths: List<String>) {
            AutomaticUpload.notificationManager().cancel(2131362459)
            if (AutomaticUpload.notificationManager().areNotificationsEnabled()) {
                val text = buildSummary(paths)
                val builder = createNotificationBuilder(getDefaultChannelId())
                builder.setTitleFromResource(2131951683)
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
                builder.setContentText(text)
                val pendingIntent = Intent(context, AutomaticUploadFromActivity::class.java).createActivityPendingIntent()
                builder.addAction(0, context.getString(2131951681), pendingIntent)
                builder.notify(2131362458)
            }
        }

        /**
         * Lists at most two distinct shortened paths, then one formatted line carrying the count
         * of the rest. For example, five paths that shorten to A, B, A, C, D give "A\nB\n"
         * followed by the string formatted with 2. With two or fewer distinct paths, no count line
         * is added.
         */
        private fun buildSummary(paths: List<String>): String {
            val relativePaths: List<String> = paths.map {
                it.toShortenedRelativePath()
            }.distinct()
            val notificationEntries: MutableList<String> = relativePaths.take(2).toMutableList()
            // relativePaths is already distinct, so this is exactly the entries after the first
            // two.
            val excluded = relativePaths.filter {
                it !in notificationEntries
            }
            if (excluded.isNotEmpty()) notificationEntries.add(context.getString(2131951682, excluded.size))
            return notificationEntries.joinToString(separator = "\n")
        }
    }

    /**
     * One-time worker triggered only by the URIs of active sources. It re-arms itself at the start
     * of each run, and otherwise it only forwards the triggered URIs to a NEW AutomaticUpload
     * request and succeeds at once.
     */
    class NewContentDelegate(private val context: Context, private val params: WorkerParameters) : ListenableWorker(context, params) {

        override fun startWork(): ListenableFuture<Result> {
            val future = CallbackToFutureAdapter.getFuture<Result> { completer ->
                scheduleNow()
                if (isDisabled()) {
                    Logger.info("automatic upload started while disabled, returning")
                    completer.set(Result.failure())
                    return@getFuture null
                }
                // While a MISSED request is pending, the triggered URIs are not forwarded; the
                // MISSED run scans all external files from the shared threshold instead.
                if (AutomaticUpload.isScheduled(Mode.MISSED)) {
                    Logger.info("missed worker has not yet finished, returning")
                    completer.set(Result.failure())
                    return@getFuture null
                }
                val contentUris = params.triggeredContentUris
                AutomaticUpload.scheduleNew(contentUris)
                completer.set(Result.success())
                null
            }
            return future
        }

        private fun isDisabled() = !Settings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadEnabled")

        companion object {
            // Quiet period after a content change before the trigger fires; it has the same
            // 5-second value as triggerDelayMillis.
            private val retryDelayMillis = TimeUnit.SECONDS.toMillis(5)

            fun scheduleNow() {
                val workManager = WorkManager.getInstance(AppContext.get())
                val builder = OneTimeWorkRequest.Builder(NewContentDelegate::class.java)
                builder.addTag("TAG_NEW_CONTENT_DELEGATE")
                val constraints = Constraints.Builder()
                val contentUris = AutomaticUpload.sources.filterActive().map { it.contentUri }
                for (contentUri in contentUris) {
                    constraints.addContentUriTrigger(contentUri, true)
                }
                // The delay resets on each further change, so a burst of media writes yields one
                // run with all the triggered URIs.
                constraints.setTriggerContentUpdateDelay(retryDelayMillis, TimeUnit.MILLISECONDS)
                builder.setConstraints(constraints.build())
                workManager.enqueue(builder.build())
                Logger.info("scheduled")
            }

            fun cancel() {
                WorkUtils.cancel("TAG_NEW_CONTENT_DELEGATE")
            }

            fun ensureScheduled() {
                WorkUtils.ensureScheduled("TAG_NEW_CONTENT_DELEGATE") { scheduleNow() }
            }
        }
    }

    /**
     * Worker that runs scheduleSync inside the exclusive runner. Its pending sync URIs live in its
     * own work tags, written through SyncTags.
     */
    class ScheduleSyncWorker(private val context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

        override fun startWork(): ListenableFuture<Result> {
            val future = CallbackToFutureAdapter.getFuture<Result> { completer ->
                SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {
                    scheduleSync(completer)
                }
                null
            }
            return future
        }

        companion object {

            /**
             * Keeps at most one enqueued request by folding the old one's URIs into the new list.
             * For example, with [a, b] enqueued, schedule([b, c]) cancels the old request and
             * enqueues [b, c, a]; distinct keeps the first occurrence of each. Only ENQUEUED work
             * is found, so a running request is not merged.
             */
            fun schedule(_syncUris: List<String> = emptyList()) {
                var syncUris = _syncUris
                val workManager = WorkManager.getInstance(AppContext.get())
                val existing = AutomaticUpload.findEnqueued(workManager, "TAG_SCHEDULE_SYNC").firstOrNull()
                if (existing != null) {
                    cancel()
                    // keep the uris of the replaced request
                    syncUris = (syncUris + SyncTags.urisFrom(existing)).distinct()
                }
                if (syncUris.isEmpty()) {
                    // If there is nothing to sync, nothing is enqueued. withLog logs and returns
                    // its receiver, here Unit.
                    return Unit.withLog("no sync uris, cancelling sync schedule")
                }
                val builder = OneTimeWorkRequest.Builder(ScheduleSyncWorker::class.java)
                builder.addTag("TAG_SCHEDULE_SYNC")
                builder.addTag(SyncTags.toTag(syncUris))
                // The wait-for-Wi-Fi setting is read on every schedule. reschedule() therefore
                // re-enqueues the current URIs under the current setting.
                if (Settings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadWaitForWifi")) {
                    val constraints = Constraints.Builder()
                    constraints.setRequiredNetworkType(NetworkType.UNMETERED)
                    builder.setConstraints(constraints.build())
                }
                workManager.enqueue(builder.build())
                Logger.info("scheduled with $syncUris")
            }

            fun cancel() {
                WorkUtils.cancel("TAG_SCHEDULE_SYNC")
            }

            fun reschedule() {
                schedule(emptyList())
            }
        }
    }

    /**
     * State shared by every run in the process, plus the entry points that arm, disarm and scope
     * automatic upload.
     */
    companion object Scheduler {

        private var uploadState: UploadState? = null

        /** The file index of the upload directory, kept from one run to the next. */
        private var activeCache: DirectoryCache? = null

        private fun getActiveAccount(): DirectoryCache? = activeCache

        private fun setActiveAccount(cache: DirectoryCache) {
            activeCache = cache
        }

        /**
         * Content update delay for NewPathDelegate's triggers.
         */
        private val triggerDelayMillis = TimeUnit.SECONDS.toMillis(5)

        /**
         * The Files table of the "external" volume, which covers every media type; MISSED and ALL
         * scan this table.
         */
        val filesUri: Uri by lazy { MediaStore.Files.getContentUri("external") }

        /**
         * isActive is always true, so images are always part of filterActive and hasPermissions.
         */
        val images: MediaSource by lazy {
            MediaSource(
                R.string.images,
                "com.calralia.drive.model.Settings.mAutomaticUploadTypesImages",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                storagePermission,
                "image/%"
            ) { true }
        }

        /**
         * Active only while the video type setting is on. checkPreconditions switches that setting
         * off when a check fails.
         */
        val videos: MediaSource by lazy {
            MediaSource(
                R.string.videos,
                "com.calralia.drive.model.Settings.mAutomaticUploadTypesVideo",
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                if (SdkChecks.isSdk33Plus()) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE,
                "video/%"
            ) { Settings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadTypesVideo") }
        }

        val audio: MediaSource by lazy {
            MediaSource(
                R.string.audio,
                "com.calralia.drive.model.Settings.mAutomaticUploadTypesAudio",
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                if (SdkChecks.isSdk33Plus()) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE,
                "audio/%"
            ) { Settings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadTypesAudio") }
        }

        /**
         * Order is images, videos, audio. The delegates' trigger lists and the SDK 33+ permission
         * list follow this order.
         */
        val sources: List<MediaSource> by lazy { listOf(images, videos, audio) }

        /**
         * Supplies the upload directory path; it is read again on each call, e.g. by
         * isUploadDirectory and UploadDirectories.pathFor.
         */
        var uploadPath: () -> String = DefaultDirectoryProvider
            private set

        /**
         * Counts only the root id of the Private search scope as the upload root.
         */
        var isActiveRoot: (String) -> Boolean = { rootId -> rootId == Roots.getRootIdForType(SearchScopeType.Private) }
            private set

        /**
         * Gives READ_MEDIA_IMAGES on SDK 33 and above, and READ_EXTERNAL_STORAGE before that.
         */
        val storagePermission: String
            get() = if (SdkChecks.isSdk33Plus()) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE"

        /**
         * True when work tagged with the mode key is pending, as WorkUtils.isPending decides.
         */
        private fun isScheduled(mode: Mode): Boolean = WorkUtils.isPending(mode.getPreferenceKey())

        /**
         * Long.MIN_VALUE marks a missing key. The default is computed once and saved at once, so
         * later reads return it until saveThreshold overwrites it. For example, a first MISSED
         * read at time T stores T, and every later read returns T. A stored Long.MIN_VALUE would
         * be treated as missing.
         */
        private fun loadThresholdValue(mode: Mode, defaultValue: () -> Long): Long {
            val key = thresholdKey(mode)
            var value = preferences().getLong(key, Long.MIN_VALUE)
            if (value == Long.MIN_VALUE) {
                value = defaultValue()
                saveThreshold(mode, value)
            }
            return value
        }

        /**
         * convert picks the TaskId form; createTrigger always wraps the value in UploadThreshold,
         * the aliased TaskId.Timestamp.
         */
        private fun loadThreshold(mode: Mode, convert: (Long) -> UploadThreshold, defaultValue: () -> Long): UploadThreshold {
            return convert(loadThresholdValue(mode, defaultValue))
        }

        /**
         * After removal, the next load stores a fresh default: now for MISSED, 0 for ALL.
         */
        private fun removeThreshold(mode: Mode) {
            val preferences = preferences()
            val key = thresholdKey(mode)
            if (preferences.contains(key)) {
                preferences.edit().remove(key).apply()
            }
        }

        /**
         * The mode key tag lets isScheduled and cancel find the request. The optional JSON tag
         * carries the URIs for a NEW run, and KEY_MODE is what fromWorkData reads back. The
         * request has no constraints.
         */
        internal fun schedule(mode: Mode, contentUris: List<Uri>? = null) {
            val workManager = WorkManager.getInstance(AppContext.get())
            val builder = OneTimeWorkRequest.Builder(AutomaticUpload::class.java)
            builder.addTag(mode.getPreferenceKey())
            if (contentUris != null) {
                builder.addTag(toTag(contentUris))
            }
            val data = Data.Builder().putString("KEY_MODE", mode.name).build()
            builder.setInputData(data)
            runBlocking { workManager.enqueue(builder.build()) }
            if (contentUris != null) {
                Logger.info("scheduled $mode with $contentUris")
            } else {
                Logger.info("scheduled $mode")
            }
        }

        // merges the uris of a still enqueued NEW run into the new request
        private fun scheduleNew(contentUris: List<Uri>) {
            var uris = contentUris
            val workManager = WorkManager.getInstance(AppContext.get())
            val mode = Mode.NEW
            val existing = findEnqueued(workManager, mode.getPreferenceKey()).firstOrNull()
            val tag = existing?.tags?.let { getRootRegex(it) }
            if (tag != null) {
                cancel(mode)
                uris = tag.addUris(uris).toUriList()
            }
            schedule(mode, uris)
        }

        /**
         * Replaces any earlier copy under the same id. Both a tap and the action open the
         * preferences activity, with EXTRA_SOURCE set to "SOURCE_NOTIFICATION".
         */
        private fun showPermissionNotification() {
            notificationManager().cancel(2131362452)
            if (notificationManager().areNotificationsEnabled()) {
                val text = AppContext.get().getString(2131952267)
                val builder = createNotificationBuilder(getDefaultChannelId())
                builder.setTitleFromResource(2131952268)
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
                builder.setContentText(text)
                val intent = Intent(AppContext.get(), AutomaticUploadPreferencesActivity::class.java)
                intent.putExtra("EXTRA_SOURCE", "SOURCE_NOTIFICATION")
                val pendingIntent = intent.createActivityPendingIntent()
                builder.setContentIntent(pendingIntent)
                builder.addAction(0, AppContext.get().getString(2131952266), pendingIntent)
                builder.notify(2131362452)
            }
        }

        /**
         * Drops the stored threshold before cancelling, so the mode's next run starts from its
         * default.
         */
        private fun cancelMode(mode: Mode) {
            removeThreshold(mode)
            if (isScheduled(mode)) {
                cancel(mode)
            }
        }

        /**
         * Used as a trigger completion callback; it persists the threshold the run started from.
         */
        private fun storeThreshold(threshold: UploadThreshold, mode: Mode) {
            saveThreshold(mode, threshold.value)
        }

        /**
         * Queues a sync of the whole primary root (null path) through the exclusive runner,
         * without waiting for it.
         */
        private fun launchSync() {
            SyncScheduler.runExclusiveSuspend(Dispatchers.IO) {
                SyncScheduler.enqueueUris(listOf(SyncUri(SyncWorker.SyncSource.AUTOMATIC_UPLOAD, Roots.primaryRootId, null)))
            }
        }

        /**
         * Encoded with the same json instance that getRootRegex decodes with.
         */
        private fun toTag(contentUris: List<Uri>): String {
            val tag = ContentUrisTag.fromUris(contentUris)
            return json.encodeToString(tag)
        }

        /**
         * Leaves a pending request of the same mode as it is. The URIs passed here are dropped in
         * that case.
         */
        private fun scheduleIfIdle(mode: Mode, contentUris: List<Uri>? = null) {
            if (isScheduled(mode)) {
                return
            }
            schedule(mode, contentUris)
        }

        private fun cancel(mode: Mode) {
            WorkUtils.cancelAll(mode.getPreferenceKey())
        }

        /**
         * Each tag is tried as a ContentUrisTag, and decode failures are ignored. This skips the
         * mode key tag and any other plain-string tags on the request. The result is the parsed
         * tag if exactly one parses, otherwise null.
         */
        private fun getRootRegex(tags: Set<String>): ContentUrisTag? {
            val contentUrisTags = ArrayList<ContentUrisTag>()
            for (tag in tags) {
                var parsed: ContentUrisTag? = null
                try {
                    parsed = json.decodeFromString<ContentUrisTag>(tag)
                } catch (e: Throwable) {
                }
                if (parsed != null) {
                    contentUrisTags.add(parsed)
                }
            }
            return contentUrisTags.singleOrNull()
        }

        /**
         * Blocks on the WorkManager future. Only the ENQUEUED state is queried, so running or
         * blocked work is not returned.
         */
        private fun findEnqueued(workManager: WorkManager, tag: String): List<WorkInfo> {
            return findEnqueued(workManager, listOf(tag))
        }

        private fun findEnqueued(workManager: WorkManager, tags: List<String>): List<WorkInfo> {
            val query = WorkQuery.Builder.fromStates(listOf(WorkInfo.State.ENQUEUED)).addTags(tags).build()
            return workManager.getWorkInfos(query).get()
        }

        /**
         * For example, Mode.MISSED maps to "AUTOMATIC_UPLOAD_MISSED_THRESHOLD_ID".
         */
        private fun thresholdKey(mode: Mode): String = "AUTOMATIC_UPLOAD_${mode}_THRESHOLD_ID"

        private fun notificationManager(): NotificationManager {
            return AppContext.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        private fun preferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.get())

        /**
         * Arms both delegates and then makes sure a MISSED threshold exists. start calls this
         * first.
         */
        fun reset() {
            NewPathDelegate.ensureScheduled()
            NewContentDelegate.ensureScheduled()
            disable()
        }

        // makes sure the MISSED threshold is stored
        private fun disable() {
            loadThresholdValue(Mode.MISSED) { System.currentTimeMillis() }
        }

        /**
         * Exact match on the upload path within the private root. A subfolder such as
         * uploadPath()+"/Camera" is false here and true in isOnUploadPath.
         */
        fun isUploadDirectory(rootId: String, directory: String): Boolean {
            return isActiveRoot(rootId) && directory == uploadPath()
        }

        /**
         * Queues a MISSED run unless one is pending, then runs start, which re-arms the delegates.
         */
        fun scheduleMissed() {
            scheduleIfIdle(Mode.MISSED)
            start()
        }

        /**
         * stop removes every threshold, so the start after it stores a new MISSED threshold at the
         * current time.
         */
        fun restart() {
            stop()
            start()
        }

        /**
         * The ALL import is queued only when the import mode setting is the string "1" and no ALL
         * run is pending.
         */
        fun start() {
            reset()
            NewPathDelegate.ensureScheduled()
            NewContentDelegate.ensureScheduled()
            if (Settings.getString("com.calralia.drive.model.Settings.mAutomaticUploadImportMode") == "1") {
                scheduleIfIdle(Mode.ALL)
            }
        }

        /**
         * Cancels the sync scheduler, both delegates and all three modes, and removes their
         * thresholds. With sync true it also queues a sync of the primary root.
         */
        fun stop(sync: Boolean = true) {
            ScheduleSyncWorker.cancel()
            NewPathDelegate.cancel()
            NewContentDelegate.cancel()
            cancelMode(Mode.NEW)
            cancelMode(Mode.ALL)
            cancelMode(Mode.MISSED)
            if (sync) {
                launchSync()
            }
        }

        /**
         * apply writes to disk in the background; later reads in the same process see the value at
         * once.
         */
        fun saveThreshold(mode: Mode, value: Long) {
            val key = thresholdKey(mode)
            preferences().edit().putLong(key, value).apply()
        }

        /**
         * Permissions are checked before the session, and only a permission failure posts the
         * notification. On any failure it stops with a sync and turns off the enabled, video and
         * audio settings, then returns false. The image setting is left as it is.
         */
        fun checkPreconditions(): Boolean {
            val reason: StopReason?
            if (!hasPermissions()) {
                reason = StopReason.PERMISSIONS_NOT_GRANTED
                showPermissionNotification()
            } else if (!SessionHolder.isLoggedIn) {
                reason = StopReason.SESSION_INVALID
            } else {
                reason = null
            }
            var valid = true
            if (reason != null) {
                Logger.warn("${reason.getMessage()}, disabling automatic upload")
                stop()
                Settings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadEnabled", false)
                Settings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadTypesVideo", false)
                Settings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadTypesAudio", false)
                valid = false
            }
            return valid
        }

        /**
         * On SDK 33 and above it needs the permission of each active source; images are always
         * active, so the list is never empty. Below SDK 33 it checks only READ_EXTERNAL_STORAGE.
         */
        fun hasPermissions(): Boolean {
            val permissions: List<String> = if (SdkChecks.isSdk33Plus()) {
                sources.filterActive().map { it.permission }
            } else {
                listOf("android.permission.READ_EXTERNAL_STORAGE")
            }
            return permissions.all { AppContext.get().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        }

        /**
         * The setting is saved before start or stop. Delegates that run afterwards therefore read
         * the new value in isDisabled.
         */
        fun setEnabled(enabled: Boolean) {
            Settings.putPreference("com.calralia.drive.model.Settings.mAutomaticUploadEnabled", enabled)
            if (enabled) {
                start()
            } else {
                stop()
            }
        }

        /**
         * The upload path itself gives false; isUploadDirectory covers that case.
         */
        fun isOnUploadPath(rootId: String, directory: String): Boolean {
            // A folder below the upload path, such as "/Automatic Upload/Camera".
            return isActiveRoot(rootId) && directory.startsWith(uploadPath() + "/")
        }
    }

    /**
     * Work tag payload that keeps the content URIs a NEW run has to handle.
     */
    @Serializable
    class ContentUrisTag {

        /**
         * URIs are kept as strings so the tag serializes to plain JSON.
         */
        private var uris: MutableList<String> = ArrayList()

        /**
         * Appends the new URIs, drops repeats and keeps order, then returns the same instance. For
         * example, [a, b] plus [b, c] gives [a, b, c].
         */
        fun addUris(contentUris: List<Uri>): ContentUrisTag {
            val stringUris: List<String> = contentUris.map { contentUri: Uri -> contentUri.toString() }
            uris = (uris + stringUris).distinct().toMutableList()
            return this
        }

        /**
         * Builds a new list each call by parsing every stored string with Uri.parse.
         */
        fun toUriList(): MutableList<Uri> {
            val contentUris: MutableList<Uri> = mutableListOf()
            for (uri in uris) {
                contentUris.add(Uri.parse(uri))
            }
            return contentUris
        }

        companion object {

            /**
             * Keeps the input order and does not remove repeats, unlike addUris.
             */
            fun fromUris(_uris: List<Uri>): ContentUrisTag {
                val tag = ContentUrisTag()
                tag.uris = _uris.map { it.toString() }.toMutableList()
                return tag
            }
        }
    }

    /**
     * A media type that can be uploaded. folderType is a string resource, contentUri is the table
     * watched by the delegates, permission is required on SDK 33 and above, and like is a MIME
     * pattern such as "image/%". isActive is evaluated again on every call.
     */
    class MediaSource(
        val folderType: Int,
        private val preferenceKey: String,
        val contentUri: Uri,
        val permission: String,
        val like: String,
        val isActive: () -> Boolean
    ) {

        companion object {

            fun List<MediaSource>.filterActive(): List<MediaSource> {
                return filter { it.isActive() }
            }
        }
    }

    /**
     * Where an upload run puts its files. syncDirectory must return DONE before findDirectory or
     * iteration is used, because the implementations fill their lateinit fields only on that path.
     * PENDING makes performUpload reschedule.
     */
    abstract class UploadDirectories : Iterable<Directory> {

        abstract fun findDirectory(source: String): Directory?

        abstract suspend fun syncDirectory(): State

        enum class State {
            PENDING, DONE
        }

        companion object {

            /**
             * Creates the directory in the Private scope root at pathFor(source).
             */
            suspend fun createDirectory(source: String? = null) {
                Directory(Roots.getRootIdForType(SearchScopeType.Private), pathFor(source)).create()
            }

            /**
             * Looks the directory up in the database by Private root id and path; null when it is
             * not there.
             */
            suspend fun loadDirectory(source: String? = null): Directory? {
                return AppDatabase.instance().directoryDao().find(Roots.getRootIdForType(SearchScopeType.Private), pathFor(source))
            }

            /**
             * Saves only when the flag actually changes.
             */
            suspend fun enableDirectory(directory: Directory) {
                if (directory.isDisabled) {
                    directory.isDisabled = false
                    directory.save()
                }
            }

            /**
             * A null source means the upload path itself; otherwise the source name is joined
             * beneath it.
             */
            private fun pathFor(source: String?): String {
                return if (source != null) joinPath(AutomaticUpload.uploadPath(), source) else AutomaticUpload.uploadPath()
            }
        }
    }

    /**
     * One directory per source name, each under the upload path.
     */
    open class MultipleUploadDirectories(private val sources: List<String>) : UploadDirectories() {

        private lateinit var directoriesBySources: Map<String, Directory>

        /**
         * Found directories are re-enabled while loading. If any are missing, all missing ones are
         * created, a primary-root sync is queued and PENDING is returned without filling the map.
         * For example, with [Camera, Screenshots] and Screenshots missing, this run creates
         * Screenshots, and a later run finds both.
         */
        override suspend fun syncDirectory(): State {
            val found = sources.associateWith { source ->
                loadDirectory(source)?.also { enableDirectory(it) }
            }
            val missing = found.filterValues { it == null }.map { it.key }
            if (missing.isNotEmpty()) {
                for (source in missing) {
                    createDirectory(source)
                }
                SyncScheduler.enqueueUris(listOf(SyncUri(SyncWorker.SyncSource.AUTOMATIC_UPLOAD, Roots.primaryRootId, null)))
                return State.PENDING.withLog("reschedule and sync as one or more automatic upload directory was created")
            }
            // missing is empty here, so every value is non-null.
            directoriesBySources = found.map { (source, directory) -> source to directory!! }.toMap()
            // any iterates this object, so the map must be assigned first.
            if (any { it.syncId == null }) {
                return State.PENDING.withLog("reschedule as automatic as one or more upload directory is not synced yet")
            }
            return State.DONE
        }

        override fun findDirectory(source: String): Directory? = directoriesBySources[source]

        override fun iterator(): Iterator<Directory> = directoriesBySources.values.iterator()
    }

    /**
     * Uses the upload path itself for every source, so findDirectory ignores its argument.
     */
    class SingleUploadDirectory : UploadDirectories() {

        lateinit var directory: Directory

        override fun findDirectory(source: String): Directory = directory

        /**
         * Unlike the multiple variant, this enables the directory only after it has a syncId.
         */
        override suspend fun syncDirectory(): State {
            val loaded = loadDirectory()
            if (loaded == null) {
                createDirectory()
                SyncScheduler.enqueueUris(listOf(SyncUri(SyncWorker.SyncSource.AUTOMATIC_UPLOAD, Roots.primaryRootId, null)))
                return State.PENDING.withLog("reschedule and sync as the automatic upload directory was created")
            }
            if (loaded.syncId == null) {
                return State.PENDING.withLog("reschedule as automatic as the automatic upload directory is not synced yet")
            }
            enableDirectory(loaded)
            directory = loaded
            return State.DONE
        }

        override fun iterator(): Iterator<Directory> = listOf(directory).iterator()
    }

    /**
     * Runs one upload and ends in one of two ways. complete sets the future and returns DONE;
     * reschedule returns RESCHEDULE and leaves the future open. The checks run in order: stopped,
     * sync still busy, no content, directories not ready, then (ALL only) files still pending.
     * Only then is the trigger executed.
     */
    private suspend fun performUpload(
        upload: AutomaticUpload,
        completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
        mode: Mode,
        state: SyncState
    ): SyncResult {
        return try {
            if (upload.isStopped) {
                upload.complete(completer, mode, "stopped")
            } else {
                AppLogger.i("perform " + mode.toString())
                val rootId = RootManager.getRootIdForType(SearchScopeType.Private)
                // Applies only when the runner passes SYNC: if the private root is still syncing
                // or pending, the run waits for a later attempt.
                if (state == SyncState.SYNC && SyncScheduler.isSyncingOrPending(rootId)) {
                    upload.reschedule(mode, "previous running sync has failed")
                } else {
                    val trigger = upload.createTrigger(mode)
                    AutoUploadPaths.resolveUploadPaths()
                    val directoryNames = trigger.stubs
                    // A null stub list ends the run successfully; no directories are created.
                    if (directoryNames == null) {
                        upload.complete(completer, mode, "no content found")
                    } else {
                        // The setting defaults to true, so when it is unset each directory name
                        // gets its own folder.
                        val directorySource: UploadDirectories = if (DriveSettings.getBoolean("com.calralia.drive.model.Settings.mAutomaticUploadDirectoryCollections", true)) {
                            MultipleUploadDirectories(directoryNames)
                        } else {
                            SingleUploadDirectory()
                        }
                        val directoryResult = directorySource.syncDirectory()
                        if (directoryResult == UploadDirectories.State.PENDING) {
                            upload.reschedule(mode, "waiting for sync to complete directory creation")
                        } else {
                            val directory = uploadPath()
                            val activeAccount = getActiveAccount()
                            // the active file index is only reused while it belongs to the current directory
                            val directoryCache = if (activeAccount != null && directory == activeAccount.directory) {
                                activeAccount
                            } else {
                                // A new index is refreshed before the previous one is stopped.
                                // Errors from both steps are logged and do not abort the run.
                                DirectoryCache(directory).also {
                                    it.refresh().logError("setup file index for $directory")
                                    getActiveAccount()?.apply {
                                        stop().logError("teardown deprecated file index")
                                    }
                                }
                            }
                            setActiveAccount(directoryCache)
                            val uploadAllData = mode == Mode.ALL
                            // A threshold of Long.MAX_VALUE skips the pending-files check below.
                            val skipFileCheck = trigger.id.value == Long.MAX_VALUE
                            // Only ALL waits, and only while a cached entry whose first path
                            // segment is one of this run's directories is pending upload or file
                            // check.
                            if (uploadAllData && directoryCache.anyCached { directoryNames.contains(firstPathSegment(it.path)) && (it.isPendingUpload || FileCheck.isPending(it)) } && !skipFileCheck) {
                                upload.reschedule(mode, "files are pending")
                            } else {
                                val uploadSession = UploadSession(directorySource, directoryCache)
                                val task = trigger.execute(uploadSession)
                                // A null task and a task without stubs both end as "import
                                // returned no items".
                                val stubTask = when {
                                    task == null || task.stubs.isEmpty() -> null
                                    else -> task
                                }
                                if (stubTask == null) {
                                    upload.complete(completer, mode, "import returned no items")
                                } else {
                                    processFileInfos(stubTask.stubs)
                                    // One sync URI per upload directory, built from that
                                    // directory's root id and path.
                                    val syncUris = directorySource.map { SyncUri(SyncWorker.SyncSource.AUTOMATIC_UPLOAD, it.rootId(), it.path()) }
                                    SyncScheduler.enqueueUris(syncUris)
                                    // A StubUploadTask queues a new request of the same mode once
                                    // a sync is running. Both branches then complete with success.
                                    if (stubTask !is UploadTask.AbstractUploadTask.StubUploadTask) {
                                        upload.complete(completer, mode, "finished")
                                    } else {
                                        SyncScheduler.awaitSyncRunning {
                                            schedule(mode)
                                        }
                                        upload.complete(completer, mode, "finished")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Any failure, including one from the trigger or the directory setup, completes the
            // future with failure; this is never a reschedule.
            AppLogger.e(t)
            upload.complete(completer, mode, "an unexpected error occurred", ListenableWorker.Result.failure())
        }
    }

    /**
     * Tears down the cached files matching [FileInfoFilter] and schedules a sync of the private root
     * if any were found or the state is [SyncState.SYNC].
     */
    private suspend fun teardownSync(state: SyncState): SyncResult {
        val activeAccount = getActiveAccount() ?: return SyncResult.DONE

        activeAccount.filterCached(predicate = FileInfoFilter).onEach {
            it.teardown().logInfo("teared down " + it.name)
        }.also {
            it.firstOrNull()?.markError()
        }.takeIf {
            it.isNotEmpty() || state == SyncState.SYNC
        }?.also {
            SyncScheduler.enqueueUris(listOf(SyncUri(
                rootId = RootManager.getRootIdForType(SearchScopeType.Private),
                source = SyncWorker.SyncSource.AUTOMATIC_UPLOAD, path = null
            )))
        }
        return SyncResult.DONE
    }
    /**
     * Matches any root whose type is Private, not only the root that isActiveRoot accepts.
     */
    object PrivateRootPredicate : (String) -> Boolean {
        private fun isPrivateRoot(rootId: String): Boolean {
            return RootManager.getRootType(rootId) == SearchScopeType.Private
        }

        override fun invoke(rootId: String): Boolean {
            return isPrivateRoot(rootId)
        }
    }
    class MarkMissedHandlerDup(private val task: TaskId) : (TaskId) -> Unit {
        private fun markMissed(it: TaskId) {
            saveThreshold(Mode.MISSED, task.value)
        }

        override fun invoke(it: TaskId) {
            markMissed(it)
        }
    }
    /**
     * The TaskId passed in is ignored; the value captured at construction is saved as the MISSED
     * threshold.
     */
    class MarkMissedHandler(private val task: TaskId) : (TaskId) -> Unit {
        private fun markMissed(it: TaskId) {
            saveThreshold(Mode.MISSED, task.value)
        }

        override fun invoke(it: TaskId) {
            markMissed(it)
        }
    }
    /**
     * Saves the captured task's value under the captured mode's threshold key, whatever TaskId is
     * passed in.
     */
    class MarkWithModeHandler(private val task: TaskId, private val mode: Mode) : (TaskId) -> Unit {
        private fun markWithMode(it: TaskId) {
            saveThreshold(mode, task.value)
        }

        override fun invoke(it: TaskId) {
            markWithMode(it)
        }
    }



    private object LastSyncTimeSupplierAlt : () -> Long {
        private fun getLastSyncTime(): Long {
            // No matching row maps to Long.MIN_VALUE, which sorts before every real id.
            return filesUri.firstIdOf() ?: Long.MIN_VALUE
        }

        override fun invoke(): Long {
            return getLastSyncTime()
        }
    }

    private object LongToStateA : (Long) -> TaskId {
        private fun fromLong(l: Long): TaskId {
            return TaskId.Timestamp(l)
        }

        override fun invoke(l: Long): TaskId {
            return fromLong(l)
        }
    }

    private object LastSyncTimeSupplier : () -> Long {
        private fun getLastSyncTime(): Long {
            // No matching row maps to Long.MIN_VALUE, which sorts before every real id.
            return filesUri.firstIdOf() ?: Long.MIN_VALUE
        }

        override fun invoke(): Long {
            return getLastSyncTime()
        }
    }

    private object LongToStateB : (Long) -> TaskId {
        private fun fromLong(l: Long): TaskId {
            return TaskId.Timestamp(l)
        }

        override fun invoke(l: Long): TaskId {
            return fromLong(l)
        }
    }

    private object MaxTimestampSupplier : () -> Long {
        private fun getMaxTimestamp(): Long {
            return Long.MAX_VALUE
        }

        override fun invoke(): Long {
            return getMaxTimestamp()
        }
    }

    private object LongToStateC : (Long) -> TaskId {
        private fun fromLong(l: Long): TaskId {
            return TaskId.Counter(l)
        }

        override fun invoke(l: Long): TaskId {
            return fromLong(l)
        }
    }

}
