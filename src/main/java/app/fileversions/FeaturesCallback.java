/*
 * Last link of the post-sign-in chain: lets FeaturesResponseHandler process the reply and then
 * resumes navigation from whichever step is current.
 */
package app.fileversions;

import app.api.ResponseWrapper.Error;
import app.drive.ErrorMessages;
import drive.net.responses.ContactResponse;
import handlers.FeaturesResponseHandler;
import app.context.AppContext;
import kotlin.jvm.internal.Intrinsics;

public final class FeaturesCallback extends FeaturesResponseHandler {
   final AppStartViewModel viewModel;

   FeaturesCallback(AppStartViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object response) {
      this.handleResponse((ContactResponse)response);
   }

   @Override
   public void onError(Error error) {
      AppStartViewModel.access$showError(this.viewModel, error);
   }

   @Override
   public void handleResponse(ContactResponse response) {
      try {
         // Any exception from the base handler becomes error code 32 through showError, and
         // navigation does not continue.
         super.handleResponse(response);
      } catch (Exception e) {
         AppStartViewModel.access$showError(this.viewModel, new Error(null, ErrorMessages.formatErrorCode$default(32, null, 1, (Object)null), null, null, AppContext.getContext().getString(2131951893), null, null));
         return;
      }

      AppStartViewModel target = this.viewModel;
      Object currentStep = target.getNavigationState().getValue();
      // The current step must be set; navigateTo then picks the step after it, so LOGIN leads on
      // to notification setup, auto-upload setup or DONE.
      Intrinsics.checkNotNull(currentStep);
      target.navigateTo((SetupStep)currentStep);
   }
}
