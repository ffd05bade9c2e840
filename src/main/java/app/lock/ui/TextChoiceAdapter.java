/*
 * Shows a list of text choices. Tapping a row copies the option at that position from the dialog
 * holder's activity into its value view, then dismisses the dialog. The listener must be a
 * PasswordDialogHolder, because ChoiceListener declares no methods and onClick casts to that
 * class.
 */
package app.lock.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applock.pro.filemanager.five.R;

import app.lockui.PasswordDialogHolder;

import java.util.List;

public class TextChoiceAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Shown on the rows, but a click copies from activity.options, so both lists need the same
     * order and length.
     */
    public List<String> items;
    public ChoiceListener listener;

    public interface ChoiceListener {
    }

    public TextChoiceAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TextHolder dealerHolder = (TextHolder) holder;
        dealerHolder.label.setText(items.get(i));
        // The tag holds the row's position, which onClick uses to index the options.
        dealerHolder.itemView.setTag(i);
        dealerHolder.itemView.setOnClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cutoff_in_layout, parent, false);
        return new TextHolder(view);
    }

    @Override
    public void onClick(View v) {
        // With no listener assigned, taps are ignored.
        if (listener != null) {
            int which = (int) v.getTag();
            // Show the chosen text in the activity and close the dialog
            PasswordDialogHolder dealer = (PasswordDialogHolder) listener;
            dealer.activity.valueView.setText(dealer.activity.options.get(which));
            dealer.dialog.dismiss();
        }
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public TextHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.irectionallight);
            itemView.getRootView();
        }
    }
}
