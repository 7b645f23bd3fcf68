package animatedlist;

import P.l0_2;

import c8.J_2;

import q8.l_2;

import r8.t_2;

/**
 * Stores the new text first, then notifies the update callback, so the listener sees state already
 * updated.
 */
final class TextUpdateHandler extends t_2 implements l_2 {
    final l0_2 $textState;
    final l_2 $onUpdate;

    TextUpdateHandler(l0_2 textState, l_2 onUpdate) {
        this.$textState = textState;
        this.$onUpdate = onUpdate;
        super(1);
    }

    public final void updateText(String it) {
        this.$textState.setValue(it);
        this.$onUpdate.d(it);
    }

    @Override
    public Object d(Object obj) {
        updateText((String) obj);
        return J_2.a;
    }
}
