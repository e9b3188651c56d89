/*
 * Shows the saved favorite hymns from a local SQLite table in a list, and lets the user filter,
 * sort, search, open or delete them. Every loader follows one path: it opens the database through
 * the helper, reads rows into the shared favoritos list, builds one display string per row into a
 * parallel array, and sets a new adapter on the ListView. List positions therefore index favoritos
 * directly, and the click, long-click and delete handlers rely on that. The spinner, the sort
 * button and the search box each replace the list's contents. The scroll state saved in onPause is
 * reapplied after each reload by the filtered and sorted loaders.
 */
package com.norsarel.himnariov2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.norsarel.himnariov2.BDSQLITE.AdminSQLiteOpenHelperFavoritos;
import com.norsarel.himnariov2.BDSQLITE.Favoritos;
import com.norsarel.himnariov2.BDSQLITE.Himnos;
import com.norsarel.himnariov2.BDSQLITE.varsf;
import com.norsarel.himnariov2.includes.AppThems;
import com.norsarel.himnariov2.includes.IdsAdmob;
import com.norsarel.himnariov2.includes.PublicidadBanner;

import java.util.ArrayList;

public class ListadoFavoritos extends AppCompatActivity {

    /**
     * Only llenarListaFiltro touches this list, and it only clears it; rows are always collected
     * in favoritos.
     */
    private ArrayList<Himnos> himnos= new ArrayList<>();
    /**
     * Backing data for the ListView, in the same order as the display strings, so a list position
     * is also an index here; loaders append to it, so it must be emptied before a reload.
     */
    private ArrayList<Favoritos> favoritos = new ArrayList<>();
    private ListView lista;
    EditText Buscador;
    Spinner Categoria;
    ArrayAdapter adaptador;
    String[] arreglo;
    String titulo_baner;
    /**
     * Scroll position captured in onPause and reapplied after the list is rebuilt, so returning
     * from a hymn keeps the user's place.
     */
    Parcelable state;
    Dialog dialog;
    TextView info;
    Button CancelH;
    LinearLayout BuscadorLinear;
    private Button lupaBuscar;
    RelativeLayout relativeBar;
    /**
     * Index into favoritos of the row last clicked or long-clicked; stays -1 until the user
     * touches a row.
     */
    private int himnoSeleccionado=-1;
    //variables para conexion local
    private AdminSQLiteOpenHelperFavoritos admin;
    /**
     * Shared by all loaders and delete handlers; each one opens its own connection here and closes
     * it before returning.
     */
    private SQLiteDatabase bd;
    private Cursor fila;
    private Object mActionMode;
    /**
     * Last no-results dialog from BuscarHimnos, kept so the next search can dismiss it before
     * showing a new one.
     */
    private AlertDialog alertaBusqueda;
    ArrayAdapter adaptadorb;

