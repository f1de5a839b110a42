package com.raldeza.suite.injection;

import com.raldeza.suite.injection.component.AppComponent;
import com.raldeza.suite.injection.component.AppInjectionTargets;

public final class ComponentHolder
{
    // Creates the application component from its interface type
    public static AppInjectionTargets createComponent()
    {
        // Callers get only the AppInjectionTargets view of the component, not AppComponent itself.
        AppInjectionTargets appComponent = com.app.common.registry.ServiceRegistry.get(AppComponent.class);
        return appComponent;
    }
}
