/*
 * Test helpers that walk through the app's screens by hand. Robolectric only records the
 * activities an activity starts, so each helper builds the next screen from that recorded intent.
 * Every step idles the main looper so posted work, such as the stub ads' failure callbacks, runs
 * before the caller checks. process, share and regenerator build on one another, and each call
 * starts again from a fresh home screen.
 */
package com.altarix.freegiftcardgenerator.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.altarix.freegiftcardgenerator.R;

import org.robolectric.Robolectric;

/** Drives the app as a user does: from the launcher activity, tap by tap. */
class AppDriver {
    /**
     * Tile ids in brand order; a brand index given to process selects from here, and the tests
     * rely on it (0 Amazon, 1 Google Play, 4 eBay, 7 Game Stop, 9 XBox).
     */
    static final int[] TILES = {R.id.linear_amazon, R.id.linear_googleplay, R.id.linear_steam, R.id.linear_spotify,
            R.id.linear_ebay, R.id.linear_itunes, R.id.linear_playstation, R.id.linear_gamestop,
            R.id.linear_gametwist, R.id.linear_xbox};
    /**
     * A brand screen's value buttons, lowest value first ($20, $50, $100 for Amazon).
     */
    static final int[] CARDS = {R.id.linear_1, R.id.linear_2, R.id.linear_3};

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Card_Process process(int brand, int card) {
        MainActivity main = home();
        tap(main, TILES[brand]);
        tap(main, CARDS[card]);
        return open(Card_Process.class, next(main));
    }

    static ShareActivity share() {
        Card_Process process = process(0, 0);
        // Calls nextclass directly instead of running generate, so the share screen is reached
        // without waiting for a timed run.
        process.nextclass();
        return open(ShareActivity.class, next(process));
    }

    static ReGenerator_Card regenerator() {
        ShareActivity share = share();
        share.next_activity();
        return open(ReGenerator_Card.class, next(share));
    }

    interface Step {
        void run();
    }

    /** Idles the main looper as the device would while generate's thread runs, until Card_Process finishes. */
    static void generate(Card_Process process, Step eachIdle) throws InterruptedException {
        tap(process, R.id.btn_generate);
        // Gives up after 40 seconds so a run that never finishes cannot hang the test; the last
        // sleep and idle let the thread's final posts land before the caller checks.
        long end = System.currentTimeMillis() + 40000;
        while (!process.isFinishing() && System.currentTimeMillis() < end) {
            idle();
            eachIdle.run();
            Thread.sleep(10);
        }
        Thread.sleep(300);
        idle();
    }
}
