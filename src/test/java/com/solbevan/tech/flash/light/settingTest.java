/*
 * Robolectric tests for the setting activity: it opens with both ads loaded and its sound player
 * ready, its two toggles follow the stored "chk_s" and "chk_v" values, and leaving it shows a
 * loaded interstitial before finishing. Each test builds fresh activities through open, and these
 * share one set of preferences within a test, so a value stored by one activity shows up in the
 * next.
 */
package com.solbevan.tech.flash.light;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class settingTest {
    /**
     * setup() runs the activity through create, start and resume, so views, ads and the player
     * already exist when the activity is returned.
     */
    private setting open() {
        // Robolectric decodes no media: it is told that the raw sound exists.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.solbevan.tech.flash.light/"
                + R.raw.torchsound), new ShadowMediaPlayer.MediaInfo());
        return Robolectric.buildActivity(setting.class).setup().get();
    }

    private boolean checked(setting a, int id) {
        return ((ToggleButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void opensWithAdsSoundAndStoredToggles() {
        setting a = open();
        // With nothing stored, both toggles open checked.
        assertTrue(checked(a, R.id.toggle) && checked(a, R.id.vibrate));
        // Each ad view's loadAd sets a background colour, so a non-null background shows that the
        // ad was loaded.
        assertNotNull(a.findViewById(R.id.adView).getBackground());
        assertNotNull(((ViewGroup) a.findViewById(R.id.rectanguler_container)).getChildAt(0).getBackground());
        // The shadow is taken before onDestroy; END shows the player was released.
        ShadowMediaPlayer player = shadowOf(a.mediaPlayer);
        a.onDestroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());

        // A value of 2 opens a toggle unchecked, and only the vibrate key changes, so the sound
        // toggle stays checked.
        a.sharedPreferences.edit().putInt("chk_v", 2).commit();
        a = open();
        assertTrue(checked(a, R.id.toggle));
        assertFalse(checked(a, R.id.vibrate));
    }

    @Test
    public void togglesStoreTheirStateAndReopenWithIt() {
        int[] ids = {R.id.toggle, R.id.vibrate};
        String[] keys = {"chk_s", "chk_v"};
        // ids and keys are paired by index: i = 0 checks the sound toggle, i = 1 checks vibrate.
        for (int i = 0; i < 2; i++) {
            setting a = open();
            SharedPreferences prefs = a.sharedPreferences;
            // A click on a checked toggle stores 2, and a second click stores 1.
            a.findViewById(ids[i]).performClick();
            assertEquals(2, prefs.getInt(keys[i], 0));
            assertFalse(checked(open(), ids[i]));
            a.findViewById(ids[i]).performClick();
            assertEquals(1, prefs.getInt(keys[i], 0));
            assertTrue(checked(open(), ids[i]));
        }
    }

    @Test
    public void leavingShowsTheLoadedInterstitialThenFinishes() {
        // i = 0 leaves through the activity's own back button, i = 1 through the system back key.
        for (int i = 0; i < 2; i++) {
            setting a = open();
            InterstitialAd ad = ReflectionHelpers.getField(a, "interstitialAd");
            assertTrue(ad.isAdLoaded());
            if (i == 0) {
                a.back.performClick();
            } else {
                a.onBackPressed();
            }
            // InterstitialAd.show clears the loaded flag, so false here proves the ad was shown.
            assertFalse(ad.isAdLoaded());
            assertTrue(a.isFinishing());
        }

        setting a = open();
        // A fresh ad that never loaded and has no listener; the activity must still finish.
        ReflectionHelpers.setField(a, "interstitialAd", new InterstitialAd(a, "none"));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
