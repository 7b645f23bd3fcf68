/*
 * Last step of loading the trash. It takes the items in the order getSortedItems gives, keeps them
 * in the shared holder and hands them to the presenter for display, together with the trash values
 * FetchCallback stored earlier. A failure clears the busy flag and shows the error dialog.
 */
package app.fileversions;

import java.util.List;

import app.api.ResponseWrapper;
import app.api.ResultCallback;

import drive.net.responses.TrashContent;
import drive.net.responses.TrashValues;

import kotlin.jvm.internal.Ref;

public final class RestoreLoadCallback implements ResultCallback {
   final Ref.ObjectRef itemsRef;
   final TrashPresenter presenter;
   final Ref.ObjectRef valuesRef;

   RestoreLoadCallback(Ref.ObjectRef itemsRef, TrashPresenter presenter, Ref.ObjectRef valuesRef) {
      this.itemsRef = itemsRef;
      this.presenter = presenter;
      this.valuesRef = valuesRef;
   }

   public void onVersionsFetched(TrashContent response) {
      this.itemsRef.element = response.getSortedItems();
      // valuesRef was filled before the second request began, so it already holds the trash values
      // here.
      TrashPresenter.access$showTrashContents(this.presenter, (TrashValues)this.valuesRef.element, (List)this.itemsRef.element);
   }

   @Override
   public void onError(ResponseWrapper.Error error) {
      TrashPresenter.access$onError(this.presenter, error);
   }

   @Override
   public void onSuccess(Object response) {
      this.onVersionsFetched((TrashContent)response);
   }
}
