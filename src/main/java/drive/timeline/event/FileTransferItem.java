/*
 * Base class for a file-transfer entry that tracks progress. The constructor copies the path, name
 * and directory out of a FileInfo and builds resources from it. It then stamps an Event.Data of
 * the given type with a fresh id and derives a stack id from those values. Afterwards the name,
 * resources, progress, depth and children stay mutable, while average progress is computed over
 * the children list.
 */
package drive.timeline.event;

import model.FileInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class FileTransferItem implements ProgressItem {

    private final Stackable.StackId titleInfo;

    /**
     * The {@link FileInfo}
     */
    private final FileInfo fileInfo;

    /**
     * The file ID
     */
    private final String fileId;

    /**
     * The {@link Event.Data}
     */
    private final Event.Data data;

    /**
     * The display name
     */
    private String name;

    /**
     * The local path
     */
    private final String localPath;

    /**
     * The event-related resources
     */
    private Event.Resources resources;

    /**
     * The participant (author)
     */
    private final Event.Participant author;

    /**
     * The progress
     */
    private float progress;

    /**
     *  The depth
     */
    private int depth;

    /**
     * The files contained in a stackable
     */
    private List children;

    /**
     * Initializes a new {@link FileTransferItem}.
     *
     * @param type The {@link Event.Data.DataType}
     * @param fileInfo The {@link FileInfo}
     */
    public FileTransferItem(Event.Data.DataType type, FileInfo fileInfo) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        this.fileInfo = fileInfo;
        fileId = fileInfo.getPath();
        String m = this.fileInfo.getName();
        // getName may return null; checkNotNull turns that into an exception during construction
        // instead of at a later use.
        kotlin.jvm.internal.Intrinsics.checkNotNull(m);
        name = m;
        localPath = this.fileInfo.getDirectory();
        resources = Event.Resources.Companion.fromFileInfo(this.fileInfo);
        author = Event.Participant.Companion.getEmpty();
        data = new Event.Data(type, null, Event.Companion.getClock().invoke(), null);
        // IdGenerator counts down from -1, so items receive ids -1, -2, -3 and so on, in creation
        // order.
        data.setId(IdGenerator.INSTANCE.nextId());
        children = new ArrayList();
        // Must stay last: it reads the data type, path, author and directory through getters,
        // which return the fields assigned above.
        titleInfo = Stackable.StackId.Companion.create(getData().getType(), getPath(), getParticipant(), getDirectory());
    }

    @Override
    public String getPath() {
        return this.fileId;
    }

    @Override
    public Stackable.StackId getStackId() {
        return titleInfo;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getDirectory() {
        return this.localPath;
    }

    @Override
    public EventSource.EventInfo getInfo() {
        return ProgressItem.ProgressItemDefaults.getUniqueKey(this);
    }

    @Override
    public void setName(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    @Override
    public Event.Resources getResources() {
        return this.resources;
    }

    @Override
    public void setResources(Event.Resources resources) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resources, "<set-?>");
        this.resources = resources;
    }

    @Override
    public Event.Data getData() {
        return this.data;
    }

    @Override
    public Event.Participant getParticipant() {
        return this.author;
    }

    @Override
    public float getProgress() {
        return this.progress;
    }

    @Override
    public void setProgress(float f) {
        this.progress = f;
    }

    @Override
    public float getAverageProgress() {
        // Averages the item's own progress with each child's; own 0.5 with children at 1.0 and 0.0
        // gives 0.5, and with no children the result is the item's own progress. Each child is
        // cast to ProgressItem, so the list must hold only such items.
        return ProgressItem.ProgressItemDefaults.computeAverageProgress(this);
    }

    @Override
    public int getDepth() {
        return this.depth;
    }

    @Override
    public void setDepth(int i) {
        this.depth = i;
    }

    @Override
    public List getChildren() {
        return this.children;
    }

    @Override
    public void setChildren(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.children = list;
    }
}
