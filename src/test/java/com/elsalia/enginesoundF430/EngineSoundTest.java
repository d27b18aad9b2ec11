/*
 * Robolectric tests cover the app's two pages: launching MainActivity, its button widths, which
 * sound each button plays, moving between pages, the store link from the random-game button, and
 * how often ads show. Before each test, setUp records every MediaPlayer shadow in created and
 * gives each data source a fixed duration, so a started sound ends once the looper is advanced.
 * Clicks look for a button on the main page first and fall back to secondPage.
 */
package com.elsalia.enginesoundF430;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EngineSoundTest {

    private Context context;
    /**
     * Filled by the create listener in construction order; tests clear it before a click so index
     * 0 is the player that click made.
     */
    private final List<ShadowMediaPlayer> created = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
        // Each data source reports 100 ms of playback and no preparation delay, so a sound
        // finishes well inside the one second the test idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private DataSource raw(int resId) {
        return DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + resId);
    }

    /**
     * Checks that the package's launcher intent targets MainActivity, then runs it through create,
     * start and resume with setup().
     */
    private MainActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * Resolves the next intent the activity started to its target class name; a
     * NullPointerException here means nothing was started.
     */
    private String startedActivity(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return context.getPackageManager().resolveActivity(started, 0).activityInfo.name;
    }

    @Test
    public void launchShowsSevenButtonsOf250dp() {
        MainActivity main = launch();
        // 250 dp in pixels for the test display, e.g. 250 px at density 1.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250,
                context.getResources().getDisplayMetrics());
        for (int id : new int[] {R.id.sound1, R.id.sound2, R.id.sound3, R.id.sound4, R.id.sound5,
                R.id.nextpage, R.id.randomgame}) {
            assertEquals(px, main.findViewById(id).getWidth());
        }
    }

    @Test
    public void everySoundButtonPlaysItsOwnSound() {
        MainActivity main = launch();
        main.findViewById(R.id.sound1).performClick();
        main.findViewById(R.id.sound2).performClick();
        // The first two sounds are checked through MainActivity's fields rather than the created
        // list.
        assertTrue(main.carSound1.isPlaying());
        assertTrue(main.carSound2.isPlaying());

        secondPage second = Robolectric.buildActivity(secondPage.class).setup().get();
        int[][] buttons = {{R.id.sound3, R.raw.aaa03}, {R.id.sound4, R.raw.aaa04}, {R.id.sound5, R.raw.aaa05},
                {R.id.sound6, R.raw.aaa06}, {R.id.sound7, R.raw.aaa07}, {R.id.sound8, R.raw.aaa08}};
        for (int[] button : buttons) {
            Activity page = main.findViewById(button[0]) != null ? main : second;
            created.clear();
            page.findViewById(button[0]).performClick();
            // Each click must create exactly one player.
            assertEquals(1, created.size());
            assertEquals(raw(button[1]), created.get(0).getDataSource());
            // One second passes the 100 ms duration; END means the player was released after it
            // completed.
            shadowOf(page.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(ShadowMediaPlayer.State.END, created.get(0).getState());
        }
    }

    @Test
    public void nextAndPreviousPageSwitchActivities() {
        MainActivity main = launch();
        main.findViewById(R.id.nextpage).performClick();
        assertEquals(secondPage.class.getName(), startedActivity(main));
        // Switching pages must also finish the page being left.
        assertTrue(main.isFinishing());

        secondPage second = Robolectric.buildActivity(secondPage.class).setup().get();
        second.findViewById(R.id.previouspage).performClick();
        assertEquals(MainActivity.class.getName(), startedActivity(second));
        assertTrue(second.isFinishing());
    }

    @Test
    public void randomGameOpensOneOfTheFourStoreLinks() {
        MainActivity main = launch();
        // Clicks are not seeded, so each of ten clicks only has to hit one of the four listed
        // links.
        for (int click = 0; click < 10; click++) {
            main.findViewById(R.id.randomgame).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertTrue(opened.getDataString(), opened.getDataString().matches(
                    "https://play\\.google\\.com/store/apps/details\\?id=com\\.example\\.game(one|two|three|four)"));
        }
    }

    @Test
    public void adsShowOnSomeCallsButNotAll() {
        MainActivity main = launch();
        secondPage second = Robolectric.buildActivity(secondPage.class).setup().get();
        for (Runnable showAds : new Runnable[] {main::showAds, second::showAds}) {
            // Cleared per page so the second count holds only that page's calls.
            ShadowLog.clear();
            for (int call = 0; call < 200; call++) {
                showAds.run();
            }
            long shown = ShadowLog.getLogsForTag("Interstitial").stream()
                    .filter(log -> log.msg.startsWith("showAd")).count();
            // Counting only showAd lines leaves out loadAd; a count strictly between 0 and 200
            // needs at least one shown ad and at least one call without one.
            assertTrue("ads shown: " + shown, shown > 0 && shown < 200);
        }
    }
}
