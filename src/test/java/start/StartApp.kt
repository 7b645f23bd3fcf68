/*
 * Launches the app against a local test server and records what its first screen shows, for a
 * person to look at rather than for assertions. The server address goes into the default
 * preferences before AppHost starts the Application, and then the launcher activity is set up. The
 * main looper is idled fifty times with a real 20 ms sleep between each. The visible texts of the
 * decor view are printed, and the view is drawn into a bitmap saved as a PNG, which needs native
 * graphics mode.
 */
package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.calralia.drive.ui.activities.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import testing.AppHost
import java.io.File

/**
 * Starts the app as Android would (README: "Start"): the stand-in server runs on this machine and is the stored
 * server address; the manifest's Application starts, then the launcher activity. Prints the texts the first
 * screen shows and saves it as target/start-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        StandInServer().use { server ->
            server.addUser("demo", "demo")
            val context = RuntimeEnvironment.getApplication()
            // commit writes synchronously, so the address is stored before the Application is
            // created.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("com.calralia.drive.model.Settings.mServerBaseUrl", server.baseUrl()).commit()
            AppHost.startApplication()
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, StartActivity::class.java)
            val activity = Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get()
            // About one second of real time in all: each idle runs posted main-thread work, and
            // the sleeps let other threads finish and post more.
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val root = activity.window.decorView
            println("First screen of ${activity.javaClass.simpleName}:")
            texts(root).forEach { println("  $it") }
            // The view must already be laid out; a zero width or height would make createBitmap
            // throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory, so the target folder must exist there
            // for the write to succeed.
            val file = File("target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }
    }

    /**
     * Walks the tree depth-first in child order; a hidden view and everything under it are
     * skipped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // A text view gives its text, or its hint when the text is blank, and nothing when both
        // are blank.
        view is TextView -> listOfNotNull((view.text?.toString() ?: "").ifBlank { view.hint?.toString() }?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
