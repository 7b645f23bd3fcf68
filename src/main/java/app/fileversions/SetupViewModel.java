/*
 * Holds a view model's link shares and invite shares in Compose snapshot state and loads them from
 * the server for the private root. refresh sets a retry action, marks loading and calls
 * listPrivateRoots, but only when no sync of that root is running. The response goes to a
 * SyncResponseListener, which calls back into applyResponse on success or showError on failure.
 * Sync events for the private root start a new refresh. The loading flag from the base class stops
 * a second refresh or a sync request while a listing is in flight.
 */
package app.fileversions;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import animatedlist.DialogConfig;
import app.api.ApiCallsKt;
import app.api.ResponseCallback;
import app.api.ResponseWrapper;
import app.navigation.NavigationTarget;
import app.context.AppContext;
import kotlin.Unit;
import com.calralia.drive.sync.SyncScheduler;
import drive.net.responses.SharedItems;
import drive.settings.RootManager;
import drive.settings.SearchScopeType;
import events.SyncEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewmodel.BaseFileViewModel;

import java.util.ArrayList;
import java.util.List;

public final class SetupViewModel extends BaseFileViewModel {
    /**
     * Holds the current MySharesData; with structural equality, writing a value equal to the
     * current one is not seen as a change.
     */
    private final MutableState state;

    public SetupViewModel() {
        super();
        // default-argument overloads: the int masks mark the omitted parameters
        state = SnapshotStateKt.mutableStateOf(new MySharesData(null, null, 3, null), SnapshotStateKt.structuralEqualityPolicy());
    }

    private final void setState(MySharesData data) {
        state.setValue(data);
    }

    /**
     * Static bridge that lets SyncResponseListener reach the private showError.
     */
    public static final void access$showError(SetupViewModel viewModel, ResponseWrapper.Error error) {
        viewModel.showError(error);
    }

    /**
     * Static bridge that lets SyncResponseListener reach the private applyResponse.
     */
    public static final void access$applyResponse(SetupViewModel viewModel, SharedItems response) {
        viewModel.applyResponse(response);
    }

    /**
     * Shows an error dialog built from a string resource, the failed response and the base class's
     * error message; its dismiss callback clears the dialog with showDialog(null).
     */
    private final void showError(ResponseWrapper.Error error) {
        DialogConfig.Factory dialogFactory = DialogConfig.factory;
        String string = AppContext.getContext().getString(2131951894);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        final class DismissDialog extends Lambda implements Function0 {
            DismissDialog() {
                super(0);
            }

            public final void run() {
                SetupViewModel.this.showDialog(null);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        showDialog(DialogConfig.Factory.createError$default(dialogFactory, string, error, getErrorMessage(), null, new DismissDialog(), null, null, 104, null));
    }

    /**
     * An empty result needs both lists empty: with no links and one invite the section is
     * "myShares". The state is written only for "myShares", so an empty result navigates away but
     * keeps the previous lists.
     */
    private final void applyResponse(SharedItems response) {
        List linkShares = response.getLinks();
        List inviteShares = response.getInvites();
        String sectionName;
        if (linkShares.isEmpty() && inviteShares.isEmpty()) {
            sectionName = "empty";
        } else {
            sectionName = "myShares";
        }
        getNavigator().navigateTo(new NavigationTarget(sectionName, true));
        if (Intrinsics.areEqual(sectionName, "myShares")) {
            setState(getState().copy(linkShares, inviteShares));
        }
        // Once a response has been applied, retry is replaced by the do-nothing action instead of
        // calling refresh again.
        setRetryAction(EmptyAction.INSTANCE);
    }

    /**
     * Refreshes only when the event's root id equals the private root's id; events for other roots
     * are ignored.
     */
    public final void onSyncEvent(SyncEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (Intrinsics.areEqual(RootManager.getRootIdForType(SearchScopeType.Private), event.getRootId())) {
            refresh();
        }
    }

    public final MySharesData getState() {
        return (MySharesData) state.getValue();
    }

    /**
     * Rebuilds both lists without the items whose object id equals id. Items with a null object id
     * are always kept. For example, with id 7 and link ids 7, null, 3, the links kept are null and
     * 3.
     */
    public final void removeItemById(int id) {
        MySharesData current = getState();
        Iterable linkShares = getState().getLinkShares();
        ArrayList keptLinks = new ArrayList<>();
        for (Object element : linkShares) {
            Object item;
            Object kept = item = element;
            Integer objectId = ((FileItem) item).getObjectId();
            if (objectId == null || objectId.intValue() != id) {
                keptLinks.add(kept);
            }
        }
        Iterable inviteShares = getState().getInviteShares();
        ArrayList keptInvites = new ArrayList<>();
        for (Object element : inviteShares) {
            Object item;
            Object kept = item = element;
            Integer objectId = ((FileItem) item).getObjectId();
            if (objectId == null || objectId.intValue() != id) {
                keptInvites.add(kept);
            }
        }
        // Both lists are replaced in one copy, so observers see a single state change.
        setState(current.copy(keptLinks, keptInvites));
    }

    /**
     * Returns at once while a listing is loading, so overlapping requests never start.
     */
    public final void refresh() {
        if (isLoading()) {
            return;
        }
        final class RefreshAction extends Lambda implements Function0 {
            RefreshAction() {
                super(0);
            }

            public final void run() {
                SetupViewModel.this.refresh();
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }
        // The retry action is set before the sync check, so retry is available even when the
        // network call below is skipped.
        setRetryAction(new RefreshAction());
        // While a sync of the private root is running, no listing is requested; onSyncEvent
        // refreshes later when that root reports an event.
        if (!SyncScheduler.isRunningRoot(RootManager.getRootIdForType(SearchScopeType.Private))) {
            setLoading(true);
            ApiCallsKt.listPrivateRoots(new ResponseCallback() {
                @Override
                public void onResponse(ResponseWrapper responseWrapper) {
                    Intrinsics.checkNotNullParameter(responseWrapper, "responseWrapper");
                    // Loading is cleared before dispatch, so success and error handlers both see
                    // it as finished.
                    setLoading(false);
                    responseWrapper.dispatch(new SyncResponseListener(SetupViewModel.this));
                }
            });
        }
    }

    /**
     * Runs action straight away when the item has an object id; otherwise it shows a message
     * dialog with title and text instead, whose dismiss callback clears the dialog.
     */
    public final void runOrConfirm(FileItem item, String title, String text, Function0 action) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(action, "action");
        if (item.getObjectId() != null) {
            action.invoke();
        } else {
            final class DismissAction extends Lambda implements Function0 {
                DismissAction() {
                    super(0);
                }

                public final void run() {
                    SetupViewModel.this.showDialog(null);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }
            showDialog(DialogConfig.Factory.createMessage$default(DialogConfig.factory, title, text, EmptyDismissAction.INSTANCE, null, new DismissAction(), 8, null));
        }
    }

    /**
     * Asks the scheduler to sync the private root unless a listing is loading.
     */
    public final void startSync() {
        if (isLoading()) {
            return;
        }
        SyncScheduler.requestSync(RootManager.getRootIdForType(SearchScopeType.Private), null);
    }
}
