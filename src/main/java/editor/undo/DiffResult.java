package editor.undo;

/** A text position and the text from there on; index -1 means the compared texts are equal. */
public final class DiffResult
{
    private final int index;
    private final String text;

    public DiffResult(final int index, final String text) {
        this.index = index;
        this.text = text;
    }

    public int getIndex() {
        return this.index;
    }

    public String getText() {
        return this.text;
    }

    public boolean isChanged() {
        return this.index != -1;
    }
}
