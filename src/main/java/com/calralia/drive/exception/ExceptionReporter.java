/*
 * Wraps a throwable in an ExceptionReport, turns it into an intent for ExceptionReportService and
 * starts that service from the application context. It also tells whether the current process name
 * contains exception_report.
 */
package com.calralia.drive.exception;

import logging.AppLogger;
import app.context.AppContext;
import report.ExceptionReport;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class ExceptionReporter {

    /**
     * A per-process flag. It is set before the report is built and is never cleared, so a failure
     * while building the intent or starting the service still blocks every later report.
     */
    private static boolean reporting;

    public static final boolean isExceptionReportProcess() {
        String name = Application.getProcessName();
        return StringsKt.contains(name, "exception_report", false);
    }

    /**
     * Synchronized on the class, so two threads failing together cannot both pass the flag check.
     */
    public static final synchronized void report(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "throwable");
        // only the first exception of the process gets reported
        if (reporting) {
            return;
        }
        AppLogger.INSTANCE.log("reporting exception " + t);
        reporting = true;
        ExceptionReport report = new ExceptionReport(t);
        Intent intent = ExceptionReportService.Companion.createIntent(report);
        Context context = AppContext.get();
        context.startService(intent);
    }

}
