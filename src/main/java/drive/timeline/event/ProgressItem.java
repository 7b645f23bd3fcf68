package drive.timeline.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface ProgressItem extends Stackable {

    abstract class ProgressItemDefaults {
        public static EventSource.EventInfo getUniqueKey(ProgressItem $this) {
            return Stackable.StackDefaults.toSnapshot($this);
        }

        /**
         * Mean of own and children's progress with equal weight; e.g. own 0.5 and children 1.0 and
         * 0.0 give 0.5. With no children it is the item's own progress.
         */
        public static float computeAverageProgress(ProgressItem $this) {
            // Average of the children's progress together with the item's own progress
            Iterable children = $this.getChildren();
            Collection progresses = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
            for (ProgressItem child : (Iterable<ProgressItem>) children) {
                progresses.add(child.getProgress());
            }

            return (float) kotlin.collections.CollectionsKt.averageOfFloat(kotlin.collections.CollectionsKt.plus(progresses, $this.getProgress()));
        }
    }

    /**
     * Gets the progress.
     *
     * @return The progress
     */
    public float getProgress();

    /**
     * Sets the progress.
     *
     * @param progress The progress
     */
    public void setProgress(float progress);

    /**
     * The average progress
     *
     * @return The average progress
     */
    public float getAverageProgress();

    /**
     * Gets the children.
     *
     * @return The children
     */
    public List getChildren();

    /**
     * Sets the children.
     *
     * @param children The children
     */
    public void setChildren(List children);

}
