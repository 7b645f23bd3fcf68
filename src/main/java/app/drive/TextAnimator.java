/*
 * Fades views in and out with view animations and cancels them. Each fade first checks the view's
 * running animation by class and cancels an opposite or repeated fade, so calls can come in any
 * order without two fades fighting. Cancelling clears the listener before cancel, keeping a stale
 * end callback from running. A fade-in sets the view VISIBLE before starting; a fade-out to zero
 * sets it INVISIBLE at the end.
 */
package app.drive;

import android.view.View;
import android.view.animation.Animation;

public abstract class TextAnimator {
    public static final void cancelAnimation(View view, boolean resetAlpha) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        Animation animation = view.getAnimation();
        if (animation != null) {
            // Animation.cancel fires onAnimationEnd for a started animation, so without clearing
            // the listener first, fadeOut's end handler would still hide the view and call onEnd.
            animation.setAnimationListener((Animation.AnimationListener) null);
            animation.cancel();
        }
        view.clearAnimation();
        // fadeIn and fadeOut pass false so the view's alpha property is left as it is.
        if (resetAlpha) {
            view.setAlpha(1.0f);
        }
    }

    public static void cancelAnimation$default(View view, boolean resetAlpha, int mask, Object marker) {
        // Bit 1 defaults resetAlpha to true.
        if ((mask & 1) != 0) {
            resetAlpha = true;
        }
        cancelAnimation(view, resetAlpha);
    }

    public static final void fadeIn(View view, long duration, kotlin.jvm.functions.Function0 onEnd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEnd, "onEnd");
        // A running fade-out is cancelled without touching alpha so the fade-in can take over.
        if (hasMatchingAnimation(view, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FadeOutAnimation.class))) {
            cancelAnimation(view, false);
        }
        // Nothing happens, and onEnd is not called, when the view is already fully opaque and
        // VISIBLE or a fade-in is already running.
        if ((view.getAlpha() != 1.0f || view.getVisibility() != 0) && !hasMatchingAnimation(view, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FadeInAnimation.class))) {
            // A zero or negative duration just shows the view; onEnd is not called on this path.
            if (isZeroDuration(duration)) {
                view.setVisibility(0);
                return;
            }
            FadeInAnimation fadeInAnimation = new FadeInAnimation();
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    onEnd.invoke();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationStart(Animation animation) {}
            });
            fadeInAnimation.setDuration(duration);
            // Made visible before the animation starts so the fade is drawn from its first frame.
            view.setVisibility(0);
            view.startAnimation(fadeInAnimation);
        }
    }

    public static void fadeIn$default(View view, long duration, kotlin.jvm.functions.Function0 onEnd, int mask, Object marker) {
        // Bit 2 defaults duration to 200 ms, bit 4 the callback to a no-op.
        if ((mask & 2) != 0) {
            duration = 200;
        }
        if ((mask & 4) != 0) {
            onEnd = EmptyActionHolder.INSTANCE;
        }
        fadeIn(view, duration, onEnd);
    }

    public static final void fadeOut(View view, long duration, float endAlpha, kotlin.jvm.functions.Function0 onEnd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEnd, "onEnd");
        // Either kind of running fade is cancelled, so a repeated fadeOut restarts from full
        // opacity instead of stacking.
        if (hasMatchingAnimation(view, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FadeInAnimation.class)) || hasMatchingAnimation(view, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FadeOutAnimation.class))) {
            cancelAnimation(view, false);
        }
        // An already hidden or gone view gets onEnd at once; with zero or negative duration the
        // view becomes INVISIBLE and onEnd is not called.
        if (view.getVisibility() != 0) {
            onEnd.invoke();
        } else if (isZeroDuration(duration)) {
            view.setVisibility(4);
        } else {
            FadeOutAnimation fadeOutAnimation = new FadeOutAnimation();
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // endAlpha is only compared with zero, while the animation always runs from 1
                    // to 0: at 0 alpha is reset to 1 and the view made INVISIBLE, ready for the
                    // next fadeIn; other values leave visibility alone.
                    if (endAlpha == 0.0f) {
                        view.setAlpha(1.0f);
                        view.setVisibility(4);
                    }
                    onEnd.invoke();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationStart(Animation animation) {}
            });
            fadeOutAnimation.setDuration(duration);
            view.startAnimation(fadeOutAnimation);
        }
    }

    public static void fadeOut$default(View view, long duration, float endAlpha, kotlin.jvm.functions.Function0 onEnd, int mask, Object marker) {
        // Bits 2, 4 and 8 default duration to 200 ms, endAlpha to 0 and onEnd to a no-op.
        if ((mask & 2) != 0) {
            duration = 200;
        }
        if ((mask & 4) != 0) {
            endAlpha = 0.0f;
        }
        if ((mask & 8) != 0) {
            onEnd = FadeOutEndHolder.INSTANCE;
        }
        fadeOut(view, duration, endAlpha, onEnd);
    }

    private static final boolean hasMatchingAnimation(View view, kotlin.reflect.KClass animationClass) {
        Animation animation = view.getAnimation();
        // False when the view has no animation; otherwise whether it is an instance of
        // animationClass, subclasses included.
        return animation != null ? animationClass.isInstance(animation) : false;
    }

    private static final boolean isZeroDuration(long duration) {
        // Zero and negative durations both count as instant.
        return duration <= 0;
    }
}
