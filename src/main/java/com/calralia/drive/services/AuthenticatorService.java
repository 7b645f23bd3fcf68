/*
 * Bound service that builds a DriveAuthenticator in onCreate and returns that authenticator's
 * binder from onBind, so every binding client talks to the same authenticator instance.
 */
package com.calralia.drive.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import accounts.DriveAuthenticator;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticatorService extends Service {

    private DriveAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        DriveAuthenticator authenticator = this.authenticator;
        if (authenticator == null) {
            // Reached only if onBind runs before onCreate has assigned the field; it throws, so
            // the null assignment after it never takes effect.
            Intrinsics.throwUninitializedPropertyAccessException("mAuthenticator");
            authenticator = null;
        }
        IBinder iBinder = authenticator.getIBinder();
        Intrinsics.checkNotNullExpressionValue(iBinder, "getIBinder(...)");
        return iBinder;
    }

    @Override
    public void onCreate() {
        this.authenticator = new DriveAuthenticator(this);
    }
}
