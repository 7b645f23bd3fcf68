/*
 * Declares the sign-in client contract: disconnecting, and registering a SignInCallbacks receiver
 * for results.
 */
package auth.signin;

import com.google.android.gms.common.api.Api;
import internal.SignInCallbacks;

public interface SignInClient extends Api.Client {

    void disconnect();

    void setResultCallback(SignInCallbacks callbacks);
}
