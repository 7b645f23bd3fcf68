package actions

/** What GuardLoginDialogActivity does with the file once the Guard password is accepted; passed to it by constant name. */
enum class FileCount {
    Decrypt,
    OpenEncrypted,
}
