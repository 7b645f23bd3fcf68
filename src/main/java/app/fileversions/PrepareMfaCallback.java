/*
 * Receives the provider data requested by prepareMfa and publishes it through the session
 * LiveData, which hasSession and verifyMfaCode read. Errors skip the session reset and event post.
 */
package app.fileversions;

import app.api.ResponseWrapper.Error;
import app.api.ResultCallback;
import drive.net.responses.MultiFactorProviderResponse;

public final class PrepareMfaCallback implements ResultCallback {
   final AppStartViewModel viewModel;

   PrepareMfaCallback(AppStartViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object response) {
      this.handleResponse((MultiFactorProviderResponse)response);
   }

   @Override
   public void onError(Error error) {
      AppStartViewModel.applyResult$default(this.viewModel, error, false, false, 6, (Object)null);
   }

   public void handleResponse(MultiFactorProviderResponse response) {
      this.viewModel.getSession().setValue(response);
      this.viewModel.getLoading().setValue(false);
   }
}
