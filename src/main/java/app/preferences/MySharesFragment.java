/*
 * Shows the user's shared files as a Compose list with two sections, link shares and invite
 * shares, inside a view-based fragment layout. A SetupViewModel scoped to this fragment holds the
 * share data, any pending dialog, the navigator and the sync logic. The fragment refreshes the
 * view model in onCreate, forwards EventBus sync events to it, and starts a sync on
 * pull-to-refresh. The compose view starts invisible and is revealed when the navigator reports a
 * top destination. Tapping a row goes through the view model's run-or-confirm step, then launches
 * a share activity whose OK result removes that row by id.
 */
package app.preferences;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import app.R;
import app.deeplink.DeepLink;
import app.drive.ComposeUtilKt;
import app.drive.ContextExtensionsKt;
import app.drive.LayoutUtilsKt;
import app.drive.ShareIntentsKt;
import app.drive.TextAnimator;
import events.SyncEvent;
import drive.net.responses.ShareType;
import app.fileversions.FileItem;
import app.fileversions.MySharesData;
import app.fileversions.SetupViewModel;
import app.navigation.NavigationHandler;
import app.navigation.NavigationUtilsKt;
import app.ui.binding.LoadingBinding;
import animatedlist.DialogConfig;
import animatedlist.DialogsKt;
import animatedlist.ItemPosition;
import app.ui.sheet.ListItems;
import app.ui.sheet.SectionHeaders;
import app.ui.sheet.BaseScreenFragment;
import animatedlist.AppTheme;
import app.ui.compose.ComposeJava;

import com.google.android.material.progressindicator.CircularProgressIndicator;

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
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import java.util.List;

/**
 * Lifecycle order matters here: the result launcher is registered during construction, the view
 * model is refreshed in onCreate, and the binding exists only from onViewCreated on, so code that
 * touches binding must run after that point.
 */
public final class MySharesFragment extends BaseScreenFragment {
    public static final Companion Companion = new Companion(null);
    public static final int ITEM_SPACING = 8;
    /**
     * Set in onViewCreated and read by showLoading; it stays unset until the first view is
     * created.
     */
    private LoadingBinding binding;
    /**
     * Resolved on the first getValue, which creates or reuses a SetupViewModel in this fragment's
     * own ViewModelStore; later reads return that same instance.
     */
    private final Lazy viewModel;
    /**
     * Assigned in the constructor because the Activity Result API requires registration before the
     * fragment reaches STARTED; results are routed to onShareResult.
     */
    private ActivityResultLauncher shareLauncher;
    /**
     * Padding handed to both section headers in MyShares; it is built once per fragment instance.
     */
    private final Modifier contentPadding;

