package com.calralia.drive.ui.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseActivity

/** Activity whose whole content is the one [fragment] it is built with. */
open class BaseFragmentActivity(fragment: Fragment) : BaseActivity(fragment) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragment()
    }
}
