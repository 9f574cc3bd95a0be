/*
 * Main screen of a flashlight: a toggle turns the camera flash on in torch mode with a running
 * preview, and off again. The camera is opened in onCreate, released and set to null in onStop,
 * and reopened on demand in onToggleClicked. The screen also holds a banner ad, starts an
 * interstitial through AdManager, offers a share chooser and a help dialog, and asks for
 * confirmation before leaving on Back.
 */
package com.renvenor.flashlightalert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    private ToggleButton toggleButton;
    private Camera camera;
    private final Context context = this;
    private AdView adView = null;
    AdManager adManager;

    /**
     * onToggleClicked uses this check to choose between lighting the torch and showing the
     * no-flash dialog.
     */
    private boolean hasCameraFlash(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * onCreate uses this check only to decide whether to show the no-camera dialog.
     */
    private boolean hasCamera(PackageManager packageManager){
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }


    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
        Log.i("Dialog","Dialog is opening");
        builder.setTitle("Exit")
                .setMessage("Do you want to exit ?");
        builder.setNegativeButton("No",new ExitCancelListener (this));

        builder.setPositiveButton("Yes", new ExitClickListener (this));

        AlertDialog alert = builder.create();
        alert.show();
        Log.i("Dialog","Dialog is opened");



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adManager = new AdManager(this);
        /*...........public ad for top View*/
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        toggleButton = findViewById(R.id.togglebutton);
        boolean isCameraAvailable = hasCamera(context.getPackageManager());
        if (!isCameraAvailable){
            AlertDialog alert = new AlertDialog.Builder(context).create();
            alert.setTitle("No Camera");
            alert.setMessage("The device's doesn't support camera.");
            alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new NoCameraClickListener(this));
            alert.show();
        }
        // The first toggle tap reuses the camera opened here; after onStop releases it,
        // onToggleClicked reopens it.
        camera = Camera.open();

        Button buttonShare = findViewById(R.id.share);

        // The share button sends a fixed plain-text subject and body through a system chooser,
        // where the user picks the target app.
        buttonShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendMessage();
            }

            private void sendMessage() {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Share Titel");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Please click here : www.google.com");
                startActivity(Intent.createChooser(shareIntent,"Share via:"));

            }
        });

        Button button = findViewById(R.id.Help);

        // The help button shows the help dialog through HelpClickListener.
        button.setOnClickListener(new HelpClickListener(this));

    }

    @Override
    public void onDestroy() {
        // adView starts as null, so each hook checks it; the banner is destroyed and paused before
        // the super call and resumed after it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }




    /**
     * Releasing on stop frees the camera for other apps and puts the torch out, so the toggle is
     * unchecked too; the null tells onToggleClicked to reopen it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (camera != null) {
            camera.release();
            camera = null;
            toggleButton.setChecked(false);
        }
    }

    /**
     * Handles a tap on the toggle; view is cast to ToggleButton, and its new checked state picks
     * whether the torch goes on or off.
     */
    public void onToggleClicked(View view) {
        PackageManager packageManager = context.getPackageManager();
        // the camera is released in onStop, so reopen it when coming back
        if (camera == null) {
            camera = Camera.open();
        }
        // Camera.open() returns null without a back-facing camera: there is no torch to light.
        if (camera == null) {
            toggleButton.setChecked(false);
            return;
        }
        // Parameters are read from the open camera, changed and written back with setParameters;
        // changing the copy alone does not reach the camera.
        Camera.Parameters params = camera.getParameters();
        if(hasCameraFlash(packageManager)){
            if (((ToggleButton) view).isChecked()){
                Log.i("info", "torch is turn on!");
                // Torch mode is written to the camera and the preview started; the off branch
                // reverses both steps with FLASH_MODE_OFF and stopPreview.
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(params);
                camera.startPreview();
            }else{
                Log.i("info", "torch is turn off!");
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(params);
                camera.stopPreview();
            }
        }else{
            // The toggle is unchecked so it does not show on while no torch can be lit.
            toggleButton.setChecked(false);
            AlertDialog alert = new AlertDialog.Builder(context).create();
            alert.setTitle("No Camera Flash");
            alert.setMessage("The device's camera doesn't support flash.");
            alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new NoFlashClickListener(this));
            alert.show();
        }
    }

}
