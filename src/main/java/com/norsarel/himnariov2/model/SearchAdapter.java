/*
 * Feeds a RecyclerView from eight parallel string lists, one list per hymn field. It inflates
 * R.layout.fila for each row and fills that row's eight TextViews from the same index of every
 * list. Row taps and long presses go to a ViewHolder.ClickListener installed with
 * setOnClickListener, which receives the view and the row's adapter position.
 */
package com.norsarel.himnariov2.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsarel.himnariov2.R;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    Context context;
    /**
     * The lists are read by shared index, so row 3 shows element 3 of each; every list must be at
     * least as long as fullTitulo.
     */
    ArrayList<String>fullId,fullTitulo, fullHimno,fullAutor,fullCategoria, fullQuie_Lo_Sube,fullIdUsuario,fullIdFecha;
    private ViewHolder.ClickListener mClickListener;

    /**
     * The lists are stored as given, not copied, so changes the caller makes to them show once the
     * adapter is notified.
     */
    public SearchAdapter(Context context, ArrayList<String> fullId, ArrayList<String> fullTitulo, ArrayList<String> fullHimno, ArrayList<String> fullAutor, ArrayList<String> fullCategoria, ArrayList<String> fullQuie_Lo_Sube, ArrayList<String> fullIdUsuario, ArrayList<String> fullIdFecha) {

        this.context=context;
        this.fullId=fullId;
        this.fullTitulo=fullTitulo;
        this.fullHimno=fullHimno;
        this.fullAutor=fullAutor;
        this.fullCategoria=fullCategoria;
        this.fullQuie_Lo_Sube=fullQuie_Lo_Sube;
        this.fullIdUsuario=fullIdUsuario;
        this.fullIdFecha=fullIdFecha;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //infla el layout de cada fila de resultados
        View view = LayoutInflater.from(context).inflate(R.layout.fila,parent,false);

        return new SearchViewHolder(view);
    }

    /**
     * position indexes all eight lists; a list shorter than fullTitulo throws
     * IndexOutOfBoundsException here.
     */
    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {

        holder.full_id.setText(fullId.get(position));
        holder.full_titulo.setText(fullTitulo.get(position));
        holder.full_himno.setText(fullHimno.get(position));
        holder.full_autor.setText(fullAutor.get(position));
        holder.full_categoria.setText(fullCategoria.get(position));
        holder.full_quien_lo_sube.setText(fullQuie_Lo_Sube.get(position));
        holder.full_idusuario.setText((fullIdUsuario.get(position)));
        holder.full_fecha.setText(fullIdFecha.get(position));
    }

    /**
     * Only fullTitulo decides the row count.
     */
    @Override
    public int getItemCount() {
        //la cantidad de elementos que este en la array
        return fullTitulo.size();
    }

    /**
     * Must be called before any row is tapped, since the row handlers call mClickListener without
     * a null check.
     */
    public void setOnClickListener(ViewHolder.ClickListener clickListener){

        mClickListener = clickListener;

    }

    public interface ClickListener{

        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);

    }

    //esta clase captura los TextView de cada fila en donde se muestran los datos del himno
    class SearchViewHolder extends RecyclerView.ViewHolder{

        TextView full_id,full_titulo,full_himno,full_autor,full_categoria,full_quien_lo_sube,full_idusuario,full_fecha;

        //CAPTURA LOS ID DE LOS TEXTVIEW DE LA FILA Y ASIGNA LOS EVENTOS DE CLICK
        public SearchViewHolder(View itemView){
            super(itemView);

            full_id =itemView.findViewById(R.id.tvid);
            full_titulo =itemView.findViewById(R.id.tvtitulo);
            full_himno =itemView.findViewById(R.id.tvhimno);
            full_autor =itemView.findViewById(R.id.tvautor);
            full_categoria =itemView.findViewById(R.id.tvcategoria);
            full_quien_lo_sube =itemView.findViewById(R.id.tvquienlosube);
            full_idusuario =itemView.findViewById(R.id.tvidusuario);
            full_fecha =itemView.findViewById(R.id.tvfecha);

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being removed,
            // and that value is passed on unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onItemClick(view, getAdapterPosition());
                }
            });

            // Returning true consumes the long press, so the plain click handler does not also
            // fire.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    mClickListener.onItemLongClick(view,getAdapterPosition());
                    return true;
                }
            });

        }

    }



}
