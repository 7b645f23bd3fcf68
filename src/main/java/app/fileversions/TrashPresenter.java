/*
 * Holds the trash screen's state and runs its actions: loading, selecting, restoring, deleting and
 * emptying. A load chains two requests through LoadTrashListener, FetchCallback,
 * ResponseWrapperCallback and RestoreLoadCallback, which share two Ref holders and end in
 * showTrashContents or onError; the busy flag guards that chain. Restore, delete and empty each
 * show the loading screen, set a retry action that re-runs the same action and send their request.
 * Restore and delete build that request from the selection. On success each resets the selection,
 * reloads and requests a sync. The displayed data and the selection live in Compose state, so the
 * UI recomposes when they change.
 */
package app.fileversions;

import animatedlist.DialogConfig;
import animatedlist.SnackbarData;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import app.viewmodel.BaseFileViewModel;

import app.api.ApiCallsKt;
import app.api.ResponseCallback;
import app.api.ResponseWrapper;
import app.api.ResultCallback;

import app.navigation.NavigationTarget;

import com.calralia.drive.sync.SyncScheduler;

import drive.net.responses.TrashValues;
import drive.requests.TrashTargets;
import drive.settings.RootManager;
import drive.settings.SearchScopeType;

import app.context.AppContext;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

public final class TrashPresenter extends BaseFileViewModel {
   /**
    * Both holders use structural equality, so setting a value equal to the current one is not
    * treated as a change.
    */
   private final MutableState stateHolder = SnapshotStateKt.mutableStateOf(new TrashData((TrashValues)null, (List)null, 3, (DefaultConstructorMarker)null), SnapshotStateKt.structuralEqualityPolicy());
   /**
    * Mask 3 starts the selection with no bottom-sheet item and a null multi-select list.
    */
   private final MutableState selectionHolder = SnapshotStateKt.mutableStateOf(new TrashSelection((TrashItem)null, (List)null, 3, (DefaultConstructorMarker)null), SnapshotStateKt.structuralEqualityPolicy());

   /** Whether a load is on its way (a load asked for meanwhile is dropped). */
   private boolean busy;

   public final boolean isBusy() {
      return this.busy;
   }

   public final TrashData getState() {
      return (TrashData)this.stateHolder.getValue();
   }

   public final void setState(TrashData state) {
      this.stateHolder.setValue(state);
   }

   public final TrashSelection getSelection() {
      return (TrashSelection)this.selectionHolder.getValue();
   }

   public final void setSelection(TrashSelection selection) {
      this.selectionHolder.setValue(selection);
   }

