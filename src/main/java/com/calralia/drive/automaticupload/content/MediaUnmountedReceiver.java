/*
 * Reacts to a media-unmounted broadcast by removing the unmounted storage path, and every stored
 * auto-upload path under it, from the saved upload paths, then saving what remains. Any other
 * action, a broadcast without data, or data without a path ends in a single "invalid intent" error
 * log.
 */
package com.calralia.drive.automaticupload.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import logging.AppLogger;

import app.drive.LogUtilsKt;

import kotlin.Unit;

import app.media.store.AutoUploadPaths;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MediaUnmountedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                String removedPath = data.getPath();
                if (removedPath != null) {
                    AppLogger.INSTANCE.i("media unmounted for storage path " + removedPath);
                    Set<String> uploadPaths = AutoUploadPaths.getUploadPaths();
                    // With no stored paths there is nothing to prune, so it returns without
                    // writing back and without logging an error.
                    if (uploadPaths == null) {
                        return;
                    }

                    // Matches are collected first and then removed from a new copy, so the set
                    // returned by getUploadPaths is not changed while it is being iterated.
                    Set<String> pathsToRemove = new LinkedHashSet<>();
                    for (String uploadPath : uploadPaths) {
                        // The volume itself or a path under it; a sibling such as "/storage/AB123" stays.
                        if (uploadPath.equals(removedPath) || uploadPath.startsWith(removedPath + "/")) {
                            pathsToRemove.add(uploadPath);
                        }
                    }
                    AppLogger.INSTANCE.i("valid paths to remove: " + String.join(", ", pathsToRemove));

                    // Keep only the upload paths outside the unmounted storage; an empty result is stored as null
                    Set<String> calculatedPaths = new LinkedHashSet<>(uploadPaths);
                    calculatedPaths.removeAll(pathsToRemove);
                    Set<String> newSet = calculatedPaths.isEmpty() ? null : calculatedPaths;

                    AutoUploadPaths.setUploadPaths(newSet);
                    // Returning here keeps a handled broadcast from reaching the error log below.
                    return;
                }
            }
        }
        LogUtilsKt.logError(Unit.INSTANCE, "invalid intent");
    }
}
