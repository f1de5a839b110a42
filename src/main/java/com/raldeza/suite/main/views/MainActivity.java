/*
 * Runs the main screen as a view driven by a listener: user actions, menu items and granted
 * permissions go to the listener held in presenter, and that listener calls the MainView methods
 * to open screens, swap fragments or request permissions. One fragment tagged "fragment" in the
 * container switches between the home screen and the FX list, and updateForFragment keeps the
 * title, up arrow and fab in step with it. A second tag marks the onboarding overlay. The mediator
 * is registered at the end of onResume and cleared in onPause, and a permission grant that arrives
 * before any listener is set is kept and replayed by setListener.
 */
package com.raldeza.suite.main.views;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.BindInt;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeza.suite.base.BannerAdActivity;
import com.raldeza.suite.files.views.FileBrowserActivity;
import com.raldeza.suite.fx.list.views.FxListFragment;
import com.raldeza.suite.fx.list.views.OnFxSelectListener;
import com.raldeza.suite.fx.list.views.RevealAnimator;
import com.raldeza.suite.fx.main.views.FxActivity;
import com.raldeza.suite.fx.specs.FxType;
import com.raldeza.suite.home.views.HomeFragment;
import com.raldeza.suite.main.mediators.MainMediator;
import com.raldeza.suite.onboarding.OnboardingCallback;
import com.raldeza.suite.onboarding.OnboardingFragment;
import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite.utils.SdkVersion;
import com.raldeza.suite.utils.ThemeHelper;
import com.raldeza.suite_ad.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Main activity and view implementation.
 */
public class MainActivity extends BannerAdActivity implements OnFxSelectListener, MainView, OnboardingCallback {
    private static final DebugLog log = new DebugLog(MainActivity.class);

    /**
     * Registered in onResume and cleared in onPause, so it is active only while the activity is
     * resumed.
     */
    private final MainMediator mediator = new MainMediator();
    @Bind(R.id.fab)
    FloatingActionButton fab;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private FragmentManager fragmentManager;
    /**
     * Never null: it starts as NO_OP, setListener maps null back to NO_OP, and
     * dispatchPermissionResult compares against NO_OP to tell that no listener is attached.
     */
    private MainViewListener presenter = MainViewListener.NO_OP;
    private OnboardingFragment onboardingFragment = null;
    // Permission results may arrive before a listener is attached, so
    // store the last request code for later.
    private int pendingRequestCode = -1;
    /**
     * Holds the legal dialog opened from the menu so onPause can dismiss it and drop the
     * reference.
     */
    private Dialog dialog = null;
    @BindInt(R.integer.play_seek_resolution)
    int playSeekResolution;
    /**
     * Built while the activity is constructed, so it posts to that thread's looper; the delayed
     * fab hide runs there.
     */
    private final Handler handler = new Handler();

