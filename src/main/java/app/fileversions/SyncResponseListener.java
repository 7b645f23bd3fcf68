/*
 * Forwards the result of a shared-items request to a SetupViewModel: a success goes to its
 * applyResponse and an error to its showError, both through the view model's static bridge
 * methods.
 */
package app.fileversions;

import app.api.ResponseWrapper;
import app.api.ResultCallback;
import drive.net.responses.SharedItems;
import kotlin.jvm.internal.Intrinsics;

public final class SyncResponseListener implements ResultCallback<SharedItems> {
    final SetupViewModel viewModel;

    SyncResponseListener(SetupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
	public void onSuccess(SharedItems response) {
        handleResponse(response);
    }

    @Override
	public void onError(ResponseWrapper.Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        SetupViewModel.access$showError(viewModel, error);
    }

    /**
     * Rejects a null response before handing it on to the view model.
     */
    public void handleResponse(SharedItems response) {
        Intrinsics.checkNotNullParameter(response, "response");
        SetupViewModel.access$applyResponse(viewModel, response);
    }
}
