/*
 * Carries the DaggerModule that DaggerAppComponent passes to every provider factory.
 */
package com.raldeza.suite.injection.component;

import com.raldeza.suite.injection.modules.DaggerModule;

public final class Builder
{
    public DaggerModule module;
 
    Builder()
    {
    }
}
