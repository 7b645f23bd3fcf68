/*
 * First step of loading the trash. It receives the trash values, stores them in the shared holder
 * and starts the second request, the private-items listing, whose response goes through
 * ResponseWrapperCallback. A failure here clears the presenter's busy flag and shows its error
 * dialog.
 */
package app.fileversions;

import app.api.ApiCallsKt;
import app.api.ResponseCallback;
import app.api.ResponseWrapper;
import app.api.ResultCallback;

import drive.net.responses.TrashValues;

import kotlin.jvm.internal.Ref;

public final class FetchCallback implements ResultCallback {
   final Ref.ObjectRef valuesRef;
   final Ref.ObjectRef itemsRef;
   final TrashPresenter presenter;

   FetchCallback(Ref.ObjectRef valuesRef, Ref.ObjectRef itemsRef, TrashPresenter presenter) {
      this.valuesRef = valuesRef;
      this.itemsRef = itemsRef;
      this.presenter = presenter;
   }

   public void onTrashFetched(TrashValues response) {
      Ref.ObjectRef values = this.valuesRef;
      // Stored here so RestoreLoadCallback can pair these values with the item list once the
      // second request returns.
      values.element = response;
      ApiCallsKt.listPrivateItems((ResponseCallback)(new ResponseWrapperCallback(this.itemsRef, this.presenter, values)));
   }

   @Override
   public void onError(ResponseWrapper.Error error) {
      TrashPresenter.access$onError(this.presenter, error);
   }

   @Override
   public void onSuccess(Object values) {
      this.onTrashFetched((TrashValues)values);
   }
}
