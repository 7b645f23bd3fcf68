/*
 * Glide transition that fades a loaded drawable in over a transparent ColorDrawable, using a 120
 * ms TransitionDrawable handed to the view adapter.
 */
package app.drive;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public final class CrossFadeTransition implements com.bumptech.glide.request.transition.Transition {
    @Override
    public boolean transition(Object obj, com.bumptech.glide.request.transition.Transition.ViewAdapter adapter) {
        return crossFade((Drawable) obj, adapter);
    }

    public boolean crossFade(Drawable drawable, com.bumptech.glide.request.transition.Transition.ViewAdapter adapter) {
        if (drawable == null) {
            // Returns true in every case, telling Glide the view was handled, so a null drawable
            // or adapter leaves the view unchanged.
            return true;
        }
        ColorDrawable colorDrawable = new ColorDrawable(0);
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{colorDrawable, drawable});
        transitionDrawable.startTransition(120);
        if (adapter == null) {
            return true;
        }
        adapter.setDrawable(transitionDrawable);
        return true;
    }
}
