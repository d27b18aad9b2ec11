/*
 * Shows a second page of three sound buttons and a button that leads back to the main page. It
 * uses the same sizing and ad roll as the main page. Each sound method builds its own player,
 * rolls for an ad and then starts playback, and the player releases itself when the clip ends.
 */
package com.elsalia.enginesoundF430;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.appnext.ads.interstitial.Interstitial;

import java.util.Random;

public class secondPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_page);

        Button button6 = findViewById(R.id.sound6);
        Button button7 = findViewById(R.id.sound7);
        Button button8 = findViewById(R.id.sound8);

        Button previousp = findViewById(R.id.previouspage);

        // Get the Android Resources object from Context.
        Resources r = getResources();
        // Convert 250dp to pixels.
        int px1 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 250, r.getDisplayMetrics());

        // Convert 50dp to pixels.
        int px2 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50, r.getDisplayMetrics());

        // Sized like the main page's buttons, which at a density of 3.0 is 750 by 150 pixels.
        button6.setWidth(px1);
        button6.setHeight(px2);
        button7.setWidth(px1);
        button7.setHeight(px2);
        button8.setWidth(px1);
        button8.setHeight(px2);

        previousp.setWidth(px1);
        previousp.setHeight(px2);


        previousp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                startActivity(intent);

                // finish takes this page off the back stack. MainActivity is created anew, so its
                // onCreate rolls for an ad again and builds new shared players.
                finish();
            }
        });

        // Each arrival on this page rolls once for an ad, separately from the roll on every sound
        // tap.
        showAds();
    }


    public void sound6(View view) {
        MediaPlayer carsound6 = MediaPlayer.create(this, R.raw.aaa06);
        // release is registered before start, so the player is freed after it plays once, and
        // overlapping taps each get their own player.
        carsound6.setOnCompletionListener(MediaPlayer::release);
        showAds();
        carsound6.start();
    }

    public void sound7(View view) {
        MediaPlayer carsound7 = MediaPlayer.create(this, R.raw.aaa07);
        carsound7.setOnCompletionListener(MediaPlayer::release);
        showAds();
        carsound7.start();
    }

    public void sound8(View view) {
        MediaPlayer carsound8 = MediaPlayer.create(this, R.raw.aaa08);
        carsound8.setOnCompletionListener(MediaPlayer::release);
        showAds();
        carsound8.start();
    }

    // Shows an interstitial ad with a chance of one in seven.
    public void showAds(){

        // Built on every call, whether or not the one-in-seven roll below succeeds.
        Interstitial interstitial_Ad = new Interstitial(this, "YOUR_APPNEXT_PLACEMENT_ID");

        Random r = new Random();
        if (r.nextInt(7) == 2){
            interstitial_Ad.loadAd();
            interstitial_Ad.showAd();
        }
    }

}
