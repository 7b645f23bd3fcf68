/*
 * Zero-argument callback that runs the captured onClick and returns Unit; ActionButtonContent
 * stores one in the composition so its click handler stays the same instance across
 * recompositions.
 */
package animatedlist;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ClickForwarder extends Lambda implements Function0 {
    final Function0 $onClick;

    ClickForwarder(Function0 onClick) {
        super(0);
        this.$onClick = onClick;
    }

    public final void onClick() {
        this.$onClick.invoke();
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
