/*
 * Shows a grid of drawable resources, with every cell's height derived from the
 * GridLayoutManager's width. The cell whose position equals selectedPosition shows a checked box.
 * Clicking any other cell starts HumanBodyModelhActivity with the clicked position as "lock_mode",
 * while clicking the selected cell does nothing. The adapter reads selectedPosition but never
 * writes it.
 */
package app.lock.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applock.pro.filemanager.five.R;

import java.util.List;

import fennorex.illuminancescalarilluminance.ciestandardovercastskycie.queue.HumanBodyModelhActivity;

public class ImageGridAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public List<Integer> images;
    public GridLayoutManager gridLayoutManager;
    /**
     * Defaults to 0, so the first cell is checked until this is assigned. Assigning it does not
     * rebind the cells already on screen.
     */
    public int selectedPosition;

    public ImageGridAdapter(GridLayoutManager gridLayoutManager, List<Integer> images) {
        this.images = images;
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ImageHolder imageHolder = (ImageHolder) holder;
        // Each list entry is a drawable resource id.
        imageHolder.icon.setImageResource(images.get(i));
        imageHolder.checkBox.setChecked(selectedPosition == i);
        imageHolder.itemView.setTag(i);
        imageHolder.itemView.setOnClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.drilldrawing_ol_layout, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int dimen = view.getResources().getDimensionPixelSize(R.dimen.t_detail);
        // Subtracts a fixed dimension from the manager's width and splits the rest evenly across
        // the spans. For example, width 1080, dimen 40 and 3 spans give 1040 / 3 = 346, and the
        // height becomes 640 * 346 / 360 = 615. Before the manager has been laid out its width is
        // 0, so the result goes negative.
        int imageWidth = (gridLayoutManager.getWidth() - dimen) / gridLayoutManager.getSpanCount();
        // Cell height keeps a 360:640 width-to-height ratio
        params.height = 640 * imageWidth / 360;
        view.setLayoutParams(params);
        return new ImageHolder(view);
    }

    @Override
    public void onClick(View view) {
        // The tag set in onBindViewHolder holds the cell's adapter position.
        int position = (int) view.getTag();
        if (selectedPosition != position) {
            Intent intent = new Intent(view.getContext(), HumanBodyModelhActivity.class);
            intent.putExtra("lock_mode", (int) view.getTag());
            intent.putExtra("freerunning_cor", "rappearance_nex");
            view.getContext().startActivity(intent);
            view.getTranslationX();
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public CheckBox checkBox;

        public ImageHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.relative_cstage);
            icon = (ImageView) itemView.findViewById(R.id.cosinecorrectio);
        }
    }
}
