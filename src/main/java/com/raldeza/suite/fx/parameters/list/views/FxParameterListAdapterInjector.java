/*
 * Sets an adapter's fxParameterModel field from a provider each time injectMembers is called. A
 * null instance throws NullPointerException instead of being skipped.
 */
package com.raldeza.suite.fx.parameters.list.views;

import com.raldeza.suite.fx.models.FxParameterModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxParameterListAdapterInjector implements MembersInjector<FxParameterListAdapter> {
	private final Provider<FxParameterModel> fxParameterModelProvider;

	private FxParameterListAdapterInjector(Provider<FxParameterModel> fxParameterModelProvider) {
		assert fxParameterModelProvider != null;
		this.fxParameterModelProvider = fxParameterModelProvider;
	}

	@Override
	public final void injectMembers(FxParameterListAdapter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// get() runs on every injection, so whether adapters share one model depends on the
		// provider's scope.
		instance.fxParameterModel = fxParameterModelProvider.get();
	}

	public static MembersInjector<FxParameterListAdapter> create(Provider<FxParameterModel> fxParameterModelProvider) {
		return new FxParameterListAdapterInjector(fxParameterModelProvider);
	}
}
