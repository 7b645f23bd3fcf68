package intents

import android.content.Intent

/** The id of the file the intent was started for, or -1 when it names none. */
fun getFileId(intent: Intent): Int = intent.getIntExtra("com.calralia.drive.intent.Extra.FILE_INFO_ID", -1)
