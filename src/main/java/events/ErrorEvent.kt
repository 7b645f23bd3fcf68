package events

import app.api.ResponseWrapper

/** A failed request, posted on the EventBus for the screen that shows errors. */
data class ErrorEvent(val error: ResponseWrapper.Error)
