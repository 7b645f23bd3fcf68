/*
 * Links a screen's lifecycle to a queue of pending actions and an active-screen counter.
 * onViewCreated counts the screen and, inside MainActivity, navigates with the screen's transition
 * mode. Whether onResume or the end of an entering animation flushes the queue depends on whether
 * an animation listener is set.
 */
package app.ui.sheet;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.deeplink.ActionQueueKt;
import app.deeplink.ActiveCounterKt;
import app.navigation.Navigation;

import com.calralia.drive.ui.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A base screen that runs queued actions only after its enter animation ends, or on onResume when no
 * such animation is in flight.
 */
public abstract class BaseScreenFragment extends BaseSheet {
    /**
     * Set when an entering animation is created and cleared when it ends. While it is set,
     * onResume leaves running the queue to the animation's end.
     */
    private Animation.AnimationListener animationListener;
    /**
     * Fixed to None here. Subclasses can override getTransitionMode to navigate with another mode.
     */
    private final ViewState transitionMode;

    public BaseScreenFragment(int layoutId) {
        super(layoutId);
        this.transitionMode = ViewState.None;
    }

    public static final void notifyAnimationEnd(BaseScreenFragment baseScreenFragment) {
        baseScreenFragment.removeAnimationListener();
    }

    private final void navigateWithTransition() {
        // Navigation runs only when the host activity is MainActivity, and other hosts skip it.
        if (requireActivity() instanceof MainActivity) {
            Navigation.from(this).navigate(getTransitionMode());
        }
    }

    private final void removeAnimationListener() {
        // If the animation ends before the fragment is resumed, nothing runs here and the cleared
        // listener lets the next onResume run the actions.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            ActionQueueKt.runPendingActions(this);
        }
        animationListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animationListener == null) {
            ActionQueueKt.runPendingActions(this);
        }
    }

    public ViewState getTransitionMode() {
        return transitionMode;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ActiveCounterKt.incrementActiveCount(this);
        setHasOptionsMenu(true);
        navigateWithTransition();
    }

    /**
     * i2 is the animation resource and z marks an entering animation. An i2 of 0 returns null.
     * Only an entering animation gets the listener, so exit animations never hold back the queue.
     * For example, once an enter animation is created, onResume skips the queue, and the
     * animation's end runs it.
     */
    @Override
    public Animation onCreateAnimation(int i, boolean z, int i2) {
        Animation animation;
        if (i2 != 0) {
            animation = AnimationUtils.loadAnimation(requireContext(), i2);
            if (z) {
                animationListener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                        notifyAnimationEnd(BaseScreenFragment.this);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                    }
                };
                animation.setAnimationListener(animationListener);
            }
        } else {
            animation = null;
        }
        return animation;
    }
}
