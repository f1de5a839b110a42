package com.raldeza.suite.ui;

/**
 * Gesture tip codes for GestureEducationView.setGestureEducationType; 0 shows none. The *_HINT
 * names are the ones the wave mediator asks for.
 */
public final class EducationTips {
    public static final int LONG_CLICK = 1;
    public static final int PINCH_OPEN = 2;

    public static final int LONG_HINT = LONG_CLICK;
    public static final int OPEN_HINT = PINCH_OPEN;

    private EducationTips() {
    }
}
