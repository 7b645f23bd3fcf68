/*
 * Builds the client behind SignIn.api. buildClient does not pass its SignInOptions argument on. It
 * creates a SignInClientImpl from the context, looper and client settings, a bundle that
 * SignInClientImpl.createBundle derives from those settings, and the connection callbacks.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import internal.SignInClientImpl;

final class SignInClientBuilder extends Api.AbstractClientBuilder<SignInClient, SignInOptions> {

    @Override
    public final SignInClient buildClient(Context context, Looper looper, ClientSettings clientSettings, SignInOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createBundle(clientSettings), connectionCallbacks, connectionFailedListener);
    }
}
