/*
 * Commands to the apply screen: set the seek bar position and attach its listener. NONE ignores
 * both.
 */
package com.raldeza.suite.fx.main.views;

import com.raldeza.suite.callbacks.ListenerSetter;

public interface FxApplyView extends ListenerSetter<FxApplyListener> {

	static final FxApplyView NONE = new NoOpFxApplyView();

	void setProgress(int value);

}
