/*
 * Shared predicate over ActivityRecord that is true when entries holds at least one host; the
 * count field plays no part.
 */
package com.raldeza.suite.tools;

import com.app.common.stream.Predicate;

public final class HasListenersPredicate implements Predicate<ActivityRecord> {
    private static final HasListenersPredicate INSTANCE =
            new HasListenersPredicate();

    private HasListenersPredicate() {
    }

    public static Predicate<ActivityRecord> get() {
        return INSTANCE;
    }

    @Override
    public final boolean test(ActivityRecord record) {
        return !record.entries.isEmpty();
    }
}
