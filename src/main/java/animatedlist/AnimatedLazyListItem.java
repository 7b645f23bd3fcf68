/*
 * Immutable description of one list entry: a string key, an optional payload and the composable
 * that draws it. The key and composable are checked for null, while the payload may be null.
 * Equality and hashing use all three fields.
 */
package animatedlist;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class AnimatedLazyListItem {
    private final Function2 composable;
    private final String key;
    private final Object value;

    /**
     * Mask bits 1, 2 and 4 keep the current key, payload and composable respectively when set.
     */
    public static AnimatedLazyListItem copy$default(AnimatedLazyListItem animatedLazyListItem, String str, Object obj, Function2 composable, int i, Object obj2) {
        if ((i & 1) != 0) {
            str = animatedLazyListItem.key;
        }
        if ((i & 2) != 0) {
            obj = animatedLazyListItem.value;
        }
        if ((i & 4) != 0) {
            composable = animatedLazyListItem.composable;
        }
        return animatedLazyListItem.copy(str, obj, composable);
    }

    public final AnimatedLazyListItem copy(String key, Object value, Function2 composable) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(composable, "composable");
        return new AnimatedLazyListItem(key, value, composable);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimatedLazyListItem)) {
            return false;
        }
        AnimatedLazyListItem animatedLazyListItem = (AnimatedLazyListItem) other;
        // The composable is compared with its own equals, so whether two entries match depends on
        // how that function object defines equality.
        if (!Intrinsics.areEqual(this.key, animatedLazyListItem.key) || !Intrinsics.areEqual(this.value, animatedLazyListItem.value) || !Intrinsics.areEqual(this.composable, animatedLazyListItem.composable)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null payload contributes 0. For example, with key hash k and a null payload the result
        // is (k * 31) * 31 plus the composable's hash.
        int result = ((this.key.hashCode() * 31) + (this.value == null ? 0 : this.value.hashCode())) * 31;
        return result + this.composable.hashCode();
    }

    public String toString() {
        String str = this.key;
        Object obj = this.value;
        Function2 composable = this.composable;
        return "AnimatedLazyListItem(key=" + str + ", value=" + obj + ", composable=" + composable + ")";
    }

    public AnimatedLazyListItem(String key, Object value, Function2 composable) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(composable, "composable");
        this.key = key;
        this.value = value;
        this.composable = composable;
    }

    public final String getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final Function2 getComposable() {
        return this.composable;
    }
}
