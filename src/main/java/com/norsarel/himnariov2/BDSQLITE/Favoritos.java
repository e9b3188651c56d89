/*
 * Holds one row of the favourites table as a plain object: the constructor takes all eight columns
 * at once and the class has only getters, so a built object is not changed through it.
 */
package com.norsarel.himnariov2.BDSQLITE;

/**
 * Una fila de la tabla favoritos, en el orden de AdminSQLiteOpenHelperFavoritos: idfa, numero,
 * titulo, himno, fecha, tipo, nota, url.
 */
public class Favoritos {

    private int idFavorito;
    private int numero;
    private String titulo;
    private String himno;
    private String fecha;
    private String tipo;
    private String nota;
    private String url;

    /**
     * Arguments must come in the column order above; titulo, himno, fecha and the other strings
     * share one type, so a swapped pair still compiles.
     */
    public Favoritos(int idFavorito, int numero, String titulo, String himno, String fecha, String tipo, String nota, String url) {
        this.idFavorito = idFavorito;
        this.numero = numero;
        this.titulo = titulo;
        this.himno = himno;
        this.fecha = fecha;
        this.tipo = tipo;
        this.nota = nota;
        this.url = url;
    }

    public int getIdFavorito() {
        return idFavorito;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getNota() {
        return nota;
    }

    public String getTipo() {
        return tipo;
    }

    public String getUrl() {
        return url;
    }
}
