package com.calralia.drive.ui.activities

import base.BaseActivity

/** Creates and shows the share link of a file. */
class ShareLinkActivity : BaseActivity()
