/*
 * Drives the start-up and sign-in screens as a step machine over SetupStep, publishing the current
 * step, a loading flag, the last error and fetched multi-factor data through LiveData. navigateTo
 * takes the step just finished and picks the next from a start state persisted in DriveSettings
 * plus notification and auto-upload checks. login, connectServer and verifyMfaCode start network
 * calls whose callbacks re-enter through static forwarders. A successful sign-in runs loadAccount,
 * loadProfile, loadConfig and loadFeatures in that order, each started by the previous callback,
 * and the last calls navigateTo with the current step; failures end in applyResult.
 */
package app.fileversions;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.calralia.drive.sync.SyncScheduler;
import com.calralia.drive.ui.activities.LogoutActivity;

import app.api.ApiCallsKt;
import app.api.DriveNetwork;
import app.api.ResponseCallback;
import app.api.ResponseWrapper;
import app.api.ResponseWrapper.Error;
import app.drive.AutoUploadChecks;
import app.drive.DisplayPaths;
import app.drive.ErrorMessages;
import app.drive.NotificationHelperKt;
import app.drive.SdkChecks;
import app.drive.ShareIntentsKt;
import app.res.HelpLauncher;
import drive.requests.MultiFactorSecret;
import drive.net.responses.MultiFactorProvider;
import drive.net.responses.MultiFactorProviderResponse;
import drive.settings.DriveSettings;
import drive.settings.RootManager;
import drive.settings.SearchScopeType;
import events.ErrorEventFactory;
import app.context.AppContext;
import app.store.Store;
import session.LoginRequest;
import session.SessionHolder;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

public final class AppStartViewModel extends ViewModel {
   public static final AppStartViewModel.Companion companion;
   public static final int DEFAULT_LIMIT = 8;
   /**
    * Whether a request is running; success and error paths set it back to false through
    * applyResult, navigateTo, applyValidation or PrepareMfaCallback.
    */
   private MutableLiveData loading;
   /**
    * Last error for the UI; null means none, and clearError sets it back to null.
    */
   private MutableLiveData errorMessage;
   private final StartData validationState;
   /**
    * Current SetupStep; navigateTo, applyValidation and LoginCallback write it, and
    * FeaturesCallback reads it to resume the flow.
    */
   private MutableLiveData navigationState;
   private boolean showUpgradeReset;
   /**
    * Multi-factor provider data set by PrepareMfaCallback; hasSession and verifyMfaCode look up
    * its TOTP provider.
    */
   private MutableLiveData session;
   /**
    * True only when the built-in server address literal is empty; it then allows the server-setup
    * step from splash and makes LOGIN count as sign-in in isSignInRequired.
    */
   private final boolean serverUrlBlank = "https://files.example".length() == 0;
   /**
    * Holds whether DriveSettings had a server URL at construction, not a login; getServerBaseUrl
    * returns null while it is false.
    */
   private boolean loggedIn;
   /**
    * Whether SessionHolder reported a logged-in account at construction; restart clears it so
    * splash no longer skips LOGIN.
    */
   private boolean accountExists;
   /**
    * Set when the persisted start state is 1, which sends splash to RELOGIN.
    */
   private boolean needsRelogin;
   private boolean initialized;
   private final boolean ready = true;

   static {
      companion = new AppStartViewModel.Companion((DefaultConstructorMarker)null);
   }

   public AppStartViewModel() {
      DriveSettings settings = DriveSettings.INSTANCE;
      this.loggedIn = settings.hasServerUrl();
      this.accountExists = SessionHolder.INSTANCE.isLoggedIn();
      this.needsRelogin = this.hasStartState(1);
      this.validationState = new StartData(false, null, null, null, null, false, null, null, 255, null);
      this.navigationState = new MutableLiveData(SetupStep.SPLASH);
      Boolean initialLoading = false;
      this.loading = new MutableLiveData(initialLoading);
      this.errorMessage = new MutableLiveData(null);
      this.session = new MutableLiveData(null);
      // Read once here; dismissUpgradeReset updates both the preference and this copy.
      this.showUpgradeReset = settings.getBoolean("com.calralia.drive.model.Settings.mShowUpgradeReset", false);
   }

