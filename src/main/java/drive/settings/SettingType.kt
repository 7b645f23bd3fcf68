package drive.settings

/** The stored type of a preference value, as DriveSettings.getValue reads it. */
enum class SettingType {
    Boolean,
    Float,
    Int,
    Long,
    String,
    StringSet
}
