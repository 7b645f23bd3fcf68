package testing

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import app.api.DriveNetwork
import app.api.ResponseCallback
import app.api.ResponseWrapper
import app.api.listPrivateRoots
import app.files.db.ServiceLocator
import app.gallery.DefaultFilesAdapter
import app.preferences.AddBottomSheetFragment
import app.preferences.AutomaticUploadSetupFragment
import app.preferences.LoginFragment
import app.ui.binding.DialogBinding
import app.ui.binding.FilesScreenBinding
import app.ui.binding.FragmentAddBottomSheetBinding
import app.ui.binding.LoginFormBinding
import app.ui.sheet.BaseFileFragment
import com.calralia.drive.R
import com.calralia.drive.sync.SyncScheduler
import com.calralia.drive.ui.activities.MainActivity
import com.calralia.drive.ui.activities.StartActivity
import com.calralia.drive.ui.activities.dialogs.ImportDialogActivity
import drive.net.responses.SharedItems
import drive.settings.DriveSettings
import drive.settings.RootManager
import drive.settings.SearchScopeType
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import model.FileInfo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import session.SessionHolder
import stubs.server.StandInServer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
/** A user's first start against the stand-in server: the app starts, the user logs in through StartActivity's screens. */
object SignedIn {

    /** A test of a class after the first starts on an empty database: the JVM keeps the last test's database open. */
    fun freshInstall() = thread { ServiceLocator.database().clearAllTables() }.join()

