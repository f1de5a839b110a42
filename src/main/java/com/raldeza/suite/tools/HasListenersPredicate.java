package com.raldeza.suite.tools;

import com.app.common.stream.h;

/**
 * True for records whose entries list is non-empty; one shared instance, since it keeps no state.
 */
public final class HasListenersPredicate implements h {
    private static final HasListenersPredicate INSTANCE =
            new HasListenersPredicate();

    private HasListenersPredicate() {
    }

    public static h get() {
        return INSTANCE;
    }

    @Override
    public final boolean a(Object object) {
        ActivityRecord record = (ActivityRecord) object;
        return !record.entries.isEmpty();
    }
}
