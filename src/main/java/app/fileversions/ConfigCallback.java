/*
 * Third link of the post-sign-in chain: lets ConfigResponseHandler process the reply, then starts
 * the features load; errors go to showError.
 */
package app.fileversions;

import app.api.ResponseWrapper.Error;
import drive.net.responses.Config;
import handlers.ConfigResponseHandler;

public final class ConfigCallback extends ConfigResponseHandler {
   final AppStartViewModel viewModel;

   ConfigCallback(AppStartViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object response) {
      this.handleResponse((Config)response);
   }

   @Override
   public void onError(Error error) {
      AppStartViewModel.access$showError(this.viewModel, error);
   }

   @Override
   public void handleResponse(Config config) {
      // If the base handler throws, loadFeatures is not reached.
      super.handleResponse(config);
      AppStartViewModel.access$loadFeatures(this.viewModel);
   }
}
