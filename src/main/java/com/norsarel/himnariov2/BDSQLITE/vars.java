package com.norsarel.himnariov2.BDSQLITE;

public class vars {

    public  static  String bd = "Himnario";
    /**
     * Read by MyDatabaseAssets as the bundled database version. It must increase for installed
     * copies to be upgraded.
     */
    public  static  int version = 8;

                                                   // ACTUALIZAR CUANDO SE HACEN CAMBIOS EN LA BD
}
