package app.event

import app.api.ResponseWrapper
import drive.net.responses.Config
import drive.settings.DriveSettings
import handlers.ConfigResponseHandler
import logging.AppLogger

/** The reply to the private root's settings request: stores the settings and the storage quota; an error keeps the stored quota. */
class RootListEvent : ConfigResponseHandler() {

    override fun handleResponse(config: Config) {
        super.handleResponse(config)
        config.getQuota("storage")?.let {
            if (it.isUnlimited) DriveSettings.saveQuota(Long.MAX_VALUE, Long.MAX_VALUE)
            else DriveSettings.saveQuota(it.limit - it.use, it.limit)
        }
    }

    override fun onError(error: ResponseWrapper.Error) {
        AppLogger.warn(error.throwable, "quota refresh failed: ${error.getDisplayCode()}")
    }
}
