/*
 * Shows a list of files and folders, a preloader overlay and a filename field used when saving. It
 * registers itself with the shared file mediator in onResume and clears the mediator in onPause.
 * Row clicks go to the ExplorerCallback given by setListener. Calls meant for the host (open,
 * title, save mode, close) are forwarded to the activity the fragment is attached to.
 */
package com.raldeza.suite.files.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.files.entry.FileEntry;
import com.raldeza.suite.files.mediators.FileMediators;
import com.raldeza.suite.ui.GridSpacingDecoration;
import com.raldeza.suite_ad.R;

import java.io.File;

public class FileExplorerFragment extends Fragment implements ExplorerView {

    @Bind(R.id.list)
    RecyclerView list;

    @Bind(R.id.preloader)
    ViewGroup preloader;

    @Bind(R.id.save_layout)
    ViewGroup saveLayout;

    @Bind(R.id.filename)
    EditText filenameView;

    @Bind(R.id.filename_layout)
    TextInputLayout textFilenameLayout;

    @BindDimen(R.dimen.explorer_list_margintop)
    int marginTop;

    /**
     * Obtained from FileMediators once, when the fragment is constructed.
     */
    private final ListenerRegistry<ExplorerView> mediator = FileMediators.getMediator();
    private final FileListAdapter adapter;
    /**
     * The no-op host is the value until the fragment is attached and again after onDetach runs, so host
     * calls in between are ignored.
     */
    private ExplorerHost host = ExplorerHost.DEFAULT;

    /**
     * Package-visible so the activity can send saveAs and navigateUp straight to it; setListener
     * replaces null with the no-op callback.
     */
    ExplorerCallback callback = ExplorerCallback.DEFAULT;

    public FileExplorerFragment() {
        // The lambda reads callback at click time, so a listener set after construction still
        // receives row clicks.
        adapter = new FileListAdapter(file -> callback.openFile(file));
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.explorer, parentView, false);
    }

    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both attach overloads cast to ExplorerHost, so attaching to an activity that does not
        // implement it throws ClassCastException.
        host = (ExplorerHost) activity;
    }

    @Override public final void onAttach(Context context) {
        super.onAttach(context);
        host = (ExplorerHost) context;
    }

    @Override public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        ButterKnife.bind(this, rootView);

        list.setAdapter(adapter);
        list.addItemDecoration(new GridSpacingDecoration(1, 0, marginTop));
    }

    @Override public final void openFile(File file) {
        host.openFile(file);
    }

    @Override public final void addEntry(File file, int count) {
        adapter.items.add(new FileEntry(file, count));
        // The new entry goes at the end; for example, with 3 items before the add, the insert is
        // reported at position 3.
        int position = adapter.items.size() - 1;
        adapter.notifyItemInserted(position);
    }

    @Override public final void clearEntries() {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override public final void showTitle(String title) {
        host.showTitle(title);
    }

    @Override public final void showSaveLayout() {
        saveLayout.setVisibility(View.VISIBLE);
        // Also switches the host into save mode, which makes the activity show its save item.
        host.setSaveMode(true);
    }

    @Override public final void setFilename(String filename) {
        filenameView.setText(filename);
    }

    @Override public final void showPreloader() {
        preloader.setVisibility(View.VISIBLE);
    }

    @Override public final void hidePreloader() {
        // Fades to transparent. PreloaderHideListener then hides the view and restores alpha 1, so
        // the next showPreloader displays it fully opaque.
        preloader.animate().alpha(0).setListener(new PreloaderHideListener(this)).start();
    }

    @Override public final void close() {
        host.close();
    }

    @Override public final void onResume() {
        super.onResume();
        // Resets the host to load mode on every resume, so save mode returns only when
        // showSaveLayout is called again.
        host.setSaveMode(false);
        mediator.register(this);
    }

    @Override public final void onPause() {
        mediator.clear();
        super.onPause();
    }

    @Override public final void onDestroyView() {
        // Nulls the bound views; a fade still running then finds preloader null and does nothing.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override public final void onDetach() {
        // Returns to the no-op host, so forwarded calls after detach are ignored.
        host = ExplorerHost.DEFAULT;
        super.onDetach();
    }

    @Override public void setListener(ExplorerCallback listener) {
        this.callback = listener == null ? ExplorerCallback.DEFAULT : listener;
    }
}
