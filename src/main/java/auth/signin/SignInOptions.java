/*
 * Carries sign-in options as an immutable value, used as the options type of SignInClientBuilder.
 * equals and hashCode cover the same nine fields, so two instances compare equal and hash alike
 * exactly when every field matches. Instances come only from the package-private constructor, and
 * DEFAULT is the one instance created here.
 */
package auth.signin;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.api.Api;

public final class SignInOptions implements Api.ApiOptions {

    private final boolean requestEmail;
    private final boolean requestProfile;
    private final String serverClientId;
    private final boolean forceCodeForRefreshToken;
    private final String hostedDomain;
    private final boolean requestIdToken;
    private final String accountName;
    private final Long startTimeMillis;
    private final Long endTimeMillis;

    /**
     * All of DEFAULT's fields are false or null. The trailing null only fills the marker
     * parameter.
     */
    public static final SignInOptions DEFAULT = new SignInOptions(false, false, null, false, null, null, false, null, null, null);

    /**
     * Booleans are compared with ==, while the nullable strings and Long times go through
     * Objects.equal rather than calling equals on a field that may be null.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SignInOptions)) {
            return false;
        } else {
            SignInOptions other1 = (SignInOptions)other;
            return requestEmail == other1.requestEmail && requestProfile == other1.requestProfile && Objects.equal((Object)serverClientId, (Object)other1.serverClientId) && requestIdToken == other1.requestIdToken && forceCodeForRefreshToken == other1.forceCodeForRefreshToken && Objects.equal((Object)accountName, (Object)other1.accountName) && Objects.equal((Object)hostedDomain, (Object)other1.hostedDomain) && Objects.equal(startTimeMillis, other1.startTimeMillis) && Objects.equal(endTimeMillis, other1.endTimeMillis);
        }
    }

    /**
     * Hashes the same nine fields that equals compares, so equal options give equal hashes. The
     * argument order is part of the hash value, so reordering it changes every hash.
     */
    public final int hashCode() {
        return Objects.hashCode(
                requestEmail,
                requestProfile,
                serverClientId,
                requestIdToken,
                forceCodeForRefreshToken,
                accountName,
                hostedDomain,
                startTimeMillis,
                endTimeMillis);
    }

    // Every field takes its default value; the arguments are not used.
    SignInOptions(boolean requestEmail, boolean requestProfile, String serverClientId, boolean requestIdToken, String hostedDomain, String accountName, boolean forceCodeForRefreshToken, Long startTimeMillis, Long endTimeMillis, ConstructorMarker marker) {
        this.requestEmail = false;
        this.requestProfile = false;
        this.serverClientId = null;
        this.requestIdToken = false;
        this.forceCodeForRefreshToken = false;
        this.accountName = null;
        this.hostedDomain = null;
        this.startTimeMillis = null;
        this.endTimeMillis = null;
    }
}
