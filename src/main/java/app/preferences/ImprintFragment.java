package app.preferences;

import androidx.fragment.app.Fragment;

/**
 * Imprint page opened from the About list; the tree holds no imprint content for it.
 */
public final class ImprintFragment extends Fragment {
}
