/*
 * Turns an exception report into a crash inside a separate started service. createIntent stores
 * the report under a fixed extra key, and onStartCommand reads that extra back and throws it from
 * a background IO coroutine.
 */
package com.calralia.drive.exception

import app.context.AppContext
import report.ExceptionReport
import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ExceptionReportService : Service() {
    /**
     * Start-only service: returning null refuses any binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        GlobalScope.launch (Dispatchers.IO) {
            // Rethrows the reported exception so that it surfaces from this service
            throw intent?.extras?.getSerializable("KEY_EXCEPTION_REPORT") as Throwable
        }
        // Not sticky, so the system does not recreate the service after it is killed.
        return START_NOT_STICKY
    }

    companion object {

        fun createIntent(exceptionReport: ExceptionReport): Intent {
            val intent = Intent(AppContext.getContext(), ExceptionReportService::class.java)
            // This key must match the one read in onStartCommand.
            intent.putExtra("KEY_EXCEPTION_REPORT", exceptionReport)
            return intent
        }
    }

}
