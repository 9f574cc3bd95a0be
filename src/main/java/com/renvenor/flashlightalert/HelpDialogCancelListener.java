/*
 * Handles the OK button of the dialog built by HelpClickListener by cancelling that dialog.
 */
package com.renvenor.flashlightalert;

import android.content.DialogInterface;

class HelpDialogCancelListener implements DialogInterface.OnClickListener {

final HelpClickListener helpListener;

HelpDialogCancelListener(HelpClickListener helpListener){
        this.helpListener=helpListener;
        }

public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();

        }

}
