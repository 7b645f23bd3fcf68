package app.preferences;

import app.ui.sheet.BaseScreenFragment;

import A2.i_2;

import I6.n_2;

import L.q0_2;

import N.e_2;

import P.o_2;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.h_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.P1_2;
import androidx.compose.ui.platform.Y_2;
import androidx.compose.ui.platform.n0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.drive.m0_2;

import app.ui.binding.Q_2;

import app.navigation.d_2;
import app.navigation.f_2;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import r8.J_2;

import z2.q_2;

public final class TrashFragment extends BaseScreenFragment {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_FLAGS = 8;
    private f7.z_2 binding;
    private final c8.l_2 viewModel;
    private ActionMode.Callback actionModeCallback;

    public TrashFragment() {
        super(2131558489);
        q8.a_2 ownerProducer = new q8.a_2() {
            @Override
            public Object e() {
                return TrashFragment.this;
            }
        };
        c8.l_2 owner = c8.m_2.a(c8.p_2.NONE, new q8.a_2() {
            @Override
            public Object e() {
                return (androidx.lifecycle.g0_2) ownerProducer.e();
            }
        });
        viewModel = q1.r_2.b(this, J_2.b(O6.w_2.class), new q8.a_2() {
            @Override
            public Object e() {
                return q1.r_2.a(owner).z();
            }
        }, new q8.a_2() {
            @Override
            public Object e() {
                u1.a_2 extras = null;
                androidx.lifecycle.g0_2 storeOwner = q1.r_2.a(owner);
                androidx.lifecycle.m_2 factoryOwner;
                if (storeOwner instanceof androidx.lifecycle.m_2) {
                    factoryOwner = (androidx.lifecycle.m_2) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.t();
                } else {
                    extras = u1.a_2.a_3.b;
                }
                return extras;
            }
        }, new q8.a_2() {
            @Override
            public Object e() {
                androidx.lifecycle.d0_2.b_2 factory;
                androidx.lifecycle.g0_2 storeOwner = q1.r_2.a(owner);
                androidx.lifecycle.m_2 factoryOwner;
                if (storeOwner instanceof androidx.lifecycle.m_2) {
                    factoryOwner = (androidx.lifecycle.m_2) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null && (factory = factoryOwner.s()) != null) {
                    return factory;
                }
                factory = TrashFragment.this.s();
                r8.s_2.e(factory, "defaultViewModelProviderFactory");
                return factory;
            }
        });
    }

    public static final void access$renderNavigation(TrashFragment fragment, P.l_2 composer, int changed) {
        fragment.renderNavigation(composer, changed);
    }

    public static final void access$renderScreen(TrashFragment fragment, z2.v_2 navController, P.l_2 composer, int changed) {
        fragment.renderScreen(navController, composer, changed);
    }

    public static final void access$renderTrash(TrashFragment fragment, O6.t_2 stateValue, O6.v_2 selectionState, boolean multiSelectActivated, P.l_2 composer, int changed) {
        fragment.renderTrash(stateValue, selectionState, multiSelectActivated, composer, changed);
    }

    public static final void access$renderTrashHeader(TrashFragment fragment, long availableSpace, P.l_2 composer, int changed) {
        fragment.renderTrashHeader(availableSpace, composer, changed);
    }

    public static final f7.z_2 access$getBinding(TrashFragment fragment) {
        return fragment.binding;
    }

