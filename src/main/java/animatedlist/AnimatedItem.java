/*
 * Pairs a list entry with the animation state that decides how it appears, stays or leaves.
 * Instances are immutable. The constructor and copy both check each field for null. Equality and
 * hashing use both fields, so two wrappers of the same entry in different states are unequal.
 */
package animatedlist;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedItem {
    private final ItemState state;
    private final AnimatedLazyListItem value;

    /**
     * Bit 1 of the mask keeps the current entry and bit 2 keeps the current state. For example,
     * mask 2 with a new entry gives that entry with the old state.
     */
    public static AnimatedItem copy$default(AnimatedItem animatedItem, AnimatedLazyListItem animatedLazyListItem, ItemState itemState, int i, Object obj) {
        if ((i & 1) != 0) {
            animatedLazyListItem = animatedItem.value;
        }
        if ((i & 2) != 0) {
            itemState = animatedItem.state;
        }
        return animatedItem.copy(animatedLazyListItem, itemState);
    }

    public final AnimatedItem copy(AnimatedLazyListItem value, ItemState state) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(state, "state");
        return new AnimatedItem(value, state);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimatedItem)) {
            return false;
        }
        AnimatedItem animatedItem = (AnimatedItem) other;
        if (!Intrinsics.areEqual(this.value, animatedItem.value)) {
            return false;
        }
        // Comparing state by reference is enough because enum constants are singletons.
        return this.state == animatedItem.state;
    }

    public int hashCode() {
        return (this.value.hashCode() * 31) + this.state.hashCode();
    }

    public String toString() {
        AnimatedLazyListItem animatedLazyListItem = this.value;
        ItemState itemState = this.state;
        return "AnimatedItem(value=" + animatedLazyListItem + ", state=" + itemState + ")";
    }

    public AnimatedItem(AnimatedLazyListItem value, ItemState state) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(state, "state");
        this.value = value;
        this.state = state;
    }

    public final AnimatedLazyListItem getValue() {
        return this.value;
    }

    public final ItemState getState() {
        return this.state;
    }
}
