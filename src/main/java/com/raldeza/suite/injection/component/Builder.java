package com.raldeza.suite.injection.component;

import com.raldeza.suite.injection.modules.DaggerModule;

public final class Builder
{
    /**
     * Every factory in DaggerAppComponent.initialize reads this one module.
     */
    public DaggerModule module;
 
    private Builder()
    {
    }

    // Accessor constructor used by DaggerAppComponent.builder()
    Builder(byte ignored)
    {
        // The byte value is never read; it only gives package code a constructor to call.
        this();
    }
}
