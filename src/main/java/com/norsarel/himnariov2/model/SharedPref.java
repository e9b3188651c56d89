/*
 * Persists a night-mode flag under the key NightMode in the private preferences file named
 * filename, defaulting to false when it was never saved.
 */
package com.norsarel.himnariov2.model;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    SharedPreferences mySharedPref;
public SharedPref(Context context){
    mySharedPref = context.getSharedPreferences("filename",Context.MODE_PRIVATE);
}

public void setNightModeState(Boolean state){

SharedPreferences.Editor editor = mySharedPref.edit();
editor.putBoolean("NightMode",state);
// commit writes synchronously, so the value is stored by the time this returns.
editor.commit();

}

public Boolean loadNightModeState(){
    Boolean state = mySharedPref.getBoolean("NightMode",false);
    return state;
}

}
