/*
 * Second link of the post-sign-in chain: lets ProfileResponseHandler process the reply, then
 * starts the config load; errors go to showError.
 */
package app.fileversions;

import app.api.ResponseWrapper.Error;
import drive.net.responses.Subfolders;
import handlers.ProfileResponseHandler;

public final class ProfileCallback extends ProfileResponseHandler {
   final AppStartViewModel viewModel;

   ProfileCallback(AppStartViewModel viewModel) {
      super(null);
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object response) {
      this.handleResponse((Subfolders)response);
   }

   @Override
   public void onError(Error error) {
      AppStartViewModel.access$showError(this.viewModel, error);
   }

   @Override
   public void handleResponse(Subfolders response) {
      // loadConfig runs only after the base handler returns normally.
      super.handleResponse(response);
      AppStartViewModel.access$loadConfig(this.viewModel);
   }
}
