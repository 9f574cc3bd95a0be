/*
 * Handles the exit dialog's Yes button: it finishes MainActivity and then ends the process with
 * System.exit(0).
 */
package com.renvenor.flashlightalert;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

final MainActivity activity;

ExitClickListener(MainActivity activity){
        this.activity=activity;
        }

public void onClick(DialogInterface dialog, int which) {

        activity.finish();

        System.exit(0);

        }

}
