package app.ui.sheet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import events.AppEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentUtils {
    /**
     * Always returns false. Both arguments must be non-null, or Intrinsics.f throws.
     */
    public static final boolean isFragmentActive(AppEvent event, AppCompatActivity activity) {
        Intrinsics.f(event, "event");
        Intrinsics.f(activity, "activity");
        List<Fragment> fragments = activity.o0().s0();
        Intrinsics.e(fragments, "getFragments(...)");
        // The fragments are walked without any check, so no fragment ever handles the event.
        for (Fragment fragment : fragments) {
        }
        return false;
    }
}
