/*
 * Application startup: initializes mobile ads with an id from resources and builds the Dagger app
 * component around a module bound to this application. It then registers the component under the
 * AppComponent class and tries to load the native sound library.
 */
package com.raldeza.suite;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.app.common.registry.ServiceRegistry;
import com.raldeza.suite.injection.component.AppComponent;
import com.raldeza.suite.injection.component.Builder;
import com.raldeza.suite.injection.component.DaggerAppComponent;
import com.raldeza.suite.injection.modules.DaggerModule;
import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite_ad.R;

import dagger.internal.Preconditions;

public class SSApplication extends Application {

    private static final DebugLog logger = new DebugLog(SSApplication.class);



    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this,getString(R.string.app_ad_id));
        final Builder builder = DaggerAppComponent.builder();
        builder.module = Preconditions.checkNotNull(new DaggerModule(this));
        if (builder.module == null) {
            throw new IllegalStateException(DaggerModule.class.getCanonicalName() + " must be set");
        }
        // Registration happens before the library load, so a load failure cannot keep the
        // component from being registered.
        ServiceRegistry.put(AppComponent.class, new DaggerAppComponent(builder));


        // The failure is swallowed so startup continues, but native methods backed by this library
        // would then fail when called.
        try {
            System.loadLibrary("soundfx");
        } catch (Throwable e) {
            // a failure to load the native library is ignored
        }
    }

}
