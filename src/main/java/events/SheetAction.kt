package events

/** Lifecycle step of a file sheet reported in a [BottomSheetEvent2]. */
enum class SheetAction {
    Open,
    Closed,
}
