/*
 * Supplies the builder behind SignIn.internalApi. buildClient takes untyped options and ends by
 * throwing instead of returning, so building a client through internalApi ends in an exception.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import internal.SignInClientImpl;

final class UnavailableClientBuilder extends Api.AbstractClientBuilder {
    // This builder never creates a client.
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        android.support.v4.media.session.b_2.a(options);
        int i = SignInClientImpl.INIT_MARKER;
        // throw null raises a NullPointerException, which is what callers of buildClient receive.
        throw null;
    }
}
