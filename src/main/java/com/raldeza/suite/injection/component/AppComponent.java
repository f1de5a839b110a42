/*
 * Declares the singleton-scoped Dagger component backed by DaggerModule, inheriting every inject
 * method it exposes from AppInjectionTargets.
 */
package com.raldeza.suite.injection.component;

import com.raldeza.suite.injection.modules.DaggerModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = DaggerModule.class)
@Singleton
public interface AppComponent extends AppInjectionTargets
{
}
