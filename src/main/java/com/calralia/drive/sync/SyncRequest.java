package com.calralia.drive.sync;

import B8.I_2;

import q8.p_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder of a dispatcher, the state the request came from, and the action to run; all
 * three must be non-null.
 */
public final class SyncRequest {

    private final I_2 dispatcher;
    private final SyncState source;
    private final p_2 action;

    public SyncRequest(I_2 dispatcher, SyncState source, p_2 action) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(action, "action");
        this.dispatcher = dispatcher;
        this.source = source;
        this.action = action;
    }

    public final p_2 getAction() {
        return this.action;
    }

    public final I_2 getDispatcher() {
        return this.dispatcher;
    }

    public final SyncState getSource() {
        return this.source;
    }

    /**
     * Whether a sync is currently running (SYNC) or not (IDLE).
     */
    public enum SyncState {
        IDLE, SYNC
    }

    /**
     * DONE ends the sync; RESCHEDULE asks for it to run again.
     */
    public enum SyncResult {
        DONE, RESCHEDULE
    }
}
