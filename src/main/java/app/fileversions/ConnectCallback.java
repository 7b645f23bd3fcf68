/*
 * Checks the server reply after connectServer: a reply with a version counts as reachable and
 * finishes the server step, anything else erases the stored URL and shows an error without
 * resetting the session.
 */
package app.fileversions;

import app.api.ResponseWrapper.Error;
import app.api.ResultCallback;
import drive.net.responses.VersionResponse;

public final class ConnectCallback implements ResultCallback {
   final AppStartViewModel viewModel;

   ConnectCallback(AppStartViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object response) {
      this.handleResponse((VersionResponse)response);
   }

   @Override
   public void onError(Error error) {
      AppStartViewModel.access$clearServerAndFail(this.viewModel, error);
   }

   public void handleResponse(VersionResponse response) {
      // navigateTo(SERVER_SETUP) resolves to LOGIN; a null version passes mask 1 so the default
      // 404 error is shown.
      if (response.getVersion() != null) {
         this.viewModel.navigateTo(SetupStep.SERVER_SETUP);
      } else {
         AppStartViewModel.clearServerAndFail$default(this.viewModel, null, 1, (Object)null);
      }

   }
}
