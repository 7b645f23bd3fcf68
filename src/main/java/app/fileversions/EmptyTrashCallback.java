/*
 * Handles the result of the empty-trash request. On success it resets the selection, reloads the
 * trash, requests a sync through the presenter and then logs. On failure it only shows the
 * presenter's error dialog.
 */
package app.fileversions;

import kotlin.Unit;

import app.api.ResponseWrapper;
import app.api.ResultCallback;

import app.drive.LogUtilsKt;

import drive.net.responses.TrashValues;

public final class EmptyTrashCallback implements ResultCallback {
   final TrashPresenter presenter;

   EmptyTrashCallback(TrashPresenter presenter) {
      this.presenter = presenter;
   }

   public void onEmptied(TrashValues response) {
      TrashPresenter.access$onRestoreFinished(this.presenter);
      LogUtilsKt.logInfo(Unit.INSTANCE, "purged trash");
   }

   @Override
   public void onError(ResponseWrapper.Error error) {
      TrashPresenter.access$showErrorDialog(this.presenter, error);
   }

   @Override
   public void onSuccess(Object response) {
      this.onEmptied((TrashValues)response);
   }
}
