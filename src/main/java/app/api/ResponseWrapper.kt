/*
 * Models an API result as either a Success that carries a value or an Error that carries an HTTP
 * status, a server code, a throwable, a category and texts. The dispatch and getOrThrow methods
 * branch on the variant. Error builds a user-facing message and code through ordered fallbacks and
 * classifies itself as transient, session-related, EOF, a warning and so on. Error extends
 * ResponseWrapper of Nothing, so it fits any ResponseWrapper of T.
 */
package app.api

import android.content.Context
import app.drive.ErrorMessages
import com.calralia.drive.R
import drive.net.responses.ErrorCategory
import drive.net.responses.ErrorCode
import drive.net.responses.ResponseUtils
import java.io.EOFException
import java.io.IOException
import java.net.HttpURLConnection

sealed class ResponseWrapper<out T> {

    /**
     * This unchecked cast is only reached after isSuccess has been checked.
     */
    private fun asSuccess() = this as Success<T>

    fun asError(): Error = this as Error

    /**
     * 如果通过了外部认为有错误，那么拿到的是安全的错误实体
     */
    fun dispatch(handler: ResultCallback<in T>) {
        // A Success goes to onSuccess, also when its value is null.
        if (isSuccess()) {
            handler.onSuccess(asSuccess().value)
        } else {
            handler.onError(asError())
        }
    }

    fun isError() = this is Error

    fun isSuccess() = this is Success<*>

    /**
     * Returns the Success wrapper, not the value. The ResponseException carries the Error.
     */
    fun getOrThrow(): Success<T> {
        if (!isSuccess())
            throw ResponseException(asError())
        return asSuccess()
    }

    /**
     * 这里对出错信息进行了封装
     */
    data class Error constructor(
            val httpCode: Int? = null,
            val code: String? = null,
            val throwable: Throwable? = null,
            val categories: String? = null,
            val message: String? = null,
            val description: String? = null,
            val warnings: List<String>? = null
    ) : ResponseWrapper<Nothing>() {

        private fun httpErrorMessage(context: Context): String? {
            // The generic HTTP text is used only for codes outside 200..299. For example, 404
            // gives the string resource, while 204 or a null code gives null.
            return if (httpCode == null || httpCode in 200..299) {
                null
            } else context.getString(R.string.error_http_msg)
        }

        /**
         * Fallback order: the server's message first, then the generic HTTP text, then a text
         * derived from the throwable.
         */
        fun getMessage(context: Context): String? {
            return message ?: httpErrorMessage(context)
            ?: ErrorMessages.getErrorMessage(throwable, context)
        }

        /**
         * Fallback order: the server code, then a code built from the HTTP status, then one from
         * the throwable, and finally 999 with the "AND-" prefix when all three are null.
         */
        fun getDisplayCode(): String {
            return code
                ?: httpCode?.let(ErrorMessages::httpErrorCode)
                ?: throwable?.let(ErrorMessages::getErrorCode)
                ?: ErrorMessages.formatErrorCode(999, "AND-")
        }

        fun hasHttpCode(vararg _httpCodes: Int): Boolean {
            // A null httpCode is never matched, whatever codes are passed.
            return httpCode != null && _httpCodes.contains(httpCode)
        }

        val isMissingDrive: Boolean
            get() {
                // The check compares the server code string only, so an error with a null code
                // gets whatever matchesAnyCode returns for null.
                return ResponseUtils.matchesAnyCode(code, ErrorCode.DRIVE_MISSING)
            }

        val isMultiFactorRequired: Boolean
            get() {
                return ResponseUtils.matchesAnyCode(code, ErrorCode.GROUP_MULTI_FACTOR)
            }

        /**
         * 如503
         */
        val isTransient: Boolean
            get() {
                // Any IOException counts as transient, as does HTTP 503 or 504. For example,
                // httpCode 504 with no throwable gives true.
                val errorConditions = listOf(
                    throwable is IOException,
                    httpCode == HttpURLConnection.HTTP_UNAVAILABLE,
                    httpCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT
                )
                return errorConditions.any { it }
            }

        val isSessionError: Boolean
            get() {
                return ResponseUtils.matchesAnyCode(code, ErrorCode.GROUP_SESSION, ErrorCode.GROUP_LOGIN)
            }

        val isEofError: Boolean
            get() {
                // EOFException is a subclass of IOException, so every EOF error is also reported
                // as transient.
                val errorConditions = listOf(
                    throwable is EOFException
                )
                return errorConditions.any { it }
            }

        /**
         * This compares the raw category string with the enum's value, so a null category is never
         * a warning.
         */
        val isWarning: Boolean
            get() = ErrorCategory.WARNING.value == categories

        /** The server asks for the request to be tried again. */
        val isRecoverable: Boolean
            get() = ErrorCategory.TRY_AGAIN.value == categories

        /** Sync can't go on for the account: the server has no drive for it. */
        val isSyncBlocked: Boolean
            get() = isMissingDrive

        /** A warning only; the request did what it was asked. */
        fun isIgnorable(): Boolean = isWarning

        /** The failure behind the error, if one was caught. */
        val cause: Throwable?
            get() = throwable

        /** The server code that an upload answers by resolving the conflict (see UploadTask). */
        val isConflict: Boolean
            get() = code == "DRV-0016"

    }

    /**
     * Because T is covariant, a Success of a subtype can be used where a ResponseWrapper of a
     * supertype is expected.
     */
    data class Success<out T>(val value: T) : ResponseWrapper<T>() {
        /** The value as an [R]. */
        @Suppress("UNCHECKED_CAST")
        fun <R> getAs(): R = value as R
    }
}
