package app.extras

import android.os.Bundle

/** The root id a screen was started for, from its extras. */
fun Bundle.getRootIdFromExtra(): String =
    requireNotNull(getString("com.calralia.drive.intent.Extra.ROOT_ID")) { "unable to retrieve root id from extras" }
