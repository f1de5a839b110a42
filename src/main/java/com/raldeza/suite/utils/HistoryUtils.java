package com.raldeza.suite.utils;

import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.tools.PreferenceStore;
import com.raldeza.suite.tools.PreferenceStoreFactory;

import javax.inject.Inject;

public class HistoryUtils {

    @Inject
    PreferenceStoreFactory persistentStorageBridge;

    private final int lastVersion;

    public HistoryUtils() {
        // Injection has to come first, because persistentStorageBridge is null until then and the
        // next line uses it.
        ComponentHolder.getComponent().inject(this);

        PreferenceStore persistentStorage = persistentStorageBridge.forClass(HistoryUtils.class);
        // The stored value is read, then overwritten with this version, so only the first instance
        // created after an update sees the version that was installed before.
        lastVersion = persistentStorage.getInt("lastVersion");
        persistentStorage.putVersion("lastVersion");
    }

}
