/*
 * Hosts a new CopyFilesFragment through BaseFragmentActivity's constructor.
 */
package com.calralia.drive.ui.activities;

import app.preferences.CopyFilesFragment;

public final class CopyActivity extends BaseFragmentActivity {

    public CopyActivity() {
        super(new CopyFilesFragment());
    }
}
