package com.calralia.drive.ui.activities

import base.BaseActivity

/** Lists the versions of a file. */
class VersionsActivity : BaseActivity()
