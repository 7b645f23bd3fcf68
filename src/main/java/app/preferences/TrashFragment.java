/*
 * Shows the trash list in Jetpack Compose inside a ComposeView, backed by a TrashPresenter view
 * model that is created lazily in this fragment's own ViewModelStore. onCreate starts the trash
 * load, and onViewCreated binds the layout, sets the compose content, keeps it hidden until
 * navigation reaches a top destination, and installs the options menu and the action mode
 * callback. renderNavigation registers a nav controller with the presenter's navigator and then
 * calls renderScreen. renderScreen watches the dialog, snackbar, selection and trash values
 * through OnChange, and hosts a NavHost with loading, trash, empty and offline routes. renderTrash
 * builds an animated column with a header row and one row per item, whose callbacks select, toggle
 * or open details through the presenter. Restore and Delete events from the event bus reach
 * onBottomSheetEvent only between onStart and onStop.
 */
package app.preferences;

import app.ui.sheet.BaseScreenFragment;

import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import animatedlist.DialogConfig;

import androidx.compose.material3.pulltorefresh.PullToRefreshState;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.drive.ContextExtensionsKt;

import app.ui.binding.BottomNavBinding;
import app.ui.binding.LoadingBinding;
import app.ui.compose.ComposeJava;

import app.fileversions.TrashData;
import app.fileversions.TrashItem;
import app.fileversions.TrashPresenter;
import app.fileversions.TrashSelection;
import app.navigation.NavigationHandler;
import app.navigation.NavigationUtilsKt;
import events.BottomSheetAction;
import events.BottomSheetEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import androidx.navigation.NavDestination;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import app.deeplink.DeepLink;
import app.drive.TextAnimator;
import kotlin.collections.CollectionsKt;
import animatedlist.AppTheme;
import animatedlist.DialogsKt;
import animatedlist.SnackbarData;
import app.deeplink.BottomNavigationKt;
import app.drive.ComposeUtilKt;
import app.drive.LayoutUtilsKt;
import animatedlist.ItemPosition;
import animatedlist.AnimatedLazyListItem;
import animatedlist.AnimatedLazyListKt;
import animatedlist.BannerKt;
import app.banner.Message;
import app.banner.MessageType;
import com.calralia.drive.ui.activities.MainActivity;
import app.ui.sheet.ListItems;

/**
 * The layout resource id goes to the base class. binding and actionModeCallback are filled in
 * during onViewCreated, and every reader checks them against null and throws Kotlin's
 * UninitializedPropertyAccessException, so a read before the view exists fails loudly instead of
 * returning null.
 */
public final class TrashFragment extends BaseScreenFragment {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_FLAGS = 8;
    /**
     * Assigned once per view in onViewCreated. Composables, the snackbar consumer and the action
     * mode callback all read it through access$getBinding or directly, and each of those reads
     * checks for null.
     */
    private LoadingBinding binding;
    /**
     * Holds the TrashPresenter. The value is resolved on the first getViewModel() call and then
     * reused, so every caller in this class works with the same presenter instance.
     */
    private final Lazy viewModel;
    /**
     * Built by initActionModeCallback and handed to MainActivity in updateActionMode whenever a
     * multi-select list appears while no action mode is running.
     */
    private ActionMode.Callback actionModeCallback;

