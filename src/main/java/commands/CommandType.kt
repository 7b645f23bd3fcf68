package commands

/** What a server "acknowledge" command confirms for its path. */
enum class CommandType {
    DELETE,
    NEW_DIRECTORY,
    NEW_METADATA,
    NEW_FILE,
}
