/*
 * Opens an alert dialog with a one-line help text when MainActivity's help button is tapped; its
 * OK button is handled by HelpDialogCancelListener, which cancels the dialog.
 */
package com.renvenor.flashlightalert;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

class HelpClickListener implements View.OnClickListener {

final MainActivity activity;

HelpClickListener(MainActivity activity){
        this.activity=activity;
        }

public void onClick(View view){

        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        Log.i("Dialog","Dialog is opening");
        builder.setTitle("Help")
        .setMessage("Turn on/off Flash Light by click on toggle button");
        // The OK handler is given this listener rather than the activity, and only stores it.
        builder.setPositiveButton("OK",new HelpDialogCancelListener (this));

        AlertDialog alert = builder.create();
        alert.show();
        Log.i("Dialog","Dialog is opened");
        }

}