    /**
     * Update UI for the given fragment.
     */
    private void updateForFragment(Fragment fragment) {
        // Cancels any fab hide still pending from an earlier switch to the list; without this,
        // returning home within 100 ms would show the fab and then hide it.
        handler.removeCallbacksAndMessages(null);

        if (fragment instanceof FxListFragment) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle(R.string.fx_list_title);
            handler.postDelayed(() -> fab.hide(), 100);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            setTitle(R.string.app_name);
            fab.show();
        }
    }

    final void requestPermission(final String permission, final int requestCode) {
        // Request the permission
        android.support.v4.app.ActivityCompat.requestPermissions(this,
                new String[]{permission},
                requestCode);

    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts a request,
     * either at once or from the OK button of a rationale dialog, and returns false, so the
     * outcome arrives later through onRequestPermissionsResult. Closing the rationale dialog
     * without pressing OK sends no request.
     */
    private boolean checkOrRequestPermission(final String permission, final int code, int rationale) {
        // Check whether permission has been granted.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            // Permission needs to be requested.
            if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permission)) {
                // Explain the requested permission.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                builder.setTitle(R.string.permission_dialog);
                builder.setMessage(rationale);
                builder.setPositiveButton(R.string.ok, (dialog, which) -> requestPermission(permission, code))
                        .show();
            } else {

                // Permission request can proceed right away.
                requestPermission(permission, code);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Routes a granted request code to the matching listener call. With no listener attached, the
     * code is stored and overwrites any earlier one, so only the latest grant is replayed.
     * Example: 583 arrives before setListener, so it is stored; setListener(p) then calls this
     * with 583, which resets the store to -1 and calls p.onWriteStorageGranted().
     */
    private void dispatchPermissionResult(int requestCode) {
        if (presenter == MainViewListener.NO_OP) {
            // Presenter isn't attached yet, so store the code.
            pendingRequestCode = requestCode;
        } else {
            // Clears the stored code before dispatching so a later setListener does not replay the
            // same grant.
            pendingRequestCode = -1;

            switch (requestCode) {
                case 582: // read external storage
                    presenter.onReadStorageGranted();
                    break;

                case 583: // write external storage
                    presenter.onWriteStorageGranted();
                    break;

                case 584: // record audio
                    presenter.onRecordAudioGranted();
                    break;

                // Covers -1, which setListener passes when nothing is pending, and any other
                // unmatched code.
                default:
                    break;
            }


        }
    }

    @Override
    public final void openFileBrowser(Uri uri) {
        Intent intent = new Intent(this, FileBrowserActivity.class);
        // With a null uri the browser opens with no data.
        if (uri != null) {
            intent.setData(uri);
        }
        startActivity(intent);
    }

    @Override
    public final void onFxSelected(FxType type) {
        Intent intent = new Intent(this, FxActivity.class);
        // Sends the enum ordinal, so the receiver must map it back using the same FxType order.
        intent.putExtra("fx_index", type.ordinal());

        // Create transition
        if (SdkVersion.isAtLeastLollipop()) {
            View navigationBar = findViewById(android.R.id.navigationBarBackground);
            View statusBarBackground = findViewById(android.R.id.statusBarBackground);
            View statusBar = findViewById(R.id.status_bar);
            View toolbar = findViewById(R.id.toolbar);
            View waveView = findViewById(R.id.wave);
            // Only views found in the current layout are added, so the set of shared elements
            // depends on what is on screen; the two system bar backgrounds use the platform's
            // fixed transition names.
            List<Pair<View, String>> pairs = new ArrayList<>();
            if (waveView != null) {
                pairs.add(Pair.create(waveView, getString(R.string.wave_transition_name)));
            }
            if (statusBarBackground != null) {
                pairs.add(Pair.create(statusBarBackground, "android:status:background"));
            }
            if (statusBar != null) {
                pairs.add(Pair.create(statusBar, getString(R.string.statusbar_transition_name)));
            }
            if (toolbar != null) {
                pairs.add(Pair.create(toolbar, getString(R.string.toolbar_transition_name)));
            }
            if (navigationBar != null) {
                pairs.add(Pair.create(navigationBar, "android:navigation:background"));
            }
            ActivityOptions options = ActivityOptions
                    .makeSceneTransitionAnimation(this, pairs.toArray(new Pair[pairs.size()]));
            startActivityForResult(intent, 585, options.toBundle());
        } else {
            startActivityForResult(intent, 585);
        }

    }

    @Override
    public final void launchActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    public final void requestWriteStorage() {
        if (checkOrRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                583, R.string.permission_write)) {
            // Permission already granted, no result callback will occur.
            presenter.onWriteStorageGranted();
        }
    }

    @Override
    public final void onFinished() {
        // Removes the overlay only if it is still tracked; the listener is told onboarding
        // finished either way.
        if (onboardingFragment != null) {
            fragmentManager.beginTransaction().remove(onboardingFragment).commit();
            onboardingFragment = null;
        }

        presenter.onOnboardingFinished();
    }

    @Override
    public final void showFxList() {
        FxListFragment newFragment = new FxListFragment();

        // Setup list animation
        Rect fabGlobal = new Rect();
        // The fab's on-screen bounds are the origin of the list's reveal animation; they are
        // measured while the fab is still visible, because updateForFragment hides it only after
        // 100 ms.
        fab.getGlobalVisibleRect(fabGlobal);
        newFragment.itemAnimator = new RevealAnimator(newFragment, fabGlobal);

        // Create new Fragment to be placed in the activity layout
        fragmentManager.beginTransaction()
                .setCustomAnimations(0, R.anim.slide_out_left)
                .replace(R.id.fragment_container, newFragment, "fragment")
                .commit();
        updateForFragment(newFragment);
    }

    @Override
    public void onBackPressed() {
        // While onboarding is showing, back moves to the previous page; on the first page it falls
        // through to the handling below.
        if (onboardingFragment != null) {
            // Step back through the onboarding pages first.
            if (onboardingFragment.pager.getCurrentItem() != 0) {
                onboardingFragment.pager.setCurrentItem(onboardingFragment.pager.getCurrentItem() - 1);
                return;
            }
        }

        // From the FX list, back swaps in a new home fragment instead of leaving the activity;
        // from any other fragment the default handling runs.
        if (fragmentManager.findFragmentByTag("fragment") instanceof FxListFragment) {
            HomeFragment newFragment = new HomeFragment();
            fragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .replace(R.id.fragment_container, newFragment, "fragment")
                    .commit();
            updateForFragment(newFragment);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Lay out behind the system bars.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ThemeHelper.setStatusBarColor(this, Color.TRANSPARENT);

        // Process annotations to lookup views.
        ButterKnife.bind(this);

        // Depends on ButterKnife.bind above, which fills toolbar.
        setSupportActionBar(toolbar);

        // Keep the fragment manager for later transactions.
        fragmentManager = getSupportFragmentManager();

        // Process any deep-links
        if (getIntent().getData() != null) {
            openFileBrowser(getIntent().getData());
            // Clears the link after handling it so later reads of this intent do not open the
            // browser again.
            getIntent().setData(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds item to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Nulls toolbar and fab, so nothing may use them after this.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick(R.id.fab)
    public void onFxButtonClicked() {
        presenter.onFxButtonClicked();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow, shown only on the FX list, acts like the back button.
                onBackPressed();
                break;
            case R.id.action_save:
                presenter.onSaveClicked();
                break;
            case R.id.action_open:
                presenter.onOpenClicked();
                break;
            case R.id.action_record:
                presenter.onRecordClicked();
                break;
            case R.id.action_legal:
                // Shows the legal page bundled in the app's assets inside an alert dialog, and
                // keeps the dialog so onPause can close it.
                WebView webView = new WebView(this);
                webView.loadUrl("file:///android_asset/legal.html");
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                builder.setView(webView);
                dialog = builder.setPositiveButton(android.R.string.ok, null).show();
                break;
        }

        // Returns true for every item, including ids not handled above.
        return true;
    }

    @Override
    public void onPause() {
        mediator.clear();

        // The legal dialog does not outlast a pause; it is closed and the reference is dropped.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // Check if the only required permission has been granted
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Denials, and results with an empty grantResults array, produce no listener call.
            dispatchPermissionResult(requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Create fragment if this is first launch
        Fragment fragment = fragmentManager.findFragmentByTag("fragment");
        // Only the first resume adds the home fragment; after that the tagged fragment is reused,
        // including one the fragment manager restored.
        if (fragment == null) {
            fragment = new HomeFragment();
            fragmentManager.beginTransaction().add(R.id.fragment_container, fragment, "fragment").commit();
        }
        updateForFragment(fragment);

        // Picks up an onboarding fragment the fragment manager restored, since the field starts
        // null in a new instance.
        fragment = fragmentManager.findFragmentByTag("onboarding");
        if (fragment != null) {
            onboardingFragment = (OnboardingFragment) fragment;
        }

        // Do so AFTER everything to make it ready
        mediator.register(this);
    }

    @Override
    public final void requestReadStorage() {
        if (checkOrRequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                582, R.string.permission_read)) {
            // Permission already granted, no result callback will occur.
            presenter.onReadStorageGranted();
        }
    }

    @Override
    public final void requestRecordAudio() {
        if (checkOrRequestPermission(Manifest.permission.RECORD_AUDIO,
                584, R.string.permission_record)) {
            // Permission already granted, no result callback will occur.
            presenter.onRecordAudioGranted();
        }
    }

    @Override
    public final void showOnboarding() {
        // Prevents adding a second overlay while onboarding is already showing.
        if (onboardingFragment == null) {
            onboardingFragment = new OnboardingFragment();
            fragmentManager.beginTransaction().add(R.id.onboarding_container, onboardingFragment, "onboarding").commit();
        }
    }

    @Override
    public void setListener(MainViewListener listener) {
        // Set listener to dispatch all events to.
        if (listener == null) {
            presenter = MainViewListener.NO_OP;
        } else {
            presenter = listener;
            // Replays any grant that arrived before this listener was set; when -1 is stored,
            // nothing is called.
            dispatchPermissionResult(pendingRequestCode);
        }
    }
}
