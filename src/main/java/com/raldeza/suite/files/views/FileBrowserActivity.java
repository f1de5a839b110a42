/*
 * Hosts the file browser screen, using one fragment container that shows either the explorer list
 * or a progress screen, both under the same tag. The activity registers itself with a
 * FileBrowserMediator in onResume and clears it in onPause. It is driven through BrowserView,
 * hears from the explorer fragment through ExplorerHost, and hears from the progress fragment
 * through ProgressHost. Together, saveMode and whether a progress fragment is current decide
 * whether the save menu item is visible and which screen name is reported. Back and the toolbar
 * home button cancel progress or ask a callback to navigate up, rather than finishing the activity
 * directly.
 */
package com.raldeza.suite.files.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldeza.suite.base.InterstitialAdActivity;
import com.raldeza.suite.files.mediators.FileBrowserMediator;
import com.raldeza.suite.progress.views.ProgressFragment;
import com.raldeza.suite.progress.views.ProgressHost;
import com.raldeza.suite.utils.ThemeHelper;
import com.raldeza.suite_ad.R;

import java.io.File;

public class FileBrowserActivity extends InterstitialAdActivity implements ExplorerHost, BrowserView, ProgressHost {
    /**
     * Both fragment kinds use one tag, so onResume can find whichever one the fragment manager
     * restored into the container.
     */
    private static final String FRAGMENT_TAG = "tag";

    private final FileBrowserMediator mediator = new FileBrowserMediator();

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private FileExplorerFragment explorer;
    private boolean saveMode = false;
    /**
     * Stays null until onCreateOptionsMenu runs; before then updateSaveMenu does nothing, and
     * onCreateOptionsMenu applies the current state once the menu exists.
     */
    private Menu menu = null;
    private ProgressFragment progressFragment = null;
    /**
     * Starts as the no-op callback, so calls made before setListener are dropped.
     */
    private BrowserCallback callback = BrowserCallback.DEFAULT;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyPrimaryDarkStatusBar(this);

        setContentView(R.layout.browser_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);
        this.menu = menu;
        updateSaveMenu();
        return true;
    }

    /**
     * Reuses the existing explorer fragment when there is one. It clears progressFragment so that
     * Back goes to navigating up again and the save item can reappear.
     */
    @Override
    public final void showFileBrowser() {
        if (explorer == null) {
            explorer = new FileExplorerFragment();
        }
        progressFragment = null;

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.fragment_container, explorer, FRAGMENT_TAG)
                .commit();

        updateSaveMenu();
    }

    @Override
    public final void showProgress() {
        // A new progress fragment is created each time, with the graphic argument set. While it is
        // held, Back cancels the progress and the save item is hidden.
        progressFragment = new ProgressFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("graphic", true);
        progressFragment.setArguments(arguments);

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.fragment_container, progressFragment, FRAGMENT_TAG)
                .commit();

        updateSaveMenu();
    }

    @Override
    public final void dismiss() {
        finish();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_save) {
            // An empty name puts an error on the explorer's input layout instead of saving;
            // otherwise the typed name goes to the explorer's callback.
            if (explorer.filenameView.getText().toString().isEmpty()) {
                explorer.textFilenameLayout.setError(explorer.getResources().getString(R.string.file_save_empty));
                explorer.textFilenameLayout.setErrorEnabled(true);
            } else {
                explorer.callback.saveAs(explorer.filenameView.getText().toString());
            }
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back does not finish the activity here. It cancels a progress
        // screen that is showing, or else asks the explorer's callback to move up a level.
        if (progressFragment != null) {
            progressFragment.cancel();
        } else {
            explorer.callback.navigateUp();
        }
    }

    @Override public void onPause() {
        mediator.clear();
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();

        // After recreation the fragment manager has already restored the tagged fragment, so the
        // fields are pointed at it instead of adding a second one. A fresh explorer is added only
        // when nothing was restored and the intent carries no URI.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment instanceof FileExplorerFragment) {
            explorer = (FileExplorerFragment) fragment;
        } else if (fragment instanceof ProgressFragment) {
            progressFragment = (ProgressFragment) fragment;
        } else if (getIntent().getData() == null) {
            explorer = new FileExplorerFragment();
            progressFragment = null;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, explorer, FRAGMENT_TAG)
                    .commit();
            updateSaveMenu();
        }

        mediator.register(this);

        // register runs before the URI is handed to callback; if no listener has been set by then,
        // the no-op default drops it. Clearing the data stops a later resume from opening the same
        // URI again.
        if (getIntent().getData() != null) {
            this.callback.openUri(getIntent().getData());
            getIntent().setData(null);
        }

        updateSaveMenu();
    }

    @Override public void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    private void updateSaveMenu() {
        if (menu != null) {
            // Example: with save mode on and the file list showing, the item is visible; once
            // showProgress sets progressFragment, it is hidden.
            menu.findItem(R.id.action_save).setVisible(saveMode && progressFragment == null);
        }
    }

    /**
     * There are four names: Load or Save while the list shows, and Loading or Saving while
     * progress shows.
     */
    @Override public final String getScreenName() {
        if (progressFragment == null) {
            return saveMode ? "Save" : "Load";
        } else {
            return saveMode ? "Saving" : "Loading";
        }
    }

    /**
     * A cancelled progress goes back through the callback's navigateUp, while a finished one
     * closes the screen.
     */
    @Override public final void onCancel() {
        callback.navigateUp();
    }

    @Override public final void onComplete() {
        finish();
    }

    /**
     * The current save mode is passed along, so the callback knows whether the chosen file is a
     * save target.
     */
    @Override public final void openFile(File file) {
        callback.selectFile(file, saveMode);
    }

    @Override public final void showTitle(String title) {
        setTitle(title);
    }

    @Override public final void setSaveMode(boolean saveMode) {
        this.saveMode = saveMode;
        updateSaveMenu();
    }

    @Override public final void close() {
        finish();
    }

    /**
     * A null listener falls back to the no-op callback, so callback is never null.
     */
    @Override public void setListener(BrowserCallback listener) {
        this.callback = listener == null ? BrowserCallback.DEFAULT : listener;
    }
}
