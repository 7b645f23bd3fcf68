/*
 * Maps throwables to short error codes, localized messages and classification flags, and shows an
 * error snackbar that pairs a message with a code. Every code is a prefix plus a number: "AND-"
 * through formatErrorCode$default, "HTTP-" for status codes and "PER-" for the two persisted ids.
 * getErrorCode and getErrorMessage test the throwable's type in a fixed order, and the first match
 * wins. Most boolean checks read a flag from a ResponseException's error object; isRetryableError
 * tests only exception types, and isRecoverableError also accepts EncryptionKeyMismatchException.
 * showErrorSnackbar$default applies defaults and then delegates to showErrorSnackbar.
 */
package app.drive;

import android.content.Context;
import android.view.View;

import app.api.ResponseException;
import app.deeplink.SnackbarUtilsKt;
import app.remote.DirectoryLoader;
import com.calralia.drive.R;
import com.calralia.drive.sync.SyncWorker;
import crypto.CipherOperationException;
import crypto.EncryptionException;
import crypto.EncryptionKeyMismatchException;
import drive.model.commands.CommandError;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorMessages {
    /**
     * Resolves to "PER-1". getPersistedErrorMessage compares stored strings against this id and
     * the "PER-2" id below.
     */
    private static final String persistentErrorId = formatErrorCode(1, "PER-");
    private static final String persistentErrorIdAlt = formatErrorCode(2, "PER-");

    /**
     * Plain concatenation with no padding, so (7, "AND-") gives "AND-7" and (404, "HTTP-") gives
     * "HTTP-404".
     */
    public static final String formatErrorCode(int code, String errorPrefix) {
        return errorPrefix + code;
    }

    /**
     * The first matching type wins. ResponseException and CommandFailedException codes from the
     * server are passed through unchanged. Every other case gets an "AND-" code, and any type not
     * listed gets "AND-999".
     */
    public static final String getErrorCode(Throwable throwable) {
        if (throwable instanceof ResponseException) {
            return ((ResponseException) throwable).getError().getCode();
        }
        if (throwable instanceof SyncWorker.CommandFailedException) {
            // A missing error object or a null code falls back to "AND-999", the same code an
            // unrecognised throwable gets.
            CommandError requestError = ((SyncWorker.CommandFailedException) throwable).getResponse().getError();
            if (requestError != null) {
                String code = requestError.getCode();
                if (code != null) {
                    return code;
                }
            }
            return formatErrorCode$default(999, null, 1, null);
        }
        if (throwable instanceof SocketTimeoutException) {
            return formatErrorCode$default(100, null, 1, null);
        }
        if (throwable instanceof SocketException) {
            return formatErrorCode$default(107, null, 1, null);
        }
        // The four specific SSL subtypes are tested before their common superclass SSLException.
        // Moving the SSLException check above them would collapse all of them into "AND-101".
        if (throwable instanceof SSLHandshakeException) {
            return formatErrorCode$default(104, null, 1, null);
        }
        if (throwable instanceof SSLKeyException) {
            return formatErrorCode$default(102, null, 1, null);
        }
        if (throwable instanceof SSLProtocolException) {
            return formatErrorCode$default(103, null, 1, null);
        }
        if (throwable instanceof SSLPeerUnverifiedException) {
            return formatErrorCode$default(105, null, 1, null);
        }
        if (throwable instanceof SSLException) {
            return formatErrorCode$default(101, null, 1, null);
        }
        if (throwable instanceof UnknownHostException) {
            return formatErrorCode$default(106, null, 1, null);
        }
        if (throwable instanceof SyncWorker.SyncAbortException) {
            return formatErrorCode$default(150, null, 1, null);
        }
        // Tested before EncryptionException, so when a throwable matches both types it gets
        // "AND-10" rather than the general "AND-54".
        if (throwable instanceof EncryptionKeyMismatchException) {
            return formatErrorCode$default(10, null, 1, null);
        }
        if (throwable instanceof EncryptionException) {
            return formatErrorCode$default(54, null, 1, null);
        }
        if (throwable instanceof CipherOperationException) {
            // Only the exact, case-sensitive operation "Encrypt" gives "AND-200". Any other value,
            // null included, gives "AND-201".
            return Intrinsics.areEqual(((CipherOperationException) throwable).getOperation(), "Encrypt") ? formatErrorCode$default(200, null, 1, null) : formatErrorCode$default(201, null, 1, null);
        }
        return formatErrorCode$default(999, null, 1, null);
    }

    public static final String httpErrorCode(int status) {
        return formatErrorCode(status, "HTTP-");
    }

    /**
     * Picks a string resource by type and defaults to R.string.errorunknown for any type no branch
     * matches. The single SSLException branch covers every SSL subtype that getErrorCode tells
     * apart, so one SSL message serves five different codes.
     */
    public static final String getErrorMessage(Throwable throwable, Context context) {
        int resId = R.string.errorunknown;
        if (throwable instanceof SyncWorker.SyncAbortException) {
            resId = R.string.directory_listings_not_updated;
        } else if (throwable instanceof EncryptionKeyMismatchException) {
            resId = R.string.encryption_keys_mismatched;
        } else if (throwable instanceof SSLException) {
            resId = R.string.erorr_ssl_error;
        } else if (throwable instanceof UnknownHostException) {
            resId = R.string.error_host_failed;
        } else if (throwable instanceof SocketTimeoutException) {
            resId = R.string.error_network_timed_out;
        } else if (throwable instanceof SocketException) {
            resId = R.string.error_network_error;
        } else if (throwable instanceof CipherOperationException) {
            // Uses the same "Encrypt" test as getErrorCode. Encrypt failures get the not-encrypted
            // message and every other operation gets the not-decrypted one.
            resId = Intrinsics.areEqual(((CipherOperationException) throwable).getOperation(), "Encrypt") ? R.string.directory_listings_not_encrypted : R.string.directory_listings_not_decrypted;
        }
        String string = context.getString(resId);
        return string;
    }

    /**
     * Accepts only the two persisted ids: "PER-1" maps to the generic persisted message and
     * "PER-2" to the key-mismatch message. Any other value, null included, throws
     * IllegalArgumentException, so callers should pass an id obtained from the getters below.
     */
    public static final String getPersistedErrorMessage(String str, Context context) {
        int resId = 0;
        if (Intrinsics.areEqual(str, persistentErrorId)) {
            resId = R.string.persisted_error_message;
        } else if (Intrinsics.areEqual(str, persistentErrorIdAlt)) {
            resId = R.string.encryption_keys_mismatched;
        } else {
            throw new IllegalArgumentException("invalid persisted error id (" + str + ")");
        }
        String string = context.getString(resId);
        return string;
    }

    public static final String getPersistentErrorIdAlt() {
        return persistentErrorIdAlt;
    }

    public static final String getPersistentErrorId() {
        return persistentErrorId;
    }

    /**
     * A pure type test; unlike the checks that follow, it never looks at an error payload.
     */
    public static final boolean isRetryableError(Throwable throwable) {
        return (throwable instanceof SyncWorker.RetrySyncException) || (throwable instanceof DirectoryLoader.NotFoundException) || (throwable instanceof SyncWorker.RestartSyncException);
    }

    /**
     * A key mismatch always counts as recoverable. A ResponseException counts only when its error
     * object reports it as recoverable.
     */
    public static final boolean isRecoverableError(Throwable throwable) {
        return (throwable instanceof EncryptionKeyMismatchException) || ((throwable instanceof ResponseException) && ((ResponseException) throwable).getError().isRecoverable());
    }

    /**
     * This check and the next two return false for anything that is not a ResponseException;
     * otherwise they return one flag from its error object.
     */
    public static final boolean isSyncBlocked(Throwable throwable) {
        return (throwable instanceof ResponseException) && ((ResponseException) throwable).getError().isSyncBlocked();
    }

    public static final boolean isConflictError(Throwable throwable) {
        return (throwable instanceof ResponseException) && ((ResponseException) throwable).getError().isConflict();
    }

    public static final boolean isTemporaryError(Throwable throwable) {
        return (throwable instanceof ResponseException) && ((ResponseException) throwable).getError().isTransient();
    }

    /**
     * Mask bits 2, 4, 8 and 16 reset message, messageResId, errorCodeNumber and errorCode to null,
     * in that order. Bit 1 would stand for view, which has no default. obj is ignored.
     */
    public static void showErrorSnackbar$default(View view, String message, Integer messageResId, Integer errorCodeNumber, String errorCode, int mask, Object obj) {
        if ((mask & 2) != 0) {
            message = null;
        }
        if ((mask & 4) != 0) {
            messageResId = null;
        }
        if ((mask & 8) != 0) {
            errorCodeNumber = null;
        }
        if ((mask & 16) != 0) {
            errorCode = null;
        }
        showErrorSnackbar(view, message, messageResId, errorCodeNumber, errorCode);
    }

    /**
     * Mask bit 1 substitutes the "AND-" prefix, so (150, null, 1, null) yields "AND-150".
     */
    public static String formatErrorCode$default(int i, String str, int mask, Object obj) {
        if ((mask & 1) != 0) {
            str = "AND-";
        }
        return formatErrorCode(i, str);
    }

    /**
     * Example: ("Upload failed", 5) gives "Upload failed (AND-5)".
     */
    public static final String formatErrorWithCode(String str, int code) {
        return appendErrorCode(str, formatErrorCode(code, "AND-"));
    }

    public static final String appendErrorCode(String str, String errorCode) {
        return str + " (" + errorCode + ")";
    }

    public static final String notFoundErrorCode() {
        return httpErrorCode(404);
    }

    /**
     * The text comes from message when it is given, otherwise from messageResId. The code comes
     * from errorCode when it is given, otherwise from errorCodeNumber with the "AND-" prefix. The
     * snackbar appears only when both a text and a code were resolved; otherwise the call does
     * nothing. Example: a resource reading "Sync failed" with errorCodeNumber 150 shows "Sync
     * failed (AND-150)".
     */
    public static final void showErrorSnackbar(View view, String message, Integer messageResId, Integer errorCodeNumber, String errorCode) {
        String errorString = message;
        if (errorString == null) {
            if (messageResId != null) {
                int intValue = messageResId.intValue();
                errorString = view.getContext().getString(intValue);
            } else {
                errorString = null;
            }
        }
        String str = errorCode;
        if (str == null) {
            str = errorCodeNumber != null ? formatErrorCode(errorCodeNumber.intValue(), "AND-") : null;
        }
        String safeErrorCode = str;
        if (!(false | (errorString == null) | (safeErrorCode == null))) {
            String it = errorString;
            String text = appendErrorCode(it, safeErrorCode);
            SnackbarUtilsKt.makeSnackbarWithDefaults(view, 0, text, null, 0, 24, null);
        }
    }
}
