/*
 * Receives the raw response of the trash fetch that TrashPresenter.loadTrash starts. It passes the
 * response to a new FetchCallback through dispatch, handing on the two shared holders and the
 * presenter unchanged.
 */
package app.fileversions;

import app.api.ResponseCallback;
import app.api.ResponseWrapper;
import app.api.ResultCallback;

import kotlin.jvm.internal.Ref;

public final class LoadTrashListener implements ResponseCallback {
   final Ref.ObjectRef valuesRef;
   final Ref.ObjectRef itemsRef;
   final TrashPresenter presenter;

   LoadTrashListener(Ref.ObjectRef valuesRef, Ref.ObjectRef itemsRef, TrashPresenter presenter) {
      this.valuesRef = valuesRef;
      this.itemsRef = itemsRef;
      this.presenter = presenter;
   }

   @Override
   public void onResponse(ResponseWrapper responseWrapper) {
      responseWrapper.dispatch((ResultCallback)(new FetchCallback(this.valuesRef, this.itemsRef, this.presenter)));
   }
}
