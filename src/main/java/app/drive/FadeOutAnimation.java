/*
 * Alpha animation from opaque to transparent; TextAnimator recognises fade-outs by this class.
 */
package app.drive;

import android.view.animation.AlphaAnimation;

final class FadeOutAnimation extends AlphaAnimation {
    public FadeOutAnimation() {
        super(1.0f, 0.0f);
    }
}
