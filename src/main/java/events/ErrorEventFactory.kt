/*
 * Wraps a response error as it is into an ErrorEvent.
 */
package events

import app.api.ResponseWrapper

object ErrorEventFactory {
    fun create(error: ResponseWrapper.Error) = ErrorEvent(error)
}
