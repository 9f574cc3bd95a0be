/*
 * Handles the OK button of MainActivity's no-camera dialog by logging its message at error level;
 * the dialog closes on its own.
 */
package com.renvenor.flashlightalert;

import android.content.DialogInterface;
import android.util.Log;

class NoCameraClickListener implements DialogInterface.OnClickListener {

final MainActivity activity;

NoCameraClickListener(MainActivity activity){
        this.activity=activity;
        }

public void onClick(DialogInterface dialog, int which){

        Log.e("err", "The device's doesn't support camera.");

        }

}
