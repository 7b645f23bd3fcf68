/*
 * Holds a ViewBinding only between onCreateView and onDestroyView. Subclasses build it in
 * createBinding, its root becomes the fragment view, and it is cleared when the view is destroyed.
 */
package app.ui.sheet;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment extends BaseScreenFragment {
    private ViewBinding binding;

    public BindingFragment() {
        // Passing 0 gives no layout id, so the view comes only from onCreateView.
        super(0);
    }

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = createBinding(inflater, container);
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Null before onCreateView and after onDestroyView.
     */
    public final ViewBinding getBinding() {
        return this.binding;
    }
}
