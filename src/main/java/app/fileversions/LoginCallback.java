/*
 * Handles the sign-in reply: session and credentials are saved on every success, then the reply
 * chooses between a multi-factor step and the post-sign-in load chain; errors go to showError.
 */
package app.fileversions;

import androidx.lifecycle.MutableLiveData;

import app.api.ResponseWrapper.Error;
import app.api.ResultCallback;
import drive.net.responses.AuthToken;
import drive.settings.DriveSettings;
import session.LoginRequest;
import session.SessionHolder;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback implements ResultCallback {
   final LoginRequest credentials;
   final AppStartViewModel viewModel;

   LoginCallback(LoginRequest credentials, AppStartViewModel viewModel) {
      this.credentials = credentials;
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object response) {
      this.handleResponse((AuthToken)response);
   }

   @Override
   public void onError(Error error) {
      AppStartViewModel.access$showError(this.viewModel, error);
   }

   public void handleResponse(AuthToken response) {
      SessionHolder.INSTANCE.saveSession(this.credentials, response);
      DriveSettings.INSTANCE.setCredentials(this.credentials);
      // areEqual with true makes a null flag count as no multi-factor.
      if (Intrinsics.areEqual(response.getRequiresMultifactor(), true)) {
         StartData.resetWithDefaults$default(this.viewModel.getValidationState(), null, 1, (Object)null);
         this.viewModel.getValidationState().setFullScreen(true);
         MutableLiveData navigation = this.viewModel.getNavigationState();
         SetupStep nextStep;
         // Coming from RELOGIN picks the session-renew variant, which applyValidation maps back to
         // RELOGIN.
         if (this.viewModel.getNavigationState().getValue() == SetupStep.RELOGIN) {
            nextStep = SetupStep.MULTI_FACTOR_SETUP_SESSION_RENEW;
         } else {
            nextStep = SetupStep.MULTI_FACTOR_SETUP;
         }

         navigation.setValue(nextStep);
      } else {
         // Without multi-factor, loading stays raised until the chain ends in navigateTo or an
         // error.
         AppStartViewModel.access$loadAccount(this.viewModel);
      }

   }
}
