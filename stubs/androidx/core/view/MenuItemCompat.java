// Stand-in for androidx.core.view.MenuItemCompat: reads the action view of a menu item.
package androidx.core.view;

import android.view.MenuItem;
import android.view.View;

public class MenuItemCompat {

    public static View getActionView(MenuItem item) {
        return item.getActionView();
    }
}
