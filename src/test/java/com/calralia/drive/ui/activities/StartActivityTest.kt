/*
 * Drives StartActivity through its launch paths against a StandInServer: the splash, login, the
 * second-factor code, the automatic-upload setup, the error step, and the hand-off to
 * MainActivity. Each test gets a new server with the user anna and a started app, then launches
 * the activity with a launcher or view intent. The helpers read the current SetupStep from the
 * view model, find the step's fragment by its tag and fill in the login form. Steps and screens
 * change after launch, so the tests wait for them with SignedIn.await or awaitShown before
 * asserting.
 */
package com.calralia.drive.ui.activities

import android.content.Intent
import android.net.Uri
import app.deeplink.DeepLink
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import app.drive.ErrorMessages
import app.fileversions.SetupStep
import com.calralia.drive.R
import app.preferences.AutomaticUploadSetupFragment
import app.preferences.LoginFragment
import app.preferences.MultiFactorSetupFragment
import app.ui.binding.DialogBinding
import app.ui.binding.LoginFormBinding
import app.ui.binding.LoginFormBinding3
import app.ui.binding.ToolbarBinding
import drive.settings.DriveSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionHolder
import stubs.server.StandInServer
import testing.AppHost
import testing.ComposeTree.awaitShown
import testing.ComposeTree.shownTexts
import testing.SignedIn
import testing.SignedIn.idle

