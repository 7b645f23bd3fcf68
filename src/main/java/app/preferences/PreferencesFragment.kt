package app.preferences

import app.ui.sheet.BaseSheet

/** The Settings screen; AutomaticUploadPreferencesActivity hosts it. */
class PreferencesFragment : BaseSheet()
