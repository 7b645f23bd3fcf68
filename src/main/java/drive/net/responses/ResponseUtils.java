/*
 * Static helpers that classify retrofit responses by HTTP status or by their OxResponse body, and
 * that turn bodies or exceptions into ResponseWrapper results. Status checks look only at
 * response.code(). Body checks cast the body to OxResponse and answer false when it is null.
 * Category and code tests go through OxResponse.matches and matchesAnyCode, which compare code
 * prefixes.
 */
package drive.net.responses;

import app.api.ResponseWrapper;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import okhttp3.Request;

import retrofit2.HttpException;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public abstract class ResponseUtils {
    /**
     * Statuses counted as forbidden; holds only 403.
     */
    private static final List FORBIDDEN_STATUS = CollectionsKt.listOf(403);

    public static final boolean isForbidden(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        return FORBIDDEN_STATUS.contains(response.code());
    }

    public static final boolean isMultiFactorRequired(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        // The cast expects the body to be an OxResponse; a null body counts as not requiring it.
        OxResponse oxResponse = (OxResponse) response.body();
        return oxResponse != null && oxResponse.matchesCode(ErrorCode.GROUP_MULTI_FACTOR);
    }

    public static final boolean isSessionInvalid(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        OxResponse oxResponse = (OxResponse) response.body();
        // The session counts as invalid for either category SESSION_INVALID or TRY_AGAIN, each
        // paired with a code in the GROUP_SESSION prefix.
        return oxResponse != null
                && (oxResponse.matches(ErrorCategory.SESSION_INVALID, ErrorCode.GROUP_SESSION) || oxResponse.matches(ErrorCategory.TRY_AGAIN, ErrorCode.GROUP_SESSION));
    }

    public static final boolean isTooManyRequests(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        return 429 == response.code();
    }

    /**
     * Returns true as soon as str starts with any given code's value, compared case-sensitively; a
     * null str or an empty codes array gives false.
     */
    public static final boolean matchesAnyCode(String str, ErrorCode... codes) {
        Intrinsics.checkNotNullParameter(codes, "codes");
        List<ErrorCode> asList = ArraysKt.asList(codes);
        if (asList != null && !asList.isEmpty()) {
            Iterator<ErrorCode> it = asList.iterator();
            while (it.hasNext()) {
                ErrorCode errorCode = it.next();
                if (str != null && StringsKt.startsWith(str, errorCode.getValue(), false)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final ResponseWrapper resultOf(Response response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        return toResult((OxResponse) response.body());
    }

    public static final ResponseWrapper toResult(OxResponse oxResponse) {
        // A null body, or one with any errorId, becomes an Error built from the body's fields;
        // only a body without an errorId becomes Success, so the non-null check in wrapSuccess
        // passes on this path.
        return isErrorFree(oxResponse) ? fromResponse(oxResponse) : wrapSuccess(oxResponse);
    }

    private static final ResponseWrapper wrapSuccess(OxResponse oxResponse) {
        Intrinsics.checkNotNull(oxResponse);
        return new ResponseWrapper.Success(oxResponse);
    }

    private static final ResponseWrapper.Error fromResponse(OxResponse oxResponse) {
        String code = oxResponse != null ? oxResponse.getCode() : null;
        String category = oxResponse != null ? oxResponse.getCategory() : null;
        String error = oxResponse != null ? oxResponse.getError() : null;
        String errorDesc = oxResponse != null ? oxResponse.getErrorDesc() : null;
        List<OxResponse> warnings;
        List<String> warningErrors;
        // Only warnings whose error text is non-null are kept, in their original order; with no
        // response or no warnings list, the list passed on is null rather than empty.
        if (oxResponse != null && (warnings = oxResponse.getWarnings()) != null) {
            List<OxResponse> warningsWithError = new ArrayList<>();
            for (OxResponse warning : warnings) {
                if (warning.getError() != null) {
                    warningsWithError.add(warning);
                }
            }
            warningErrors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(warningsWithError, 10));
            Iterator<OxResponse> iterator = warningsWithError.iterator();
            while (iterator.hasNext()) {
                String warningError = iterator.next().getError();
                Intrinsics.checkNotNull(warningError);
                warningErrors.add(warningError);
            }
        } else {
            warningErrors = null;
        }
        // The first and third slots, which fromException fills from a failed call, stay null
        // because these values come from a body.
        return new ResponseWrapper.Error(null, code, null, category, error, errorDesc, warningErrors);
    }

    private static final boolean isErrorFree(OxResponse oxResponse) {
        return oxResponse == null || oxResponse.hasErrorId();
    }

    public static final ResponseWrapper fromException(Request request, Throwable throwable) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ResponseWrapper.Error error;
        // An HttpException supplies its HTTP status; any other throwable leaves the status null.
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            error = new ResponseWrapper.Error(Integer.valueOf(code), null, throwable, null, null, null, null);
        } else {
            error = new ResponseWrapper.Error(null, null, throwable, null, null, null, null);
        }
        // Only errors whose isTransient() is false are logged, at debug level, together with the
        // request URL.
        if (!error.isTransient()) {
            Timber.Forest.d("A request with the url\n" + request.url() + "\nresulted in\n" + error);
        }
        return error;
    }
}
