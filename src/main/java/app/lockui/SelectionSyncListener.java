package app.lockui;

import app.filelist.FileListAdapter;
import app.screens.FileSelectActivity;

public class SelectionSyncListener implements FileListAdapter.SelectionListener {
    public final FileSelectActivity activity;

    public SelectionSyncListener(FileSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void syncSelection() {
        // With no path list the select-all view is left as it is.
        if (activity.filePaths != null) {
            // Counts are compared, not items, so an empty list with nothing selected counts as all
            // selected.
            if (activity.adapter.selectedItems.size() == activity.filePaths.size()) {
                activity.selectAllView.setSelected(true);
            } else {
                activity.selectAllView.setSelected(false);
            }
        }
    }
}
