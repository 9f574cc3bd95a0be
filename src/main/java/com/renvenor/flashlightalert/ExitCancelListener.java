/*
 * Handles the exit dialog's No button by cancelling the dialog, so the activity keeps running.
 */
package com.renvenor.flashlightalert;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {

final MainActivity activity;

ExitCancelListener(MainActivity activity){
        this.activity=activity;
        }

public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();

        }

}
