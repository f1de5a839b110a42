/*
 * Singleton raw ValueListener that discards every value; getInstance returns the one shared
 * instance.
 */
package com.raldeza.suite.fx.parameters.field.views;

final class NoOpValueListener implements ValueListener {
    private static final NoOpValueListener INSTANCE = new NoOpValueListener();

    private NoOpValueListener() {

    }

    public static ValueListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onValueChanged(final Object value) {

    }
}
