package com.calralia.drive.ui.activities

import base.BaseActivity

/** Shares a file with people: invites, their permissions and message. */
class ShareInviteActivity : BaseActivity()
