/*
 * Logs one line whenever its broadcast arrives; the context and intent are not read.
 */
package com.calralia.drive.receivers;

import logging.AppLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.INSTANCE.log("boot received");
    }
}