   // Compares the persisted app start state with the given value.
   private final boolean hasStartState(int startState) {
      // An absent preference reads as -1, which matches none of the states checked here (1 to 5),
      // so a fresh install falls through to the account checks.
      return DriveSettings.INSTANCE.getInt("com.calralia.drive.model.Settings.mAppStartState", -1) == startState;
   }

   /**
    * Reports a failed request: the session is reset only when the failure happened on the LOGIN
    * step, and an error event is always posted on the EventBus.
    */
   private final void showError(Error error) {
      boolean onLogin;
      if (this.navigationState.getValue() == SetupStep.LOGIN) {
         onLogin = true;
      } else {
         onLogin = false;
      }

      this.applyResult(error, onLogin, true);
   }

   /**
    * First link of the post-sign-in chain; AccountCallback stores the reply and starts
    * loadProfile.
    */
   private final void loadAccount() {
      ApiCallsKt.fetchLog(Store.Companion.getSession(), new ResponseCallback() {
         @Override
         public void onResponse(ResponseWrapper responseWrapper) {
            responseWrapper.dispatch(new AccountCallback(AppStartViewModel.this));
         }
      });
   }

   /**
    * Third link; ConfigCallback runs its handler base, then starts loadFeatures.
    */
   private final void loadConfig() {
      ApiCallsKt.listRoot(Store.Companion.getSession(), RootManager.getRootIdForType(SearchScopeType.Private), new ResponseCallback() {
         @Override
         public void onResponse(ResponseWrapper responseWrapper) {
            responseWrapper.dispatch(new ConfigCallback(AppStartViewModel.this));
         }
      });
   }

   /**
    * Second link; ProfileCallback runs its handler base, then starts loadConfig.
    */
   private final void loadProfile() {
      ApiCallsKt.getFileList(Store.Companion.getSession(), new ResponseCallback() {
         @Override
         public void onResponse(ResponseWrapper responseWrapper) {
            responseWrapper.dispatch(new ProfileCallback(AppStartViewModel.this));
         }
      });
   }

   /**
    * Last link; FeaturesCallback resumes navigateTo from the current step.
    */
   private final void loadFeatures() {
      ApiCallsKt.listRootsFiltered(Store.Companion.getSession(), SessionHolder.getUserId(), new ResponseCallback() {
         @Override
         public void onResponse(ResponseWrapper responseWrapper) {
            responseWrapper.dispatch(new FeaturesCallback(AppStartViewModel.this));
         }
      });
   }

   /**
    * Checks run in a fixed order, so earlier ones win: missing server, relogin (state 1), state 4,
    * missing account, then pending states 3, 5 and 2. Example: state 3 with an account gives
    * SELECTIVE_SETUP, but state 3 without an account gives LOGIN.
    */
   private final SetupStep resolveSplashState() {
      SetupStep nextStep;
      if (this.serverUrlBlank && !this.loggedIn) {
         nextStep = SetupStep.SERVER_SETUP;
      } else if (this.needsRelogin) {
         nextStep = SetupStep.RELOGIN;
      } else if (this.hasStartState(4)) {
         int startState = 1;
         // State 4 is consumed and replaced by 1, so a start abandoned before DONE comes back as
         // RELOGIN instead of repeating the session renewal.
         DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mAppStartState", startState, null);
         nextStep = SetupStep.MULTI_FACTOR_SETUP_SESSION_RENEW;
      } else if (!this.accountExists) {
         nextStep = SetupStep.LOGIN;
      } else if (this.hasStartState(3)) {
         nextStep = SetupStep.SELECTIVE_SETUP;
      } else if (this.hasStartState(5)) {
         nextStep = SetupStep.NOTIFICATION_SETUP;
      } else if (this.hasStartState(2)) {
         nextStep = SetupStep.AUTOMATIC_UPLOAD_SETUP;
      } else {
         // No pending step: the stored state goes back to 0 and the flow ends at DONE.
         nextStep = this.completeStart();
      }

      return nextStep;
   }

