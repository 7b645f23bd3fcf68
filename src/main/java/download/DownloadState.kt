package download

/** The state of a file download. */
sealed class DownloadState {
    class Initial : DownloadState()

    class Loading : DownloadState()

    class Success(val value: Any?) : DownloadState()

    class Failure(val throwable: Throwable) : DownloadState()
}
