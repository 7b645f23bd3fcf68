package tracing;

/**
 * Wraps sections of code in {@link android.os.Trace} sections so that they show up in the tracing results.
 * <p>A section is started with {@link TraceSections#beginTrace(String)} and finished with {@link TraceSections#endTrace()}.
 */
public abstract class TraceSections {
    /**
     * End a trace section.
     * Finishes the most-recent trace section.
     *
     * <p class="note">Note: Can only be safely called if
     * {@link TraceSections#beginTrace} was previously called within the same
     * thread.</p>
     */
    public static void endTrace() {
        // This closes whichever section this thread opened most recently, so calls must nest
        // strictly with beginTrace.
        android.os.Trace.endSection();
    }

    /**
     * Writes a tracing message to indicate that a given section of code has
     * begun. Must be followed at a later point in time with a call to the
     * {@link TraceSections#endTrace()}
     * method from the same thread.
     *
     * @param traceSectionName The name of the code section to appear in the trace.
     */
    public static void beginTrace(String traceSectionName) {
        // Every call needs exactly one matching endTrace on the same thread, usually in a finally
        // block.
        android.os.Trace.beginSection(traceSectionName);
    }
}
