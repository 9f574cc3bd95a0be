/*
 * Handles the OK button of the no-flash dialog from MainActivity.onToggleClicked by logging its
 * message at error level; the dialog closes on its own.
 */
package com.renvenor.flashlightalert;

import android.content.DialogInterface;
import android.util.Log;

class NoFlashClickListener implements DialogInterface.OnClickListener {

final MainActivity activity;

NoFlashClickListener(MainActivity activity){
        this.activity=activity;
        }

public void onClick(DialogInterface dialog, int which){

        Log.e("err", "The device's camera doesn't support flash.");

        }

}
