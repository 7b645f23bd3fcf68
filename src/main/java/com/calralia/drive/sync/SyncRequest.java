/*
 * Immutable holder that pairs a coroutine dispatcher, the SyncState the request came from and a
 * two-argument action; nothing here runs the action. The nested enums give two states, IDLE and
 * SYNC, and two outcomes, DONE and RESCHEDULE.
 */
package com.calralia.drive.sync;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SyncRequest {

    private final CoroutineDispatcher dispatcher;
    private final SyncState source;
    /**
     * Raw Function2, so argument and return types are not checked at compile time.
     */
    private final Function2 action;

    public SyncRequest(CoroutineDispatcher dispatcher, SyncState source, Function2 action) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(action, "action");
        this.dispatcher = dispatcher;
        this.source = source;
        this.action = action;
    }

    public final Function2 getAction() {
        return this.action;
    }

    public final CoroutineDispatcher getDispatcher() {
        return this.dispatcher;
    }

    public final SyncState getSource() {
        return this.source;
    }

    public enum SyncState {
        IDLE, SYNC
    }

    public enum SyncResult {
        DONE, RESCHEDULE
    }
}