   /**
    * Persisting state 5 before showing the step lets a later start resume at NOTIFICATION_SETUP
    * through resolveSplashState; below SDK 33 or with notifications on, the auto-upload check
    * follows.
    */
   private final SetupStep resolveNotificationState() {
      SetupStep nextStep;
      if (SdkChecks.isSdk33Plus() && !NotificationHelperKt.getNotificationManager().areNotificationsEnabled()) {
         int startState = 5;
         DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mAppStartState", startState, null);
         nextStep = SetupStep.NOTIFICATION_SETUP;
      } else {
         nextStep = this.resolveAutoUploadState();
      }

      return nextStep;
   }

   private final SetupStep resolveAutoUploadState() {
      SetupStep nextStep;
      // Same pattern with state 2: an interrupted start resumes at AUTOMATIC_UPLOAD_SETUP.
      if (!AutoUploadChecks.isAutoUploadEnabled(AppContext.getContext())) {
         int startState = 2;
         DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mAppStartState", startState, null);
         nextStep = SetupStep.AUTOMATIC_UPLOAD_SETUP;
      } else {
         nextStep = this.resolveStartState();
      }

      return nextStep;
   }

   private final SetupStep resolveStartState() {
      return this.completeStart();
   }

   /**
    * Every path that returns DONE passes through here, so the persisted state is 0 once setup has
    * finished.
    */
   private final SetupStep completeStart() {
      this.resetStartState();
      return SetupStep.DONE;
   }

   /**
    * A stored server URL is left alone; the built-in address is written only when nothing is
    * stored and the literal is non-empty.
    */
   private final void ensureServerUrl() {
      DriveSettings settings = DriveSettings.INSTANCE;
      if (settings.getString("com.calralia.drive.model.Settings.mServerBaseUrl", "").length() > 0) {
         return;
      }

      if ("https://files.example".length() > 0) {
         settings.putPreference("com.calralia.drive.model.Settings.mServerBaseUrl", "https://files.example", null);
      }

   }

   private final void syncSettings() {
      SyncScheduler.requestSync(RootManager.getRootIdForType(SearchScopeType.Private), null);
   }

   /**
    * Wipes stored credentials, the network layer, known roots, settings and the session holder;
    * applyResult calls it only when asked to reset.
    */
   private final void resetSession() {
      DriveSettings.INSTANCE.clearCredentials();
      DriveNetwork.shutdown();
      RootManager.INSTANCE.clearRoots();
      DriveSettings.INSTANCE.resetSettings(true);
      SessionHolder.INSTANCE.resetSession(true);
   }

   /**
    * 0 matches none of the pending-step checks, so the next splash goes by account state alone.
    */
   private final void resetStartState() {
      DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mAppStartState", 0, null);
   }

   /**
    * Erases the stored server URL so a failed connect leaves none behind; a null error becomes a
    * 404 error.
    */
   final void clearServerAndFail(Error error) {
      DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mServerBaseUrl", "", null);
      if (error == null) {
         error = new Error(Integer.valueOf(404), null, null, null, null, null, null);
      }

      // Mask 6 turns off both the session reset and the event post.
      applyResult$default(this, error, false, false, 6, (Object)null);
   }

   // Applies the default arguments selected by the mask.
   static void clearServerAndFail$default(AppStartViewModel viewModel, Error error, int mask, Object marker) {
      // Mask bit 1 drops the given error, so ConnectCallback's call with mask 1 always ends with
      // the 404 error.
      viewModel.clearServerAndFail((mask & 1) != 0 ? null : error);
   }

