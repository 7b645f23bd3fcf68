package com.calralia.drive.ui.activities;

import java.util.List;

import app.drive.metadata.ExtendedItemPermission;

import q8.l_2;

import r8.t_2;

/**
 * Per-index lookup passed to the list builder for the recipient rows.
 */
public final class RecipientAccessor extends t_2 implements l_2 {
    final List<ExtendedItemPermission> $recipients;

    public RecipientAccessor(List<ExtendedItemPermission> list) {
        super(1);
        this.$recipients = list;
    }

    @Override
    public Object d(Object obj) {
        return getRecipient(((Number) obj).intValue());
    }

    /**
     * Reads the element so that an index out of range throws, but always returns null.
     */
    public final Object getRecipient(int index) {
        this.$recipients.get(index);
        return null;
    }
}
