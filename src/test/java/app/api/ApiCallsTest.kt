/*
 * Tests the app's network call layer end to end against an in-process StandInServer, whose base
 * URL is written into the server preference before DriveNetwork is initialized. Before each test a
 * fake keystore and the application context are installed, and a user is created whose root folder
 * id every test uses. call() turns the callback-style calls into blocking results, while the
 * suspend calls run inside runBlocking. logIn() authenticates and stores the session and
 * credentials that later calls and the session-renewal case depend on.
 */
package app.api

import app.context.AppContext
import app.store.Store
import drive.net.responses.AuthToken
import drive.net.responses.Commands
import drive.net.responses.Subfolders
import drive.model.commands.CommandInfo
import drive.requests.SingleVersions
import drive.requests.Version
import drive.requests.Versions
import drive.settings.DriveSettings
import kotlinx.coroutines.runBlocking
import model.FileInfo
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.LoginRequest
import session.SessionHolder
import stubs.server.StandInServer
import testing.FakeAndroidKeyStore
import java.util.concurrent.CompletableFuture
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** The app's call layer against the stand-in server, reached through the server setting. */
@RunWith(RobolectricTestRunner::class)
class ApiCallsTest {

    private lateinit var server: StandInServer
    private lateinit var rootId: String
    private val credentials = LoginRequest("anna", "secret")

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        AppContext.attach(RuntimeEnvironment.getApplication())
        server = StandInServer()
        rootId = server.addUser("anna", "secret")
        // The server's address is put into settings before DriveNetwork.initialize(), so the call
        // layer is set up against this server.
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mServerBaseUrl", server.baseUrl())
        DriveNetwork.initialize()
    }

    @After
    fun stop() = server.close()

    /**
     * Bridges the callback API to a blocking result: the callback completes the future, and the 10
     * second limit makes a call that never answers fail the test with a TimeoutException instead
     * of hanging it.
     */
    private fun call(send: (ResponseCallback) -> Unit): ResponseWrapper<*> {
        val reply = CompletableFuture<ResponseWrapper<*>>()
        send(ResponseCallback { reply.complete(it) })
        return reply.get(10, TimeUnit.SECONDS)
    }

    private fun logIn(): AuthToken {
        // getOrThrow() throws on an error reply, so a failed login stops the test here. The
        // session and the credentials are both stored, which is what the session-expiry case needs
        // to log in again.
        val token = call { authenticate(credentials, it) }.getOrThrow().value as AuthToken
        SessionHolder.saveSession(credentials, token)
        DriveSettings.setCredentials(credentials)
        return token
    }

    @Test
    fun loginGivesASessionAndAWrongPasswordIsRefusedWithTheServersCode() {
        assertTrue(logIn().session!!.isNotEmpty())

        val refused = call { authenticate(LoginRequest("anna", "wrong"), it) }
        // A refused login still completes the callback; its error code is compared as the server
        // sends it.
        assertEquals("LGI-0006", refused.asError().code)
    }

    @Test
    fun uploadedFileIsListedSyncedAndDownloadedBackByteForByte() = runBlocking {
        logIn()
        val bytes = "hello drive".toByteArray()
        val file = FileInfo(rootId, "/docs").apply {
            name = "a.txt"
            fileSize = bytes.size.toLong()
            contentType = "text/plain"
        }
        val uploaded = sendUploadRequest(Store.default, rootId, file, null, null, 0, bytes.toRequestBody()).getOrThrow()
        // single() fails if the upload reply carries no action or several.
        val ack = uploaded.actions.single() as CommandInfo
        assertEquals("acknowledge", ack.action)

        val top = call { getFileList(Store.default, it) }.getOrThrow().value as Subfolders
        assertTrue(top.folders.any { it.folderId == rootId })

        // One Version for "/" with null fields, and empty other lists, asks for the tree; the
        // folder created by the upload must appear among the returned paths, which also serve as
        // the failure message.
        val sync = fetchDocument(Store.default, rootId, Versions(listOf(Version("/", null, null)), listOf(), listOf()))
        val paths = (sync.getOrThrow().value as Commands).actions.map { (it as CommandInfo).path }
        assertTrue(paths.toString(), "/docs" in paths)

        // Delegates everything to the acknowledgement but reports its newVersion as the version,
        // so the download asks for the version the upload just created.
        val stored = object : CommandInfo by ack {
            override fun getVersion() = ack.newVersion
        }
        val download = uploadBlock(Store.default, DriveAction.DOWNLOAD, rootId, file, stored).getOrThrow()
        assertArrayEquals(bytes, download.body()!!.bytes())
    }

    @Test
    fun anErrorReplyBecomesAResponseException() = runBlocking {
        logIn()
        val reply = fetchFileInfo(Store.default, rootId, SingleVersions(null, null))
        // If the call succeeds, exceptionOrNull() gives null and the cast throws, so the test
        // fails. Otherwise the exception must carry the same error the reply exposes.
        val error = runCatching { reply.getOrThrow() }.exceptionOrNull() as ResponseException
        assertEquals(reply.asError(), error.error)
    }

    @Test
    fun aSessionErrorLogsInOnceMoreAndRetriesTheCall() {
        val first = logIn().session
        // The next call meets a session error; a successful reply together with a changed session
        // id shows that it logged in again and repeated the call.
        server.expireSessions()

        val reply = call { getFileList(Store.default, it) }

        assertTrue(reply.isSuccess())
        assertNotEquals(first, SessionHolder.sessionId)
    }

    @Test
    fun aSecondPauseHoldsTheWaitingRequestsUntilItEnds() {
        val request = okhttp3.Request.Builder().url(server.baseUrl()).build()
        // A second, longer pause starts while a thread is already waiting. The first pause's 1000
        // ms run out after 1500 ms of looper time, but the thread must still be held until the
        // 3000 ms pause ends, which happens by 3500 ms.
        NetworkPause.INSTANCE.pause(1000, "too many requests")
        // A daemon thread, so a waiter that is never released cannot keep the JVM alive.
        val waiting = thread(isDaemon = true) { NetworkPause.INSTANCE.awaitIfPaused(request) }
        NetworkPause.INSTANCE.pause(3000, "too many requests")
        val mainLooper = shadowOf(android.os.Looper.getMainLooper())

        mainLooper.idleFor(Duration.ofMillis(1500))
        // The 500 ms join gives a wrongly released thread real time to finish before isAlive is
        // checked.
        waiting.join(500)
        assertTrue("still held after the first pause's time", waiting.isAlive)
        mainLooper.idleFor(Duration.ofMillis(2000))
        waiting.join(5000)
        assertFalse(waiting.isAlive)
    }
}
