package testing

import android.app.Application
import android.content.Context
import androidx.startup.InitializationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.w3c.dom.Element
import java.io.File
import java.util.Properties
import javax.xml.parsers.DocumentBuilderFactory
import org.robolectric.RuntimeEnvironment

/**
 * The host's part of an app start under Robolectric, which creates a plain Application: what Android does
 * before the manifest's Application runs (the AndroidKeyStore; the manifest's androidx.startup InitializationProvider,
 * with WorkManager on the test executor; Firebase's FirebaseInitProvider), then that Application's creation and onCreate.
 */
object AppHost {
    fun startApplication(): Application {
        val host = RuntimeEnvironment.getApplication()
        FakeAndroidKeyStore.install()
        // a new process has a new event bus; the JVM keeps the last test's one
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerTestInitHelper.initializeTestWorkManager(host, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${host.packageName}.androidx-startup")
        // what FirebaseInitProvider does with the build's Firebase project values: this project has none, so these
        // are placeholders, and Firebase refuses the key before any request (no push token comes from Firebase
        // here; the host hands tokens and messages to the app's FirebaseMessagingService); a new process has none yet
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(host, FirebaseOptions.Builder()
            .setApplicationId("1:0:android:0").setProjectId("stand-in").setApiKey("stand-in").build())
        val name = manifestApplication().let { if (it.startsWith(".")) host.packageName + it else it }
        val app = Class.forName(name).getDeclaredConstructor().newInstance() as Application
        Application::class.java.getDeclaredMethod("attach", Context::class.java).apply { isAccessible = true }
            .invoke(app, host.baseContext)
        app.onCreate()
        return app
    }

    /** android:name of the manifest's application (Robolectric's own Application stands in its place). */
    private fun manifestApplication(): String {
        val config = Properties().apply { load(ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties")) }
        val manifest = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder()
            .parse(File(config.getProperty("android_merged_manifest")))
        return (manifest.getElementsByTagName("application").item(0) as Element)
            .getAttributeNS("http://schemas.android.com/apk/res/android", "name")
    }
}
