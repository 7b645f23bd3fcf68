/*
 * Declares Retrofit endpoints for a drive web API: a form-encoded login POST, a module listing and
 * a drive query. Each method returns a Call that has not been executed yet. The two GET calls send
 * a session token as a query parameter. Nested static helpers replace chosen arguments with
 * defaults, picked by a bit mask, and then delegate to the interface methods.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import drive.net.responses.AuthToken;
import drive.net.responses.AvailableModules;
import drive.net.responses.Subfolders;

public interface ApiService {

    /**
     * The DriveAction travels only as a Retrofit request tag and is not sent in the HTTP request.
     * Op and the client details go in the query string, while name and password go in the form
     * body.
     */
    @POST("ajax/login")
    @FormUrlEncoded
    Call<AuthToken> login(
            @Tag DriveAction action,
            @Query("action") String op,
            @Query("apiVersion") int apiVersion,
            @Query("client") String client,
            @Query("device") String device,
            @Query("version") String appVersion,
            @Field("name") String userName,
            @Field("password") String password
    );

    @GET("ajax/config/availableModules")
    Call<AvailableModules> getAvailableModules(@Query("session") String sessionToken);

    @GET("ajax/drive")
    Call<Subfolders> getDrive(@Query("action") String action, @Query("session") String sessionToken, @Query("parent") String currentPath);

    // Default-argument helpers: each set bit in the mask replaces the matching argument with its default value.
    abstract class ServiceDefaults {

        /**
         * Bit 1 sets action to LOGIN, bit 2 sets op to "login" and bit 4 sets apiVersion to 7;
         * other arguments pass through unchanged. For example, mask 5 gives LOGIN and version 7
         * but keeps the caller's op. A non-null obj throws.
         */
        public static Call sessionRetryLogin(ApiService _this, DriveAction action, String op, int apiVersion,
                                                String client, String device, String appVersion, String userName, String password,
                                                int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sessionRetryLogin");
            }
            int i2 = i & 1;
            DriveAction driveAction = DriveAction.LOGIN;
            if (i2 != 0) {
                action = driveAction;
            }
            if ((i & 2) != 0) {
                op = "login";
            }
            if ((i & 4) != 0) {
                apiVersion = 7;
            }
            return _this.login(action, op, apiVersion, client, device, appVersion, userName, password);
        }

        public static Call sessionRetryGetSubFolders$default(ApiService _this, String action, String sessionToken,
                                                            String currentPath, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sessionRetryGetSubFolders");
            }
            // Bit 2 is never tested here, so sessionToken always passes through unchanged. Bit 4
            // clears currentPath, so mask 5 queries "subfolders" with no parent.
            if ((i & 1) != 0) {
                action = "subfolders";
            }
            if ((i & 4) != 0) {
                currentPath = null;
            }
            return _this.getDrive(action, sessionToken, currentPath);
        }
    }
}
