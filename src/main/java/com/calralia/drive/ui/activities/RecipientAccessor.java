/*
 * Content-type function for the recipient rows. It reads the recipient at the given index and
 * always returns null, so all rows share one content type. An index outside the list makes
 * List.get throw.
 */
package com.calralia.drive.ui.activities;

import java.util.List;

import app.drive.metadata.ExtendedItemPermission;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RecipientAccessor extends Lambda implements Function1 {
    final List<ExtendedItemPermission> $recipients;

    public RecipientAccessor(List<ExtendedItemPermission> list) {
        super(1);
        this.$recipients = list;
    }

    @Override
    public Object invoke(Object obj) {
        return getRecipient(((Number) obj).intValue());
    }

    public final Object getRecipient(int index) {
        this.$recipients.get(index);
        return null;
    }
}
