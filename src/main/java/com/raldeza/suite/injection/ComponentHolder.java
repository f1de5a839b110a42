/*
 * Gives any caller static access to the app's injector by fetching the registered AppComponent
 * from ServiceRegistry and returning it typed as AppInjectionTargets.
 */
package com.raldeza.suite.injection;

import com.raldeza.suite.injection.component.AppComponent;
import com.raldeza.suite.injection.component.AppInjectionTargets;

public final class ComponentHolder
{
    // Returns the application component that SSApplication registered.
    public static AppInjectionTargets getComponent()
    {
        return com.app.common.registry.ServiceRegistry.get(AppComponent.class);
    }
}
