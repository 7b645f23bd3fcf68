package app.sync.api;

import com.google.android.gms.tasks.Task;

/**
 * A source that has an id.
 */
public interface IdentifiedSource {
    /**
     * Gets the id of the source.
     */
    public Task getId();

    /**
     * Fetches the source; the meaning of forceCheck is left to each implementation.
     */
    public Task fetch(boolean forceCheck);
}
