// Stand-in for androidx.recyclerview.widget.RecyclerView: a vertical scrolling list that makes and
// binds one holder per adapter item and shows all their item views in order.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    // the one child of the scroll view; it holds the item views
    private final LinearLayout list;
    private final List<ViewHolder> holders = new ArrayList<>();
    private LayoutManager layoutManager;
    // a restored scroll position, applied again at the next layout; -1 when none
    private int pendingScrollY = -1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter<?> adapter) {
        removeAllViews();
        addView(list);
        if (adapter != null) {
            fill(adapter);
        }
    }

    private <VH extends ViewHolder> void fill(Adapter<VH> adapter) {
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            VH holder = adapter.onCreateViewHolder(list, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            list.addView(holder.itemView);
        }
    }

    /** Removes the list and its item views; the holders lose their positions. */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        list.removeAllViews();
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScrollY >= 0) {
            scrollTo(0, pendingScrollY);
            pendingScrollY = -1;
        }
    }

    int savedScrollY() {
        return pendingScrollY >= 0 ? pendingScrollY : getScrollY();
    }

    void restoreScrollY(int scrollY) {
        pendingScrollY = scrollY;
        scrollTo(0, scrollY);
        requestLayout();
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {

        public final View itemView;
        // the bound adapter position, -1 while not shown in a list
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return position;
        }
    }

    /** Keeps the list's scroll position: saved as a Bundle holding the int "scrollY". */
    public abstract static class LayoutManager {

        RecyclerView recyclerView;

        public Parcelable onSaveInstanceState() {
            Bundle state = new Bundle();
            state.putInt("scrollY", recyclerView == null ? 0 : recyclerView.savedScrollY());
            return state;
        }

        public void onRestoreInstanceState(Parcelable state) {
            if (recyclerView != null && state instanceof Bundle) {
                recyclerView.restoreScrollY(((Bundle) state).getInt("scrollY"));
            }
        }
    }
}
