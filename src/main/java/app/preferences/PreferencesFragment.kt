package app.preferences

import androidx.fragment.app.Fragment

/** The Settings screen; AutomaticUploadPreferencesActivity hosts it. */
class PreferencesFragment : Fragment()
