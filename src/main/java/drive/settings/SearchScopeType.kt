package drive.settings

/**
 * The kinds of root on the server; stored by name with the root ids.
 */
enum class SearchScopeType {
    Private,
    Public,
    Shared,
    Global,
}
