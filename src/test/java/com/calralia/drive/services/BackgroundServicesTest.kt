/*
 * Drives the app's background components the way the system would. Services built by Robolectric
 * are handed intents directly, a media broadcast is routed to whichever receiver the manifest
 * declares for it, and the authenticator service is bound. Before each test the application is
 * started, any session is reset, a StandInServer is made with one user, and the app's server base
 * URL preference is pointed at it before the network layer is initialized. logIn makes a real
 * authentication call and saves the returned token and the credentials. The push tests and the
 * migration test need that login; the volume test runs without it.
 */
package com.calralia.drive.services

import android.accounts.Account
import android.accounts.AccountManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import app.api.DriveNetwork
import app.api.ResponseCallback
import app.api.ResponseWrapper
import app.api.authenticate
import app.review.PushTokenManager
import app.media.store.AutoUploadPaths
import com.calralia.drive.sync.SyncScheduler
import drive.settings.RootManager
import drive.net.responses.Subfolders
import app.api.getFileList
import app.store.Store
import kotlinx.coroutines.Dispatchers
import drive.net.responses.AuthToken
import drive.settings.DriveSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.CredentialCipher
import session.LoginRequest
import session.SessionHolder
import stubs.server.StandInServer
import testing.AppHost
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import testing.SignedIn.await

/** The services the system starts for the app, as it hands them intents, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackgroundServicesTest {

    private lateinit var server: StandInServer
    private lateinit var rootId: String
    /**
     * Registered on the server in start and sent by logIn; the migration test encrypts this same
     * username and password.
     */
    private val credentials = LoginRequest("anna", "secret")

    @Before
    fun start() {
        AppHost.startApplication()
        SessionHolder.resetSession(false)
        server = StandInServer()
        // addUser gives the new user's root id. The push test sends it as the root extra and later
        // expects that root to be syncing.
        rootId = server.addUser("anna", "secret")
        // Written before DriveNetwork.initialize, so the network layer is set up once the base URL
        // already points at this server.
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mServerBaseUrl", server.baseUrl())
        DriveNetwork.initialize()
    }

    @After
    fun stop() = server.close()

    private fun logIn() {
        val reply = CompletableFuture<ResponseWrapper<*>>()
        // authenticate answers through a callback. The future turns that into a blocking wait of
        // at most ten seconds, and its value is the AuthToken saved with the credentials.
        authenticate(credentials, ResponseCallback { reply.complete(it) })
        SessionHolder.saveSession(credentials, reply.get(10, TimeUnit.SECONDS).getOrThrow().value as AuthToken)
        DriveSettings.setCredentials(credentials)
    }

    @Test
    fun aNewPushTokenIsSubscribedAndTheNextOneReplacesIt() {
        logIn()
        // setupService creates the service and runs its onCreate. handleIntent then delivers
        // intents as Firebase messaging would.
        val service = Robolectric.setupService(FCMMessagingService::class.java)

        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"))
        // await repeats the block until it gives a non-null value, so the server is only asked
        // once the stored token has become token-1.
        await("token-1 subscribed") { PushTokenManager.getToken().takeIf { it == "token-1" } }
        assertEquals(setOf("token-1"), server.pushTokens("anna"))

        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2"))
        await("token-2 registered") { PushTokenManager.getToken().takeIf { it == "token-2" } }
        // The set holds token-2 alone, so the second token replaced the first on the server
        // instead of being added next to it.
        assertEquals(setOf("token-2"), server.pushTokens("anna"))
    }

    @Test
    fun aPushForAFolderQueuesThatFoldersSync() {
        logIn()
        // the roots as the server lists them, applied as the app does on listing them; their first syncs are over
        val listing = CompletableFuture<ResponseWrapper<*>>()
        getFileList(Store.default, ResponseCallback { listing.complete(it) })
        RootManager.applyResponse(listing.get(10, TimeUnit.SECONDS).getOrThrow().value as Subfolders)
        // Waits until no sync is running or queued, so any sync seen later can only come from the
        // push.
        await("the first syncs") { true.takeIf { SyncScheduler.isSyncStatusNone() } }
        val service = Robolectric.setupService(FCMMessagingService::class.java)

        // The push carries its data as extras: the root id and a folder path within that root.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("root", rootId).putExtra("path", "/docs"))
        // holds the scheduler's queue behind the push's request, so the queued sync waits to be seen
        val running = CountDownLatch(1)
        SyncScheduler.runExclusiveSuspend(Dispatchers.IO) { running.await() }
        try {
            // The exclusive block is still waiting on the latch, so the scheduler cannot start the
            // queued sync; it stays pending, and isSyncingOrPending reports it for the root.
            await("the sync of the pushed folder") { rootId.takeIf { SyncScheduler.isSyncingOrPending(it) } }
        } finally {
            // Released in finally, so the scheduler's queue is not left blocked even when the wait
            // times out.
            running.countDown()
        }
    }

    @Test
    fun aRemovedVolumeDropsItsUploadFoldersOnly() {
        // Two of the paths differ only by a trailing character. A plain prefix match on
        // /storage/AB12 would also drop the AB123 folder, which the expected set below keeps.
        AutoUploadPaths.setUploadPaths(setOf("/storage/AB12/DCIM/Camera", "/storage/AB123/DCIM/Camera", "/storage/emulated/0/DCIM"))

        // the system hands the broadcast to the receivers that the manifest declares for it
        val app = RuntimeEnvironment.getApplication()
        val unmounted = Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///storage/AB12"))
        val receivers = app.packageManager.queryBroadcastReceivers(unmounted, 0)
        // Exactly one receiver is declared for the unmount action with a file URI.
        assertEquals(1, receivers.size)
        (Class.forName(receivers[0].activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver)
            .onReceive(app, unmounted)

        assertEquals(setOf("/storage/AB123/DCIM/Camera", "/storage/emulated/0/DCIM"), AutoUploadPaths.getUploadPaths())
    }

    @Test
    fun theAuthenticatorIsBoundAndALegacyAccountsCredentialsAreMigrated() {
        val binder = Robolectric.setupService(AuthenticatorService::class.java)
            .onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        // Binding with the authenticator action has to return a binder.
        assertNotNull(binder)

        // an install from before the app kept its own credentials: the system account holds the password
        logIn()
        // Clearing the app's own credentials and setting the preferences version to 10 puts the
        // settings back in the state of such an install.
        DriveSettings.clearCredentials()
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mPreferencesVersion", 10)
        val accounts = AccountManager.get(RuntimeEnvironment.getApplication())
        val legacy = Account("anna", "com.calralia.drive")
        // The password is stored encrypted with the username through CredentialCipher, and the
        // migration has to read it back from that form.
        accounts.addAccountExplicitly(legacy, CredentialCipher.encrypt("secret", "anna"), null)

        // Starting the application again runs the migration on the prepared state.
        AppHost.startApplication()

        assertEquals("anna" to "secret", DriveSettings.getCredentials().let { it.username to it.password })
        // After the migration the credentials are readable from DriveSettings, and the system
        // account of this type has been removed.
        assertEquals(0, accounts.getAccountsByType("com.calralia.drive").size)
    }
}
