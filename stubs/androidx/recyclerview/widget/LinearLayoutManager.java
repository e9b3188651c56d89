// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the vertical layout manager of the
// stand-in RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
