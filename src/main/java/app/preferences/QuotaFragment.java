/*
 * Web page screen for quota management: it passes its title resource and LinkType.QuotaManagement
 * to WebPageFragment through a WebPageConfig.
 */
package app.preferences;

import com.calralia.drive.R;

public final class QuotaFragment extends WebPageFragment {

    public QuotaFragment() {
        super(new WebPageConfig(
                R.string.settings_quota_fragment_title,
                null,
                LinkType.QuotaManagement,
                2, null));

    }
}
