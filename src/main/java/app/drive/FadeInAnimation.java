/*
 * Alpha animation from fully transparent (0) to fully opaque (1).
 */
package app.drive;

import android.view.animation.AlphaAnimation;

final class FadeInAnimation extends AlphaAnimation {
    public FadeInAnimation() {
        super(0.0f, 1.0f);
    }
}
