package events

import app.ui.sheet.FileCount

/** Posted when a file sheet opened from [parent] opens or closes. */
data class BottomSheetEvent2(val action: SheetAction, val parent: FileCount)
