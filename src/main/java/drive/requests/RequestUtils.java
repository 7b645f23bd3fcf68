package drive.requests;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;

import d8.ArraysKt;
import g9.B_2;
import g9.RequestBody;
import r8.Intrinsics;
import r8.StringCompanionObject;
import session.SessionHolder;
import useragent.UserAgentProvider;

public abstract class RequestUtils {
    public static final String joinColumns(Integer[] columns) {
        Intrinsics.f(columns, "columns");
        // Joins the values with commas, for example {1, 20, 300} becomes "1,20,300".
        return ArraysKt.joinToString$default(columns, ",", null, null, 0, null, null, 62, null);
    }

    public static final String getLocaleCode() {
        Locale locale = Locale.getDefault();
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = String.format("%s_%s", Arrays.copyOf(new Object[]{locale.getLanguage(), locale.getCountry()}, 2));
        Intrinsics.e(format, "format(...)");
        // Only a five-character code such as language_COUNTRY is used.
        if (TextUtils.isEmpty(format) || format.length() != 5) {
            return null;
        }

        return format;
    }

    public static final String getUserAgent() {
        return UserAgentProvider.INSTANCE.getUserAgent();
    }

    public static final boolean isSessionPlaceholder(B_2 request) {
        Intrinsics.f(request, "<this>");
        String currentSession = SessionHolder.INSTANCE.getSessionId();
        String sessionParameter = request.j().q("session");
        // A request counts only when it carries a session query parameter whose value is either
        // the placeholder text or the current session.
        return request.j().r().contains("session") && (Intrinsics.areEqual(sessionParameter, "placeholder_required") || Intrinsics.areEqual(sessionParameter, currentSession));
    }

    public static final ProgressRequestBody withProgress(RequestBody requestBody, ProgressListener progressListener) {
        Intrinsics.f(requestBody, "<this>");
        Intrinsics.f(progressListener, "listener");
        return new ProgressRequestBody(requestBody, progressListener);
    }
}
