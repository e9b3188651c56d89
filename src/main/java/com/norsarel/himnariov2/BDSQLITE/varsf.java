package com.norsarel.himnariov2.BDSQLITE;

public class varsf {
    public  static  String bd = "Favoritos";
    /**
     * Static and non-final, so any code can reassign it at runtime.
     */
    public  static  int version = 1;//VERSION DE BASE DE DATOS FAVORITOS
}
