/*
 * Base for screens whose body is Compose content shown in a ComposeView inside a LoadingBinding
 * layout. onViewCreated sets the activity title and registers a menu provider tied to the view
 * lifecycle. It then binds the view and installs content that runs navigation(). navigation()
 * remembers a NavHostController and a FocusRequester, registers the view model's NavigationHandler
 * with a destination listener and hands both objects to the subclass's renderContent. The
 * ComposeView starts invisible and showLoading reveals it. The PreferencesViewModel is resolved
 * lazily with this fragment as its store owner.
 */
package app.ui.sheet;

import androidx.navigation.compose.NavHostControllerKt;

import app.deeplink.DeepLink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import app.drive.ContextExtensionsKt;
import app.drive.LayoutUtilsKt;
import app.drive.TextAnimator;

import app.navigation.NavigationUtilsKt;
import app.navigation.NavigationHandler;

import app.ui.binding.LoadingBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import settings.PreferencesViewModel;

public abstract class BasePreferenceFragment extends BaseScreenFragment {

    public BasePreferenceFragment() {
        super(2131558490);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // All three view model producers share ownerLazy, so store, extras and factory come from
        // the same owner: this fragment, supplied through FragmentProvider.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreProvider(fragmentProvider));
        // No explicit extras producer is given, so CreationExtrasProvider falls back to the
        // owner's default extras.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PreferencesViewModel.class), new ViewModelStoreGetter(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
    }

    /**
     * Null until setupCompose binds the view; showLoading depends on it.
     */
    private LoadingBinding binding;
    private final Lazy viewModel;


