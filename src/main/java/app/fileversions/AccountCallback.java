package app.fileversions;

import app.api.ResponseWrapper.Error;
import app.api.ResultCallback;
import drive.net.responses.AvailableModules;
import account.SessionHolder;

/**
 * Step in the post-login chain: stores the account data, then loads the profile.
 */
public final class AccountCallback implements ResultCallback {
   final AppStartViewModel viewModel;

   AccountCallback(AppStartViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object response) {
      this.handleResponse((AvailableModules)response);
   }

   @Override
   public void onError(Error error) {
      AppStartViewModel.access$showError(this.viewModel, error);
   }

   public void handleResponse(AvailableModules response) {
      // Mask 1 uses the default for the first argument.
      SessionHolder.storeAccountData$default(SessionHolder.INSTANCE, null, response, 1, (Object)null);
      AppStartViewModel.access$loadProfile(this.viewModel);
   }
}
