package com.norsarel.himnariov2.BDSQLITE;

/**
 * Una fila de la tabla himnos, en el orden de sus columnas: numero, titulo, himno, nota, tipo,
 * autor, url.
 */
public class Himnos {

    private int numero;
    private String titulo;
    private String himno;
    private String nota;
    private String tipo;
    private String autor;
    private String url;

    public Himnos(int numero, String titulo, String himno, String nota, String tipo, String autor, String url) {
        this.numero = numero;
        this.titulo = titulo;
        this.himno = himno;
        this.nota = nota;
        this.tipo = tipo;
        this.autor = autor;
        this.url = url;
    }

    public int getNumero() {
        return numero;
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
