// Stand-in for androidx.viewbinding, which no registry here serves.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class bound to an inflated layout; getRoot() is the layout's root view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
