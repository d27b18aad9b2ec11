/*
 * Shows a page of sound buttons that play bundled clips, a button that moves to the second page
 * and a button that opens one of four store listings at random. Clips 1 and 2 use players built
 * once in onCreate and kept in fields. Clips 3 to 5 build a new player on each click, and that
 * player frees itself when playback ends. Every sound click, and every creation of the activity,
 * first calls showAds to roll for an interstitial ad.
 */
package com.elsalia.enginesoundF430;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.appnext.ads.interstitial.Interstitial;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Built once for each activity instance, so a press while the clip is playing leaves it
     * playing instead of starting a second copy, and a press after it ends replays it from the
     * start.
     */
    MediaPlayer carSound1 ;
    MediaPlayer carSound2 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        carSound1  = MediaPlayer.create(this, R.raw.aaa01);
        carSound2  = MediaPlayer.create(this, R.raw.aaa02);

        Button button1 = findViewById(R.id.sound1);
        Button button2 = findViewById(R.id.sound2);
        Button button3 = findViewById(R.id.sound3);
        Button button4 = findViewById(R.id.sound4);
        Button button5 = findViewById(R.id.sound5);


        Button nextp = findViewById(R.id.nextpage);
        Button randomGame = findViewById(R.id.randomgame);

        // Get the Android Resources object from Context.
        Resources r = getResources();
        // Convert 250dp to pixels.
        int px1 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 250, r.getDisplayMetrics());

        // Convert 50dp to pixels.
        int px2 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50, r.getDisplayMetrics());

        // Every button gets the same size: at a density of 2.0 that is 500 by 100 pixels, and at
        // 1.5 it is 375 by 75, with the int cast dropping any fraction.
        button1.setWidth(px1);
        button1.setHeight(px2);
        button2.setWidth(px1);
        button2.setHeight(px2);
        button3.setWidth(px1);
        button3.setHeight(px2);
        button4.setWidth(px1);
        button4.setHeight(px2);
        button5.setWidth(px1);
        button5.setHeight(px2);
        nextp.setWidth(px1);
        nextp.setHeight(px2);
        randomGame.setWidth(px1);
        randomGame.setHeight(px2);


        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                showAds();
                carSound1.start();

            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                showAds();
                carSound2.start();

            }
        });


        nextp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), secondPage.class);
                startActivity(intent);

                // finish takes this page off the back stack, so Back from the second page does not
                // return here. Its own button creates this activity again, which rebuilds both
                // shared players.
                finish();
            }
        });


        // Rolls once on each creation, so each return from the second page also has a one-in-seven
        // chance of an ad.
        showAds();

    }





    //Button 3 - R.id.sound3 - R.raw.aaa03

    public void sound3(View view) {
        // A new player is made on each click, so quick repeated clicks play overlapping copies.
        // release is registered before start, so each copy frees itself when it completes.
        MediaPlayer carsound3 = MediaPlayer.create(this, R.raw.aaa03);
        carsound3.setOnCompletionListener(MediaPlayer::release);
        showAds();
        carsound3.start();
    }

    //Button 4 - R.id.sound4 - R.raw.aaa04

    public void sound4(View view) {
        MediaPlayer carsound4 = MediaPlayer.create(this, R.raw.aaa04);
        carsound4.setOnCompletionListener(MediaPlayer::release);
        showAds();
        carsound4.start();
    }

    //Button 5 - R.id.sound5 - R.raw.aaa05

    public void sound5(View view) {
        MediaPlayer carsound5 = MediaPlayer.create(this, R.raw.aaa05);
        carsound5.setOnCompletionListener(MediaPlayer::release);
        showAds();
        carsound5.start();
    }


    // Shows an interstitial ad with a chance of one in seven.
    public void showAds(){

        // A new ad object is built on every call, even when the roll fails and it is never loaded.
        Interstitial interstitial_Ad = new Interstitial(this, "YOUR_APPNEXT_PLACEMENT_ID");

        Random r = new Random();
        // nextInt(7) returns 0 to 6 evenly, so 2 is one outcome in seven. loadAd and showAd are
        // then called back to back.
        if (r.nextInt(7) == 2){
            interstitial_Ad.loadAd();
            interstitial_Ad.showAd();
        }
    }

    //Random game button
    public void randomgame(View view) {
        Random r = new Random();
        // nextInt(4) returns 0 to 3 with equal chance, so each listing opens about one time in
        // four, and the else branch handles 3.
        int i4 = r.nextInt(4);
        if (i4 == 0) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.gameone");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } else if (i4 == 1) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.gametwo");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } else if (i4 == 2) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.gamethree");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } else {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.gamefour");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

}