    public static final O6.w_2 access$getViewModel(TrashFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void access$showItemDetails(TrashFragment fragment, q8.a_2 openVersions) {
        fragment.showItemDetails(openVersions);
    }

    public static final void access$showLoadingState(TrashFragment fragment) {
        fragment.showLoadingState();
    }

    public static final void access$updateActionMode(TrashFragment fragment, O6.v_2 selectionState) {
        fragment.updateActionMode(selectionState);
    }

    private final O6.w_2 getViewModel() {
        return (O6.w_2) viewModel.getValue();
    }

    @Override
    public void I0(Bundle savedInstanceState) {
        super.I0(savedInstanceState);
        // The view model's F() runs once, when the fragment is created, and not on every view
        // rebuild.
        getViewModel().F();
    }

    @Override
    public void f1() {
        super.f1();
        // Registration with the event bus is paired with unregistration in g1. The two calls must
        // stay balanced, or events would arrive after the view is gone.
        y9.c_2.c().s(this);
    }

    @Override
    public void g1() {
        super.g1();
        y9.c_2.c().u(this);
    }

    @Override
    public void h1(View view, Bundle savedInstanceState) {
        r8.s_2.f(view, "view");
        super.h1(view, savedInstanceState);
        J1().setTitle(2131951862);
        f7.z_2 viewBinding = f7.z_2.a(view);
        r8.s_2.e(viewBinding, "bind(...)");
        // The binding is kept for the lifetime of the view. Callbacks read it through
        // access$getBinding and expect it to be set after this point.
        binding = viewBinding;
        if (viewBinding == null) {
            r8.s_2.t("binding");
            viewBinding = null;
        }
        ComposeView composeView = viewBinding.c;
        // This strategy ties disposal of the composition to the view lifecycle. A stale
        // composition cannot outlive the fragment's view.
        composeView.setViewCompositionStrategy(P1_2.c_2.b);
        final class ViewCreatedContent extends r8.t_2 implements q8.p_2 {
            ViewCreatedContent() {
                super(2);
            }

            public final void a(P.l_2 innerComposer, int flags) {
                if ((flags & 0xb) == 2 && innerComposer.s()) {
                    innerComposer.y();
                } else {
                    if (o_2.G()) {
                        o_2.S(1092442470, flags, -1, "com.calralia.drive.ui.fragments.TrashFragment.onViewCreated.<anonymous>.<anonymous> (TrashFragment.kt:98)");
                    }
                    TrashFragment.access$renderNavigation(TrashFragment.this, innerComposer, 8);
                    if (o_2.G()) {
                        o_2.R();
                    }
                }
            }

            @Override
            public Object t(Object p1, Object p2) {
                a((P.l_2) p1, ((Number) p2).intValue());
                return c8.J_2.a;
            }
        }
        composeView.setContent(X.c_2.c(1092442470, true, new ViewCreatedContent()));
        // The compose view starts out invisible, which keeps its layout space. showLoadingState
        // makes it visible once navigation reaches a destination for which f_2.d holds.
        composeView.setVisibility(4);
        // The callback must exist before any selection update calls updateActionMode. Otherwise
        // the lateinit check there would throw.
        initActionModeCallback();

        J1().X(new androidx.core.view.w_2() {
            @Override
            public void d(Menu menu) {
                r8.s_2.f(menu, "menu");
                // Empty-trash and the other two bulk actions are shown only when the trash list is
                // not empty.
                boolean z = !TrashFragment.access$getViewModel(TrashFragment.this).D().a().isEmpty();
                menu.findItem(2131362384).setVisible(z);
                menu.findItem(2131362390).setVisible(z);
                menu.findItem(2131362391).setVisible(z);
                MenuItem item3 = menu.findItem(2131362381);
                Context context = TrashFragment.this.L1();
                r8.s_2.e(context, "requireContext(...)");
                // This item is visible only when m0_2.a(context) holds. The same check decides
                // whether the click branch on line 248 can be reached.
                item3.setVisible(m0_2.a(context));
            }

            @Override
            public boolean a(MenuItem menuItem) {
                boolean z = true;
                r8.s_2.f(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                if (itemId == 2131362384) {
                    O6.w_2 trashViewModel = TrashFragment.access$getViewModel(TrashFragment.this);
                    String title = TrashFragment.this.i0(2131952714);
                    r8.s_2.e(title, "getString(...)");
                    String message = TrashFragment.this.i0(2131952713);
                    r8.s_2.e(message, "getString(...)");
                    String confirm = TrashFragment.this.i0(2131952712);
                    r8.s_2.e(confirm, "getString(...)");
                    trashViewModel.U(title, message, confirm);
                } else if (itemId == 2131362390) {
                    TrashFragment.access$getViewModel(TrashFragment.this).G();
                } else if (itemId == 2131362391) {
                    TrashFragment.access$getViewModel(TrashFragment.this).H();
                } else if (itemId == 2131362381) {
                    Context context = TrashFragment.this.L1();
                    r8.s_2.e(context, "requireContext(...)");
                    m0_2.b(context, N6.d_2.c_2.TRASH);
                } else {
                    z = false;
                }
                return z;
            }

            @Override
            public void c(Menu menu, MenuInflater menuInflater) {
                r8.s_2.f(menu, "menu");
                r8.s_2.f(menuInflater, "menuInflater");
                menuInflater.inflate(2131689486, menu);
            }
        }, n0(), androidx.lifecycle.o_2.b_2.RESUMED);
    }

    private final void updateActionMode(O6.v_2 selectionState) {
        C6.x_2 actionModeHost = C6.v_2.e(this);
        // A non-null selection list means multi-select is on. A null list means it is off. Only
        // the null case ends the action mode, so an empty but non-null list keeps it open.
        if (selectionState.d() != null) {
            // The mode is started only once. Later changes to the selection call P() on the host
            // instead, so the title and menu can be refreshed without building a second mode.
            if (!actionModeHost.K()) {
                ActionMode.Callback callback = this.actionModeCallback;
                if (callback == null) {
                    r8.s_2.t("actionModeCallback");
                    callback = null;
                }
                actionModeHost.startActionMode(callback);
            } else {
                actionModeHost.P();
            }
        } else {
            actionModeHost.a();
        }
    }

    private final void showLoadingState() {
        f7.z_2 currentBinding = this.binding;
        f7.z_2 resolvedBinding = null;
        if (currentBinding == null) {
            r8.s_2.t("binding");
            currentBinding = null;
        }
        CircularProgressIndicator d = currentBinding.d;
        r8.s_2.e(d, "loading");
        // The loading indicator runs the helper with the default arguments selected by mask 14.
        // The compose content is then made visible.
        d7.u_2.f(d, 0L, 0.0F, null, 14, null);
        f7.z_2 latestBinding = this.binding;
        if (latestBinding != null) {
            resolvedBinding = latestBinding;
        } else {
            r8.s_2.t("binding");
        }
        resolvedBinding.c.setVisibility(0);
    }

    private final void showItemDetails(q8.a_2 openVersions) {
        // The optional callback runs before the details sheet is opened. Callers use it to pass
        // the tapped item to the view model with N(item), so that C().c() below returns that item.
        if (openVersions != null) {
            openVersions.e();
        }
        O6.u_2 selectedItem = getViewModel().C().c();
        // No sheet is shown when the view model has no current item.
        if (selectedItem != null) {
            d1_2.O0.a(selectedItem).r2(W(), d1_2.class.getSimpleName());
        }
    }

    private final void renderNavigation(P.l_2 parentComposer, int changed) {
        P.l_2 composer = parentComposer.p(1677186061);
        if (o_2.G()) {
            o_2.S(1677186061, changed, -1, "com.calralia.drive.ui.fragments.TrashFragment.Navigation (TrashFragment.kt:225)");
        }
        composer.e(-1562357378);
        z2.v_2 rememberNavController = i_2.e(new z2.C_2[0], composer, 8);
        d_2 navigator = getViewModel().i();
        androidx.fragment.app.j_2 activity = J1();
        r8.s_2.e(activity, "requireActivity(...)");
        final class DestinationListener extends r8.t_2 implements q8.l_2 {
            DestinationListener() {
                super(1);
            }

            public final void a(q_2 destination) {
                r8.s_2.f(destination, "destination");
                if (f_2.d(destination)) {
                    TrashFragment.access$showLoadingState(TrashFragment.this);
                }
            }

            @Override
            public Object d(Object p1) {
                a((q_2) p1);
                return c8.J_2.a;
            }
        }
        // The nav controller is remembered across recompositions. The destination listener shows
        // the content once a destination that f_2.d accepts is reached.
        navigator.a(rememberNavController, activity, new DestinationListener(), composer, 4168, 0);
        composer.M();
        renderScreen(rememberNavController, composer, 72);
        if (o_2.G()) {
            o_2.R();
        }
        // The composition scope is null when nothing was read that could invalidate it. In that
        // case no restart lambda is registered.
        P.P0_2 scope = composer.v();
        if (scope != null) {
            final class NavigationRetry extends r8.t_2 implements q8.p_2 {
                NavigationRetry() {
                    super(2);
                }

                public final void a(P.l_2 innerComposer, int flags) {
                    // A restart passes the original change flags with the force bit (1) set, so
                    // the function recomposes fully.
                    TrashFragment.access$renderNavigation(TrashFragment.this, innerComposer, P.F0_2.a(changed | 1));
                }

                @Override
                public Object t(Object p1, Object p2) {
                    a((P.l_2) p1, ((Number) p2).intValue());
                    return c8.J_2.a;
                }
            }
            scope.a(new NavigationRetry());
        }
    }

    private final void renderScreen(z2.v_2 navController, P.l_2 parentComposer, int changed) {
        P.l_2 composer = parentComposer.p(268046746);
        if (o_2.G()) {
            o_2.S(268046746, changed, -1, "com.calralia.drive.ui.fragments.TrashFragment.Screen (TrashFragment.kt:239)");
        }
        composer.e(1977534089);
        e_2 listState = N.d_2.p(0.0F, null, composer, 0, 3);
        final class RefreshAction extends r8.t_2 implements q8.a_2 {
            RefreshAction() {
                super(0);
            }

            public final void a() {
                TrashFragment.access$getViewModel(TrashFragment.this).J();
            }

            @Override
            public Object e() {
                a();
                return c8.J_2.a;
            }
        }
        d7.e_2.b(listState, new RefreshAction(), composer, 0);
        composer.M();
        final class DialogConfigProvider extends r8.t_2 implements q8.a_2 {
            DialogConfigProvider() {
                super(0);
            }

            @Override
            public final n_2 e() {
                return TrashFragment.access$getViewModel(TrashFragment.this).h();
            }
        }
        final class DialogConfigConsumer extends r8.t_2 implements q8.l_2 {
            DialogConfigConsumer() {
                super(1);
            }

            public final void a(n_2 dialogConfig) {
                // Dialog configs coming from this screen are sent to the navigator under the
                // "trash" route key.
                TrashFragment.access$getViewModel(TrashFragment.this).i().n("trash", dialogConfig);
            }

            @Override
            public Object d(Object p1) {
                a((n_2) p1);
                return c8.J_2.a;
            }
        }
        getViewModel().g(new DialogConfigProvider(), new DialogConfigConsumer(), composer, 0);
        final class SnackbarDataProvider extends r8.t_2 implements q8.a_2 {
            SnackbarDataProvider() {
                super(0);
            }

            @Override
            public final I6.z_2 e() {
                return TrashFragment.access$getViewModel(TrashFragment.this).k();
            }
        }
        final class SnackbarDataConsumer extends r8.t_2 implements q8.l_2 {
            SnackbarDataConsumer() {
                super(1);
            }

            public final void a(I6.z_2 data) {
                // A null value means there is no pending snackbar. Otherwise it is shown attached
                // to the root layout of this fragment.
                if (data != null) {
                    f7.z_2 currentBinding = TrashFragment.access$getBinding(TrashFragment.this);
                    if (currentBinding == null) {
                        r8.s_2.t("binding");
                        currentBinding = null;
                    }
                    ConstraintLayout root = currentBinding.getRoot();
                    r8.s_2.e(root, "getRoot(...)");
                    data.b(root);
                }
            }

            @Override
            public Object d(Object p1) {
                a((I6.z_2) p1);
                return c8.J_2.a;
            }
        }
        getViewModel().g(new SnackbarDataProvider(), new SnackbarDataConsumer(), composer, 0);
        final class SelectionProvider extends r8.t_2 implements q8.a_2 {
            SelectionProvider() {
                super(0);
            }

            @Override
            public final O6.v_2 e() {
                return TrashFragment.access$getViewModel(TrashFragment.this).C();
            }
        }
        final class SelectionConsumer extends r8.t_2 implements q8.l_2 {
            SelectionConsumer() {
                super(1);
            }

            public final void a(O6.v_2 it) {
                r8.s_2.f(it, "it");
                TrashFragment.access$updateActionMode(TrashFragment.this, it);
            }

            @Override
            public Object d(Object p1) {
                a((O6.v_2) p1);
                return c8.J_2.a;
            }
        }
        getViewModel().g(new SelectionProvider(), new SelectionConsumer(), composer, 0);
        final class TrashDataProvider extends r8.t_2 implements q8.a_2 {
            TrashDataProvider() {
                super(0);
            }

            @Override
            public final O6.t_2 e() {
                return TrashFragment.access$getViewModel(TrashFragment.this).D();
            }
        }
        final class TrashDataConsumer extends r8.t_2 implements q8.l_2 {
            TrashDataConsumer() {
                super(1);
            }

            public final void a(O6.t_2 it) {
                r8.s_2.f(it, "it");
                h_2 activity = TrashFragment.this.y();
                if (activity != null) {
                    // Every change to the trash data calls d0() on the activity, if one is
                    // attached, so that the options menu visibility above is recalculated.
                    activity.d0();
                }
            }

            @Override
            public Object d(Object p1) {
                a((O6.t_2) p1);
                return c8.J_2.a;
            }
        }
        getViewModel().g(new TrashDataProvider(), new TrashDataConsumer(), composer, 0);
        final class ScreenSlot extends r8.t_2 implements q8.p_2 {
            ScreenSlot() {
                super(2);
            }

            public final void a(P.l_2 innerComposer, int flags) {
                if ((flags & 0xb) == 2 && innerComposer.s()) {
                    innerComposer.y();
                } else {
                    if (o_2.G()) {
                        o_2.S(1877086352, flags, -1, "com.calralia.drive.ui.fragments.TrashFragment.Screen.<anonymous> (TrashFragment.kt:261)");
                    }
                    q0_2.b(null, null, null, null, null, 0, 0L, 0L, null, X.c_2.b(innerComposer, -2143459425, true, new q8.q_2() {
                        @Override
                        public Object j(Object paddingValue, Object composerValue, Object flagsValue) {
                            y.A_2 padding = (y.A_2) paddingValue;
                            P.l_2 contentComposer = (P.l_2) composerValue;
                            int contentFlags = ((Number) flagsValue).intValue();
                            r8.s_2.f(padding, "$anonymous$parameter$0$");
                            if ((contentFlags & 0x51) == 16 && contentComposer.s()) {
                                contentComposer.y();
                            } else {
                                if (o_2.G()) {
                                    o_2.S(-2143459425, contentFlags, -1, "com.calralia.drive.ui.fragments.TrashFragment.Screen.<anonymous>.<anonymous> (TrashFragment.kt:262)");
                                }
                                c0.i_2.a_2 modifier = c0.i_2.a_5;
                                // Nested scroll events from the list are sent to the pull-refresh
                                // state, so an over-scroll at the top starts J().
                                c0.i_2 scrollModifier = androidx.compose.ui.input.nestedscroll.a_2.b(modifier, listState.g(), null, 2, null);
                                contentComposer.e(733328855);
                                c0.c_2.a_2 alignment = c0.c_2.a;
                                v0.D_2 measurePolicy = androidx.compose.foundation.layout.d_2.g(alignment.l(), false, contentComposer, 0);
                                contentComposer.e(-1323940314);
                                int compositeKeyHash = P.i_2.a(contentComposer, 0);
                                P.w_2 localMap = contentComposer.C();
                                x0.g_2.a_2 nodeFactory = x0.g_2.m;
                                q8.a_2 nodeConstructor = nodeFactory.a();
                                q8.q_2 skippableUpdate = v0.v_2.a(scrollModifier);
                                if (contentComposer.t() == null) {
                                    P.i_2.c();
                                }
                                contentComposer.r();
                                if (contentComposer.l()) {
                                    contentComposer.Q(nodeConstructor);
                                } else {
                                    contentComposer.E();
                                }
                                P.l_2 updater = P.v1_2.a(contentComposer);
                                P.v1_2.b(updater, measurePolicy, nodeFactory.c());
                                P.v1_2.b(updater, localMap, nodeFactory.e());
                                q8.p_2 setCompositeKeyHash = nodeFactory.b();
                                if (updater.l() || !r8.s_2.a(updater.f(), compositeKeyHash)) {
                                    updater.H(compositeKeyHash);
                                    updater.G(compositeKeyHash, setCompositeKeyHash);
                                }
                                skippableUpdate.j(P.R0_2.a(P.R0_2.b(contentComposer)), contentComposer, 0);
                                contentComposer.e(2058660585);
                                y.c_2 boxScope = androidx.compose.foundation.layout.f_2.a;
                                final class TrashDestination extends r8.t_2 implements q8.q_2 {
                                    TrashDestination() {
                                        super(3);
                                    }

                                    public final void a(z2.j_2 entry, P.l_2 destinationComposer, int destinationFlags) {
                                        r8.s_2.f(entry, "it");
                                        if (o_2.G()) {
                                            o_2.S(123634709, destinationFlags, -1, "com.calralia.drive.ui.fragments.TrashFragment.Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TrashFragment.kt:272)");
                                        }
                                        O6.t_2 stateValue = TrashFragment.access$getViewModel(TrashFragment.this).D();
                                        O6.v_2 selectionState = TrashFragment.access$getViewModel(TrashFragment.this).C();
                                        Context contextLocal = TrashFragment.this.L1();
                                        r8.s_2.e(contextLocal, "requireContext(...)");
                                        // Multi-select begins as active when d7.q0_2.e(context)
                                        // holds. That value also decides whether the first row
                                        // gets the focus requester.
                                        TrashFragment.access$renderTrash(TrashFragment.this, stateValue, selectionState, d7.q0_2.e(contextLocal), destinationComposer, 4168);
                                        if (o_2.G()) {
                                            o_2.R();
                                        }
                                    }

                                    @Override
                                    public Object j(Object p1, Object p2, Object p3) {
                                        a((z2.j_2) p1, (P.l_2) p2, ((Number) p3).intValue());
                                        return c8.J_2.a;
                                    }
                                }
                                final class TrashNavGraph extends r8.t_2 implements q8.l_2 {
                                    TrashNavGraph() {
                                        super(1);
                                    }

                                    public final void a(z2.t_2 navHost) {
                                        r8.s_2.f(navHost, "$this$NavHost");
                                        A_2 singletons = A_2.a_5;
                                        A2.h_2.b(navHost, "loading", null, null, singletons.a(), 6, null);
                                        A2.h_2.b(navHost, "trash", null, null, X.c_2.c(123634709, true, new TrashDestination()), 6, null);
                                        A2.h_2.b(navHost, "empty", null, null, singletons.b(), 6, null);
                                        A2.h_2.b(navHost, "offline", null, null, singletons.c(), 6, null);
                                    }

                                    @Override
                                    public Object d(Object p1) {
                                        a((z2.t_2) p1);
                                        return c8.J_2.a;
                                    }
                                }
                                // The nav host starts on "loading". The view model then moves
                                // between the trash, empty and offline routes through the
                                // navigator.
                                A2.j_2.a(navController, "loading", null, null, new TrashNavGraph(), contentComposer, 56, 12);
                                // The pull-refresh indicator is drawn above the nav host and
                                // aligned by alignment.k() inside the same box.
                                N.d_2.d(listState, boxScope.b(modifier, alignment.k()), null, null, 0L, 0L, contentComposer, 0, 60);
                                contentComposer.M();
                                contentComposer.N();
                                contentComposer.M();
                                contentComposer.M();
                                if (o_2.G()) {
                                    o_2.R();
                                }
                            }
                            return c8.J_2.a;
                        }
                    }), innerComposer, 805306368, 511);
                    n_2 dialogConfig = TrashFragment.access$getViewModel(TrashFragment.this).h();
                    // The dialog is drawn above the scaffold only while the view model has a
                    // config set.
                    if (dialogConfig != null) {
                        I6.o_2.a(dialogConfig, null, innerComposer, 8, 2);
                    }
                    if (o_2.G()) {
                        o_2.R();
                    }
                }
            }

            @Override
            public Object t(Object p1, Object p2) {
                a((P.l_2) p1, ((Number) p2).intValue());
                return c8.J_2.a;
            }
        }
        I6.B_2.a(false, X.c_2.b(composer, 1877086352, true, new ScreenSlot()), composer, 48, 1);
        if (o_2.G()) {
            o_2.R();
        }
        P.P0_2 scope = composer.v();
        if (scope != null) {
            final class ScreenRetry extends r8.t_2 implements q8.p_2 {
                ScreenRetry() {
                    super(2);
                }

                public final void a(P.l_2 innerComposer, int flags) {
                    TrashFragment.access$renderScreen(TrashFragment.this, navController, innerComposer, P.F0_2.a(changed | 1));
                }

                @Override
                public Object t(Object p1, Object p2) {
                    a((P.l_2) p1, ((Number) p2).intValue());
                    return c8.J_2.a;
                }
            }
            scope.a(new ScreenRetry());
        }
    }

    private final void renderTrash(O6.t_2 stateValue, O6.v_2 selectionState, boolean multiSelectActivated, P.l_2 parentComposer, int changed) {
        P.l_2 composer = parentComposer.p(-738357231);
        if (o_2.G()) {
            o_2.S(-738357231, changed, -1, "com.calralia.drive.ui.fragments.TrashFragment.Trash (TrashFragment.kt:305)");
        }
        // The list scroll position is remembered inside the composer, so it survives
        // recompositions of this function.
        z.z_2 listState = z.A_2.c(0, 0, composer, 0, 3);
        composer.e(1075623719);
        // This is the remember pattern. A new requester is created only on the first composition,
        // when the slot holds the empty sentinel, and is reused on every later pass.
        Object focusRequester = composer.f();
        if (focusRequester == P.l_2.a.a()) {
            focusRequester = new androidx.compose.ui.focus.h_2();
            composer.H(focusRequester);
        }
        androidx.compose.ui.focus.h_2 requester = (androidx.compose.ui.focus.h_2) focusRequester;
        composer.M();
        // Only the first rendered item takes the focus requester
        r8.E_2 firstSelection = new r8.E_2();
        firstSelection.o = multiSelectActivated;
        o0.a_2 focusManager = (o0.a_2) composer.A(n0_2.h());
        d7.q0_2.a(requester, composer, 6);
        final class HeaderContent extends r8.t_2 implements q8.p_2 {
            HeaderContent() {
                super(2);
            }

            public final void a(P.l_2 innerComposer, int flags) {
                if ((flags & 0xb) == 2 && innerComposer.s()) {
                    innerComposer.y();
                } else {
                    if (o_2.G()) {
                        o_2.S(-1096312772, flags, -1, "com.calralia.drive.ui.fragments.TrashFragment.Trash.<anonymous> (TrashFragment.kt:316)");
                    }
                    // The header shows the size reported by stateValue.b().J(), passed to
                    // renderTrashHeader as the available space.
                    TrashFragment.access$renderTrashHeader(TrashFragment.this, stateValue.b().J(), innerComposer, 64);
                    if (o_2.G()) {
                        o_2.R();
                    }
                }
            }

            @Override
            public Object t(Object p1, Object p2) {
                a((P.l_2) p1, ((Number) p2).intValue());
                return c8.J_2.a;
            }
        }
        // The header entry always comes first, before the loop adds the trash rows. With an empty
        // trash list the list still holds the header.
        List items = d8.s_2.p(new I6.c_2[]{new I6.c_2("header", null, X.c_2.b(composer, -1096312772, true, new HeaderContent()))});
        int position = 0;

        for (Object element : stateValue.a()) {
            O6.u_2 item = (O6.u_2) element;
            int index = position++;
            // This guards the running index against int overflow. If the count goes negative,
            // d8.s_2.t() is called before the index can be used.
            if (index < 0) {
                d8.s_2.t();
            }
            // Each row is keyed by its item id, with the item's hash as extra data. Rows can then
            // move without losing their composable state, but two items with the same id would
            // clash.
            items.add(new I6.c_2(item.d(), item.hashCode(), X.c_2.b(composer, -938245551, true, new q8.p_2() {
                @Override
                public Object t(Object composerValue, Object flagsValue) {
                    int itemFlags = ((Number) flagsValue).intValue();
                    P.l_2 itemComposer = (P.l_2) composerValue;
                    if ((itemFlags & 0xb) == 2 && itemComposer.s()) {
                        itemComposer.y();
                    } else {
                        if (o_2.G()) {
                            o_2.S(-938245551, itemFlags, -1, "com.calralia.drive.ui.fragments.TrashFragment.Trash.<anonymous>.<anonymous>.<anonymous> (TrashFragment.kt:320)");
                        }
                        final O6.u_2 trashItem = item;
                        String itemId = trashItem.d();
                        int icon = trashItem.c();
                        // The thumbnail request is built from the row's position and the total
                        // count. For example, a row at index 3 in a list of 10 passes 3 and 10.
                        I6.t_2 thumbnailRequest = I6.t_2.p.a(index, stateValue.a().size());

                        boolean selected = false;
                        List list = selectionState.d();
                        if (list != null) {
                            // Selection is decided by list membership, so it depends on how O6.u_2
                            // implements equals.
                            selected = list.contains(trashItem);
                        }

                        c0.i_2 modifier;
                        // The focus requester is attached only to the item composed while the flag
                        // is still set. That is the first item rendered, because line 789 clears
                        // the flag straight after.
                        if (firstSelection.o) {
                            modifier = androidx.compose.ui.focus.i_2.a(c0.i_2.a_5, requester);
                        } else {
                            modifier = c0.i_2.a_5;
                        }
                        I6.v_2.d(itemId,
                                icon,
                                thumbnailRequest,
                                modifier,
                                trashItem.a(),
                                null,
                                null,
                                0L, new q8.a_2() {
                                    @Override
                                    public Object e() {
                                        TrashFragment.access$showItemDetails(TrashFragment.this, new q8.a_2() {
                                            @Override
                                            public Object e() {
                                                TrashFragment.access$getViewModel(TrashFragment.this).N(trashItem);
                                                return c8.J_2.a;
                                            }
                                        });
                                        return c8.J_2.a;
                                    }
                                },
                                new q8.a_2() {
                                    @Override
                                    public Object e() {
                                        TrashFragment.access$showItemDetails(TrashFragment.this, new q8.a_2() {
                                            @Override
                                            public Object e() {
                                                TrashFragment.access$getViewModel(TrashFragment.this).N(trashItem);
                                                return c8.J_2.a;
                                            }
                                        });
                                        return c8.J_2.a;
                                    }
                                },
                                new q8.a_2() {
                                    @Override
                                    public Object e() {
                                        TrashFragment.access$getViewModel(TrashFragment.this).I(trashItem);
                                        // After this action the view model receives I(item) and
                                        // focus is sent to the first focus target. The concrete
                                        // direction comes from o0.b_2.
                                        focusManager.a(o0.b_2.a.a());
                                        return c8.J_2.a;
                                    }
                                },
                                selected,
                                selectionState.f(), false,
                                false, itemComposer, 0, 0, 24800);
                        // The flag is cleared after the first item so that no other item gets the
                        // same requester. A requester attached to several nodes would make focus
                        // targeting ambiguous.
                        firstSelection.o = false;
                        if (o_2.G()) {
                            o_2.R();
                        }
                    }
                    return c8.J_2.a;
                }
            })));
        }

        y.A_2 contentPadding = androidx.compose.foundation.layout.m_2.c(Q0.h_2.g(16), 0.0F, 2, null);
        y.b_2.e_2 verticalArrangement = y.b_2.a.m(Q0.h_2.g(2));
        I6.e_2.a(listState, androidx.compose.foundation.layout.p_2.d(c0.i_2.a_5, 0.0F, 1, null), items, contentPadding, false, verticalArrangement, 0, null, null, null, null, composer, 200240, 0, 2000);
        if (o_2.G()) {
            o_2.R();
        }
        P.P0_2 scope = composer.v();
        if (scope != null) {
            final class TrashRetry extends r8.t_2 implements q8.p_2 {
                TrashRetry() {
                    super(2);
                }

                public final void a(P.l_2 innerComposer, int flags) {
                    TrashFragment.access$renderTrash(TrashFragment.this, stateValue, selectionState, multiSelectActivated, innerComposer, P.F0_2.a(changed | 1));
                }

                @Override
                public Object t(Object p1, Object p2) {
                    a((P.l_2) p1, ((Number) p2).intValue());
                    return c8.J_2.a;
                }
            }
            scope.a(new TrashRetry());
        }
    }

    private final void renderTrashHeader(long availableSpace, P.l_2 parentComposer, int changed) {
        P.l_2 composer = parentComposer.p(-2100487002);
        if (o_2.G()) {
            o_2.S(-2100487002, changed, -1, "com.calralia.drive.ui.fragments.TrashFragment.TrashHeader (TrashFragment.kt:378)");
        }
        Object[] formatArgs = new Object[1];
        Context context = (Context) composer.A(Y_2.g());
        // The size is formatted using the locale of the context taken from the composition. For
        // example, 1_500_000 bytes appears as something like "1.5 MB".
        formatArgs[0] = Formatter.formatShortFileSize(context, availableSpace);
        c7.b_2 noticeType = c7.b_2.INFO;
        String message = j0(2131952721, formatArgs);
        r8.s_2.e(message, "getString(...)");
        I6.f_2.a(new c7.a_2(noticeType, message, null, false, null, null, 60, null), androidx.compose.foundation.layout.m_2.k(c0.i_2.a_5, 0.0F, Q0.h_2.g(16), 1, null), composer, 56, 0);
        if (o_2.G()) {
            o_2.R();
        }
        P.P0_2 scope = composer.v();
        if (scope != null) {
            final class HeaderRetry extends r8.t_2 implements q8.p_2 {
                HeaderRetry() {
                    super(2);
                }

                public final void a(P.l_2 innerComposer, int flags) {
                    TrashFragment.access$renderTrashHeader(TrashFragment.this, availableSpace, innerComposer, P.F0_2.a(changed | 1));
                }

                @Override
                public Object t(Object p1, Object p2) {
                    a((P.l_2) p1, ((Number) p2).intValue());
                    return c8.J_2.a;
                }
            }
            scope.a(new HeaderRetry());
        }
    }

    private final void initActionModeCallback() {
        actionModeCallback = new ActionMode.Callback() {
            // Set while the action mode is being torn down so that a late prepare call is ignored
            private boolean fromDestroyedActionMode;

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                Integer itemId;
                if (menuItem != null) {
                    itemId = menuItem.getItemId();
                } else {
                    itemId = null;
                }
                if (itemId != null && itemId.intValue() == 2131362378) {
                    TrashFragment.access$getViewModel(TrashFragment.this).M();
                } else if (itemId != null && itemId.intValue() == 2131362377) {
                    O6.w_2 trashViewModel = TrashFragment.access$getViewModel(TrashFragment.this);
                    String title = TrashFragment.this.i0(2131952710);
                    r8.s_2.e(title, "getString(...)");
                    String message = TrashFragment.this.i0(2131952709);
                    r8.s_2.e(message, "getString(...)");
                    String confirm = TrashFragment.this.i0(2131952708);
                    r8.s_2.e(confirm, "getString(...)");
                    trashViewModel.T(title, message, confirm);
                } else if (itemId != null && itemId.intValue() == 2131362376) {
                    TrashFragment.access$getViewModel(TrashFragment.this).H();
                } else if (itemId != null && itemId.intValue() == 2131362366) {
                    TrashFragment.access$getViewModel(TrashFragment.this).L();
                }
                // Every click is reported as handled, even for unknown ids. The action mode never
                // passes a click on to other handlers.
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // A prepare call that comes after onDestroyActionMode returns early. Without this
                // it would read the selection list after it has been cleared, and r8.s_2.c would
                // reject the null list.
                if (fromDestroyedActionMode) {
                    return true;
                }
                // This assumes a selection exists while the mode is live. updateActionMode only
                // starts or refreshes the mode when C().d() is non-null.
                List selectedItems = TrashFragment.access$getViewModel(TrashFragment.this).C().d();
                r8.s_2.c(selectedItems);
                int size = selectedItems.size();
                if (mode != null) {
                    mode.setTitle(TrashFragment.this.j0(2131951650, Integer.valueOf(size)));
                }
                if (menu != null) {
                    MenuItem item = menu.findItem(2131362376);
                    if (item != null) {
                        // This menu item is hidden whenever the view model reports E(). It is the
                        // same id that onActionItemClicked routes to H().
                        item.setVisible(!TrashFragment.access$getViewModel(TrashFragment.this).E());
                    }
                }
                return true;
            }



            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // The flag is reset here so that a newly started action mode handles prepare calls
                // again after an earlier one was destroyed.
                fromDestroyedActionMode = false;
                if (mode != null) {
                    MenuInflater inflater = mode.getMenuInflater();
                    if (inflater != null) {
                        inflater.inflate(2131689473, menu);
                    }
                }
                f7.z_2 currentBinding = TrashFragment.access$getBinding(TrashFragment.this);
                f7.z_2 resolvedBinding = null;
                if (currentBinding == null) {
                    r8.s_2.t("binding");
                } else {
                    resolvedBinding = currentBinding;
                }
                Q_2 bottomNavigation = resolvedBinding.b;
                r8.s_2.e(bottomNavigation, "bottomNavigationContainer");
                // The bottom navigation is hidden while the contextual action bar is showing.
                N6.c_2.b(bottomNavigation, false, TrashFragment.this);
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // This flag is set before the selection is cleared on the next line. Any prepare
                // callback that fires during teardown then sees the flag and does nothing.
                fromDestroyedActionMode = true;
                // Closing the action mode clears the selection in the view model. This way a back
                // press or swipe-away leaves no items marked as selected.
                TrashFragment.access$getViewModel(TrashFragment.this).L();
                f7.z_2 currentBinding = TrashFragment.access$getBinding(TrashFragment.this);
                f7.z_2 resolvedBinding = null;
                if (currentBinding == null) {
                    r8.s_2.t("binding");
                } else {
                    resolvedBinding = currentBinding;
                }
                Q_2 bottomNavigation = resolvedBinding.b;
                r8.s_2.e(bottomNavigation, "bottomNavigationContainer");
                // The bottom navigation is shown again after it was hidden in onCreateActionMode.
                // These two calls must stay paired, or the bar stays hidden.
                N6.c_2.b(bottomNavigation, true, TrashFragment.this);
            }
        };
    }

    /**
     * The handler runs on the main thread, so it can read resource strings and start dialogs
     * directly.
     */
    @y9.m_2(threadMode = ThreadMode.MAIN)
    public final void onBottomSheetEvent(d6.a_2 bottomSheetEvent) {
        r8.s_2.f(bottomSheetEvent, "event");
        d6.b_2 state = bottomSheetEvent.b();
        if (state == d6.b_2.Restore) {
            getViewModel().M();
        } else if (state == d6.b_2.Delete) {
            O6.w_2 viewModel2 = getViewModel();
            String string0 = i0(2131952710);
            r8.s_2.e(string0, "getString(...)");
            String string1 = i0(2131952709);
            r8.s_2.e(string1, "getString(...)");
            String string2 = i0(2131952708);
            r8.s_2.e(string2, "getString(...)");
            viewModel2.T(string0, string1, string2);
        } else {
            // Only Restore and Delete are supported from the bottom sheet. Any other state fails
            // fast rather than being silently ignored.
            throw new IllegalStateException("Unsupported BottomSheetEventState for trash action");
        }
    }

    public static final class Companion {
        public Companion(r8.j_2 marker) {
            this();
        }

        private Companion() {
        }
    }
}