   /**
    * These static forwarders let the callback classes reach the private load and error methods.
    */
   public static final void access$showError(AppStartViewModel viewModel, Error error) {
      viewModel.showError(error);
   }

   public static final void access$loadAccount(AppStartViewModel viewModel) {
      viewModel.loadAccount();
   }

   public static final void access$loadConfig(AppStartViewModel viewModel) {
      viewModel.loadConfig();
   }

   public static final void access$loadProfile(AppStartViewModel viewModel) {
      viewModel.loadProfile();
   }

   public static final void access$loadFeatures(AppStartViewModel viewModel) {
      viewModel.loadFeatures();
   }

   public static final void access$clearServerAndFail(AppStartViewModel viewModel, Error error) {
      viewModel.clearServerAndFail(error);
   }

   /**
    * Shared end of failed requests: publishes the error and clears loading first, then optionally
    * resets the session and posts an event built from the same error.
    */
   final void applyResult(Error error, boolean resetSession, boolean postEvent) {
      Boolean notLoading = false;
      this.errorMessage.setValue(error);
      this.loading.setValue(notLoading);
      if (resetSession) {
         this.resetSession();
      }

      if (postEvent) {
         EventBus.getDefault().post(ErrorEventFactory.INSTANCE.create(error));
      }

   }

   // Applies the default arguments selected by the mask.
   static void applyResult$default(AppStartViewModel viewModel, Error error, boolean resetSession, boolean postEvent, int mask, Object marker) {
      // Each set mask bit replaces its argument with false; mask 6 (bits 2 and 4) gives
      // applyResult(error, false, false).
      viewModel.applyResult(error, (mask & 2) != 0 ? false : resetSession, (mask & 4) != 0 ? false : postEvent);
   }

   public final MutableLiveData<Boolean> getLoading() {
      return this.loading;
   }

