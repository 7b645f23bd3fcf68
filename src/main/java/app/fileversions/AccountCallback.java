/*
 * Handles the reply to the first request after sign-in. A success stores the account data in
 * SessionHolder and starts the profile load, and an error goes to the view model's showError.
 */
package app.fileversions;

import app.api.ResponseWrapper.Error;
import app.api.ResultCallback;
import drive.net.responses.AvailableModules;
import session.SessionHolder;

public final class AccountCallback implements ResultCallback {
   final AppStartViewModel viewModel;

   AccountCallback(AppStartViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object response) {
      // The response is cast without a check, so a reply of another type throws ClassCastException
      // here.
      this.handleResponse((AvailableModules)response);
   }

   @Override
   public void onError(Error error) {
      AppStartViewModel.access$showError(this.viewModel, error);
   }

   public void handleResponse(AvailableModules response) {
      SessionHolder.INSTANCE.storeAccountData(response);
      AppStartViewModel.access$loadProfile(this.viewModel);
   }
}
