/*
 * Declares two sign-in Api descriptors, each joining a name, a builder and its own client key. api
 * creates SignInClientImpl clients through SignInClientBuilder, while internalApi uses
 * UnavailableClientBuilder.
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Api;

public abstract class SignIn {

    public static final Api.ClientKey internalClientKey = new Api.ClientKey();
    public static final Api.ClientKey clientKey = new Api.ClientKey();

    static final Api.AbstractClientBuilder internalClientBuilder = new UnavailableClientBuilder();
    public static final Api.AbstractClientBuilder clientBuilder = new SignInClientBuilder();

    // Provides a scope for the basic profile information.
    public static final Scope profileScope = new Scope("profile");
    // Provides a scope for the user's email address.
    public static final Scope emailScope = new Scope("email");

    /**
     * Declared after clientBuilder and clientKey because static fields initialize in textual
     * order, and an earlier position would pass nulls to the Api constructor.
     */
    public static final Api api = new Api("SignIn.API", clientBuilder, clientKey);
    public static final Api internalApi = new Api("SignIn.INTERNAL_API", internalClientBuilder, internalClientKey);
}
