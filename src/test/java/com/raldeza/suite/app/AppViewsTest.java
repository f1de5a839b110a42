/*
 * Inflates every layout file in src/main/res/layout into a new FrameLayout and then runs the check
 * registered for that layout on it. Most checks bind a new, unattached screen object to the
 * inflated views with ButterKnife, so missing or mistyped ids fail the test. The others look for a
 * child view or construct a custom view with the themed context. The binder map and the file list
 * must match one to one: a layout file with no binder makes binders.get return null, and accept
 * then throws.
 */
package com.raldeza.suite.app;

import android.content.Context;



import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raldeza.suite.files.views.FileBrowserActivity;
import com.raldeza.suite.files.views.FileExplorerFragment;
import com.raldeza.suite.files.views.FileListAdapter;
import com.raldeza.suite.fx.list.views.FxListFragment;
import com.raldeza.suite.fx.main.views.FxActivity;
import com.raldeza.suite.fx.main.views.FxApplyFragment;
import com.raldeza.suite.fx.parameters.field.views.ResonantFilterParameterView;
import com.raldeza.suite.fx.parameters.field.views.SteppedParameterView;
import com.raldeza.suite.fx.parameters.list.views.FxParametersFragment;
import com.raldeza.suite.home.views.HomeFragment;
import com.raldeza.suite.main.views.MainActivity;
import com.raldeza.suite.onboarding.OnboardingFragment;
import com.raldeza.suite.onboarding.OnboardingPageFragment;
import com.raldeza.suite.progress.views.ProgressFragment;
import com.raldeza.suite.record.views.RecordActivity;
import com.raldeza.suite.wave.views.WaveFragment;
import com.raldeza.suite.wave.views.WaveMenu;
import com.raldeza.suite_ad.R;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import java.util.HashMap;

import java.util.Map;
import java.util.function.Consumer;

import butterknife.ButterKnife;


import static org.junit.Assert.*;

/** The screens' layouts with their binders. */
@RunWith(RobolectricTestRunner.class)
public class AppViewsTest {

    @Test
    public void everyLayoutInflatesWithItsBinder() throws Exception {
        // This first host only supplies the themed context that the custom-view binders capture.
        // Each layout gets its own host further down.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Every context here is wrapped in the fx_equalizer style, so theme attributes used by the
        // layouts and custom views can be resolved.
        Context context = new ContextThemeWrapper(host, R.style.fx_equalizer);
        Map<Integer, Consumer<ViewGroup>> binders = new HashMap<>();
        // Each binder receives the FrameLayout parent, not the layout's root, so bindings search
        // the whole inflated tree.
        binders.put(R.layout.browser_activity, v -> ButterKnife.bind(new FileBrowserActivity(), v));
        binders.put(R.layout.explorer, v -> ButterKnife.bind(new FileExplorerFragment(), v));
        // The row's own root is the parent's first child, and the ViewHolder is given that root.
        binders.put(R.layout.explorer_row, v -> new FileListAdapter.ViewHolder(v.getChildAt(0)));
        binders.put(R.layout.fx_activity, v -> ButterKnife.bind(new FxActivity(), v));
        binders.put(R.layout.fx_finalize, v -> ButterKnife.bind(new FxApplyFragment(), v));
        binders.put(R.layout.fx_list_fragment, v -> ButterKnife.bind(new FxListFragment(), v));
        // Some layouts have no binder class and are checked only for a known id or for having
        // children at all.
        binders.put(R.layout.fx_list_item, v -> assertNotNull(v.findViewById(R.id.name)));
        binders.put(R.layout.fx_parameter_cursor, v -> assertTrue(v.getChildCount() > 0));
        binders.put(R.layout.fx_parameter_resonant, v -> new ResonantFilterParameterView(context));
        binders.put(R.layout.fx_parameter_stepped, v -> new SteppedParameterView(context));
        binders.put(R.layout.fx_parameterize, v -> ButterKnife.bind(new FxParametersFragment(), v));
        binders.put(R.layout.home_fragment, v -> ButterKnife.bind(new HomeFragment(), v));
        binders.put(R.layout.main, v -> ButterKnife.bind(new MainActivity(), v));
        binders.put(R.layout.onboarding_fragment, v -> ButterKnife.bind(new OnboardingFragment(), v));
        binders.put(R.layout.onboarding_page_fragment, v -> ButterKnife.bind(new OnboardingPageFragment(), v));
        binders.put(R.layout.process_fragment, v -> ButterKnife.bind(new ProgressFragment(), v));
        binders.put(R.layout.record, v -> ButterKnife.bind(new RecordActivity(), v));
        binders.put(R.layout.wave_layout, v -> ButterKnife.bind(new WaveFragment(), v));
        binders.put(R.layout.wave_menu, v -> new WaveMenu(context));
        // The path is relative to the working directory. File.list returns null when the directory
        // is missing, and the loop would then throw. The order of the names does not matter to the
        // test.
        String[] layouts = new File("src/main/res/layout").list();
        for (String name : layouts) {
            // Turns a file name such as main.xml into the R.layout field name main and reads its
            // static value with getInt(null). A file with no matching field throws
            // NoSuchFieldException.
            int layout = R.layout.class.getField(name.replace(".xml", "")).getInt(null);
            // a host each, as main and fx_activity both hold the wave fragment under one id
            Context screen = new ContextThemeWrapper(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), R.style.fx_equalizer);
            FrameLayout parent = new FrameLayout(screen);
            // With attachToRoot true, the inflated views become children of parent, which is the
            // group the binders receive.
            LayoutInflater.from(screen).inflate(layout, parent, true);
            binders.get(layout).accept(parent);
        }
        // Exactly 19 layout files are expected, the same number as the binder entries, so a new
        // layout must also get a binder.
        assertEquals(19, layouts.length);
    }
}
