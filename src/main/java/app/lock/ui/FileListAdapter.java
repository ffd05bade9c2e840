/*
 * Lists MediaFolder entries as rows of icon, image count and folder name, and opens
 * DimmeruActivity when a row is clicked. The adapter itself is the click listener for every row.
 * It learns which folder was clicked from the MediaFolder stored as the row view's tag during
 * binding, then passes that folder's images and name as extras.
 */
package app.lock.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applock.pro.filemanager.five.R;

import java.util.List;

import model.app.MediaFolder;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.DimmeruActivity;

public class FileListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Must be non-null, because getItemCount calls size() with no check.
     */
    public List<MediaFolder> items;

    public FileListAdapter(List<MediaFolder> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FileHolder fileHolder = (FileHolder) holder;
        MediaFolder folder = items.get(i);
        // folderId is used directly as a drawable resource id.
        fileHolder.icon.setImageResource(folder.folderId);
        // Converting to a String matters: setText(int) would treat a count such as 12 as a string
        // resource id and look it up instead of showing "12".
        fileHolder.count.setText(String.valueOf(folder.imageCount));
        fileHolder.title.setText(folder.folderName);
        // The tag holds the MediaFolder itself rather than its position, and onClick reads it back
        // with a cast.
        fileHolder.itemView.setTag(folder);
        fileHolder.itemView.setOnClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.redominantaxis_, parent, false);
        return new FileHolder(view);
    }

    @Override
    public void onClick(View v) {
        // This works only for views bound here, whose tag is always a MediaFolder.
        MediaFolder folder = (MediaFolder) v.getTag();
        Intent intent = new Intent(v.getContext(), DimmeruActivity.class);
        intent.putExtra("file_list", folder.images);
        intent.putExtra("type", folder.folderName);
        v.getContext().startActivity(intent);
    }

    public class FileHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView count;
        public TextView title;

        public FileHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.lfpendantlampli);
            itemView.requestLayout();
            count = (TextView) itemView.findViewById(R.id.neralcolourrend);
            title = (TextView) itemView.findViewById(R.id.lytetrafluoetyl);
            itemView.getParent();
        }
    }
}
