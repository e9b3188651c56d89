/*
 * Holds one list row view, fills its title and hymn TextViews through setDetails, and forwards
 * taps and long presses to the ClickListener set with setOnClickListener.
 */
package com.norsarel.himnariov2.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarel.himnariov2.R;

public class ViewHolder extends RecyclerView.ViewHolder {

    View mView;

    /**
     * The handlers read mClickListener when the event fires, so setOnClickListener only has to be
     * called before the first tap, not before construction.
     */
    public ViewHolder (final View mView){
        super(mView);

        this.mView = mView;

        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemClick(view,getAdapterPosition());
            }
        });

        // Returning true consumes the long press, so no click follows it.
        mView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                mClickListener.onItemLongClick(view,getAdapterPosition());
                return  true;
            }
        });
    }

    /**
     * Looks up both TextViews on every call; only titulo and himno are shown.
     */
    public void setDetails(Context context, String titulo, String himno, String autor){
        TextView tvtitulo = mView.findViewById(R.id.tvtitulo);
        TextView tvhimno = mView.findViewById(R.id.tvhimno);


        tvtitulo.setText(titulo);
        tvhimno.setText(himno);

    }

    private ViewHolder.ClickListener mClickListener;

    public interface ClickListener{

        void onItemClick (View view, int position);
        void onItemLongClick(View view, int position  );
    }

    public void setOnClickListener(ViewHolder.ClickListener clickListener){
        mClickListener = clickListener;
    }
}
