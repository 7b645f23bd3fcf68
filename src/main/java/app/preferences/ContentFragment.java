/*
 * Directory picker variant that expands the recycler adapter's selection once the base view setup
 * has run.
 */
package app.preferences;

import android.os.Bundle;
import android.view.View;

public class ContentFragment extends DirectorySelectFragment {

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getRecyclerAdapter().getSelection().setExpanded(true);
    }
}
