/*
 * Twelve-key keypad grid. With no image list, the keys read 1 to 9 followed by "<", "0" and "X".
 * With an image list, each key shows images.get(i) and no text. A click always reports the key's
 * position from 0 to 11 to the listener, never its label.
 */
package app.lock.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applock.pro.filemanager.five.R;

import java.util.List;

public class KeypadAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public KeyListener listener;
    /**
     * When set, it must hold at least 12 entries, or binding the later keys throws
     * IndexOutOfBoundsException.
     */
    public List<Integer> images;

    public interface KeyListener {
        void onKeyPressed(int key);
    }

    /**
     * The GridLayoutManager argument is ignored.
     */
    public KeypadAdapter(GridLayoutManager gridLayoutManager) {
    }

    @Override
    public int getItemCount() {
        return 12;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        KeyHolder keyHolder = (KeyHolder) holder;
        if (images != null) {
            keyHolder.icon.setImageResource(images.get(i));
            keyHolder.label.setText("");
        } else {
            // Positions 0 to 8 get labels 1 to 9 from i + 1, and the branches below overwrite
            // positions 9 to 11.
            keyHolder.label.setText(String.valueOf(i + 1));
            // The last row holds "<", "0" and "X"
            if (i == 9) {
                keyHolder.label.setText("<");
            } else if (i == 10) {
                keyHolder.label.setText("0");
            } else if (i == 11) {
                keyHolder.label.setText("X");
            }
        }
        keyHolder.itemView.setTag(i);
        keyHolder.itemView.setOnClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layoutb_layout, parent, false);
        return new KeyHolder(view);
    }

    @Override
    public void onClick(View view) {
        // With no listener assigned, taps are ignored.
        if (listener != null) {
            // The position is sent as is: tapping "0" sends 10, "<" sends 9 and "X" sends 11, so
            // the listener has to map positions to digits itself.
            int key = (int) view.getTag();
            listener.onKeyPressed(key);
            view.getSolidColor();
        }
    }

    public class KeyHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public KeyHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.platedthroughho);
            label = (TextView) itemView.findViewById(R.id.siz);
            itemView.getHeight();
        }
    }
}
