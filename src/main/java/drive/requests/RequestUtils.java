/*
 * Static helpers for drive HTTP requests: they join column ids, format the device locale and read
 * the shared User-Agent header. They also recognise a request whose session query parameter is the
 * placeholder or current id, and wrap a body to report upload progress.
 */
package drive.requests;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import okhttp3.Request;
import okhttp3.RequestBody;
import session.SessionHolder;
import app.api.DriveNetwork;

public abstract class RequestUtils {
    public static final String joinColumns(Integer[] columns) {
        Intrinsics.checkNotNullParameter(columns, "columns");
        // Joins with commas and no prefix, suffix, limit or transform, so [1, 2, 3] becomes
        // "1,2,3" and an empty array gives an empty string.
        return ArraysKt.joinToString(columns, ",", "", "", -1, "...", null);
    }

    public static final String getLocaleCode() {
        Locale locale = Locale.getDefault();
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = String.format("%s_%s", Arrays.copyOf(new Object[]{locale.getLanguage(), locale.getCountry()}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        // Only a five-character code such as language_COUNTRY is used.
        if (TextUtils.isEmpty(format) || format.length() != 5) {
            return null;
        }

        return format;
    }

    public static final String getUserAgent() {
        return (String) DriveNetwork.INSTANCE.getHeaders().get("User-Agent");
    }

    public static final boolean isSessionPlaceholder(Request request) {
        Intrinsics.checkNotNullParameter(request, "<this>");
        String currentSession = SessionHolder.INSTANCE.getSessionId();
        String sessionParameter = request.url().queryParameter("session");
        // True only when the URL has a session query parameter whose first value is the literal
        // "placeholder_required" or equals the current session id from SessionHolder. A request
        // with no session parameter returns false.
        return request.url().queryParameterNames().contains("session") && (Intrinsics.areEqual(sessionParameter, "placeholder_required") || Intrinsics.areEqual(sessionParameter, currentSession));
    }

    public static final ProgressRequestBody withProgress(RequestBody requestBody, ProgressListener progressListener) {
        Intrinsics.checkNotNullParameter(requestBody, "<this>");
        Intrinsics.checkNotNullParameter(progressListener, "listener");
        return new ProgressRequestBody(requestBody, progressListener);
    }
}
