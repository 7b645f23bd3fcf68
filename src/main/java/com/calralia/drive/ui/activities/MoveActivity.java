package com.calralia.drive.ui.activities;

import app.preferences.UploadSyncFragment;

/**
 * Hosts UploadSyncFragment in the shared fragment activity.
 */
public final class MoveActivity extends BaseFragmentActivity {

    public MoveActivity() {
        super(new UploadSyncFragment());
    }
}
