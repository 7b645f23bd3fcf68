package state

/** The state of the automatic upload that its scheduler keeps between runs. */
class UploadState
