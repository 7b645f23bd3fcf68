package com.calralia.drive.ui.activities.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.api.DriveNetwork
import app.api.ResponseCallback
import app.api.ResponseException
import app.api.ResponseWrapper
import app.api.authenticate
import app.api.getFileList
import app.drive.EventBusUtils
import app.store.Store
import drive.net.responses.AuthToken
import drive.settings.DriveSettings
import events.SyncEvent
import events.SyncEventType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.LoginRequest
import session.SessionHolder
import stubs.server.StandInServer
import testing.AppHost
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The server refuses this app's version (DRV-0028): a sync that ends with that reply opens the update dialog,
 * whose button opens the store page. The sync's end is posted here as the root sync posts it (SyncEvent with
 * the failure), with the stand-in's real reply to a drive call.
 */
@RunWith(RobolectricTestRunner::class)
class VersionErrorDialogActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        AppHost.startApplication()
        server = StandInServer()
        server.addUser("anna", "secret")
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mServerBaseUrl", server.baseUrl())
        DriveNetwork.initialize()
        val credentials = LoginRequest("anna", "secret")
        SessionHolder.saveSession(credentials, call { authenticate(credentials, it) }.getOrThrow().value as AuthToken)
    }

    @After
    fun stop() = server.close()

    private fun call(send: (ResponseCallback) -> Unit): ResponseWrapper<*> {
        val reply = CompletableFuture<ResponseWrapper<*>>()
        send(ResponseCallback { reply.complete(it) })
        return reply.get(10, TimeUnit.SECONDS)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun aSyncRefusedForAnOldVersionOpensTheUpdateDialogWhoseButtonOpensTheStore() {
        server.refuseAppVersion(false)
        val refused = call { getFileList(Store.default, it) } as ResponseWrapper.Error
        EventBusUtils.postEvent(SyncEvent(SyncEventType.FINISHED, null, ResponseException(refused)))
        idle()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VersionErrorDialogActivity::class.java.name, started.component!!.className)
        assertEquals(VersionErrorDialogActivity.VersionError.UPDATE, started.getSerializableExtra("EXTRA_TYPE"))
        val dialog = Robolectric.buildActivity(VersionErrorDialogActivity::class.java, started).setup().get()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // an update can be put off; the store button opens the app's store page
        assertEquals(View.VISIBLE, alert.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val store = shadowOf(dialog).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.calralia.drive"), store.data)
        assertEquals(true, dialog.isFinishing)
    }
}
