/*
 * Wraps an incoming painter for a loaded bitmap with RevealPainters.rememberRevealPainter, passing
 * the stored duration and optional listener. Value equality over those two fields makes instances
 * with the same settings compare equal.
 */
package app.reveal;

import P.l_2;
import P.o_2;

import i0.C0_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CircularRevealPlugin implements R7.a_2.b_2 {

  private final int duration;

  private final OnFinishListener onFinishListener;

  public CircularRevealPlugin(int duration, OnFinishListener onFinishListener) {
    this.duration = duration;
    this.onFinishListener = onFinishListener;
  }

  @Override
  public l0.d_2 a(C0_2 imageBitmap, l0.d_2 painter, l_2 $composer, int $changed) {
    Intrinsics.checkNotNullParameter(imageBitmap, "imageBitmap");
    Intrinsics.checkNotNullParameter(painter, "painter");
    // The same key, -716334326, is passed here and to o_2.S below.
    $composer.e(-716334326);
    if (o_2.G()) {
      o_2.S(-716334326, $changed, -1, "com.skydoves.landscapist.animation.circular.CircularRevealPlugin.compose (CircularRevealPlugin.kt:42)");
    }

    painter = RevealPainters.rememberRevealPainter(painter, imageBitmap, duration, onFinishListener, $composer, 72, 0);

    if (o_2.G()) {
      o_2.R();
    }

    $composer.M();
    return painter;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof CircularRevealPlugin)) {
      return false;
    }

    CircularRevealPlugin plugin = (CircularRevealPlugin) other;
    if (duration != plugin.duration) {
      return false;
    }

    // Listeners are compared null-safely with equals, so two plugins sharing one listener, or both
    // holding null, match.
    if (!Intrinsics.areEqual(onFinishListener, plugin.onFinishListener)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Uses duration and the listener, matching the fields equals compares.
    return Integer.hashCode(duration) * 31 + (onFinishListener == null ? 0 : onFinishListener.hashCode());
  }

  @Override
  public String toString() {
    return "CircularRevealPlugin(duration=" + duration + ", onFinishListener=" + onFinishListener + ')';
  }

  public CircularRevealPlugin(int duration, OnFinishListener onFinishListener, int mask, DefaultConstructorMarker marker) {
    // Bit 1 of mask selects the default duration 350 and bit 2 a null listener; for example, mask
    // 3 gives (350, null) and mask 0 keeps both arguments.
    this((mask & 1) != 0 ? 350 : duration, (mask & 2) != 0 ? null : onFinishListener);
  }
}