    private final void navigation(Composer $composer, final int $changed) {
        Composer $composer2;
        // Starts the restart group with this fixed key. Every return below must first close it
        // with endRestartGroup().
        $composer2 = $composer.startRestartGroup(-1589266477);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1589266477, $changed, -1, "com.samplevendor.cloudapp.ui.fragments.root.BasePreferenceFragment.Navigation (BasePreferenceFragment.kt:88)");
        }
        // Each keyed start call must be paired with the endReplaceableGroup() that follows. Otherwise the
        // composer's group structure no longer matches.
        $composer2.startReplaceableGroup(771777042);
        // Remembered by the composer, so recompositions reuse the same controller.
        NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], $composer2, 8);
        // The first call resolves the view model through the lazy chain built in the constructor.
        NavigationHandler navigationHandler = getViewModel().getNavigator();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Called with each destination the handler reports; only a top destination triggers
        // showLoading, and it runs again on every such destination.
        final class DestinationListener extends Lambda implements Function1 {
            DestinationListener() {
                super(1);
            }

            public final void handleDestination(NavDestination destination) {
                Intrinsics.checkNotNullParameter(destination, "destination");
                if (NavigationUtilsKt.isTopDestination(destination)) {
                    invokeShowLoading(BasePreferenceFragment.this);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleDestination((NavDestination) obj);
                return Unit.INSTANCE;
            }
        }
        // A new listener instance is passed on each composition of this group.
        navigationHandler.Register(navController, activity, new DestinationListener(), $composer2, 4168, 0);
        $composer2.endReplaceableGroup();
        $composer2.startReplaceableGroup(771777277);
        Object it$iv = $composer2.rememberedValue();
        // The value is Empty only on the first composition, so one FocusRequester is created and
        // stored, and later passes reuse it.
        if (it$iv == Composer.Companion.getEmpty()) {
            it$iv = new FocusRequester();
            $composer2.updateRememberedValue(it$iv);
        }
        final FocusRequester focusRequester = (FocusRequester) it$iv;
        $composer2.endReplaceableGroup();
        // The same requester goes to renderContent, so initial focus lands on whatever the
        // subclass attaches it to.
        LayoutUtilsKt.requestInitialFocus(focusRequester, $composer2, 6);
        renderContent(navController, focusRequester, $composer2, 568);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope updateScope = $composer2.endRestartGroup();
        // A null scope means this group cannot be restarted, so no restart lambda is registered.
        if (updateScope == null) {
            return;
        }
        // Recomposing this group re-enters the whole method through invokeNavigation, reusing the
        // captured $changed.
        final class NavigationContent extends Lambda implements Function2 {
            NavigationContent() {
                super(2);
            }

            public final void content(Composer composer, int i) {
                invokeNavigation(BasePreferenceFragment.this, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }
        updateScope.updateScope(new NavigationContent());
    }

    /**
     * Static entry the local lambdas use to call the private navigation method.
     */
    public static final void invokeNavigation(BasePreferenceFragment fragment, Composer composer, int changed) {
        fragment.navigation(composer, changed);
    }

    /**
     * Static entry DestinationListener uses to reach the private showLoading.
     */
    public static final void invokeShowLoading(BasePreferenceFragment fragment) {
        fragment.showLoading();
    }

    /**
     * Subclasses compose the screen body here; it runs inside navigation's restart group with the
     * remembered controller and requester.
     */
    public abstract void renderContent(NavHostController navController, FocusRequester focusRequester, Composer $composer, int $changed);

    /**
     * May return null, in which case the menu action launches nothing.
     */
    public abstract DeepLink getCurrentFolder();

    public abstract String getScreenTitle();

    /**
     * Checked once in setupCompose, so a later change does not affect the initial reveal.
     */
    public abstract boolean isLoaded();

    /**
     * An override returning null makes setupMenu skip registration.
     */
    public MenuProvider getMenuProvider() {
        return menuProvider;
    }

    private final MenuProvider menuProvider = new MenuProvider() {

        @Override
        public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
            Intrinsics.checkNotNullParameter(menu, "menu");
            Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
            // onPrepareMenu relies on the inflated menu containing the item it looks up.
            menuInflater.inflate(2131689475, menu);
        }

        @Override
        public void onPrepareMenu(Menu menu) {
            Intrinsics.checkNotNullParameter(menu, "menu");
            MenuItem item = menu.findItem(2131362381);
            Context context = BasePreferenceFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // The item shows only when the context can open deep links, and this is checked again
            // each time the menu is prepared.
            item.setVisible(ContextExtensionsKt.canOpenDeepLinks(context));
        }

        @Override
        public boolean onMenuItemSelected(MenuItem menuItem) {
            Intrinsics.checkNotNullParameter(menuItem, "menuItem");
            // Returning false for any other item lets other menu handlers process it.
            if (menuItem.getItemId() != 2131362381) {
                return false;
            }
            DeepLink currentFolder = BasePreferenceFragment.this.getCurrentFolder();
            if (currentFolder != null) {
                Context context = BasePreferenceFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                ContextExtensionsKt.launchDeepLink(context, currentFolder);
            }
            // Returns true even when there is no current folder, so the item counts as handled.
            return true;
        }
    };

    /**
     * Fades out the progress indicator with default arguments and makes the ComposeView visible.
     * It is reached from setupCompose and from DestinationListener.
     */
    private final void showLoading() {
        // Fails through throwUninitializedPropertyAccessException if setupCompose has not set the binding.
        LoadingBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        CircularProgressIndicator loading = currentBinding.progressIndicator;
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        TextAnimator.fadeOut$default(loading, 0L, 0.0f, null, 14, null);
        binding.composeView.setVisibility(View.VISIBLE);

    }

    /**
     * Stores the binding before any content can run, since showLoading reads it.
     */
    private final void setupCompose(View view) {
        requireActivity().setTitle(getScreenTitle());
        LoadingBinding it = LoadingBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(it, "bind(...)");
        binding = it;
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view detaches.
        it.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        final class ComposeContent extends Lambda implements Function2 {
            ComposeContent() {
                super(2);
            }

            public final void content(Composer composer, int i) {
                // Skips when the flags mark the input unchanged and the composer allows skipping;
                // otherwise composes navigation with flags 8.
                if (!((i & 11) == 2 && composer.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1678945645, i, -1, "com.samplevendor.cloudapp.ui.fragments.root.BasePreferenceFragment.setupCompose.<anonymous>.<anonymous> (BasePreferenceFragment.kt:78)");
                    }
                    invokeNavigation(BasePreferenceFragment.this, composer, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }
        // The lambda key matches the trace key, and true makes the lambda tracked so it can
        // recompose.
        it.composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1678945645, true, new ComposeContent()));

        // Content stays hidden until showLoading runs.
        it.composeView.setVisibility(View.INVISIBLE);

        // With isLoaded() false, the view is revealed at once; with true, it stays invisible until
        // a top destination arrives.
        if (!isLoaded()) {
            showLoading();
        }
    }

    private final void setupMenu() {
        MenuProvider menuProvider = getMenuProvider();
        if (menuProvider != null) {
            // The provider follows the view lifecycle owner. Its items show only while that owner is at
            // least RESUMED.
            requireActivity().addMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }
    }

    public PreferencesViewModel getViewModel() {
        // Resolved on first access through the constructor's lazy chain and cached by that lazy
        // afterwards.
        PreferencesViewModel preferencesViewModel = (PreferencesViewModel) this.viewModel.getValue();
        return preferencesViewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The title is set here and again in setupCompose, both times from getScreenTitle().
        requireActivity().setTitle(getScreenTitle());
        // Menu registration needs the view lifecycle owner, which exists once onViewCreated runs.
        setupMenu();
        setupCompose(view);
    }
}