    @Override
    public void onPause() {
        //se guarda la posicion y estado del scroll
        state = lista.onSaveInstanceState();
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //aplicando la tematica de la aplicacion
        new AppThems(this);
        setContentView(R.layout.activity_listado_favoritos);

        //incluyendo la toolbar de la aplicacion
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The visible title comes from the layout, so the default activity title is blanked.
        getSupportActionBar().setTitle("");

        //accion a boton atras
        ImageButton btnatras = findViewById(R.id.btnflechaatras);
        btnatras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The right_in/right_out slide reverses the left_in/left_out slide used when a
                // hymn is opened.
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        });

        //variables globales de datos
        titulo_baner = getIntent().getStringExtra("titulo");
        info=findViewById(R.id.tvinfo);
        lista=findViewById(R.id.lvhimnos);
        new PublicidadBanner(this).adViewBottom(findViewById(R.id.adViewBottom),IdsAdmob.idBanner);

        navigationBarStatusBar();

        Categoria =findViewById(R.id.splistcate);
        // The spinner entries come from R.array.category; their order must match the position
        // numbers in the switch below.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(ListadoFavoritos.this, R.array.category,R.layout.spinner_favoritos);
        adapter.setDropDownViewResource(R.layout.spinner_favoritos);
        Categoria.setAdapter(adapter);
        // A Spinner reports its initial selection once it is laid out, so position 0 also fills
        // the list with all favorites when the screen first opens.
        Categoria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each case clears favoritos first because every loader appends rows. Position 6
                // calls a separate loader that groups three tipo values together, and the other
                // positions match one tipo string exactly, so these literals must equal the values
                // stored in the tipo column.
                switch (position){
                    case 0:
                        favoritos.clear();
                        llenarLista();
                        break;
                    case 1:
                        favoritos.clear();
                        llenarListaFiltro("Himno de Fe y Alabanza");
                        break;
                    case 2:
                        favoritos.clear();
                        llenarListaFiltro("Cantico al Señor");
                        break;
                    case 3:
                        favoritos.clear();
                        llenarListaFiltro("Lluvias de Bendición");
                        break;
                    case 4:
                        favoritos.clear();
                        llenarListaFiltro("Manantial de Inspiración");
                        break;
                    case 5:
                        favoritos.clear();
                        llenarListaFiltro("Adoración");
                        break;
                    case 6:
                        favoritos.clear();
                        llenarListaAlabanza();
                        break;
                    case 7:
                        favoritos.clear();
                        llenarListaFiltro("Especiales");
                        break;
                    case 8:
                        favoritos.clear();
                        llenarListaFiltro("Cumpleaños");
                        break;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ImageButton btnordenar = findViewById(R.id.btnordenar);
        btnordenar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads every favorite sorted by title, ignoring the current spinner filter.
                llenarListaOrdenada();
            }
        });







    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are installed on every resume; setting them again just replaces the previous
        // ones.
        onClick();
    }


    //metodo al hacer clic en item
    public void onClick(){



        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                himnoSeleccionado=position;

                // Valid only because the adapter was built from favoritos in the same order; if a
                // search changed the adapter, the lookup still uses the favoritos list that search
                // built.
                Favoritos favorito=favoritos.get(himnoSeleccionado);

                Intent i= new Intent(ListadoFavoritos.this,VerHimno.class);

                // VerHimno receives the favorite's id, its tipo as the category, and the fixed
                // "Favoritos" marker that identifies where it was opened from.
                i.putExtra("id",favorito.getIdFavorito());
                i.putExtra("categoria",favorito.getTipo());
                i.putExtra("indcate","Favoritos");
                startActivity(i);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);

            }
        });


        // Single choice mode lets the long-pressed row show as selected while its menu is open.
        lista.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lista.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
                himnoSeleccionado=position;



                // A title-less dialog built from menu_long_favorito; it currently offers only the
                // delete action.
                final Dialog dialog=new Dialog(ListadoFavoritos.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.requestWindowFeature(Window.FEATURE_RIGHT_ICON);
                dialog.setContentView(R.layout.menu_long_favorito);

                Button btneliminar = dialog.findViewById(R.id.btneliminarlong);
                btneliminar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The small menu is closed before the confirmation appears, so only one
                        // dialog is on screen.
                        dialog.cancel();

                        AlertDialog.Builder dialog = new AlertDialog.Builder(ListadoFavoritos.this);
                        dialog.setMessage("¿Seguro desea eliminar este Favorito?");
                        dialog.setTitle("Eliminar Favorito");
                        dialog.setIcon(android.R.drawable.ic_delete);

                        dialog.setPositiveButton("Eliminar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int sub) {


                                admin = new AdminSQLiteOpenHelperFavoritos(ListadoFavoritos.this,varsf.bd,null,varsf.version);
                                if(admin!=null){
                                    bd = admin.getWritableDatabase();


                                    Favoritos favorito=favoritos.get(himnoSeleccionado);
                                    // Deletes by the favorite's idfa value. cantidad is the number
                                    // of rows removed, so 0 means no row had that id.
                                    int cantidad = bd.delete("favoritos","idfa="+favorito.getIdFavorito(),null);
                                    bd.close();


                                    if(cantidad > 0){

                                        Toast.makeText(ListadoFavoritos.this,"Eliminado con exito",Toast.LENGTH_LONG).show();


                                        admin = new AdminSQLiteOpenHelperFavoritos(ListadoFavoritos.this,varsf.bd,null,varsf.version);
                                        bd = admin.getWritableDatabase();

                                        // Checks whether any favorite is left after the delete to
                                        // decide between reloading and leaving the screen.
                                        fila = bd.rawQuery("SELECT * FROM favoritos",null);

                                        if(fila.moveToFirst()){
                                            fila.close();
                                            bd.close();
                                            // Empties the list before llenarLista appends again.
                                            // The reload shows every favorite, whatever filter the
                                            // spinner had.
                                            favoritos.removeAll(favoritos);
                                            llenarLista();
                                        }else{
                                            fila.close();
                                            bd.close();
                                            // With no favorites left, the screen closes instead of
                                            // showing an empty list.
                                            finish();
                                        }

                                    }else{
                                        Toast.makeText(ListadoFavoritos.this,"Fallo",Toast.LENGTH_LONG).show();
                                    }


                                }
                            }
                        });
                        dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int sub) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = dialog.create();
                        alertDialog.show();






                    }
                });
                dialog.show();




                // Returning true consumes the long press, so the normal tap handler does not also
                // open the hymn.
                return true;
            }
        });

    }



    //metodo para llenar el listview
    private void llenarLista(){
        try{
            admin = new AdminSQLiteOpenHelperFavoritos(this,varsf.bd,null,varsf.version);
            if(admin!=null){
                bd = admin.getWritableDatabase();

                // SELECT * means rows are read by column position; the constructor below expects
                // two integer columns followed by six text columns, in the table's column order.
                fila = bd.rawQuery("SELECT * FROM favoritos ",null);
                if(fila.moveToFirst()){

                    do{
                        favoritos.add(new Favoritos(fila.getInt(0),fila.getInt(1),fila.getString(2),fila.getString(3),fila.getString(4),fila.getString(5),fila.getString(6),fila.getString(7)));
                    }while(fila.moveToNext());

                    // tvinfo is the empty-state message; it is shown only when the query returns
                    // no rows.
                    info.setVisibility(View.GONE);

                }else{
                    info.setVisibility(View.VISIBLE);
                }
                fila.close();
                bd.close();
            }
            // One display string per favorite. For example, title "Santo", nota "Re", tipo
            // "Adoración" and an empty url give "Santo    Re" followed by a newline and
            // "Adoración".
            arreglo = new String[favoritos.size()];

            for (int i = 0; i < arreglo.length; i++) {
                if(favoritos.get(i).getUrl().equals("")){
                    arreglo[i]=favoritos.get(i).getTitulo()+"    "+favoritos.get(i).getNota()+"\n"+favoritos.get(i).getTipo();
                }else{
                    // A non-empty url adds a marker character after the note, so rows that have a
                    // url stand out in the list.
                    arreglo[i]=favoritos.get(i).getTitulo()+"    "+favoritos.get(i).getNota()+"  \uD83C\uDFA7\n"+favoritos.get(i).getTipo();
                }

            }

            // A new adapter replaces the old one instead of notifying it, because the backing
            // array is rebuilt on each load.
            adaptador= new ArrayAdapter<String>(this, R.layout.barra_layout_favorito, arreglo);

            lista.setAdapter(adaptador);

            if(state != null){
                // Restoring after setAdapter puts the list back at the position saved in onPause.
                lista.onRestoreInstanceState(state);
            }



        }catch (Exception e){
           // Any exception during the load, including a database error, ends in this short toast
           // and leaves the list as it was.
           Toast.makeText(this, "No se pudo cargar",Toast.LENGTH_SHORT).show();
        }

    }

    //metodo para llenar el listview
    private void llenarListaOrdenada(){
        try{
            favoritos.clear();
            admin = new AdminSQLiteOpenHelperFavoritos(this,varsf.bd,null,varsf.version);
            if(admin!=null){
                bd = admin.getWritableDatabase();

                // ORDER BY titulo ASC uses SQLite's default text collation, which compares by
                // character code.
                fila = bd.rawQuery("SELECT * FROM favoritos ORDER BY titulo ASC",null);
                if(fila.moveToFirst()){

                    do{
                        favoritos.add(new Favoritos(fila.getInt(0),fila.getInt(1),fila.getString(2),fila.getString(3),fila.getString(4),fila.getString(5),fila.getString(6),fila.getString(7)));
                    }while(fila.moveToNext());

                    info.setVisibility(View.GONE);

                }else{
                    info.setVisibility(View.VISIBLE);
                }
                fila.close();
                bd.close();
            }
            arreglo = new String[favoritos.size()];

            for (int i = 0; i < arreglo.length; i++) {
                if(favoritos.get(i).getUrl().equals("")){
                    arreglo[i]=favoritos.get(i).getTitulo()+"    "+favoritos.get(i).getNota()+"\n"+favoritos.get(i).getTipo();
                }else{
                    arreglo[i]=favoritos.get(i).getTitulo()+"    "+favoritos.get(i).getNota()+"  \uD83C\uDFA7\n"+favoritos.get(i).getTipo();
                }

            }

            adaptador= new ArrayAdapter<String>(this, R.layout.barra_layout_favorito, arreglo);
            lista.setAdapter(adaptador);

            if(state != null){
                lista.onRestoreInstanceState(state);
            }



        }catch (Exception e){
            Toast.makeText(this, "No se pudo cargar",Toast.LENGTH_SHORT).show();
        }

    }

    //metodo para llenar el listview
    private void llenarListaFiltro(String name){
        try{
            himnos.clear();
            admin = new AdminSQLiteOpenHelperFavoritos(this,varsf.bd,null,varsf.version);
            if(admin!=null){
                bd = admin.getWritableDatabase();

                // name is passed as a bound argument, so quotes or accents in the category text do
                // not change the SQL.
                fila = bd.rawQuery("SELECT * FROM favoritos WHERE tipo = ?",new String[]{name});
                if(fila.moveToFirst()){

                    do{
                        favoritos.add(new Favoritos(fila.getInt(0),fila.getInt(1),fila.getString(2),fila.getString(3),fila.getString(4),fila.getString(5),fila.getString(6),fila.getString(7)));
                    }while(fila.moveToNext());

                    info.setVisibility(View.GONE);

                }else{
                    info.setVisibility(View.VISIBLE);
                }
                fila.close();
                bd.close();
            }
            // An empty result still gives a zero-length array and an empty adapter, with tvinfo
            // made visible above.
            arreglo = new String[favoritos.size()];

            for (int i = 0; i < arreglo.length; i++) {
                if(favoritos.get(i).getUrl().equals("")){
                    arreglo[i]=favoritos.get(i).getTitulo()+"    "+favoritos.get(i).getNota()+"\n"+favoritos.get(i).getTipo();
                }else{
                    arreglo[i]=favoritos.get(i).getTitulo()+"    "+favoritos.get(i).getNota()+"  \uD83C\uDFA7\n"+favoritos.get(i).getTipo();
                }

            }

            adaptador= new ArrayAdapter<String>(this, R.layout.barra_layout_favorito, arreglo);

            lista.setAdapter(adaptador);

            if(state != null){
                lista.onRestoreInstanceState(state);
            }



        }catch (Exception e){
            Toast.makeText(this, "No se pudo cargar",Toast.LENGTH_SHORT).show();
        }

    }

    //metodo para llenar el listview
    private void llenarListaAlabanza(){
        try{

            admin = new AdminSQLiteOpenHelperFavoritos(this,varsf.bd,null,varsf.version);
            if(admin!=null){
                bd = admin.getWritableDatabase();

                // The three tipo values are matched literally, so they must equal the stored
                // strings exactly, accents and case included.
                fila = bd.rawQuery("SELECT * FROM favoritos WHERE tipo = 'Alabanza' OR tipo = 'Coro Evangelistico' OR tipo = 'Coro Misionero'",null);
                if(fila.moveToFirst()){

                    do{
                        favoritos.add(new Favoritos(fila.getInt(0),fila.getInt(1),fila.getString(2),fila.getString(3),fila.getString(4),fila.getString(5),fila.getString(6),fila.getString(7)));
                    }while(fila.moveToNext());

                    info.setVisibility(View.GONE);

                }else{
                    info.setVisibility(View.VISIBLE);
                }
                fila.close();
                bd.close();
            }
            arreglo = new String[favoritos.size()];

            for (int i = 0; i < arreglo.length; i++) {
                if(favoritos.get(i).getUrl().equals("")){
                    arreglo[i]=favoritos.get(i).getTitulo()+"    "+favoritos.get(i).getNota()+"\n"+favoritos.get(i).getTipo();
                }else{
                    arreglo[i]=favoritos.get(i).getTitulo()+"    "+favoritos.get(i).getNota()+"  \uD83C\uDFA7\n"+favoritos.get(i).getTipo();
                }

            }

            adaptador= new ArrayAdapter<String>(this, R.layout.barra_layout_favorito, arreglo);

            lista.setAdapter(adaptador);

            if(state != null){
                lista.onRestoreInstanceState(state);
            }


        }catch (Exception e){
            Toast.makeText(this, "No se pudo cargar",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs on every change of the search text as well as on submit. It matches the text anywhere
     * in titulo or himno and shows only the matches.
     */
    public void BuscarHimnos(String numero){

        // Cleared up front, so a search that finds nothing leaves favoritos and the list empty.
        favoritos.clear();
        admin = new AdminSQLiteOpenHelperFavoritos(ListadoFavoritos.this, varsf.bd, null, varsf.version);
        if(admin!=null){
            bd=admin.getWritableDatabase();
            // Both patterns wrap the text in %, so "12" matches himno 112 or any title containing
            // "12". An empty search gives "%%", which matches every non-null value, so clearing
            // the box shows all favorites again.
            fila=bd.rawQuery("SELECT * FROM favoritos WHERE titulo LIKE ? OR himno LIKE ?",new String[]{"%"+numero+"%","%"+numero+"%"});
            if(fila.moveToFirst()){
                do{
                    favoritos.add(new Favoritos(fila.getInt(0),fila.getInt(1),fila.getString(2),fila.getString(3),fila.getString(4),fila.getString(5),fila.getString(6),fila.getString(7)));
                }while(fila.moveToNext());

            }else{
                AlertDialog.Builder dialog = new AlertDialog.Builder(ListadoFavoritos.this);
                dialog.setMessage("No se encontraron Favoritos en esta Búsqueda.\nPuedes intentar con otra palabra o frase");
                dialog.setTitle("Estado de Búsqueda");
                dialog.setIcon(android.R.drawable.ic_dialog_info);


                dialog.setPositiveButton("intentar nuevamente", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int sub) {
                        dialog.cancel();
                    }
                });
                dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int sub) {
                        dialog.cancel();
                        // Cancel gives up the search and reloads every favorite; favoritos was
                        // already cleared above, so llenarLista starts from an empty list.
                        llenarLista();
                    }
                });
                // Only the latest no-results dialog stays, since this runs on every keystroke.
                if(alertaBusqueda != null) alertaBusqueda.dismiss();
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
                alertaBusqueda = alertDialog;


            }



        }
        // Built from favoritos the same way the loaders build their strings, so tap and long-press
        // indexes stay in step with the search results.
        String[] resultados = new String[favoritos.size()];

        for (int i = 0; i < resultados.length; i++) {
            if(favoritos.get(i).getUrl().equals("")){
                resultados[i]=favoritos.get(i).getTitulo()+"    "+favoritos.get(i).getNota()+"\n"+favoritos.get(i).getTipo();
            }else{
                resultados[i]=favoritos.get(i).getTitulo()+"    "+favoritos.get(i).getNota()+"  \uD83C\uDFA7\n"+favoritos.get(i).getTipo();
            }

        }

        adaptador= new ArrayAdapter<String>(this, R.layout.barra_layout_favorito, resultados);
        // Unlike the loaders, this neither restores the saved scroll state nor changes tvinfo.
        lista.setAdapter(adaptador);

        // The cursor and database stay open until the dialog and adapter are set up, and are
        // closed here.
        fila.close();
        bd.close();

    }

    //metodo para ajustar el color y la visibilidad de la barra de estado segun la version de Android
    public void navigationBarStatusBar(){
        //solo se cambiara el color si la pantalla está en posicion vertical
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                final int color = typedValue.data;

                FrameLayout frameLayout = findViewById(R.id.statusBar);
                frameLayout.setBackgroundColor(color);
                frameLayout.setVisibility(View.GONE);
                // FLAG_FULLSCREEN hides the system status bar, which is why the strip above is
                // hidden too on these versions.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                final int color = typedValue.data;

                FrameLayout frameLayout = findViewById(R.id.statusBar);
                frameLayout.setBackgroundColor(color);
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                final int color = typedValue.data;
                FrameLayout frameLayout = findViewById(R.id.statusBar);
                // From Lollipop the system status bar can be colored by the theme itself, so the
                // strip that imitates it is hidden.
                frameLayout.setVisibility(View.GONE);
                frameLayout.setBackgroundColor(color);
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu){

        // menu_favoritos supplies the search action and the delete-all action handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_favoritos,menu);
        MenuItem item = menu.findItem(R.id.action_search);

        // Goes through MenuItemCompat so the action view of the AppCompat SearchView is returned.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                              @Override
                                              public boolean onQueryTextSubmit(String query) {
                                                  BuscarHimnos(query);
                                                  // Returning false lets the SearchView still carry
                                                  // out its own default handling after the search has
                                                  // run.
                                                  return false;
                                              }

                                              @Override
                                              public boolean onQueryTextChange(String newText) {
                                                  // Searching on each keystroke is why BuscarHimnos
                                                  // dismisses the previous no-results dialog before
                                                  // showing a new one.
                                                  BuscarHimnos(newText);
                                                  return false;
                                              }
                                          });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the delete-all item is handled here; any other item goes to the superclass.
        if (item.getItemId() == R.id.action_delete) {
            deleteFavoritesList();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation, then deletes every row of the favoritos table and closes the screen,
     * since nothing would be left to show.
     */
    private void deleteFavoritesList(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(ListadoFavoritos.this);
        dialog.setMessage("¿Seguro desea eliminar todos los favoritos?");
        dialog.setTitle("Eliminar todos los Favoritos");
        dialog.setIcon(android.R.drawable.ic_menu_delete);

        dialog.setPositiveButton("Si, Eliminar todos", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int sub) {
                admin = new AdminSQLiteOpenHelperFavoritos(ListadoFavoritos.this,varsf.bd,null,varsf.version);
                admin.getReadableDatabase();

                SQLiteDatabase bd=admin.getWritableDatabase();

                // A null where clause deletes all rows of the table.
                bd.delete("favoritos",null,null);

                // finish only schedules the activity to close, so the close on the next line still
                // runs.
                finish();
                bd.close();

            }
        });
        dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int sub) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Closes with the same reverse slide as the toolbar back button, so both exits look the
        // same.
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }
}