   /**
    * Does nothing while a load is running. Otherwise it sets busy and starts the chain. busy is
    * cleared only by showTrashContents or onError, the chain's two ends, so a load that never
    * calls back keeps later loads from starting.
    */
   public final void loadTrash() {
      if (!this.isBusy()) {
         class FetchAction extends Lambda implements Function0 {
            FetchAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.perform();
               return Unit.INSTANCE;
            }

            public final void perform() {
               TrashPresenter.this.loadTrash();
            }
         }

         // filled in by the callback chain: first the trash values, then the listed items
         Ref.ObjectRef valuesRef = new Ref.ObjectRef();
         Ref.ObjectRef itemsRef = new Ref.ObjectRef();
         // Set before the request, so that if the request fails, retry re-runs loadTrash.
         this.setRetryAction((Function0)(new FetchAction()));
         this.busy = true;
         ApiCallsKt.fetchTrash((ResponseCallback)(new LoadTrashListener(valuesRef, itemsRef, this)));
      }
   }

   /**
    * Adds the item if it is absent and removes it if present, matching with TrashItem.equals. A
    * list left empty is stored as null, so hasMultiSelectItems then reports false. Example:
    * toggling A in [A] gives [], stored as null; toggling B when the list is null gives [B].
    */
   public final void toggleItem(TrashItem item) {
      List current = this.getSelection().getMultiSelectItems();
      if (current == null) {
         current = CollectionsKt.emptyList();
      }

      List updated = (List)CollectionsKt.toMutableList(current);
      if (updated.contains(item)) {
         updated.remove(item);
      } else {
         updated.add(item);
      }

      List newItems = (List)updated;
      if (newItems.isEmpty()) {
         newItems = (List)null;
      }

      // Mask 0 takes both passed values, so the bottom-sheet item is cleared as well.
      this.setSelection(TrashSelection.copy$default(this.getSelection(), (TrashItem)null, newItems, 0, (Object)null));
   }

   /**
    * Unlike resetSelection, this stores an empty list rather than null, so hasMultiSelectItems
    * still returns true. Mask 1 clears only the bottom-sheet item and keeps the passed list.
    */
   public final void clearSelection() {
      this.setSelection(new TrashSelection((TrashItem)null, (List)(new ArrayList()), 1, (DefaultConstructorMarker)null));
   }

   /**
    * Copies every displayed item into the multi-select list. Through mask 0 it also clears the
    * bottom-sheet item.
    */
   public final void selectAll() {
      List allItems = CollectionsKt.toMutableList(this.getState().getItems());
      this.setSelection(TrashSelection.copy$default(this.getSelection(), (TrashItem)null, allItems, 0, (Object)null));
   }

   public final void resetSelection() {
      this.setSelection(new TrashSelection((TrashItem)null, (List)null, 3, (DefaultConstructorMarker)null));
   }

   /**
    * Counts only the multi-select list and ignores the bottom-sheet item. Example: with no items
    * shown and nothing selected, 0 equals 0 and it returns true. With 3 items shown and 2 ticked,
    * it returns false.
    */
   public final boolean isAllSelected() {
      List selected = this.getSelection().getMultiSelectItems();
      int selectedCount;
      if (selected != null) {
         selectedCount = selected.size();
      } else {
         selectedCount = 0;
      }

      return selectedCount == this.getState().getItems().size();
   }

   /**
    * Sets the bottom-sheet item. With mask 0 it also sets the multi-select list to null.
    */
   public final void selectItem(TrashItem item) {
      this.setSelection(TrashSelection.copy$default(this.getSelection(), item, (List)null, 0, (Object)null));
   }

   public final void reload() {
      this.loadTrash();
   }

   /**
    * Sends the selected items to fetchDeletedItems, and RestoreCallback then shows a summary
    * snackbar and reloads. The targets are built when the call starts, and a retry rebuilds them
    * from the selection as it stands at retry time.
    */
   public final void restoreSelected() {
      this.getNavigator().navigateTo("loading");
      class RetryRestoreAction extends Lambda implements Function0 {
         RetryRestoreAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            TrashPresenter.this.restoreSelected();
         }
      }

      this.setRetryAction((Function0)(new RetryRestoreAction()));
      // Captured by the anonymous callback, so the success log names exactly what was sent.
      TrashTargets targets = this.buildTargets();
      ApiCallsKt.fetchDeletedItems(targets, (ResponseCallback)(new ResponseCallback() {
         @Override
         public void onResponse(ResponseWrapper responseWrapper) {
            responseWrapper.dispatch((ResultCallback)(new RestoreCallback(TrashPresenter.this, targets)));
         }
      }));
   }

   /**
    * Same flow as restoreSelected, but it goes through trashItems and PurgeCallback and shows no
    * snackbar. Besides its own retry action, it is called from showDeleteErrorDialog's confirm
    * action and from access$deleteSelected.
    */
   private final void deleteSelected() {
      this.getNavigator().navigateTo("loading");
      class RetryDeleteAction extends Lambda implements Function0 {
         RetryDeleteAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            TrashPresenter.this.deleteSelected();
         }
      }

      this.setRetryAction((Function0)(new RetryDeleteAction()));
      TrashTargets targets = this.buildTargets();
      ApiCallsKt.trashItems(targets, (ResponseCallback)(new ResponseCallback() {
         @Override
         public void onResponse(ResponseWrapper responseWrapper) {
            responseWrapper.dispatch((ResultCallback)(new PurgeCallback(TrashPresenter.this, targets)));
         }
      }));
   }

   /**
    * Sends no targets and ignores the selection; EmptyTrashCallback handles the result. Besides
    * its own retry action, it is called from showEmptyErrorDialog's confirm action and from
    * access$emptyTrash.
    */
   private final void emptyTrash() {
      this.getNavigator().navigateTo("loading");
      class RetryEmptyAction extends Lambda implements Function0 {
         RetryEmptyAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            TrashPresenter.this.emptyTrash();
         }
      }

      this.setRetryAction((Function0)(new RetryEmptyAction()));
      ApiCallsKt.emptyTrash((ResponseCallback)(new ResponseCallback() {
         @Override
         public void onResponse(ResponseWrapper responseWrapper) {
            responseWrapper.dispatch((ResultCallback)(new EmptyTrashCallback(TrashPresenter.this)));
         }
      }));
   }

   /**
    * Shared success step of restore, delete and empty. The selection is reset before reloading, so
    * items that were acted on are not left selected. If a load is already running, loadTrash drops
    * this one. The sync is requested for the root of the Private search scope.
    */
   private final void onRestoreFinished() {
      this.resetSelection();
      this.loadTrash();
      SyncScheduler.requestSync(RootManager.getRootIdForType(SearchScopeType.Private), null);
   }

   /**
    * Returns null for an empty selection. Otherwise it picks one of four strings from the count
    * and the shared path: one item with a path, one item without, several items with a shared
    * path, or several without. Example: two items under the same non-empty path pick the third
    * string, which gets only the path. One item named a.txt with a null path picks the second
    * string, which gets only the name.
    */
   private final SnackbarData buildSelectionMessage() {
      List items = this.getSelection().getAllItems();
      int size = items.size();
      boolean empty = items.isEmpty();
      String path = null;
      if (!empty) {
         TrashItem first = (TrashItem)CollectionsKt.first(items);
         // the path is only shown when every selected item has the same one
         samePath: {
            if (!items.isEmpty()) {
               for (Object element : items) {
                  TrashItem item = (TrashItem)element;
                  // A null path on any item, the first included, leaves path null, and so does any
                  // path that differs from the first.
                  if (item.getPath() != null && Intrinsics.areEqual(item.getPath(), first.getPath())) {
                     continue;
                  }

                  break samePath;
               }
            }

            path = first.getPath();
         }

         String fileName;
         if (items.size() == 1) {
            fileName = first.getItemName();
         } else {
            // With several items no single name applies. fileName is passed only in the
            // single-item branches.
            fileName = "";
         }

         String content;
         if (size == 1 && path != null && path.length() != 0) {
            content = AppContext.get().getString(2131952720, fileName, path);
         } else if (size == 1) {
            content = AppContext.get().getString(2131952719, fileName);
         } else if (path != null && path.length() != 0) {
            content = AppContext.get().getString(2131952718, path);
         } else {
            content = AppContext.get().getString(2131952717);
         }

         return new SnackbarData(0, content, null, 0, 0L, 28, null);
      }

      return null;
   }

   /**
    * Splits the selection into file names and folder names by isFolder, sending names only and not
    * paths. getAllItems keeps duplicates, so an item that is both the bottom-sheet item and in the
    * multi-select list is sent twice.
    */
   private final TrashTargets buildTargets() {
      List files = (List)(new ArrayList());
      List directories = (List)(new ArrayList());
      Iterable items = (Iterable)this.getSelection().getAllItems();

      for(Object element : items) {
         TrashItem item = (TrashItem)element;
         if (item.isFolder()) {
            directories.add(item.getItemName());
         } else {
            files.add(item.getItemName());
         }
      }

      return new TrashTargets(files, directories);
   }

   /**
    * The load callbacks come here. It clears busy so a later load can start. The action callbacks
    * call showErrorDialog directly and leave busy as it is.
    */
   private final void onError(ResponseWrapper.Error error) {
      this.busy = false;
      this.showErrorDialog(error);
   }

   /**
    * Builds an error dialog from a fixed message string, the error and getErrorMessage().
    * Dismissing it clears the dialog, and the retry action set earlier stays in place.
    */
   private final void showErrorDialog(ResponseWrapper.Error error) {
      String message = AppContext.get().getString(2131951894);

      class DismissErrorAction extends Lambda implements Function0 {
         DismissErrorAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            TrashPresenter.this.setDialog((DialogConfig)null);
         }
      }

      DialogConfig dialog = DialogConfig.Factory.createError$default(DialogConfig.factory, message, error, this.getErrorMessage(), null, (Function0)(new DismissErrorAction()), null, null, 104, null);
      this.setDialog(dialog);
   }

   /**
    * Success end of the load chain. It clears busy and navigates to the "empty" or "trash"
    * destination depending on values.isEmpty(). It then publishes the data and replaces the retry
    * action with NoOpAction, so retry no longer re-runs the load.
    */
   private final void showTrashContents(TrashValues values, List items) {
      this.busy = false;
      String state = values.isEmpty() ? "empty" : "trash";
      this.getNavigator().navigateTo(new NavigationTarget(state, true));
      this.setState(new TrashData(values, items));
      this.setRetryAction((Function0)NoOpAction.INSTANCE);
   }

   // entry points for the callback classes, which cannot reach the private members
   public static final void access$onError(TrashPresenter presenter, ResponseWrapper.Error error) {
      presenter.onError(error);
   }

   public static final void access$showTrashContents(TrashPresenter presenter, TrashValues values, List items) {
      presenter.showTrashContents(values, items);
   }

   public static final void access$deleteSelected(TrashPresenter presenter) {
      presenter.deleteSelected();
   }

   public static final void access$emptyTrash(TrashPresenter presenter) {
      presenter.emptyTrash();
   }

   public static final void access$onRestoreFinished(TrashPresenter presenter) {
      presenter.onRestoreFinished();
   }

   public static final SnackbarData access$buildSelectionMessage(TrashPresenter presenter) {
      return presenter.buildSelectionMessage();
   }

   public static final void access$showErrorDialog(TrashPresenter presenter, ResponseWrapper.Error error) {
      presenter.showErrorDialog(error);
   }

   /**
    * Shows a confirm dialog with the given title, text and action label. Confirming runs
    * deleteSelected, and the other action clears the dialog.
    */
   public final void showDeleteErrorDialog(String title, String text, String action) {
      class RetryDeleteDialogAction extends Lambda implements Function0 {
         RetryDeleteDialogAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            TrashPresenter.this.deleteSelected();
         }
      }

      class DismissDeleteDialogAction extends Lambda implements Function0 {
         DismissDeleteDialogAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            TrashPresenter.this.setDialog((DialogConfig)null);
         }
      }

      DialogConfig dialog = DialogConfig.Factory.createConfirm$default(DialogConfig.factory, title, text, (Function0)(new RetryDeleteDialogAction()), true, action, (Function0)(new DismissDeleteDialogAction()), null, null, 192, null);
      this.setDialog(dialog);
   }

   /**
    * Same as showDeleteErrorDialog, except that confirming runs emptyTrash.
    */
   public final void showEmptyErrorDialog(String title, String text, String action) {
      class RetryEmptyDialogAction extends Lambda implements Function0 {
         RetryEmptyDialogAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            TrashPresenter.this.emptyTrash();
         }
      }

      class DismissEmptyDialogAction extends Lambda implements Function0 {
         DismissEmptyDialogAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            TrashPresenter.this.setDialog((DialogConfig)null);
         }
      }

      DialogConfig dialog = DialogConfig.Factory.createConfirm$default(DialogConfig.factory, title, text, (Function0)(new RetryEmptyDialogAction()), true, action, (Function0)(new DismissEmptyDialogAction()), null, null, 192, null);
      this.setDialog(dialog);
   }
}
