/*
 * Holds the same eight string fields as Himnos, with plain getters and setters that store values
 * unchecked.
 */
package com.norsarel.himnariov2.model;

public class PostHimnos {

    /**
     * idh and idusuario are text, so values like "10" and "9" compare as strings, not numbers.
     */
    private String idh;
    private String idusuario;
    private String titulo;
    private String himno;
    private String autor;
    private String categoria;
    private String quien_lo_sube;
    /**
     * fecha is raw text with no format enforced.
     */
    private String fecha;


    /**
     * Leaves every field null.
     */
    public PostHimnos() {
    }

    public PostHimnos(String titulo){

        this.idh = idh;
        this.titulo = titulo;
        this.categoria = categoria;
        this.himno = himno;
        this.idusuario = idusuario;
        this.autor = autor;
        this.quien_lo_sube = quien_lo_sube;
        this.fecha = fecha;

    }

    /**
     * Getters return the stored reference directly, null included when nothing has been set.
     */
    public String getIdh() {
        return idh;
    }

    public void setIdh(String idh) {
        this.idh = idh;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getHimno() {
        return himno;
    }

    public void setHimno(String himno) {
        this.himno = himno;
    }

    public String getIdusuario() {
        return idusuario;
    }

    public void setIdusuario(String idusuario) {
        this.idusuario = idusuario;
    }

    public String getAutor() {
        return autor;
    }

    public void setAutor(String autor) {
        this.autor = autor;
    }

    public String getQuien_lo_sube() {
        return quien_lo_sube;
    }

    public void setQuien_lo_sube(String quien_lo_sube) {
        this.quien_lo_sube = quien_lo_sube;
    }

    public String getFecha() {
        return fecha;
    }

    /**
     * Setters overwrite without validation, so a later call fully replaces an earlier value.
     */
    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
