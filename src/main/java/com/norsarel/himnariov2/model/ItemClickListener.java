/*
 * Callback for a row tap or long press, told apart by isLongClick.
 */
package com.norsarel.himnariov2.model;

import android.view.View;

public interface ItemClickListener {

   void onClick(View view, int position, boolean isLongClick); //onClick y LongClick


}
