/*
 * RecyclerView adapter that shows each path's file name with one placeholder icon, and a check box
 * while selection is on. Selected paths are kept in a set keyed by path, so each path appears at
 * most once. A tap toggles the path's membership, rebinds every row and then calls the listener's
 * syncSelection.
 */
package anylayerinnerviahole.middlevoltage.bondingsheet.inductance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applock.pro.filemanager.five.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Lists file paths by name. While selection is on, tapping a row selects or unselects it and the
 * listener is told.
 */
public class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.FileHolder> {

    public interface SelectionListener {
        void syncSelection();
    }

    /**
     * Set by the owner; null counts as an empty list. Selection is by path, so equal paths share
     * one checked state.
     */
    public ArrayList<String> items;
    /**
     * A LinkedHashSet keeps paths in the order they were selected.
     */
    public final Set<String> selectedItems = new LinkedHashSet<>();
    public boolean selectionEnabled;
    public SelectionListener listener;
    public int placeholderRes;

    public void setSelectionEnabled(boolean enabled) {
        // Only the flag changes here; rows already bound keep their old check box visibility until
        // they are bound again.
        selectionEnabled = enabled;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selectable_file_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        final String path = items.get(position);
        holder.name.setText(new File(path).getName());
        holder.icon.setImageResource(placeholderRes);
        // GONE rather than INVISIBLE, so the check box takes no space while selection is off.
        holder.check.setVisibility(selectionEnabled ? View.VISIBLE : View.GONE);
        holder.check.setChecked(selectedItems.contains(path));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing while selection is off.
                if (!selectionEnabled) {
                    return;
                }
                // remove returns false when the path was not selected, so one call unselects it
                // and the false branch selects it.
                if (!selectedItems.remove(path)) {
                    selectedItems.add(path);
                }
                // Rebinds every row so that each check box matches the set.
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener may be null; the toggle still takes effect.
                    listener.syncSelection();
                }
            }
        });
    }

    public static class FileHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final CheckBox check;

        public FileHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.file_icon);
            name = itemView.findViewById(R.id.file_name);
            check = itemView.findViewById(R.id.file_check);
        }
    }
}
