/*
 * Keeps a PrintingjActivity's select-all control in step with its adapter. After a selection
 * change, select_all is marked selected only when the number of selected items equals the number
 * of file paths.
 */
package app.lockui;

import anylayerinnerviahole.middlevoltage.bondingsheet.inductance.SelectableAdapter;
import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.PrintingjActivity;

public class SelectionSyncListener implements SelectableAdapter.SelectionListener {
    public final PrintingjActivity activity;

    public SelectionSyncListener(PrintingjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void syncSelection() {
        // With no file path list, nothing changes and select_all keeps its previous state.
        if (activity.filePaths != null) {
            // Only the counts are compared, so an empty path list with no selection also counts as
            // all selected.
            if (activity.adapter.selectedItems.size() == activity.filePaths.size()) {
                activity.select_all.setSelected(true);
            } else {
                activity.select_all.setSelected(false);
            }
        }
    }
}
