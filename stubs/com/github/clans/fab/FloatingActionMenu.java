// Stand-in for com.github.clans.fab.FloatingActionMenu: a vertical LinearLayout that always shows
// its buttons, so there is nothing to open or close.
package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FloatingActionMenu extends LinearLayout {

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void close(boolean animate) {
    }
}
