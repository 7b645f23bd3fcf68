package events

import app.api.ResponseException
import app.api.ResponseWrapper

/** A failed request, posted on the EventBus for the screen that shows errors. */
data class ErrorEvent(val error: ResponseWrapper.Error) {
    companion object {
        /** Keeps the error a [ResponseException] carries; any other throwable is wrapped. */
        fun from(throwable: Throwable) =
            ErrorEvent((throwable as? ResponseException)?.error ?: ResponseWrapper.Error(throwable = throwable))
    }
}
