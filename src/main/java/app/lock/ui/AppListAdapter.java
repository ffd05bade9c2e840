/*
 * Feeds a RecyclerView list of AppEntry rows, each showing a label, an icon, a summary line and a
 * lock checkbox. Binding posts an IconLoader to fetch the icon after the row is queued on the
 * view, and attaches a PermissionClickListener that reads the public listener field only when the
 * row is clicked. The items list and listener are assigned from outside and read on every bind or
 * click. The row position is stored as the view's tag so the click handler can hand it back.
 */
package app.lock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applock.pro.filemanager.five.R;

import java.util.List;

import model.app.AppEntry;

import top.garvarel.incrementcoefficientdueto.powersavemode.buffer.LockInfoRepository;

public class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Null until assigned, in which case getItemCount reports zero and no row is bound.
     */
    public List<AppEntry> items;
    /**
     * The click handler casts this to nductanceRefferFragment.AppListCallback, so any other
     * implementation throws ClassCastException on the first row click.
     */
    public AppListListener listener;

    public interface AppListListener {
        void toggleLock(AppEntry appEntry, int position);

        void onClickLochHint(AppEntry appEntry, int position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public AppListAdapter(Context context) {
        new LockInfoRepository(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever returns an AppHolder.
        AppHolder appHolder = (AppHolder) holder;
        AppEntry item = items.get(i);
        appHolder.name.setText(item.label);
        appHolder.itemView.setTag(i);
        // Posting defers the PackageManager lookup to the view's message queue, so binding returns
        // before the icon is loaded.
        appHolder.itemView.post(new IconLoader(this, appHolder, item));
        // The default summary is set on every bind so a recycled holder that last showed a hidden
        // entry does not keep its text.
        appHolder.summary.setText("Third-party application");
        if (item.hidden) {
            TextView textView = appHolder.summary;
            String text = textView.getResources().getString(R.string.underwaterlamp);
            textView.setText(text);
        }
        // The checkbox mirrors item.setLock, the same flag that decides whether a click runs the
        // permission checks.
        appHolder.checkBox.setChecked(item.setLock);
        appHolder.itemView.setTag(i);
        // A fresh listener per bind captures this item, so a recycled row always acts on the entry
        // it currently shows.
        appHolder.itemView.setOnClickListener(new PermissionClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cientdueto_deta, parent, false);
        if (view != null) {
            view.findViewById(R.id.derwaterlamp_su);
        }
        return new AppHolder(view);
    }

    /**
     * Caches the row's child views, looked up once when the holder is created.
     */
    public class AppHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView summary;
        public CheckBox checkBox;

        public AppHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.naireefficiency);
            name = (TextView) itemView.findViewById(R.id.ft_lineregulati);
            itemView.getDrawingCacheQuality();
            summary = (TextView) itemView.findViewById(R.id.first_lotnumber);
            itemView.canScrollVertically(0);
            checkBox = (CheckBox) itemView.findViewById(R.id.logicsimulation);
            itemView.getTag();
        }
    }
}
