package app.preferences

import app.ui.sheet.BaseSheet

/** The timeline of changes; DeepLink opens it for RootScreen.TIMELINE. */
class TimelineFragment : BaseSheet()
