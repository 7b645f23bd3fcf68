/*
 * Hosts a new ContentFragment, handed to BaseFragmentActivity's constructor.
 */
package com.calralia.drive.ui.activities;

import app.preferences.ContentFragment;

public final class AutomaticUploadToActivity extends BaseFragmentActivity {

    public AutomaticUploadToActivity() {
        super(new ContentFragment());
    }
}
