package com.calralia.drive.ui.activities;

import app.preferences.DirectorySelectFragment;

/**
 * Hosts DirectorySelectFragment in the shared fragment activity.
 */
public final class SelectActivity extends BaseFragmentActivity {

    public SelectActivity() {
        super(new DirectorySelectFragment());
    }
}
