/*
 * Handles the reply to the multi-factor code check: a success continues into the post-sign-in load
 * chain, a failure is shown without a session reset or event.
 */
package app.fileversions;

import app.api.ResponseWrapper.Error;
import app.api.ResultCallback;
import app.drive.ErrorMessages;
import drive.net.responses.OxResponse;
import drive.settings.DriveSettings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances live for one sign-in attempt; each holds the credentials of that attempt.
 */
public final class MfaCallback implements ResultCallback {
   final AppStartViewModel viewModel;

   MfaCallback(AppStartViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object response) {
      this.handleResponse((OxResponse)response);
   }

   @Override
   public void onError(Error error) {
      AppStartViewModel.applyResult$default(this.viewModel, error, false, false, 6, (Object)null);
   }

   public void handleResponse(OxResponse response) {
      DriveSettings settings = DriveSettings.INSTANCE;
      // A stored error is cleared only when it equals the persistent id from ErrorMessages; any
      // other stored error stays.
      if (Intrinsics.areEqual(settings.getString("com.calralia.drive.model.Settings.mError", ""), ErrorMessages.getPersistentErrorIdAlt())) {
         settings.clearError();
      }

      AppStartViewModel.access$loadAccount(this.viewModel);
   }
}