    public MySharesFragment() {
        // The layout passed here is bound later by LoadingBinding, so it must provide the
        // composeView and progressIndicator that the binding exposes.
        super(2131558489);
        // The owner producer returns the fragment itself, so the view model is scoped to this
        // fragment and not to its activity.
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return MySharesFragment.this;
            }
        };
        // NONE skips synchronization; the owner is resolved once on first read and then cached for
        // the store, extras and factory lambdas below.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        // The three lambdas supply, in order, the store, the creation extras and the factory; they
        // are invoked only when the view model is first resolved.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(SetupViewModel.class),
            new Function0<ViewModelStore>() {
                @Override
                public final ViewModelStore invoke() {
                    return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
                }
            },
            new Function0<CreationExtras>() {
                @Override
                public final CreationExtras invoke() {
                    Function0 f = null;
                    CreationExtras extras = null;
                    if (f != null) {
                        extras = (CreationExtras) f.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    // Extras come from the owner's defaults when it offers them, otherwise the
                    // empty extras are used; here the owner is a Fragment, which implements
                    // HasDefaultViewModelProviderFactory.
                    ViewModelStoreOwner owner = ((ViewModelStoreOwner) lazy.getValue());
                    HasDefaultViewModelProviderFactory m = null;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        m = (HasDefaultViewModelProviderFactory) owner;
                    }
                    if (m != null) {
                        extras = m.getDefaultViewModelCreationExtras();
                    } else {
                        extras = CreationExtras.Empty.INSTANCE;
                    }
                    return extras;
                }
            },
            new Function0<ViewModelProvider.Factory>() {
                @Override
                public final ViewModelProvider.Factory invoke() {
                    // The owner's default factory is preferred; the fragment's own default factory
                    // is the fallback, and the not-null check throws if that is also null.
                    ViewModelStoreOwner owner = ((ViewModelStoreOwner) lazy.getValue());
                    HasDefaultViewModelProviderFactory m = null;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        m = (HasDefaultViewModelProviderFactory) owner;
                    }
                    ViewModelProvider.Factory b = null;
                    if (m != null) {
                        b = m.getDefaultViewModelProviderFactory();
                        if (b != null) {
                            return b;
                        }
                    }
                    b = MySharesFragment.this.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(b, "defaultViewModelProviderFactory");
                    return b;
                }
            });
        Modifier.Companion companion = Modifier.Companion;
        float horizontal = 8;
        this.contentPadding = ComposeJava.padding(companion, ComposeJava.dp(horizontal), ComposeJava.dp(18), ComposeJava.dp(horizontal), ComposeJava.dp(10));
        // Each ActivityResult is passed, together with this fragment, to the static handler so
        // that the handler can reach the view model.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onShareResult(this, result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.shareLauncher = launcher;
    }

    /**
     * Only an OK result (code -1, Activity.RESULT_OK) that carries a data intent with extras
     * changes anything; a cancelled result, a missing intent or missing extras leaves the list as
     * it is.
     */
    private static final void onShareResult(MySharesFragment this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                BaseBundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Bundle.getInt returns 0 when the key is absent, so an OK result whose extras
                    // lack this key asks the view model to remove id 0.
                    int id = bundle.getInt("com.calralia.drive.intent.Extra.FILE_INFO_ID");
                    this$0.getViewModel().removeItemById(id);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so sync events keep reaching the view
        // model for the fragment's whole lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);
        // Loading starts before any view exists; the composition reads the resulting state later,
        // when the myShares route is composed.
        getViewModel().refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ensures EventBus holds no reference to this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The title is set again each time a view is created, for example when the fragment
        // returns from the back stack.
        requireActivity().setTitle(R.string.title_my_shares);
        LoadingBinding bindingImpl = LoadingBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bindingImpl, "bind(...)");
        this.binding = bindingImpl;
        if (bindingImpl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingImpl = null;
        }
        ComposeView composeView = bindingImpl.composeView;
        // The composition is disposed with the view tree's lifecycle rather than the fragment's,
        // so a recreated view builds a fresh composition.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // Root composable of the view: it skips when nothing changed, and otherwise composes
        // Navigation between the tracing hooks.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-574704896, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer2, Integer num) {
                invoke(composer2, num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int changed) {
                // Bits of changed report whether this call's inputs changed; 2 in the masked bits
                // together with a skipping composer means the previous output can be reused.
                if ((changed & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-574704896, changed, -1, "com.calralia.drive.ui.fragments.MySharesFragment.onViewCreated.<anonymous>.<anonymous> (MySharesFragment.kt:106)");
                }
                Navigation(composer2, 8);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }));
        // INVISIBLE (4) keeps the view attached so the composition can run and reach a top
        // destination, whose callback then calls showLoading to make it VISIBLE.
        composeView.setVisibility(4);
        // The provider is tied to the view lifecycle with RESUMED, so the menu entries exist only
        // while the view is resumed and are removed when the view is destroyed.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(R.menu.shared_files, menu);
            }

            @Override
            public void onPrepareMenu(Menu menu) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                // The deep-link action is visible only when the context reports that it can open
                // deep links; this check runs each time the menu is prepared.
                MenuItem item = menu.findItem(R.id.action_deeplink);
                Context context = MySharesFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                item.setVisible(ContextExtensionsKt.canOpenDeepLinks(context));
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                // Only the deep-link action is handled here; returning false for any other item
                // lets other menu providers or the activity handle it.
                int  id = menuItem.getItemId();
                if (id == R.id.action_deeplink) {
                    Context context = MySharesFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    ContextExtensionsKt.openDeepLink(context, DeepLink.RootScreen.SHARED);
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * EventBus delivers this on the main thread, so the view model is updated from the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSyncEvent(SyncEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        getViewModel().onSyncEvent(event);
    }

    /**
     * Creates the nav controller, registers it with the view model's navigator along with the
     * activity and a destination callback, then composes Screen with the same controller.
     */
    private final void Navigation(Composer composer, final int i) {
        Composer $composer = composer.startRestartGroup(797332583);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(797332583, i, -1, "com.calralia.drive.ui.fragments.MySharesFragment.Navigation (MySharesFragment.kt:143)");
        }
        $composer.startReplaceableGroup(-1313294869);
        // rememberNavController keeps one controller across recompositions, so the navigator and
        // Screen always share the same instance.
        NavHostController rememberNavController = NavHostControllerKt.rememberNavController(new Navigator[0], $composer, 8);
        NavigationHandler navigator = getViewModel().getNavigator();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Every destination change is reported here. Only top destinations reveal the compose view
        // and hide the loading indicator.
        navigator.Register(rememberNavController, requireActivity, new Function1<NavDestination, Unit>() {
            @Override
            public Unit invoke(NavDestination navDestination) {
                invoke2(navDestination);
                return Unit.INSTANCE;
            }

            public final void invoke2(NavDestination destination) {
                Intrinsics.checkNotNullParameter(destination, "destination");
                if (NavigationUtilsKt.isTopDestination(destination)) {
                    showLoading();
                }
            }
        }, $composer, 4168, 0);
        $composer.endReplaceableGroup();
        Screen(rememberNavController, $composer, 72);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When this group must recompose on its own, Compose calls the lambda below, which
        // re-invokes Navigation with the original flags plus bit 0 set to force recomposition.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i2) {
                    Navigation(composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            });
        }
    }

    /**
     * Sets up pull-to-refresh wired to startSync, then, inside the app theme, draws a scaffold
     * whose content is a box holding the NavHost and the refresh indicator; any pending dialog
     * from the view model is drawn after the scaffold.
     */
    private final void Screen(final NavHostController armController, Composer composer, final int i) {
        Composer $composer = composer.startRestartGroup(1358263348);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1358263348, i, -1, "com.calralia.drive.ui.fragments.MySharesFragment.Screen (MySharesFragment.kt:157)");
        }
        $composer.startReplaceableGroup(1091304438);
        // The remembered state survives recompositions; OnRefresh calls the lambda when the user
        // pulls, which starts a sync in the view model.
        final PullToRefreshState pullRefreshState = ComposeJava.rememberPullToRefreshState(0.0f, null, $composer, 0, 3);
        ComposeUtilKt.OnRefresh(pullRefreshState, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                getViewModel().startSync();
            }
        }, $composer, 0);
        $composer.endReplaceableGroup();
        AppTheme.ThemeSurface(false, (Function2) ComposableLambdaKt.composableLambda($composer, 732160682, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer2, Integer num) {
                invoke(composer2, num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer2, int i2) {
                // Same skip rule as the root lambda: the body runs only when inputs changed or the
                // composer cannot skip.
                if ((i2 & 11) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(732160682, i2, -1, "com.calralia.drive.ui.fragments.MySharesFragment.Screen.<anonymous> (MySharesFragment.kt:163)");
                    }
                    ComposeJava.scaffold(null, null, null, null, null, 0, ComposeJava.background(MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable)), 0L, null, (Function3) ComposableLambdaKt.composableLambda(composer2, -1554025863, true, new Function3<PaddingValues, Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(PaddingValues paddingValues, Composer composer3, Integer num) {
                            invoke(paddingValues, composer3, num.intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(PaddingValues innerPadding, Composer composer3, int i3) {
                            Intrinsics.checkNotNullParameter(innerPadding, "$anonymous$parameter$0$");
                            // Skipped when the changed bits report no change and the composer is
                            // skipping.
                            if ((i3 & 81) == 16 && composer3.getSkipping()) {
                                composer3.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1554025863, i3, -1, "com.calralia.drive.ui.fragments.MySharesFragment.Screen.<anonymous>.<anonymous> (MySharesFragment.kt:164)");
                            }
                            Modifier.Companion companion = Modifier.Companion;
                            // The nested scroll connection lets scrolling inside the routes drive
                            // the pull-to-refresh state; it sits on the box, so it covers every
                            // route in the NavHost.
                            Modifier nestedScroll$default = ComposeJava.nestedScrollDefault(companion, pullRefreshState.getNestedScrollConnection(), null, 2, null);
                            composer3.startReplaceableGroup(733328855);
                            Alignment.Companion alignments = Alignment.Companion;
                            // The box layout is written out inline: remember a top-start measure
                            // policy, then either create a node or reuse the existing one.
                            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, composer3, 0);
                            composer3.startReplaceableGroup(-1323940314);
                            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                            CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                            ComposeUiNode.Companion node = ComposeUiNode.Companion;
                            Function0 constructor = node.getConstructor();
                            Function3 materializer = LayoutKt.modifierMaterializerOf(nestedScroll$default);
                            if (composer3.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer3.startReusableNode();
                            // A node is created only while inserting, that is, on first
                            // composition; later passes reuse the existing node.
                            if (composer3.getInserting()) {
                                composer3.createNode(constructor);
                            } else {
                                composer3.useNode();
                            }
                            Composer updater = ComposeJava.updater(composer3);
                            ComposeJava.updaterSet(updater, measurePolicy, node.getSetMeasurePolicy());
                            ComposeJava.updaterSet(updater, localMap, node.getSetResolvedCompositionLocals());
                            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
                            // The key hash is written only on insertion or when it differs from
                            // the remembered value, which avoids redundant updates.
                            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                            }
                            materializer.invoke(ComposeJava.skippableUpdaterBox(ComposeJava.skippableUpdater(composer3)), composer3, 0);
                            composer3.startReplaceableGroup(2058660585);
                            BoxScope boxScope = BoxScopeInstance.INSTANCE;
                            // Declares four routes, with loading as the start, plus myShares,
                            // empty and offline; only myShares reads view model state here, and
                            // the others use prebuilt composables from MySharesComposables.
                            NavHostKt.NavHost(armController, "loading", null, null, new Function1<NavGraphBuilder, Unit>() {
                                @Override
                                public Unit invoke(NavGraphBuilder navGraphBuilder) {
                                    invoke2(navGraphBuilder);
                                    return Unit.INSTANCE;
                                }

                                public final void invoke2(NavGraphBuilder NavHost) {
                                    Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
                                    MySharesComposables composables = MySharesComposables.INSTANCE;
                                    ComposeJava.composableDefault(NavHost, "loading", null, null, composables.getLoadingState(), 6, null);
                                    ComposeJava.composableDefault(NavHost, "myShares", null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(509271663, true, new Function3<NavBackStackEntry, Composer, Integer, Unit>() {
                                        @Override
                                        public Unit invoke(NavBackStackEntry navBackStackEntry, Composer composer4, Integer num) {
                                            invoke(navBackStackEntry, composer4, num.intValue());
                                            return Unit.INSTANCE;
                                        }

                                        public final void invoke(NavBackStackEntry it, Composer composer4, int i4) {
                                            Intrinsics.checkNotNullParameter(it, "it");
                                            if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventStart(509271663, i4, -1, "com.calralia.drive.ui.fragments.MySharesFragment.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MySharesFragment.kt:174)");
                                            }
                                            // The state is read on each composition of this route
                                            // and passed whole to MyShares.
                                            MySharesData mySharesData = getViewModel().getState();
                                            Context context = requireContext();
                                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                            // shouldRequestFocus decides from the context whether
                                            // the first composed row should take focus.
                                            MyShares(mySharesData, LayoutUtilsKt.shouldRequestFocus(context), composer4, 520);
                                            if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventEnd();
                                            }
                                        }
                                    }), 6, null);
                                    ComposeJava.composableDefault(NavHost, "empty", null, null, composables.getEmptyState(), 6, null);
                                    ComposeJava.composableDefault(NavHost, "offline", null, null, composables.getErrorState(), 6, null);
                                }
                            }, composer3, 56, 12);
                            // The indicator follows the NavHost in the box, so it draws on top,
                            // aligned to the top center.
                            ComposeJava.pullToRefreshContainer(pullRefreshState, boxScope.align(companion, alignments.getTopCenter()), null, null, 0L, 0L, composer3, 0, 60);
                            composer3.endReplaceableGroup();
                            composer3.endNode();
                            composer3.endReplaceableGroup();
                            composer3.endReplaceableGroup();
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }), composer2, 805306368, 447);
                    // The dialog is composed after the scaffold and only when the view model holds
                    // one; null means no dialog is shown.
                    DialogConfig dialog = getViewModel().getDialog();
                    if (dialog != null) {
                        DialogsKt.OxDialog(dialog, null, composer2, 8, 2);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
            }
        }), $composer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i2) {
                    Screen(armController, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            });
        }
    }

    /**
     * Lazy column with up to two sections, links first and then invites, each made of a sticky
     * header and its rows; an empty list drops its whole section, so when both lists are empty the
     * column has no items.
     */
    private final void MyShares(final MySharesData shares, final boolean focusFirst, Composer composer, final int i) {
        Composer $composer = composer.startRestartGroup(-1977309363);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1977309363, i, -1, "com.calralia.drive.ui.fragments.MySharesFragment.MyShares (MySharesFragment.kt:208)");
        }
        $composer.startReplaceableGroup(1046747702);
        // The FocusRequester is remembered, so the same instance is kept across recompositions and
        // shared by requestInitialFocus and the first row.
        Object rememberedValue = $composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new FocusRequester();
            $composer.updateRememberedValue(rememberedValue);
        }
        final FocusRequester focusRequester = (FocusRequester) rememberedValue;
        $composer.endReplaceableGroup();
        // This flag is not remembered: it is reset to focusFirst on every composition of MyShares
        // and cleared by the first row composed. With focusFirst true, links [A, B] and invites
        // [C], A gets the requester while B and C get a plain Modifier; with no links, C gets it.
        final Ref.BooleanRef focusPending = new Ref.BooleanRef();
        focusPending.element = focusFirst;
        LayoutUtilsKt.requestInitialFocus(focusRequester, $composer, 6);
        // List padding is 16 dp horizontal and 2 dp vertical, and the same 2 dp value spaces the
        // rows apart.
        float horizontal = ComposeJava.dp(16);
        float vertical = 2;
        PaddingValues listPadding = ComposeJava.paddingValues(horizontal, ComposeJava.dp(vertical));
        Arrangement.HorizontalOrVertical spacing = ComposeJava.spacedBy(ComposeJava.dp(vertical));
        Function1<LazyListScope, Unit> function1 = new Function1<LazyListScope, Unit>() {
            @Override
            public Unit invoke(LazyListScope lazyListScope) {
                invoke2(lazyListScope);
                return Unit.INSTANCE;
            }

            public final void invoke2(LazyListScope LazyColumn) {
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                // The header and rows are added only for a non-empty list, so no section shows a
                // header without rows beneath it.
                if (!shares.getLinkShares().isEmpty()) {
                    ComposeJava.stickyHeaderDefault(LazyColumn, null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1120990619, true, new Function3<LazyItemScope, Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(LazyItemScope lazyItemScope, Composer composer2, Integer num) {
                            invoke(lazyItemScope, composer2, num.intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(LazyItemScope stickyHeader, Composer composer2, int i2) {
                            Intrinsics.checkNotNullParameter(stickyHeader, "$this$stickyHeader");
                            if ((i2 & 81) != 16 || !composer2.getSkipping()) {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(1120990619, i2, -1, "com.calralia.drive.ui.fragments.MySharesFragment.MyShares.<anonymous>.<anonymous> (MySharesFragment.kt:221)");
                                }
                                SectionHeaders.LargeSectionHeader(StringResources_androidKt.stringResource(R.string.files_shared_via_links, composer2, 6), contentPadding, 2131231028, composer2, 384);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                                return;
                            }
                            composer2.skipToGroupEnd();
                        }
                    }), 3, null);
                    final List $this$items$iv = shares.getLinkShares();
                    // The key argument is null, so rows are keyed by position; the content-type
                    // lambda only indexes the list and returns null, meaning no content type is
                    // set.
                    LazyColumn.items($this$items$iv.size(), null, new Function1<Integer, Object>() {
                        public final Object invoke(int index) {
                            $this$items$iv.get(index);
                            return null;
                        }

                        @Override
                        public Object invoke(Integer index) {
                            return invoke(index.intValue());
                        }
                    }, (Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new Function4<LazyItemScope, Integer, Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(LazyItemScope lazyItemScope, Integer num, Composer composer2, Integer num2) {
                            invoke(lazyItemScope, num.intValue(), composer2, num2.intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(LazyItemScope $this$items, int index, Composer composer2, int i2) {
                            int i$iv;
                            // When the caller has not already reported the scope's change state,
                            // the composer is asked, and bit 4 (changed) or bit 2 (same) is set.
                            if ((i2 & 14) == 0) {
                                i$iv = i2 | (composer2.changed($this$items) ? 4 : 2);
                            } else {
                                i$iv = i2;
                            }
                            // The index gets the same treatment, using 32 for changed and 16 for
                            // same.
                            if ((i2 & 112) == 0) {
                                i$iv |= composer2.changed(index) ? 32 : 16;
                            }
                            // The row is skipped only when the collected bits mark both parameters
                            // unchanged and the composer is skipping.
                            if ((i$iv & 731) == 146 && composer2.getSkipping()) {
                                composer2.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1091073711, i$iv, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
                            }
                            // The cast assumes the link list holds FileItem instances.
                            FileItem item = (FileItem) $this$items$iv.get(index);
                            // The position is computed from the index within this section only,
                            // for example index 0 of a 3-item section; the invite section counts
                            // from 0 again.
                            ShareItem(item, ItemPosition.Companion.fromIndex(index, shares.getLinkShares().size()),
                                    focusPending.element ? FocusRequesterModifierKt.focusRequester(Modifier.Companion, focusRequester) : Modifier.Companion, composer2, 4096, 0);
                            // Cleared after the first composed row, so later rows in either
                            // section do not attach the same requester.
                            focusPending.element = false;
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }));
                }
                // Same pattern as the link section, using the invite list with its own header
                // string and icon.
                if (!shares.getInviteShares().isEmpty()) {
                    ComposeJava.stickyHeaderDefault(LazyColumn, null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1962667580, true, new Function3<LazyItemScope, Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(LazyItemScope lazyItemScope, Composer composer2, Integer num) {
                            invoke(lazyItemScope, composer2, num.intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(LazyItemScope stickyHeader, Composer composer2, int i2) {
                            Intrinsics.checkNotNullParameter(stickyHeader, "$this$stickyHeader");
                            if ((i2 & 81) != 16 || !composer2.getSkipping()) {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-1962667580, i2, -1, "com.calralia.drive.ui.fragments.MySharesFragment.MyShares.<anonymous>.<anonymous> (MySharesFragment.kt:238)");
                                }
                                SectionHeaders.LargeSectionHeader(StringResources_androidKt.stringResource(R.string.files_shared_via_invites, composer2, 6), contentPadding, 2131231023, composer2, 384);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                                return;
                            }
                            composer2.skipToGroupEnd();
                        }
                    }), 3, null);
                    final List $this$items$iv2 = shares.getInviteShares();
                    LazyColumn.items($this$items$iv2.size(), null, new Function1<Integer, Object>() {
                        public final Object invoke(int index) {
                            $this$items$iv2.get(index);
                            return null;
                        }

                        @Override
                        public Object invoke(Integer index) {
                            return invoke(index.intValue());
                        }
                    }, (Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new Function4<LazyItemScope, Integer, Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(LazyItemScope lazyItemScope, Integer num, Composer composer2, Integer num2) {
                            invoke(lazyItemScope, num.intValue(), composer2, num2.intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(LazyItemScope $this$items, int index, Composer composer2, int i2) {
                            int i$iv2;
                            if ((i2 & 14) == 0) {
                                i$iv2 = i2 | (composer2.changed($this$items) ? 4 : 2);
                            } else {
                                i$iv2 = i2;
                            }
                            if ((i2 & 112) == 0) {
                                i$iv2 |= composer2.changed(index) ? 32 : 16;
                            }
                            if ((i$iv2 & 731) == 146 && composer2.getSkipping()) {
                                composer2.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1091073711, i$iv2, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
                            }
                            // The cast assumes the invite list holds FileItem instances.
                            FileItem item = (FileItem) $this$items$iv2.get(index);
                            ShareItem(item, ItemPosition.Companion.fromIndex(index, shares.getInviteShares().size()),
                                    focusPending.element ? FocusRequesterModifierKt.focusRequester(Modifier.Companion, focusRequester) : Modifier.Companion, composer2, 4096, 0);
                            // Shares the flag with the link section, so the invite rows get the
                            // requester only when no link row took it first.
                            focusPending.element = false;
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }));
                }
            }
        };
        // The column fills the available height and uses the padding and spacing defined above;
        // function1 builds the sections.
        LazyDslKt.LazyColumn(ComposeJava.fillMaxHeightDefault(Modifier.Companion, 0.0f, 1, null), null, listPadding, false, spacing, null, null, false, function1, $composer, 24966, 234);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Restart re-invokes MyShares with the same shares and focusFirst, which also resets
        // focusPending from focusFirst.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i2) {
                    MyShares(shares, focusFirst, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            });
        }
    }

    /**
     * Renders one share row and wires its click to the confirm-then-share flow; bit 4 of defaults
     * means the caller left out modifier, which then falls back to Modifier.Companion.
     */
    private final void ShareItem(final FileItem item, final ItemPosition position, Modifier modifier, Composer composer, final int changed, final int defaults) {
        Composer $composer = composer.startRestartGroup(-259043293);
        Modifier itemModifier;
        if ((defaults & 4) != 0) {
            itemModifier = Modifier.Companion;
        } else {
            itemModifier = modifier;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-259043293, changed, -1, "com.calralia.drive.ui.fragments.MySharesFragment.ShareItem (MySharesFragment.kt:258)");
        }
        // The intent is built during composition, before any click happens, so an item without an
        // object id fails when its row is composed, not when it is tapped.
        final Intent intent = getShareIntent(item, $composer, changed & 14 | 64);
        ListItems.Item(item.getName(), item.getSubtitle(), position, itemModifier, item.getRevision(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                // runOrConfirm receives the item, the title and message strings, and the action;
                // whether a confirmation appears first is decided by the view model.
                SetupViewModel viewModel = getViewModel();
                String title = getString(2131951894);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = getString(2131952250);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                viewModel.runOrConfirm(item, title, message, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        invoke2();
                        return Unit.INSTANCE;
                    }

                    // Logs the share type and item, then launches; the result comes back to
                    // onShareResult through shareLauncher.
                    public final void invoke2() {
                        Timber.Forest forest = Timber.Forest;
                        ShareType type = item.getType();
                        forest.i("start share '" + type + "' for '" + item + "'");
                        shareLauncher.launch(intent);
                    }
                });
            }
        }, $composer, changed << 3 & 8064);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart keeps the resolved modifier and the same defaults bits, so a
            // recomposition makes the same fallback decision again.
            final Modifier restartModifier = itemModifier;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i2) {
                    ShareItem(item, position, restartModifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            });
        }
    }

    /**
     * Picks the intent by share type: Link gets a link-share intent, and any other type gets an
     * invite intent; both are built from the item's object id.
     */
    private final Intent getShareIntent(FileItem item, Composer composer, int i) {
        Intent createShareInviteIntent;
        composer.startReplaceableGroup(299839310);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(299839310, i, -1, "com.calralia.drive.ui.fragments.MySharesFragment.getIntent (MySharesFragment.kt:281)");
        }
        Context context = requireContext();
        ShareType type = item.getType();
        ShareType link = ShareType.Link;
        Intrinsics.checkNotNull(context);
        if (type == link) {
            Integer shareId = item.getObjectId();
            // checkNotNull throws if the item has no object id, so every row passed here must
            // carry one.
            Intrinsics.checkNotNull(shareId);
            createShareInviteIntent = ShareIntentsKt.createShareLinkIntent(context, shareId);
        } else {
            Integer shareId2 = item.getObjectId();
            Intrinsics.checkNotNull(shareId2);
            // Any non-Link type reaches this branch, including types other than invites.
            createShareInviteIntent = ShareIntentsKt.createShareInviteIntent(context, shareId2);
        }
        Intent intent = createShareInviteIntent;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return intent;
    }

    /**
     * The first call resolves the lazy and creates or fetches the view model; later calls return
     * the cached instance.
     */
    private final SetupViewModel getViewModel() {
        return (SetupViewModel) this.viewModel.getValue();
    }

    /**
     * Requires the binding from onViewCreated and throws if called before it. The loading
     * indicator is hidden and the compose view becomes VISIBLE.
     */
    private final void showLoading() {
        LoadingBinding $this$showLoading_u24lambda_u2421 = this.binding;
        if ($this$showLoading_u24lambda_u2421 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            $this$showLoading_u24lambda_u2421 = null;
        }
        CircularProgressIndicator loading = $this$showLoading_u24lambda_u2421.progressIndicator;
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        // hide() lets the indicator apply its configured hide behavior instead of an immediate
        // visibility change.
        loading.hide();
        LoadingBinding mySharesBinding = this.binding;
        if (mySharesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mySharesBinding = null;
        }
        mySharesBinding.composeView.setVisibility(0);
    }

    /**
     * An empty companion; the marker constructor only forwards to the private no-argument one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