    /**
     * Builds the view model lazily through createViewModelLazy, with three producers for the
     * store, the creation extras and the factory. Each producer reads the same owner, so the
     * presenter lives in this fragment's ViewModelStore.
     */
    public TrashFragment() {
        super(2131558489);
        // The owner producer returns the fragment itself, so the store, extras and factory below
        // all come from this fragment.
        Function0 ownerProducer = new Function0() {
            @Override
            public Object invoke() {
                return TrashFragment.this;
            }
        };
        // NONE skips synchronization. The value is always the fragment, so even a repeated
        // initialization yields the same object.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        // The store producer returns the owner's ViewModelStore. The presenter is created in it
        // the first time viewModel.getValue() runs.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrashPresenter.class), new Function0() {
            @Override
            public Object invoke() {
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            }
        }, new Function0() {
            // The extras come from the owner when it implements
            // HasDefaultViewModelProviderFactory. Otherwise CreationExtras.Empty is used, so the
            // factory always gets a non-null extras object.
            @Override
            public Object invoke() {
                CreationExtras extras = null;
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
        }, new Function0() {
            // The owner's default factory is used when the owner provides a non-null one.
            // Otherwise the code falls back to this fragment's default factory, and the not-null
            // check throws a NullPointerException if that is also null.
            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory;
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return factory;
                }
                factory = TrashFragment.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                return factory;
            }
        });
    }

    /**
     * These static bridges let the nested lambda classes below reach private members. Each one
     * forwards its arguments unchanged to the matching private method or field.
     */
    public static final void access$renderNavigation(TrashFragment fragment, Composer composer, int changed) {
        fragment.renderNavigation(composer, changed);
    }

    public static final void access$renderScreen(TrashFragment fragment, NavHostController navController, Composer composer, int changed) {
        fragment.renderScreen(navController, composer, changed);
    }

    public static final void access$renderTrash(TrashFragment fragment, TrashData stateValue, TrashSelection selectionState, boolean multiSelectActivated, Composer composer, int changed) {
        fragment.renderTrash(stateValue, selectionState, multiSelectActivated, composer, changed);
    }

    public static final void access$renderTrashHeader(TrashFragment fragment, long availableSpace, Composer composer, int changed) {
        fragment.renderTrashHeader(availableSpace, composer, changed);
    }

    /**
     * Returns the raw field, which may still be null. Every caller in this class checks it and
     * throws if it is.
     */
    public static final LoadingBinding access$getBinding(TrashFragment fragment) {
        return fragment.binding;
    }

    public static final TrashPresenter access$getViewModel(TrashFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void access$showItemDetails(TrashFragment fragment, Function0 openVersions) {
        fragment.showItemDetails(openVersions);
    }

    public static final void access$showLoadingState(TrashFragment fragment) {
        fragment.showLoadingState();
    }

    public static final void access$updateActionMode(TrashFragment fragment, TrashSelection selectionState) {
        fragment.updateActionMode(selectionState);
    }

    /**
     * The first call creates the presenter through the lazy above, and later calls return the same
     * instance.
     */
    private final TrashPresenter getViewModel() {
        return (TrashPresenter) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model's loadTrash() runs once, when the fragment is created, and not on every view
        // rebuild.
        getViewModel().loadTrash();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration with the event bus is paired with unregistration in onStop. The two calls must
        // stay balanced, or events would arrive after the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors the register call in onStart, so onBottomSheetEvent can only be invoked while
        // the fragment is started.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The order of steps matters. The binding must be set before the compose content can read it,
     * and the action mode callback is built before any selection change can reach
     * updateActionMode.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The activity title is set from a string resource each time the view is created.
        requireActivity().setTitle(2131951862);
        // The binding wraps the inflated view. It exposes the composeView, the progressIndicator,
        // the bottomNavigationContainer and the root ConstraintLayout used below.
        LoadingBinding viewBinding = LoadingBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(...)");
        binding = viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        ComposeView composeView = viewBinding.composeView;
        // The composition is disposed when the view tree's lifecycle owner is destroyed, which
        // ties the compose content to the same view lifetime as the binding.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // This is the root composable for the ComposeView. It only delegates to renderNavigation,
        // passing 8 as the changed flags.
        final class ViewCreatedContent extends Lambda implements Function2 {
            ViewCreatedContent() {
                super(2);
            }

            public final void a(Composer innerComposer, int flags) {
                // The body is skipped when the flag bits report no changed input and the composer
                // is already skipping. Otherwise renderNavigation runs again.
                if ((flags & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1092442470, flags, -1, "com.calralia.drive.ui.fragments.TrashFragment.onViewCreated.<anonymous>.<anonymous> (TrashFragment.kt:98)");
                    }
                    TrashFragment.access$renderNavigation(TrashFragment.this, innerComposer, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                a((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
        }
        // The lambda key matches the key passed to traceEventStart above, so trace output and the
        // composition group refer to the same lambda.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1092442470, true, new ViewCreatedContent()));
        // The compose view starts out invisible, which keeps its layout space. showLoadingState
        // makes it visible once navigation reaches a destination for which NavigationUtilsKt.isTopDestination holds.
        composeView.setVisibility(4);
        // updateActionMode reads actionModeCallback and throws if it is still unset, so the
        // callback is built here, during view creation.
        initActionModeCallback();

        // The provider is bound to the view lifecycle owner with the RESUMED state. Its menu
        // therefore appears only while the view is resumed and is removed when the view is
        // destroyed.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onPrepareMenu(Menu menu) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                // The three item ids below are the ones onMenuItemSelected routes to
                // showEmptyErrorDialog, clearSelection and selectAll. All three are visible only
                // while the presenter's item list is non-empty. With zero items, z is false and
                // all three are hidden.
                boolean z = !TrashFragment.access$getViewModel(TrashFragment.this).getState().getItems().isEmpty();
                menu.findItem(2131362384).setVisible(z);
                menu.findItem(2131362390).setVisible(z);
                menu.findItem(2131362391).setVisible(z);
                MenuItem item3 = menu.findItem(2131362381);
                Context context = TrashFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // This item is visible only when ContextExtensionsKt.canOpenDeepLinks(context) holds. The same check decides
                // whether the click branch on line 248 can be reached.
                item3.setVisible(ContextExtensionsKt.canOpenDeepLinks(context));
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // The method returns true when one of the four known ids was handled and false
                // otherwise, so the menu host can offer unknown items to other handlers.
                boolean z = true;
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                // This asks the presenter to show a confirmation dialog built from three strings.
                // The dialog then appears through renderScreen, which draws OxDialog while
                // getDialog() is non-null.
                if (itemId == 2131362384) {
                    TrashPresenter trashViewModel = TrashFragment.access$getViewModel(TrashFragment.this);
                    String title = TrashFragment.this.getString(2131952714);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String message = TrashFragment.this.getString(2131952713);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    String confirm = TrashFragment.this.getString(2131952712);
                    Intrinsics.checkNotNullExpressionValue(confirm, "getString(...)");
                    trashViewModel.showEmptyErrorDialog(title, message, confirm);
                } else if (itemId == 2131362390) {
                    // Clears the multi-select list in the presenter. The selection OnChange in
                    // renderScreen then passes the new selection to updateActionMode.
                    TrashFragment.access$getViewModel(TrashFragment.this).clearSelection();
                } else if (itemId == 2131362391) {
                    // Marks every item as selected through the presenter.
                    TrashFragment.access$getViewModel(TrashFragment.this).selectAll();
                } else if (itemId == 2131362381) {
                    // Opens the trash root screen as a deep link. onPrepareMenu shows this item
                    // only when canOpenDeepLinks(context) holds, so the branch is only reachable
                    // in that case.
                    Context context = TrashFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    ContextExtensionsKt.openDeepLink(context, DeepLink.RootScreen.TRASH);
                } else {
                    // Any other id is reported as not handled.
                    z = false;
                }
                return z;
            }

            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(2131689486, menu);
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Keeps the activity's action mode in step with the selection, in three cases. A non-null list
     * with no running mode starts the mode with actionModeCallback. A non-null list with a running
     * mode invalidates it, so onPrepareActionMode refreshes the title count. A null list finishes
     * the mode. For example, going from two selected items to three takes the invalidate path and
     * the title is rebuilt with 3.
     */
    private final void updateActionMode(TrashSelection selectionState) {
        // MainActivity hosts the action mode, and this class only asks it to start, invalidate or
        // finish.
        MainActivity actionModeHost = MainActivity.from(this);
        if (selectionState.getMultiSelectItems() != null) {
            if (!actionModeHost.isActionModeActive()) {
                ActionMode.Callback callback = this.actionModeCallback;
                // This throws if initActionModeCallback has not run yet, which onViewCreated rules
                // out once the view exists.
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actionModeCallback");
                    callback = null;
                }
                actionModeHost.startActionMode(callback);
            } else {
                actionModeHost.invalidateActionMode();
            }
        } else {
            actionModeHost.finishActionMode();
        }
    }

    /**
     * Hides the progress indicator and shows the compose view. Its only caller is
     * DestinationListener, and repeated calls leave the same visibility, so running it on every
     * top destination change does no harm.
     */
    private final void showLoadingState() {
        LoadingBinding currentBinding = this.binding;
        LoadingBinding resolvedBinding = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // The indicator is read from the binding, which must already be set. Otherwise Kotlin's
        // uninitialized-property exception is thrown.
        CircularProgressIndicator d = currentBinding.progressIndicator;
        Intrinsics.checkNotNullExpressionValue(d, "loading");
        // The loading indicator is hidden.
        // The compose content is then made visible.
        d.setVisibility(8);
        // The binding is read a second time with its own null check before the compose view is
        // made visible.
        LoadingBinding latestBinding = this.binding;
        if (latestBinding != null) {
            resolvedBinding = latestBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The value 0 is View.VISIBLE. It replaces the invisible state set in onViewCreated.
        resolvedBinding.composeView.setVisibility(0);
    }

    private final void showItemDetails(Function0 openVersions) {
        // The optional callback runs before the details sheet is opened. Callers use it to pass
        // the tapped item to the view model with selectItem(item), so that getSelection().getBottomSheetItem() below returns that item.
        if (openVersions != null) {
            openVersions.invoke();
        }
        // The sheet item is read after the callback has run. If the presenter reports no bottom
        // sheet item, nothing opens.
        TrashItem selectedItem = getViewModel().getSelection().getBottomSheetItem();
        if (selectedItem != null) {
            // The sheet goes on the parent fragment manager, tagged with its simple class name.
            // Restore and Delete events posted on the event bus are handled separately by
            // onBottomSheetEvent.
            TrashBottomSheet.Companion.newInstance(selectedItem).show(getParentFragmentManager(), TrashBottomSheet.class.getSimpleName());
        }
    }

    /**
     * This composable remembers a nav controller, registers it with the presenter's navigator
     * together with a destination listener, and then renders the screen with that controller. The
     * restart group lets Compose recompose this method on its own.
     */
    private final void renderNavigation(Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(1677186061);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1677186061, changed, -1, "com.calralia.drive.ui.fragments.TrashFragment.Navigation (TrashFragment.kt:225)");
        }
        // The replaceable group wraps the remember and register calls, so they keep their slot
        // positions from one recomposition to the next.
        composer.startReplaceableGroup(-1562357378);
        // No extra navigators are passed in. The remembered controller is the same object on every
        // recomposition, which is why the navigator can hold on to it.
        NavHostController rememberNavController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 8);
        NavigationHandler navigator = getViewModel().getNavigator();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // This is called with each destination the nav controller reaches. It reveals the compose
        // content only for destinations that NavigationUtilsKt.isTopDestination accepts, and
        // ignores the rest.
        final class DestinationListener extends Lambda implements Function1 {
            DestinationListener() {
                super(1);
            }

            public final void a(NavDestination destination) {
                Intrinsics.checkNotNullParameter(destination, "destination");
                if (NavigationUtilsKt.isTopDestination(destination)) {
                    TrashFragment.access$showLoadingState(TrashFragment.this);
                }
            }

            @Override
            public Object invoke(Object p1) {
                a((NavDestination) p1);
                return Unit.INSTANCE;
            }
        }
        // The nav controller is remembered across recompositions. The destination listener shows
        // the content once a destination that NavigationUtilsKt.isTopDestination accepts is reached.
        navigator.Register(rememberNavController, activity, new DestinationListener(), composer, 4168, 0);
        composer.endReplaceableGroup();
        // The same remembered controller is passed on, so the NavHost in renderScreen and the
        // navigator work on one back stack.
        renderScreen(rememberNavController, composer, 72);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns a scope only when this group can be recomposed by itself. The
        // stored lambda then calls this method again with the same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class NavigationRetry extends Lambda implements Function2 {
                NavigationRetry() {
                    super(2);
                }

                public final void a(Composer innerComposer, int flags) {
                    // The lowest bit is ORed into the changed flags. Compose uses that bit to
                    // force the body to run instead of skipping it.
                    TrashFragment.access$renderNavigation(TrashFragment.this, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    a((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new NavigationRetry());
        }
    }

    /**
     * Sets up pull-to-refresh and four OnChange pairs: dialog, snackbar, selection and trash data.
     * It then draws a themed scaffold holding the NavHost, the refresh indicator and an optional
     * dialog. The restart scope at the end re-enters this method with the same controller.
     */
    private final void renderScreen(NavHostController navController, Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(268046746);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(268046746, changed, -1, "com.calralia.drive.ui.fragments.TrashFragment.Screen (TrashFragment.kt:239)");
        }
        composer.startReplaceableGroup(1977534089);
        // The pull-to-refresh state is remembered across recompositions. The 0.0F and the trailing
        // 3 leave the state's optional parameters at their defaults.
        PullToRefreshState listState = ComposeJava.rememberPullToRefreshState(0.0F, null, composer, 0, 3);
        final class RefreshAction extends Lambda implements Function0 {
            RefreshAction() {
                super(0);
            }

            public final void a() {
                TrashFragment.access$getViewModel(TrashFragment.this).reload();
            }

            @Override
            public Object invoke() {
                a();
                return Unit.INSTANCE;
            }
        }
        // The refresh action calls the presenter's reload(). The refresh state is the same one
        // wired into the nested scroll modifier further down.
        ComposeUtilKt.OnRefresh(listState, new RefreshAction(), composer, 0);
        composer.endReplaceableGroup();
        // Each OnChange call below takes a provider, which reads one presenter value, and a
        // consumer, which acts on that value.
        final class DialogConfigProvider extends Lambda implements Function0 {
            DialogConfigProvider() {
                super(0);
            }

            @Override
            public final DialogConfig invoke() {
                return TrashFragment.access$getViewModel(TrashFragment.this).getDialog();
            }
        }
        final class DialogConfigConsumer extends Lambda implements Function1 {
            DialogConfigConsumer() {
                super(1);
            }

            public final void a(DialogConfig dialogConfig) {
                // Hands the route of the list destination and the current dialog, which may be
                // null, to the navigator's navigateIfLoading.
                TrashFragment.access$getViewModel(TrashFragment.this).getNavigator().navigateIfLoading("trash", dialogConfig);
            }

            @Override
            public Object invoke(Object p1) {
                a((DialogConfig) p1);
                return Unit.INSTANCE;
            }
        }
        getViewModel().OnChange(new DialogConfigProvider(), new DialogConfigConsumer(), composer, 0);
        final class SnackbarDataProvider extends Lambda implements Function0 {
            SnackbarDataProvider() {
                super(0);
            }

            @Override
            public final SnackbarData invoke() {
                return TrashFragment.access$getViewModel(TrashFragment.this).getSnackbar();
            }
        }
        final class SnackbarDataConsumer extends Lambda implements Function1 {
            SnackbarDataConsumer() {
                super(1);
            }

            public final void a(SnackbarData data) {
                // A null snackbar value is ignored. A non-null one is shown on the binding's root
                // layout, so it appears inside this fragment's own view.
                if (data != null) {
                    LoadingBinding currentBinding = TrashFragment.access$getBinding(TrashFragment.this);
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }
                    ConstraintLayout root = currentBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    data.show(root);
                }
            }

            @Override
            public Object invoke(Object p1) {
                a((SnackbarData) p1);
                return Unit.INSTANCE;
            }
        }
        getViewModel().OnChange(new SnackbarDataProvider(), new SnackbarDataConsumer(), composer, 0);
        final class SelectionProvider extends Lambda implements Function0 {
            SelectionProvider() {
                super(0);
            }

            @Override
            public final TrashSelection invoke() {
                return TrashFragment.access$getViewModel(TrashFragment.this).getSelection();
            }
        }
        final class SelectionConsumer extends Lambda implements Function1 {
            SelectionConsumer() {
                super(1);
            }

            /**
             * Every selection value is passed to updateActionMode, which starts, refreshes or
             * finishes the action mode to match it.
             */
            public final void a(TrashSelection it) {
                Intrinsics.checkNotNullParameter(it, "it");
                TrashFragment.access$updateActionMode(TrashFragment.this, it);
            }

            @Override
            public Object invoke(Object p1) {
                a((TrashSelection) p1);
                return Unit.INSTANCE;
            }
        }
        getViewModel().OnChange(new SelectionProvider(), new SelectionConsumer(), composer, 0);
        final class TrashDataProvider extends Lambda implements Function0 {
            TrashDataProvider() {
                super(0);
            }

            @Override
            public final TrashData invoke() {
                return TrashFragment.access$getViewModel(TrashFragment.this).getState();
            }
        }
        final class TrashDataConsumer extends Lambda implements Function1 {
            TrashDataConsumer() {
                super(1);
            }

            public final void a(TrashData it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // getActivity() can return null when the fragment is not attached. In that case
                // the menu refresh is skipped instead of failing.
                FragmentActivity activity = TrashFragment.this.getActivity();
                if (activity != null) {
                    // Every change to the trash data calls invalidateMenu() on the activity, if one is
                    // attached, so that the options menu visibility above is recalculated.
                    activity.invalidateMenu();
                }
            }

            @Override
            public Object invoke(Object p1) {
                a((TrashData) p1);
                return Unit.INSTANCE;
            }
        }
        getViewModel().OnChange(new TrashDataProvider(), new TrashDataConsumer(), composer, 0);
        // This lambda is the content of ThemeSurface. It draws the scaffold and then the
        // presenter's dialog if one is set, so the dialog is emitted after the list and its
        // container.
        final class ScreenSlot extends Lambda implements Function2 {
            ScreenSlot() {
                super(2);
            }

            public final void a(Composer innerComposer, int flags) {
                if ((flags & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1877086352, flags, -1, "com.calralia.drive.ui.fragments.TrashFragment.Screen.<anonymous> (TrashFragment.kt:261)");
                    }
                    // The scaffold's slot parameters are left null or at their defaults. Only its
                    // content lambda is supplied, and it receives the scaffold padding.
                    ComposeJava.scaffold(null, null, null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.composableLambda(innerComposer, -2143459425, true, new Function3() {
                        @Override
                        public Object invoke(Object paddingValue, Object composerValue, Object flagsValue) {
                            PaddingValues padding = (PaddingValues) paddingValue;
                            Composer contentComposer = (Composer) composerValue;
                            int contentFlags = ((Number) flagsValue).intValue();
                            Intrinsics.checkNotNullParameter(padding, "$anonymous$parameter$0$");
                            // This is the same skip check as the other lambdas, adapted to this
                            // lambda's three parameters.
                            if ((contentFlags & 0x51) == 16 && contentComposer.getSkipping()) {
                                contentComposer.skipToGroupEnd();
                            } else {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-2143459425, contentFlags, -1, "com.calralia.drive.ui.fragments.TrashFragment.Screen.<anonymous>.<anonymous> (TrashFragment.kt:262)");
                                }
                                Modifier.Companion modifier = Modifier.Companion;
                                // Nested scroll events from the list are sent to the pull-refresh
                                // state, so an over-scroll at the top starts reload().
                                Modifier scrollModifier = ComposeJava.nestedScrollDefault(modifier, listState.getNestedScrollConnection(), null, 2, null);
                                // What follows is an inline Box layout with a TopStart alignment.
                                // It creates or reuses a layout node, sets its measure policy,
                                // composition locals and key hash, and applies the scroll
                                // modifier.
                                contentComposer.startReplaceableGroup(733328855);
                                Alignment.Companion alignment = Alignment.Companion;
                                MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, contentComposer, 0);
                                contentComposer.startReplaceableGroup(-1323940314);
                                int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                                CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
                                ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                                Function0 nodeConstructor = nodeFactory.getConstructor();
                                Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(scrollModifier);
                                // invalidApplier fails when no applier is attached, so a node is
                                // never created without somewhere to attach it.
                                if (contentComposer.getApplier() == null) {
                                    ComposablesKt.invalidApplier();
                                }
                                contentComposer.startReusableNode();
                                // A new node is created while the composer is inserting, which
                                // happens on the first composition. Later recompositions reuse the
                                // existing node.
                                if (contentComposer.getInserting()) {
                                    contentComposer.createNode(nodeConstructor);
                                } else {
                                    contentComposer.useNode();
                                }
                                Composer updater = ComposeJava.updater(contentComposer);
                                ComposeJava.updaterSet(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
                                ComposeJava.updaterSet(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                                Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
                                // The key hash is written only when the node is new or the
                                // remembered hash differs, which avoids a redundant set on every
                                // recomposition.
                                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                                    updater.updateRememberedValue(compositeKeyHash);
                                    updater.apply(compositeKeyHash, setCompositeKeyHash);
                                }
                                // The materialized scroll modifier is applied to the node, which
                                // connects the nested scroll to the pull-to-refresh state.
                                skippableUpdate.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater(contentComposer)), contentComposer, 0);
                                contentComposer.startReplaceableGroup(2058660585);
                                BoxScope boxScope = BoxScopeInstance.INSTANCE;
                                // Content for the trash route. It reads the presenter's state and
                                // selection fresh each time it composes, and renders the list with
                                // the focus setting derived from the context.
                                final class TrashDestination extends Lambda implements Function3 {
                                    TrashDestination() {
                                        super(3);
                                    }

                                    public final void a(NavBackStackEntry entry, Composer destinationComposer, int destinationFlags) {
                                        Intrinsics.checkNotNullParameter(entry, "it");
                                        if (ComposerKt.isTraceInProgress()) {
                                            ComposerKt.traceEventStart(123634709, destinationFlags, -1, "com.calralia.drive.ui.fragments.TrashFragment.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TrashFragment.kt:272)");
                                        }
                                        TrashData stateValue = TrashFragment.access$getViewModel(TrashFragment.this).getState();
                                        TrashSelection selectionState = TrashFragment.access$getViewModel(TrashFragment.this).getSelection();
                                        Context contextLocal = TrashFragment.this.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(contextLocal, "requireContext(...)");
                                        // Multi-select begins as active when LayoutUtilsKt.shouldRequestFocus(context)
                                        // holds. That value also decides whether the first row
                                        // gets the focus requester.
                                        TrashFragment.access$renderTrash(TrashFragment.this, stateValue, selectionState, LayoutUtilsKt.shouldRequestFocus(contextLocal), destinationComposer, 4168);
                                        if (ComposerKt.isTraceInProgress()) {
                                            ComposerKt.traceEventEnd();
                                        }
                                    }

                                    @Override
                                    public Object invoke(Object p1, Object p2, Object p3) {
                                        a((NavBackStackEntry) p1, (Composer) p2, ((Number) p3).intValue());
                                        return Unit.INSTANCE;
                                    }
                                }
                                // Declares four routes: loading, trash, empty and offline. Three
                                // of them use prebuilt composables from TrashComposables, and only
                                // trash builds its content here.
                                final class TrashNavGraph extends Lambda implements Function1 {
                                    TrashNavGraph() {
                                        super(1);
                                    }

                                    public final void a(NavGraphBuilder navHost) {
                                        Intrinsics.checkNotNullParameter(navHost, "$this$NavHost");
                                        TrashComposables singletons = TrashComposables.INSTANCE;
                                        ComposeJava.composableDefault(navHost, "loading", null, null, singletons.getLoadingState(), 6, null);
                                        ComposeJava.composableDefault(navHost, "trash", null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(123634709, true, new TrashDestination()), 6, null);
                                        ComposeJava.composableDefault(navHost, "empty", null, null, singletons.getEmptyState(), 6, null);
                                        ComposeJava.composableDefault(navHost, "offline", null, null, singletons.getOfflineState(), 6, null);
                                    }

                                    @Override
                                    public Object invoke(Object p1) {
                                        a((NavGraphBuilder) p1);
                                        return Unit.INSTANCE;
                                    }
                                }
                                // The NavHost starts at the loading route, so loading content is
                                // shown first until the controller navigates elsewhere.
                                NavHostKt.NavHost(navController, "loading", null, null, new TrashNavGraph(), contentComposer, 56, 12);
                                // The refresh indicator is emitted after the NavHost inside the
                                // same Box and aligned to the top center, so it is drawn above the
                                // list.
                                ComposeJava.pullToRefreshContainer(listState, boxScope.align(modifier, alignment.getTopCenter()), null, null, 0L, 0L, contentComposer, 0, 60);
                                // The end calls close the groups and the node opened above, in
                                // reverse order. Compose requires each start to be matched by its
                                // end.
                                contentComposer.endReplaceableGroup();
                                contentComposer.endNode();
                                contentComposer.endReplaceableGroup();
                                contentComposer.endReplaceableGroup();
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }), innerComposer, 805306368, 511);
                    // The dialog is read from the presenter on each pass. A null value draws
                    // nothing, and a non-null value draws OxDialog over the scaffold.
                    DialogConfig dialogConfig = TrashFragment.access$getViewModel(TrashFragment.this).getDialog();
                    if (dialogConfig != null) {
                        DialogsKt.OxDialog(dialogConfig, null, innerComposer, 8, 2);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                a((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
        }
        // The whole screen is wrapped in the app theme surface. The scaffold content is passed as
        // a tracked composable lambda.
        AppTheme.ThemeSurface(false, (Function2) ComposableLambdaKt.composableLambda(composer, 1877086352, true, new ScreenSlot()), composer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class ScreenRetry extends Lambda implements Function2 {
                ScreenRetry() {
                    super(2);
                }

                public final void a(Composer innerComposer, int flags) {
                    TrashFragment.access$renderScreen(TrashFragment.this, navController, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    a((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ScreenRetry());
        }
    }

    /**
     * Builds a header item followed by one animated row per trash item, and lays them out in an
     * AnimatedLazyColumn. Row callbacks reach the presenter through selectItem and toggleItem, and
     * through showItemDetails for the sheet.
     */
    private final void renderTrash(TrashData stateValue, TrashSelection selectionState, boolean multiSelectActivated, Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(-738357231);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-738357231, changed, -1, "com.calralia.drive.ui.fragments.TrashFragment.Trash (TrashFragment.kt:305)");
        }
        // The remembered list state keeps the scroll position across recompositions of this
        // method.
        LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
        composer.startReplaceableGroup(1075623719);
        // The usual remember pattern: a FocusRequester is created only when the slot is empty,
        // which happens on first composition, and the same one is reused afterwards.
        Object focusRequester = composer.rememberedValue();
        if (focusRequester == Composer.Companion.getEmpty()) {
            focusRequester = new FocusRequester();
            composer.updateRememberedValue(focusRequester);
        }
        FocusRequester requester = (FocusRequester) focusRequester;
        composer.endReplaceableGroup();
        // Only the first rendered item takes the focus requester
        Ref.BooleanRef firstSelection = new Ref.BooleanRef();
        // Starts as the passed flag. When the flag is false, no row gets the focus requester. When
        // it is true, only the first row that composes gets it, because each row clears the flag
        // after composing.
        firstSelection.element = multiSelectActivated;
        // The haptic feedback is read from the composition locals and is used by the row's toggle
        // callback.
        HapticFeedback focusManager = (HapticFeedback) composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
        // The remembered requester is handed to LayoutUtilsKt.requestInitialFocus.
        LayoutUtilsKt.requestInitialFocus(requester, composer, 6);
        final class HeaderContent extends Lambda implements Function2 {
            HeaderContent() {
                super(2);
            }

            public final void a(Composer innerComposer, int flags) {
                if ((flags & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1096312772, flags, -1, "com.calralia.drive.ui.fragments.TrashFragment.Trash.<anonymous> (TrashFragment.kt:316)");
                    }
                    // The header shows the size reported by stateValue.getValues().getTotalSize(), passed to
                    // renderTrashHeader as the available space.
                    TrashFragment.access$renderTrashHeader(TrashFragment.this, stateValue.getValues().getTotalSize(), innerComposer, 64);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                a((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
        }
        // The list always starts with one header item keyed "header", so an empty trash still
        // shows the size banner.
        List items = CollectionsKt.mutableListOf(new AnimatedLazyListItem[]{new AnimatedLazyListItem("header", null, ComposableLambdaKt.composableLambda(composer, -1096312772, true, new HeaderContent()))});
        int position = 0;

        // position counts the rows, and each row lambda captures its own index.
        for (Object element : stateValue.getItems()) {
            TrashItem item = (TrashItem) element;
            int index = position++;
            // This guards the running index against int overflow. If the count goes negative,
            // CollectionsKt.throwIndexOverflow() is called before the index can be used.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Each row is keyed by the item's name and also carries the item's hashCode. Its
            // content is a composable lambda that builds one list row.
            items.add(new AnimatedLazyListItem(item.getItemName(), item.hashCode(), ComposableLambdaKt.composableLambda(composer, -938245551, true, new Function2() {
                @Override
                public Object invoke(Object composerValue, Object flagsValue) {
                    int itemFlags = ((Number) flagsValue).intValue();
                    Composer itemComposer = (Composer) composerValue;
                    if ((itemFlags & 0xb) == 2 && itemComposer.getSkipping()) {
                        itemComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-938245551, itemFlags, -1, "com.calralia.drive.ui.fragments.TrashFragment.Trash.<anonymous>.<anonymous>.<anonymous> (TrashFragment.kt:320)");
                        }
                        final TrashItem trashItem = item;
                        String itemId = trashItem.getItemName();
                        int icon = trashItem.getIconResId();
                        // The row position is derived from the row index and the item count. For
                        // example, index 0 with 3 items, or index 2 with 3 items.
                        ItemPosition thumbnailRequest = ItemPosition.Companion.fromIndex(index, stateValue.getItems().size());

                        boolean selected = false;
                        // A null multi-select list means no multi-select is active, so every row
                        // stays unselected.
                        List list = selectionState.getMultiSelectItems();
                        if (list != null) {
                            // Selection is decided by list membership, so it depends on how TrashItem
                            // implements equals.
                            selected = list.contains(trashItem);
                        }

                        Modifier modifier;
                        // This is the first-row focus rule. The flag is still true only for the
                        // first row composed, and only when the initial flag was true.
                        if (firstSelection.element) {
                            modifier = FocusRequesterModifierKt.focusRequester(Modifier.Companion, requester);
                        } else {
                            modifier = Modifier.Companion;
                        }
                        // The two callbacks after the sort index both select the item in the
                        // presenter and then open the details sheet. The third toggles it. The
                        // last argument tells the row whether multi-select is active.
                        ListItems.Item(itemId,
                                icon,
                                thumbnailRequest,
                                modifier,
                                trashItem.getSortIndex(),
                                new Function0() {
                                    @Override
                                    public Object invoke() {
                                        TrashFragment.access$showItemDetails(TrashFragment.this, new Function0() {
                                            @Override
                                            public Object invoke() {
                                                TrashFragment.access$getViewModel(TrashFragment.this).selectItem(trashItem);
                                                return Unit.INSTANCE;
                                            }
                                        });
                                        return Unit.INSTANCE;
                                    }
                                },
                                new Function0() {
                                    @Override
                                    public Object invoke() {
                                        TrashFragment.access$showItemDetails(TrashFragment.this, new Function0() {
                                            @Override
                                            public Object invoke() {
                                                TrashFragment.access$getViewModel(TrashFragment.this).selectItem(trashItem);
                                                return Unit.INSTANCE;
                                            }
                                        });
                                        return Unit.INSTANCE;
                                    }
                                },
                                new Function0() {
                                    @Override
                                    public Object invoke() {
                                        // The toggle adds or removes the item from the presenter's
                                        // multi-select list and then plays a long-press haptic.
                                        // The selection OnChange then updates the action mode.
                                        TrashFragment.access$getViewModel(TrashFragment.this).toggleItem(trashItem);
                                        // After this action the view model receives toggleItem(item) and
                                        // focus is sent to the first focus target. The concrete
                                        // direction comes from HapticFeedbackType.
                                        ComposeJava.performHapticFeedback(focusManager, ComposeJava.hapticLongPress());
                                        return Unit.INSTANCE;
                                    }
                                },
                                selected,
                                selectionState.hasMultiSelectItems(), itemComposer, 0);
                        // Cleared after the first row composes, so later rows get a plain
                        // Modifier.
                        firstSelection.element = false;
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            })));
        }

        // The list gets 16 dp as its first padding argument and 2 dp of spacing between rows.
        PaddingValues contentPadding = ComposeJava.paddingValuesDefault(ComposeJava.dp(16), 0.0F, 2, null);
        Arrangement.HorizontalOrVertical verticalArrangement = ComposeJava.spacedBy(ComposeJava.dp(2));
        // The column fills the available height and draws the header and item rows from the list
        // built above.
        AnimatedLazyListKt.AnimatedLazyColumn(listState, ComposeJava.fillMaxHeightDefault(Modifier.Companion, 0.0F, 1, null), items, contentPadding, false, verticalArrangement, 0, null, null, null, null, composer, 200240, 0, 2000);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Like the other restart scopes, this re-enters renderTrash with the same state, selection
        // and flag when Compose recomposes it.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class TrashRetry extends Lambda implements Function2 {
                TrashRetry() {
                    super(2);
                }

                public final void a(Composer innerComposer, int flags) {
                    TrashFragment.access$renderTrash(TrashFragment.this, stateValue, selectionState, multiSelectActivated, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    a((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new TrashRetry());
        }
    }

    /**
     * Formats the byte count with Formatter.formatShortFileSize. For example, 2500000 becomes a
     * short string like 2.5 MB. The result is inserted into a string resource and shown as an INFO
     * banner with 16 dp as its second padding argument.
     */
    private final void renderTrashHeader(long availableSpace, Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(-2100487002);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2100487002, changed, -1, "com.calralia.drive.ui.fragments.TrashFragment.TrashHeader (TrashFragment.kt:378)");
        }
        Object[] formatArgs = new Object[1];
        // The context comes from LocalContext, so the size text follows the composition's locale
        // and configuration.
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        formatArgs[0] = Formatter.formatShortFileSize(context, availableSpace);
        MessageType noticeType = MessageType.INFO;
        String message = getString(2131952721, formatArgs);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        BannerKt.Banner(new Message(noticeType, message), ComposeJava.paddingSymmetricDefault(Modifier.Companion, 0.0F, ComposeJava.dp(16), 1, null), composer, 56, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class HeaderRetry extends Lambda implements Function2 {
                HeaderRetry() {
                    super(2);
                }

                public final void a(Composer innerComposer, int flags) {
                    TrashFragment.access$renderTrashHeader(TrashFragment.this, availableSpace, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    a((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new HeaderRetry());
        }
    }

    /**
     * The callback keeps one flag, fromDestroyedActionMode. Creating a mode clears it and hides
     * the bottom navigation. Destroying a mode sets it, resets the presenter's selection and shows
     * the bottom navigation again.
     */
    private final void initActionModeCallback() {
        actionModeCallback = new ActionMode.Callback() {
            // Set while the action mode is being torn down so that a late prepare call is ignored
            private boolean fromDestroyedActionMode;

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                // A null menu item leaves itemId null, and no branch below matches it.
                Integer itemId;
                if (menuItem != null) {
                    itemId = menuItem.getItemId();
                } else {
                    itemId = null;
                }
                // Routes action mode clicks to restoreSelected, a delete confirmation dialog,
                // selectAll or clearSelection. Every click, including a null or unknown item,
                // returns true and counts as handled.
                if (itemId != null && itemId.intValue() == 2131362378) {
                    TrashFragment.access$getViewModel(TrashFragment.this).restoreSelected();
                } else if (itemId != null && itemId.intValue() == 2131362377) {
                    TrashPresenter trashViewModel = TrashFragment.access$getViewModel(TrashFragment.this);
                    String title = TrashFragment.this.getString(2131952710);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String message = TrashFragment.this.getString(2131952709);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    String confirm = TrashFragment.this.getString(2131952708);
                    Intrinsics.checkNotNullExpressionValue(confirm, "getString(...)");
                    // This is the same delete confirmation, with the same three strings, that
                    // onBottomSheetEvent shows for a Delete event.
                    trashViewModel.showDeleteErrorDialog(title, message, confirm);
                } else if (itemId != null && itemId.intValue() == 2131362376) {
                    TrashFragment.access$getViewModel(TrashFragment.this).selectAll();
                } else if (itemId != null && itemId.intValue() == 2131362366) {
                    TrashFragment.access$getViewModel(TrashFragment.this).clearSelection();
                }
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // A prepare call that comes after onDestroyActionMode returns early. Without this
                // it would read the selection list after it has been cleared, and Intrinsics.checkNotNull would
                // reject the null list.
                if (fromDestroyedActionMode) {
                    return true;
                }
                // This assumes a selection exists while the mode is live. updateActionMode only
                // starts or refreshes the mode when getSelection().getMultiSelectItems() is non-null.
                List selectedItems = TrashFragment.access$getViewModel(TrashFragment.this).getSelection().getMultiSelectItems();
                // A null list fails here with a NullPointerException.
                Intrinsics.checkNotNull(selectedItems);
                int size = selectedItems.size();
                if (mode != null) {
                    // The title is a formatted string holding the selection size. For example, 3
                    // selected items put 3 into the resource.
                    mode.setTitle(TrashFragment.this.getString(2131951650, Integer.valueOf(size)));
                }
                if (menu != null) {
                    MenuItem item = menu.findItem(2131362376);
                    if (item != null) {
                        // This menu item is hidden whenever the view model reports isAllSelected(). It is the
                        // same id that onActionItemClicked routes to selectAll().
                        item.setVisible(!TrashFragment.access$getViewModel(TrashFragment.this).isAllSelected());
                    }
                }
                return true;
            }



            // Clearing the flag lets prepare calls for this new mode run again. The menu is
            // inflated only when the mode has an inflater.
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                fromDestroyedActionMode = false;
                if (mode != null) {
                    MenuInflater inflater = mode.getMenuInflater();
                    if (inflater != null) {
                        inflater.inflate(2131689473, menu);
                    }
                }
                LoadingBinding currentBinding = TrashFragment.access$getBinding(TrashFragment.this);
                LoadingBinding resolvedBinding = null;
                // A missing binding throws here. resolvedBinding is null only on that path, which
                // never continues.
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resolvedBinding = currentBinding;
                }
                BottomNavBinding bottomNavigation = resolvedBinding.bottomNavigationContainer;
                Intrinsics.checkNotNullExpressionValue(bottomNavigation, "bottomNavigationContainer");
                // The bottom navigation is hidden while the action mode is shown.
                BottomNavigationKt.setRootVisible(bottomNavigation, false, TrashFragment.this);
                return true;
            }

            // The flag is set first so that a prepare call after this point returns early. The
            // presenter's selection is then reset whatever ended the mode, and the bottom
            // navigation is shown again.
            @Override
            public void onDestroyActionMode(ActionMode mode) {
                fromDestroyedActionMode = true;
                TrashFragment.access$getViewModel(TrashFragment.this).resetSelection();
                LoadingBinding currentBinding = TrashFragment.access$getBinding(TrashFragment.this);
                LoadingBinding resolvedBinding = null;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resolvedBinding = currentBinding;
                }
                BottomNavBinding bottomNavigation = resolvedBinding.bottomNavigationContainer;
                Intrinsics.checkNotNullExpressionValue(bottomNavigation, "bottomNavigationContainer");
                BottomNavigationKt.setRootVisible(bottomNavigation, true, TrashFragment.this);
            }
        };
    }

    /**
     * Events are delivered on the main thread, and only between onStart and onStop. Restore
     * triggers restoreSelected, Delete shows the same confirmation as the action mode, and any
     * other state throws IllegalStateException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBottomSheetEvent(BottomSheetEvent bottomSheetEvent) {
        Intrinsics.checkNotNullParameter(bottomSheetEvent, "event");
        BottomSheetAction state = bottomSheetEvent.getState();
        if (state == BottomSheetAction.Restore) {
            getViewModel().restoreSelected();
        } else if (state == BottomSheetAction.Delete) {
            TrashPresenter viewModel2 = getViewModel();
            String string0 = getString(2131952710);
            Intrinsics.checkNotNullExpressionValue(string0, "getString(...)");
            String string1 = getString(2131952709);
            Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
            String string2 = getString(2131952708);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            viewModel2.showDeleteErrorDialog(string0, string1, string2);
        } else {
            throw new IllegalStateException("Unsupported BottomSheetEventState for trash action");
        }
    }

    /**
     * The companion has no members. The public constructor that takes DefaultConstructorMarker
     * delegates to the private no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
