/*
 * Fills the persistentStorageBridge field of a HistoryUtils instance from a Provider. create wraps
 * the provider, and each injectMembers call asks the provider for a value and assigns it to the
 * field.
 */
package com.raldeza.suite.utils;

import com.raldeza.suite.tools.PreferenceStoreFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HistoryUtils_MembersInjector implements MembersInjector<HistoryUtils> {

    private final Provider<PreferenceStoreFactory> persistentStorageBridgeProvider;

    private HistoryUtils_MembersInjector(Provider<PreferenceStoreFactory> persistentStorageBridgeProvider) {
        // Checked only when Java assertions are enabled.
        assert persistentStorageBridgeProvider != null;
        this.persistentStorageBridgeProvider = persistentStorageBridgeProvider;
    }

    public static MembersInjector<HistoryUtils> create(Provider<PreferenceStoreFactory> persistentStorageBridgeProvider) {
        return new HistoryUtils_MembersInjector(persistentStorageBridgeProvider);
    }

    @Override
    public final void injectMembers(HistoryUtils instance) {
        if (instance == null) {
            // A null instance fails at once with this message instead of at the field assignment.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.persistentStorageBridge = persistentStorageBridgeProvider.get();
    }

}
