/*
 * Handles the result of the request sent by TrashPresenter.deleteSelected. On success it resets
 * the selection, reloads, requests a sync and logs the targets that were sent. On failure it shows
 * the presenter's error dialog and reloads nothing.
 */
package app.fileversions;

import kotlin.Unit;

import app.api.ResponseWrapper;
import app.api.ResultCallback;

import drive.net.responses.TrashContent;
import drive.requests.TrashTargets;

import app.drive.LogUtilsKt;

public final class PurgeCallback implements ResultCallback {
   final TrashPresenter presenter;
   final TrashTargets targets;

   PurgeCallback(TrashPresenter presenter, TrashTargets targets) {
      this.presenter = presenter;
      this.targets = targets;
   }

   public void onPurged(TrashContent response) {
      TrashPresenter.access$onRestoreFinished(this.presenter);
      LogUtilsKt.logInfo(Unit.INSTANCE, "purged " + this.targets + " from trash");
   }

   @Override
   public void onError(ResponseWrapper.Error error) {
      TrashPresenter.access$showErrorDialog(this.presenter, error);
   }

   @Override
   public void onSuccess(Object response) {
      this.onPurged((TrashContent)response);
   }
}
