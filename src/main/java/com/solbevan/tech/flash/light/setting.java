/*
 * Shows a settings screen with two toggles that save the sound and vibration choices as integer
 * flags in the "mydata" SharedPreferences, and shows a top banner, a rectangle banner and an
 * interstitial ad. onCreate reads the saved flags to set each toggle, and onClick writes the new
 * flag back whenever a toggle is tapped. Leaving by the back button or the system back key shows
 * the interstitial if it has loaded. The activity then finishes when that ad is dismissed, or at
 * once if no ad has loaded.
 */
package com.solbevan.tech.flash.light;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class setting extends AppCompatActivity implements View.OnClickListener {
    ToggleButton sound, vibrate;
    Button back;
    SharedPreferences sharedPreferences;
    MediaPlayer mediaPlayer;
    /**
     * chk_s and chk_v hold the stored flags: 1 for enabled, 2 for disabled, and 0 when the key was
     * never written.
     */
    int chk_s, chk, chk_v;
    private com.google.android.gms.ads.AdView mAdView;
    private InterstitialAd interstitialAd;
    boolean isBackPressed = false;
    AdView adView_rectanguler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        sharedPreferences=getSharedPreferences("mydata", Context.MODE_PRIVATE);

        sound=findViewById(R.id.toggle);
        sound.setOnClickListener(this);


        vibrate=findViewById(R.id.vibrate);
        vibrate.setOnClickListener(this);

        back=findViewById(R.id.back);
        mediaPlayer=MediaPlayer.create(this, R.raw.torchsound);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBackPressed = true;
                // interstitialAd is only assigned later in onCreate, but a click can only arrive
                // after onCreate returns, so it is set by then.
                if (interstitialAd.isAdLoaded()) {

                    interstitialAd.show();

                } else {
                    finish();
                }
            }
        });


        // A missing key yields 0, so on first launch both toggles start checked.
        chk_s= sharedPreferences.getInt("chk_s",0);
        chk_v= sharedPreferences.getInt("chk_v",0);


        // 0 (never set) or 1 means enabled, 2 means disabled
        if (chk_s == 1||chk_s==0) {
            sound.setChecked(true);
        }  else {
            sound.setChecked(false);
        }

        if (chk_v == 1||chk_v==0) {
            vibrate.setChecked(true);
        }  else {
            vibrate.setChecked(false);
        }


        // The rectangle banner is built in code rather than in the layout, so it must be added to
        // its container before loadAd is called.
        adView_rectanguler = new AdView(this, getResources().getString(R.string.placement_id_rectanguler), AdSize.RECTANGLE_HEIGHT_250);


        LinearLayout adContainer_rectanguler = findViewById(R.id.rectanguler_container);

        adContainer_rectanguler.addView(adView_rectanguler);


        adView_rectanguler.loadAd();




        // Loading the interstitial as soon as the screen opens gives it time to be ready when the
        // user leaves. Until it finishes loading, isAdLoaded is false and leaving just finishes
        // the activity.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.placement_id_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            // When an interstitial was shown, this callback is the only place the activity
            // finishes.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                isBackPressed = true;

                finish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }
        });
        interstitialAd.loadAd();





    }

    @Override
    public void onClick(View v) {
        // The toggle has already flipped when onClick runs, so isChecked gives the new state. For
        // example, switching vibrate off stores chk_v = 2.
        SharedPreferences.Editor editor=sharedPreferences.edit();


        if(v.getId()==R.id.vibrate){
            if(vibrate.isChecked()){
                editor.putInt("chk_v",1);
            }
            else {
                editor.putInt("chk_v",2);
            }
            editor.commit();


        }else if(v.getId()==R.id.toggle){
            if(sound.isChecked()){
                editor.putInt("chk_s",1);
            }
            else {
                editor.putInt("chk_s",2);
            }


        }
        // commit writes the change synchronously. The sound branch relies on this call because it
        // does not commit on its own.
        editor.commit();







    }

    @Override
    public void onBackPressed() {
        isBackPressed = true;
        // This uses the same leave logic as the back button.
        if (interstitialAd.isAdLoaded()) {

            interstitialAd.show();

        } else {
            finish();
        }
      
    }
    @Override
    protected void onDestroy() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }


        try {
            // The rectangle banner is torn down inside this check, so it is destroyed only while
            // the interstitial reference is still non-null.
            if (interstitialAd != null) {
                interstitialAd.destroy();
                adView_rectanguler.destroy();
                interstitialAd = null;
            }
        } catch (Exception e) {
        }

        // The superclass teardown runs last, after the player and the ads are released.
        super.onDestroy();
    }

}