   /**
    * True only when the session LiveData holds a response with a TOTP provider; no data or no such
    * provider gives false.
    */
   public final boolean hasSession() {
      MultiFactorProviderResponse response = (MultiFactorProviderResponse)this.session.getValue();
      MultiFactorProvider provider;
      if (response != null) {
         provider = response.findTotpProvider();
      } else {
         provider = null;
      }

      boolean result;
      if (provider != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isInitialized$drivemicro_playRelease() {
      return this.initialized;
   }

   public final boolean isReady() {
      return this.ready;
   }

   /**
    * State and account flags are cleared before navigating, so splash resolves to SERVER_SETUP
    * when the built-in address is empty and to LOGIN otherwise.
    */
   public final void restart() {
      this.resetStartState();
      if (this.serverUrlBlank) {
         this.loggedIn = false;
      }

      this.accountExists = false;
      this.needsRelogin = false;
      this.navigateTo(SetupStep.SPLASH);
   }

   /**
    * Back navigation: resets the validation fields, then steps back from the sign-in screens
    * (LOGIN to SERVER_SETUP, MULTI_FACTOR_SETUP to LOGIN, the renew step to RELOGIN); other steps
    * stay put.
    */
   public final void applyValidation(List fields) {
      this.validationState.reset(fields);
      SetupStep step = (SetupStep)this.navigationState.getValue();
      if (step != null) {
         switch(step) {
         case LOGIN:
            this.navigationState.setValue(SetupStep.SERVER_SETUP);
            break;
         case MULTI_FACTOR_SETUP:
            this.navigationState.setValue(SetupStep.LOGIN);
            break;
         case MULTI_FACTOR_SETUP_SESSION_RENEW:
            this.navigationState.setValue(SetupStep.RELOGIN);
            break;
         default:
            break;
         }
      }

      this.loading.setValue(false);
   }

   public final String getServerBaseUrl() {
      // Null unless a server URL existed at construction; otherwise the stored URL, or an empty
      // string if it has since been erased.
      return this.loggedIn ? DriveSettings.INSTANCE.getString("com.calralia.drive.model.Settings.mServerBaseUrl", "") : null;
   }

   public final String getSavedLogin() {
      String login = SessionHolder.INSTANCE.getAccountName();
      // An empty account name is reported as null, so callers need only a null check.
      return login == null || login.length() == 0 ? null : login;
   }

   public final void openWebsite(Context context) {
      String url = context.getString(2131951981);
      ShareIntentsKt.openUrl(context, url);
   }

   public final void openHelp(Context context) {
      HelpLauncher.INSTANCE.open(context);
   }

   /**
    * Loading is raised and a base URL ensured before authenticating; the reply goes through
    * LoginResponseHandler to LoginCallback.
    */
   public final void login(LoginRequest credentials) {
      this.validationState.setFullScreen(true);
      this.loading.setValue(true);
      this.ensureServerUrl();
      String userName = credentials.getUsername();
      Timber.Forest.i("Attempting to log in to \"%s\"", userName);
      ApiCallsKt.authenticate(credentials, new LoginResponseHandler(credentials, this));
   }

   public final void logout(Context context) {
      // the relogin screen's way out: the account's data goes and the next start asks for a login (start()
      // keeps the data and asks for the relogin again)
      LogoutActivity.LAUNCHER.startClearingData(context);
   }

   public final void connectServer(String urlString) {
      this.validationState.setFullScreen(true);
      this.loading.setValue(true);
      // The normalized URL is stored before the network layer is set up; a setup exception is
      // reported as an unknown-host error and erases the URL again.
      String normalizedUrl = DisplayPaths.normalizeUrl(urlString);
      DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mServerBaseUrl", normalizedUrl, null);

      try {
         DriveNetwork.initialize();
      } catch (Exception e) {
         this.clearServerAndFail(new Error(null, null, new UnknownHostException(), null, null, null, null));
         return;
      }

      // ConnectCallback moves on to LOGIN when the reply carries a version and erases the URL
      // otherwise.
      ApiCallsKt.fetchQuota(new ResponseCallback() {
         @Override
         public void onResponse(ResponseWrapper responseWrapper) {
            responseWrapper.dispatch(new ConnectCallback(AppStartViewModel.this));
         }
      });
   }

   /**
    * Needs prepareMfa to have filled the session data first; without a TOTP provider no request is
    * sent and error code 33 is shown with no session reset or event.
    */
   public final void verifyMfaCode(String code) {
      this.validationState.setFullScreen(true);
      this.loading.setValue(true);
      MultiFactorProviderResponse response = (MultiFactorProviderResponse)this.session.getValue();
      MultiFactorProvider provider;
      if (response != null) {
         provider = response.findTotpProvider();
      } else {
         provider = null;
      }

      if (provider != null) {
         Timber.Forest.i("Perform multi factor authentication");
         String providerId = provider.getProviderId();
         // Provider id and name must be present; checkNotNull throws when either is null.
         Intrinsics.checkNotNull(providerId);
         String providerName = provider.getProviderName();
         Intrinsics.checkNotNull(providerName);
         ApiCallsKt.loginWithSecret(providerId, providerName, new MultiFactorSecret(code), new ResponseCallback() {
            @Override
            public void onResponse(ResponseWrapper responseWrapper) {
               responseWrapper.dispatch(new MfaCallback(AppStartViewModel.this));
            }
         });
      } else {
         Error error = new Error(null, ErrorMessages.formatErrorCode$default(33, null, 1, (Object)null), null, null, AppContext.getContext().getString(2131951893), null, null);
         applyResult$default(this, error, false, false, 6, (Object)null);
      }

   }

   /**
    * Loads the provider data verifyMfaCode needs; PrepareMfaCallback stores it and clears loading.
    */
   public final void prepareMfa() {
      this.loading.setValue(true);
      Timber.Forest.i("Prepare multi factor authentication");
      ApiCallsKt.getAccount(new ResponseCallback() {
         @Override
         public void onResponse(ResponseWrapper responseWrapper) {
            responseWrapper.dispatch(new PrepareMfaCallback(AppStartViewModel.this));
         }
      });
   }

   /**
    * Passes each text layout to the validation state; a null list is ignored.
    */
   public final void clearLayoutErrors(List textLayouts) {
      if (textLayouts != null) {
         Iterator iterator = textLayouts.iterator();

         while(iterator.hasNext()) {
            TextInputLayout layout = (TextInputLayout)iterator.next();
            this.validationState.saveInput(layout);
         }
      }

   }

   public final void dismissUpgradeReset() {
      DriveSettings.INSTANCE.putPreference("com.calralia.drive.model.Settings.mShowUpgradeReset", false, null);
      this.showUpgradeReset = false;
   }

   public final void clearError() {
      this.errorMessage.setValue((Object)null);
   }

   /**
    * Takes the step just finished, not the target, and works out the next. Example: finishing
    * SERVER_SETUP always gives LOGIN; finishing LOGIN on SDK 33+ with notifications off gives
    * NOTIFICATION_SETUP and stores state 5.
    */
   public final void navigateTo(SetupStep _navigationState) {
      // Validation state is reset on every transition before the next screen is chosen.
      StartData.resetWithDefaults$default(this.validationState, null, 1, (Object)null);
      MutableLiveData state = this.navigationState;
      SetupStep nextStep;
      switch(_navigationState) {
      case SPLASH:
         nextStep = this.resolveSplashState();
         // At splash a sync is requested only when a session exists; after sign-in it is requested
         // unconditionally.
         if (SessionHolder.INSTANCE.isLoggedIn()) {
            this.syncSettings();
         }
         break;
      case SERVER_SETUP:
         nextStep = SetupStep.LOGIN;
         break;
      case LOGIN:
         nextStep = this.resolveNotificationState();
         DriveSettings.INSTANCE.enableSystemCamera();
         this.syncSettings();
         break;
      case MULTI_FACTOR_SETUP:
         nextStep = this.resolveNotificationState();
         DriveSettings.INSTANCE.enableSystemCamera();
         this.syncSettings();
         break;
      case NOTIFICATION_SETUP:
         nextStep = this.resolveAutoUploadState();
         break;
      case AUTOMATIC_UPLOAD_SETUP:
         nextStep = this.resolveStartState();
         break;
      case RELOGIN:
      case SELECTIVE_SETUP:
      case MULTI_FACTOR_SETUP_SESSION_RENEW:
      case DONE:
         nextStep = this.completeStart();
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      state.setValue(nextStep);
      this.loading.setValue(false);
   }

   public final String getPendingError() {
      return null;
   }

   public final MutableLiveData<MultiFactorProviderResponse> getSession() {
      return this.session;
   }

   public final MutableLiveData<SetupStep> getNavigationState() {
      return this.navigationState;
   }

   public final MutableLiveData<Error> getErrorMessage() {
      return this.errorMessage;
   }

   public final boolean getShowUpgradeReset() {
      return this.showUpgradeReset;
   }

   public final StartData getValidationState() {
      return this.validationState;
   }

   /**
    * True on either multi-factor step, and on LOGIN only when the built-in server address is
    * empty.
    */
   public final boolean isSignInRequired() {
      boolean result;
      if (this.navigationState.getValue() != SetupStep.LOGIN || !this.serverUrlBlank) {
         if (this.navigationState.getValue() != SetupStep.MULTI_FACTOR_SETUP) {
            if (this.navigationState.getValue() != SetupStep.MULTI_FACTOR_SETUP_SESSION_RENEW) {
               result = false;
               return result;
            }
         }
      }

      result = true;
      return result;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
