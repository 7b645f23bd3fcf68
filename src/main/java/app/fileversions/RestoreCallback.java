/*
 * Handles the result of TrashPresenter.restoreSelected. On success it shows a summary snackbar,
 * resets and reloads, then logs the targets. On failure it shows the error dialog.
 */
package app.fileversions;

import kotlin.Unit;

import app.api.ResponseWrapper;
import app.api.ResultCallback;

import app.drive.LogUtilsKt;

import drive.net.responses.TrashContent;
import drive.requests.TrashTargets;

public final class RestoreCallback implements ResultCallback {
   final TrashPresenter presenter;
   final TrashTargets targets;

   RestoreCallback(TrashPresenter presenter, TrashTargets targets) {
      this.presenter = presenter;
      this.targets = targets;
   }

   public void onRestored(TrashContent response) {
      TrashPresenter presenter = this.presenter;
      // The message is built from the current selection, so it must come before onRestoreFinished,
      // which resets the selection. In the other order it would see an empty selection and yield
      // null.
      presenter.showSnackbar(TrashPresenter.access$buildSelectionMessage(presenter));
      TrashPresenter.access$onRestoreFinished(this.presenter);
      LogUtilsKt.logInfo(Unit.INSTANCE, "restored " + this.targets + " from trash");
   }

   @Override
   public void onError(ResponseWrapper.Error error) {
      TrashPresenter.access$showErrorDialog(this.presenter, error);
   }

   @Override
   public void onSuccess(Object response) {
      this.onRestored((TrashContent)response);
   }
}