/** StartActivity as the launcher starts it, against the stand-in server stored as the server setting. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    /**
     * Created anew in start for each test, so users, devices and drives added by one test never
     * reach another.
     */
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // The user is added before startApp, so the server stored as the app's setting already
        // knows anna when the activity first calls it.
        server = StandInServer()
        server.addUser("anna", "secret")
        SignedIn.startApp(server)
    }

    @After
    fun stop() = SignedIn.stop(server)

    /**
     * A main/launcher intent, as a tap on the home-screen icon sends; setup() takes the activity
     * through create, start and resume, then idle() runs before the activity is returned.
     */
    private fun launch(): StartActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get().also { idle() }
    }

    private fun StartActivity.step() = viewModel.navigationState.value

    /**
     * Null when no fragment carries this tag; the error step uses the tag ErrorFragment instead,
     * so it is looked up by that name.
     */
    private fun StartActivity.shown(): Fragment? = supportFragmentManager.findFragmentByTag("fragment")

    private fun StartActivity.loginForm(): LoginFormBinding {
        // Fails with the step reached if the first step after SPLASH is not LOGIN, rather than
        // later on a missing form.
        assertEquals(SetupStep.LOGIN, SignedIn.await("the login step") { step().takeIf { it != SetupStep.SPLASH } })
        return LoginFormBinding.bind(SignedIn.await("the login screen") { shown() as? LoginFragment }.requireView())
    }

    private fun LoginFormBinding.submit(user: String, password: String) {
        // the screen reads the user name from inputPassword and the password from inputEmail
        inputPassword.setText(user)
        inputEmail.setText(password)
        button().performClick()
        idle()
    }

    /**
     * The clickable view sits inside the progress button under progress_button_button; the !!
     * makes a missing id fail here.
     */
    private fun LoginFormBinding.button(): View = buttonProgress.findViewById<View>(R.id.progress_button_button)!!

    @Test
    fun aFreshStartGoesFromTheSplashToLogin() {
        val activity = launch()

        activity.loginForm()

        assertEquals(SetupStep.LOGIN, activity.step())
    }

    @Test
    fun theRightPasswordLeadsThroughTheSetupStepsToMainActivity() {
        val activity = launch()

        activity.loginForm().submit("anna", "secret")
        // The right password moves on to the automatic-upload step, whose view must show all three
        // setup texts; its neutral button ends the setup.
        val upload = SignedIn.await("the automatic upload step") { activity.shown() as? AutomaticUploadSetupFragment }
        val words = listOf(R.string.drive_setup_image_upload_enable, R.string.drive_setup_image_upload_configure, R.string.drive_setup_image_upload_done)
        assertTrue(shownTexts(upload.requireView()).toString(), shownTexts(upload.requireView()).containsAll(words.map(activity::getString)))
        DialogBinding.bind(upload.requireView()).buttonNeutral.performClick()
        idle()

        // Ending the setup starts MainActivity, finishes StartActivity and leaves a session id in
        // SessionHolder.
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(activity.isFinishing)
        assertNotNull(SessionHolder.sessionId)
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStaysOnLogin() {
        val activity = launch()
        val form = activity.loginForm()

        form.submit("anna", "wrong")

        // the server's LGI-0006 is a session error, which the screen shows as its own login-failed text
        val refused = ErrorMessages.formatErrorWithCode(activity.getString(R.string.user_error_login_failed), 130)
        awaitShown(refused) { activity.shown()!!.requireView() }
        assertEquals(SetupStep.LOGIN, activity.step())
        // No started activity means the refused login never left the start screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anAccountWithNoDriveShowsTheErrorStepAndItsBackArrowReturnsToLogin() {
        // Removing anna's drive before launch lets the password be accepted while the step after
        // it becomes the error step.
        server.removeDrive("anna")
        val activity = launch()

        activity.loginForm().submit("anna", "secret")

        val error = SignedIn.await("the error step") { activity.supportFragmentManager.findFragmentByTag("ErrorFragment")?.view }
        val texts = listOf(R.string.error_title_no_drive_folder, R.string.error_message_no_drive_folder).map(activity::getString)
        assertTrue(shownTexts(error).toString(), shownTexts(error).containsAll(texts))
        val toolbar = ToolbarBinding.bind(error).toolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ErrorFragment"))
        // loginForm checks again that the step is LOGIN, so the back arrow must return to that
        // step and not only hide the error.
        assertTrue(activity.loginForm().root.isShown)
    }

    @Test
    fun anEmptyPasswordIsRefusedByTheScreen() {
        val activity = launch()
        val form = activity.loginForm()
        form.inputPassword.setText("anna")
        // With a user name but an empty password the button stays disabled; submit below still
        // clicks it with a blank password.
        assertFalse(form.button().isEnabled)

        form.submit("anna", "   ")

        // A password of only spaces is refused by the screen itself with code 51, so no session is
        // stored.
        val refused = ErrorMessages.formatErrorWithCode(activity.getString(R.string.label_error_password_empty), 51)
        assertTrue(shownTexts(form.root).toString(), refused in shownTexts(form.root))
        assertEquals(SetupStep.LOGIN, activity.step())
        assertNull(SessionHolder.sessionId)
    }

    @Test
    fun aSecondFactorIsAskedForAfterThePasswordAndItsCodeLeadsToMainActivity() {
        server.addUser("tomas", "secret")
        // The returned device is part of the provider message shown on the code screen, as TOTP
        // followed by the device.
        val device = server.addMultifactorDevice("tomas", "TOTP", "123456")
        val activity = launch()

        activity.loginForm().submit("tomas", "secret")
        val mfa = SignedIn.await("the code screen") { activity.shown() as? MultiFactorSetupFragment }
        val form = LoginFormBinding3.bind(mfa.requireView())
        val provider = activity.getString(R.string.login_mfa_enabled_message, "TOTP $device")
        SignedIn.await({ "the provider's message; shown: " + shownTexts(form.root) }) { form.messageText.text.takeIf { it == provider } }
        val button = form.loginButton.findViewById<View>(R.id.progress_button_button)!!

        // A blank code is refused on the screen with the same code 51 as the blank password,
        // without leaving the step.
        form.passwordInput.setText("   ")
        button.performClick()
        val empty = ErrorMessages.formatErrorWithCode(activity.getString(R.string.login_mfa_code_invalid_text), 51)
        awaitShown(empty) { form.root }

        // A wrong code reaches the server; its error is matched by prefix only, and the step stays
        // MULTI_FACTOR_SETUP.
        form.passwordInput.setText("654321")
        button.performClick()
        SignedIn.await({ "the server's error; shown: " + shownTexts(form.root) }) {
            shownTexts(form.root).firstOrNull { it.startsWith("The authentication code is wrong.") }
        }
        assertEquals(SetupStep.MULTI_FACTOR_SETUP, activity.step())

        // The code given to addMultifactorDevice is accepted and leads on to the same upload step
        // as a plain login.
        form.passwordInput.setText("123456")
        button.performClick()
        val upload = SignedIn.await("the automatic upload step") { activity.shown() as? AutomaticUploadSetupFragment }
        DialogBinding.bind(upload.requireView()).buttonNeutral.performClick()
        idle()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLaterStartWithAStoredSessionSkipsLogin() {
        // The session is stored before launch, then the application is started again, so the
        // splash finds it and moves to DONE.
        SignedIn.logIn(server, "anna", "secret")
        AppHost.startApplication()

        val activity = launch()

        val step = SignedIn.await("the step after the splash") { activity.step().takeIf { it != SetupStep.SPLASH } }
        assertEquals(SetupStep.DONE, step)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.shown() is LoginFragment)
    }

    @Test
    fun aDeepLinkOpensItsScreenInMainActivity() {
        SignedIn.logIn(server, "anna", "secret")
        AppHost.startApplication()

        // A view intent carrying the deep link; the intent StartActivity passes on to MainActivity
        // must carry the TRASH screen.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("drive-sampleapp://drive/trash"))
        val activity = Robolectric.buildActivity(StartActivity::class.java, link).setup().get()

        val main = SignedIn.await("MainActivity") { shadowOf(activity).nextStartedActivity }
        assertEquals(DeepLink.RootScreen.TRASH, DeepLink.getFromIntent(main)!!.screen)
    }

    @Test
    fun aStoredStartScreenThatMatchesNoScreenIsResetAndTheAppStartsOnItsDefault() {
        SignedIn.logIn(server, "anna", "secret")
        AppHost.startApplication()
        // a value no StartScreen has, as a later or older version may leave behind
        DriveSettings.putPreference("com.calralia.drive.model.Settings.mStartScreen", "42")

        val activity = launch()

        val main = SignedIn.await("MainActivity") { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertNull(DeepLink.getFromIntent(main))
        assertTrue(activity.isFinishing)
        // The unknown value is replaced by "0", and MainActivity starts with no deep link.
        assertEquals("0", DriveSettings.getString("com.calralia.drive.model.Settings.mStartScreen"))
    }
}