    /** The app as a first start finds it: online, no session, [server] as the server setting. */
    fun startApp(server: StandInServer) {
        // Retrofit hands replies to the main thread only on Android's VM, as the screens expect
        System.setProperty("java.vm.name", "Dalvik")
        val app = AppHost.startApplication()
        // as in a Compose UI test, endless animations (the screens' spinners) don't run: each frame of one asks for the
        // next at once, and the main looper would never idle
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoEndlessAnimations) }
        // the device's free space (Robolectric's file system reports none)
        ShadowStatFs.registerStats(app.filesDir, 1 shl 20, 1 shl 20, 1 shl 20)
        SessionHolder.resetSession(false)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mServerBaseUrl", server.baseUrl())
        DriveNetwork.initialize()
    }

    /** A camera app on the device, which the app's settings take as the system camera when the login resets them. */
    fun installCamera() {
        val camera = ComponentName("org.example.camera", "org.example.camera.Camera")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(camera)
            addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
    }

    /** Logs [user] in and returns the intent that starts MainActivity; the login queues the sync of the private root. */
    fun logIn(server: StandInServer, user: String, password: String): Intent {
        startApp(server)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val start = Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get()
        val form = LoginFormBinding.bind(await("the login screen") { start.shown() as? LoginFragment }.requireView())
        // the screen reads the user name from inputPassword and the password from inputEmail
        form.inputPassword.setText(user)
        form.inputEmail.setText(password)
        form.buttonProgress.findViewById<View>(R.id.progress_button_button)!!.performClick()
        val upload = await("the automatic upload step") { start.shown() as? AutomaticUploadSetupFragment }
        DialogBinding.bind(upload.requireView()).buttonNeutral.performClick()
        return await("MainActivity") { shadowOf(start).nextStartedActivity }
    }

    /** MainActivity as StartActivity hands over to it when [intent] starts the app: the launcher's, or a deep link's. */
    fun openMain(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        val main = await("MainActivity") { shadowOf(start).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
    }

    /** The files list that MainActivity shows. */
    fun MainActivity.filesList(): FilesScreenBinding =
        FilesScreenBinding.bind(supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.recycler_files) != null }.requireView())

    /** The rows that the files list shows. */
    fun MainActivity.fileRows(): List<DefaultFilesAdapter.BaseViewHolder> =
        filesList().recyclerFiles.let { r -> (0 until r.childCount).map { r.getChildViewHolder(r.getChildAt(it)) as DefaultFilesAdapter.BaseViewHolder } }

    /** Opens the folder [name] of the files list and gives the add sheet that its add button opens there. */
    fun MainActivity.addSheetIn(name: String): FragmentAddBottomSheetBinding {
        await("$name in the list") { fileRows().firstOrNull { it.fileInfo.name == name } }.base.performClick()
        await("the $name folder") { supportFragmentManager.fragments.filterIsInstance<BaseFileFragment>().single().currentFolder()?.takeIf { it.name == name } }
        filesList().fabUpload.performClick()
        idle()
        return supportFragmentManager.fragments.filterIsInstance<AddBottomSheetFragment>().last().getBinding() as FragmentAddBottomSheetBinding
    }

    /** Runs the activity [started] names until it starts the next one, and gives that one. */
    @Suppress("UNCHECKED_CAST")
    fun runStarted(started: Intent): Intent {
        val activity = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        return await("what ${started.component!!.shortClassName} starts") { shadowOf(activity).nextStartedActivity }
    }

    /** Picks [folder] in the folder picker that [started] opens, presses its done button, and gives the picker. */
    @Suppress("UNCHECKED_CAST")
    fun pickFolder(started: Intent, folder: String): Activity {
        val picker = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        val tree = picker.findViewById<RecyclerView>(R.id.directories)!!
        await("$folder in the picker") {
            (0 until tree.childCount).map { tree.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name)?.text == folder }
        }.performClick()
        idle()
        shadowOf(picker).clickMenuItem(R.id.done)
        return await("the picker to finish") { picker.takeIf { it.isFinishing } }
    }

    /** Runs the import dialog that [started] opens, presses its upload button, and waits until the sync has sent the files. */
    fun upload(started: Intent): ImportDialogActivity =
        Robolectric.buildActivity(ImportDialogActivity::class.java, started).setup().get().also(::pressUpload)

    /** Presses the upload button of [import]'s dialog, once it shows, and waits until the import ends and the sync has sent the files. */
    fun pressUpload(import: ImportDialogActivity) {
        await("the import dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the import to finish") { import.takeIf { it.isFinishing } }
        awaitSync()
    }

    private object NoEndlessAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    private fun StartActivity.shown() = supportFragmentManager.findFragmentByTag("fragment")

    /** Waits until what the scheduler was given before has run and no sync is queued or running; gives the private root's rows then. */
    fun awaitSync(): List<FileInfo> {
        awaitQueue()
        val root = RootManager.getRootIdForType(SearchScopeType.Private)
        return ServiceLocator.runBlockingDb { ServiceLocator.database().fileInfoDao.loadAll() }.filter { it.rootId == root }
    }

    /**
     * Ends a test of a class whose tests share a JVM: waits for the work that the test queued, as awaitSync does, then stops
     * [server]. A sync left running would never end: the next test's main looper doesn't hand it its replies, and
     * every sync of the later tests would wait behind it.
     */
    fun stop(server: StandInServer) {
        awaitQueue()
        server.close()
    }

    private fun awaitQueue() {
        // the queue runs in order: an action queued now runs after the actions queued before (an offline file's download)
        val reached = AtomicBoolean()
        SyncScheduler.runExclusiveSuspend(Dispatchers.Default) { reached.set(true) }
        await("the actions queued before") { reached.get().takeIf { it } }
        await("the end of the sync") { SyncScheduler.isSyncStatusNone().takeIf { it } }
    }

    /** What My shares lists, as the app reads it from the server's shares. */
    fun shares(): SharedItems {
        var reply: ResponseWrapper<*>? = null
        listPrivateRoots(object : ResponseCallback {
            override fun onResponse(response: ResponseWrapper<*>) {
                reply = response
            }
        })
        return (await("the shares") { reply } as ResponseWrapper.Success<*>).value as SharedItems
    }

    /** Runs [block] on the IO dispatcher while the main looper runs, where Retrofit hands its replies. */
    fun <T> onIo(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        await("the background call") { job.isCompleted.takeIf { it } }
        return runBlocking { job.await() }
    }

    /** Runs the main looper with its clock 100 ms on. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper until [value] gives one; server replies come on OkHttp threads. */
    fun <T> await(what: String, value: () -> T?): T = await({ what }, value)

    /** As await, saying what was waited for in the words that [what] gives when the wait is over. */
    fun <T> await(what: () -> String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for ${what()}")
    }
}
