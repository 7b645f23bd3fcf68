/*
 * Receives the raw response of the private-items listing that FetchCallback starts. It dispatches
 * that response to a RestoreLoadCallback, passing on the holder that already contains the trash
 * values and the holder for the items.
 */
package app.fileversions;

import app.api.ResponseCallback;
import app.api.ResponseWrapper;
import app.api.ResultCallback;

import kotlin.jvm.internal.Ref;

public final class ResponseWrapperCallback implements ResponseCallback {
   final Ref.ObjectRef itemsRef;
   final TrashPresenter presenter;
   final Ref.ObjectRef valuesRef;

   ResponseWrapperCallback(Ref.ObjectRef itemsRef, TrashPresenter presenter, Ref.ObjectRef valuesRef) {
      this.itemsRef = itemsRef;
      this.presenter = presenter;
      this.valuesRef = valuesRef;
   }

   @Override
   public void onResponse(ResponseWrapper responseWrapper) {
      responseWrapper.dispatch((ResultCallback)(new RestoreLoadCallback(this.itemsRef, this.presenter, this.valuesRef)));
   }
}
