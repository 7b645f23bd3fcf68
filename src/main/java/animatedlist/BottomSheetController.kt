package animatedlist

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A modal bottom sheet's state and whether it is shown; [OxModalBottomSheetLayout][SheetsKt.OxModalBottomSheetLayout] hides it on a dismiss. */
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetController(val sheetState: SheetState) {
    val showSheet: MutableState<Boolean> = mutableStateOf(false)
}
