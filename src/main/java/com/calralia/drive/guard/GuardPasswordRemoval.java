package com.calralia.drive.guard;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ralvanor.GuardPasswordManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Background job that removes the stored password through GuardPasswordManager, then always reports
 * success so it is not retried.
 */
public final class GuardPasswordRemoval extends Worker {
    public GuardPasswordRemoval(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override
    public Result doWork() {
        GuardPasswordManager.instance.clearPassword();
        return Result.success();
    }
}
