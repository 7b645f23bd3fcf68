package app.drive;

/** The server identity of a file: its id and the id of its folder. */
public final class FileIdentity {

    private final String fileId;
    private final String folderId;

    public FileIdentity(String fileId, String folderId) {
        this.fileId = fileId;
        this.folderId = folderId;
    }

    public String fileId() {
        return fileId;
    }

    public String folderId() {
        return folderId;
    }
}
