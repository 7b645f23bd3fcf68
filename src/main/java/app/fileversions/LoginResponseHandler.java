/*
 * Bridges the raw sign-in response to LoginCallback, carrying the credentials along so they can be
 * saved once the reply succeeds.
 */
package app.fileversions;

import app.api.ResponseCallback;
import app.api.ResponseWrapper;
import session.LoginRequest;

public final class LoginResponseHandler implements ResponseCallback {
   final LoginRequest credentials;
   final AppStartViewModel viewModel;

   LoginResponseHandler(LoginRequest credentials, AppStartViewModel viewModel) {
      this.credentials = credentials;
      this.viewModel = viewModel;
   }

   @Override
   public void onResponse(ResponseWrapper responseWrapper) {
      responseWrapper.dispatch(new LoginCallback(this.credentials, this.viewModel));
   }
}
