/*
 * Holds one hymn record as eight plain string fields, each settable through either the full
 * constructor or its own setter.
 */
package com.norsarel.himnariov2.model;

public class Himnos {

    /**
     * idh and idusuario are stored as text, not numbers, so comparing or sorting them follows
     * string order, e.g. "10" sorts before "9".
     */
    private String idh;
    private String idusuario;
    private String titulo;
    private String himno;
    private String autor;
    private String categoria;
    private String quien_lo_sube;
    /**
     * fecha is kept as raw text; no date format is checked or parsed here.
     */
    private String fecha;



    /**
     * Leaves every field null until setters run.
     */
    public Himnos() {
    }

    /**
     * Arguments are taken in field order with no checks, so null or empty strings are stored as
     * given.
     */
    public Himnos(String idh, String idusuario, String titulo, String himno, String autor, String categoria, String quien_lo_sube, String fecha) {
        this.idh = idh;
        this.idusuario = idusuario;
        this.titulo = titulo;
        this.himno = himno;
        this.autor = autor;
        this.categoria = categoria;
        this.quien_lo_sube = quien_lo_sube;
        this.fecha = fecha;
    }

    public String getIdh() {
        return this.idh;
    }

    public void setIdh(String idh) {
        this.idh = idh;
    }

    public String getIdusuario() {
        return this.idusuario;
    }

    public void setIdusuario(String idusuario) {
        this.idusuario = idusuario;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getHimno() {
        return this.himno;
    }

    public void setHimno(String himno) {
        this.himno = himno;
    }

    public String getAutor() {
        return this.autor;
    }

    public void setAutor(String autor) {
        this.autor = autor;
    }

    public String getCategoria() {
        return this.categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getQuien_lo_sube() {
        return this.quien_lo_sube;
    }

    public void setQuien_lo_sube(String quien_lo_sube) {
        this.quien_lo_sube = quien_lo_sube;
    }

    public String getFecha() {
        return this.fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }


}
