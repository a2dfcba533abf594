/*
 * Checks what a user sees and gets on each screen, driven tap by tap through AppDriver. Every test
 * starts from a fresh home screen, and the tests that move the default time zone rely on
 * restoreZone to put it back. Generation runs are watched from inside AppDriver.generate's idle
 * loop, because the status text changes while the run's thread posts updates, so passing states
 * must be sampled at each idle. The ads never fill under the stub SDK, so these tests also show
 * each screen going on when no ad arrives.
 */
package com.altarix.freegiftcardgenerator.activity;

import static com.altarix.freegiftcardgenerator.activity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altarix.freegiftcardgenerator.R;
import com.altarix.freegiftcardgenerator.model.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Three dash-joined groups of five letters or digits, the form of the Amazon codes these tests
     * check.
     */
    static final String CODE = "[0-9a-zA-Z]{5}-[0-9a-zA-Z]{5}-[0-9a-zA-Z]{5}";
    /**
     * The share icon appends this to the text after a newline, and the newline is part of the
     * expected text.
     */
    static final String STORE = "\nhttps://play.google.com/store/apps/details?id=com.altarix.freegiftcardgenerator";
    /**
     * Read when JUnit makes the test instance, before tickAt can change the zone, so restoreZone
     * restores the zone the run began with.
     */
    final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Identifies a background by the drawable resource it was inflated from, so tiles and cards
     * compare by resource id.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void openTheAppShowsTenNamedBrandTiles() {
        MainActivity main = home();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof HomeFragment);
        String[] names = {"Amazon", "Google Play", "Steam Wallet", "Spotify", "eBay", "iTunes", "Play Station",
                "Game Stop", "Game twist", "XBox"};
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < TILES.length; i++) {
            ViewGroup tile = (ViewGroup) main.findViewById(TILES[i]);
            // The tile's first child holds the brand name.
            assertEquals(names[i], ((TextView) tile.getChildAt(0)).getText().toString());
            // Two tiles sharing one background resource fail here, so each brand needs its own
            // drawable.
            assertFalse(colours.contains(background(tile)));
            colours.add(background(tile));
        }
    }

    @Test
    public void pickABrandShowsItsCardsAndBackReturnsHome() {
        MainActivity main = home();
        tap(main, R.id.linear_amazon);
        View card = main.getSupportFragmentManager().findFragmentById(R.id.container_body).getView();
        assertEquals("Amazon Gift Card Generator", text(card, R.id.tv_title));
        assertEquals("Get\nAmazon $20 Code", text(card, R.id.tv_card_1));
        assertEquals("Get\nAmazon $50 Code", text(card, R.id.tv_card_2));
        assertEquals("Get\nAmazon $100 Code", text(card, R.id.tv_card_3));
        assertEquals(R.drawable.amazon_round, background(card.findViewById(R.id.linear_3)));
        // Back must return to HomeFragment in place rather than close the activity.
        main.onBackPressed();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof HomeFragment);
    }

    @Test
    public void pickAValueOpensCardProcessPastTheAdThatHasNoFill() {
        // Brand 1 is Google Play and card 2 its third value, $100, as the title below checks.
        Card_Process process = process(1, 2);
        assertEquals("Generate\nGoogle Play $100 Code", text(process.getWindow().getDecorView(), R.id.tv_gift_code));
        // Nothing is stored yet, so five chances show; the trailing space is part of the text.
        assertEquals("5 Chance Remaining ", text(process.getWindow().getDecorView(), R.id.tv_remaining_chance));
        assertEquals(View.GONE, process.findViewById(R.id.progress).getVisibility());
        assertEquals(R.drawable.googleplay_round, background(process.findViewById(R.id.linear_card)));
    }

    @Test
    public void generateStepsThroughTheServerAndHandsTheCodeOn() throws Exception {
        // Brand 0, card 1 is Amazon $50, which the extras below check.
        final Card_Process process = process(0, 1);
        final TextView status = (TextView) process.findViewById(R.id.tv_connect_server);
        final List<String> seen = new ArrayList<>();
        final boolean[] blinked = {false};
        generate(process, new Step() {
            public void run() {
                if (seen.isEmpty()) {
                    // Tapped once, on the first idle; the count dropping by exactly one below
                    // shows this second tap started no second run.
                    process.findViewById(R.id.linear_card).performClick(); // a second tap while the run goes on
                }
                String line = status.getText().toString();
                // Adds a status line only when it differs from the last one, so seen holds the
                // distinct lines in order, not one per idle.
                if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(line)) {
                    seen.add(line);
                }
                // The identity check needs the activity's own animBlink instance; any sampled idle
                // with it running is enough.
                blinked[0] |= status.getAnimation() == process.animBlink;
            }
        });
        // One run uses one chance: the default 5 becomes 4.
        assertEquals(4, (int) Utils.getPref(process, Utils.remaining_chance, 5));
        // The first nine distinct lines must equal server_connect, so that list holds exactly nine
        // lines, shown in order with none skipped; the tenth is the code.
        assertEquals(process.server_connect, seen.subList(0, 9));
        assertTrue(blinked[0]);
        assertTrue(seen.get(9).matches(CODE));
        assertTrue(process.isFinishing());
        Intent share = next(process);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("code").matches(CODE));
        // Code_value drops the "Get\n" that the card button shows.
        assertEquals("Amazon $50 Code", share.getStringExtra("Code_value"));
        assertEquals(R.drawable.amazon_round, share.getIntExtra("Code_color", 0));
        assertEquals("Amazon", share.getStringExtra("Code_name"));
        // position is the brand index, 0 for Amazon.
        assertEquals(0, share.getIntExtra("position", -1));
    }

    @Test
    public void leavingWhileGeneratingStopsTheRun() throws Exception {
        Card_Process process = process(0, 0);
        tap(process, R.id.btn_generate);
        process.onBackPressed();
        Thread.sleep(300);
        idle();
        // Sampled after the back press has had time to act; the same value 600 ms later shows the
        // run's thread stopped advancing it.
        int status = process.pStatus;
        Thread.sleep(600);
        idle();
        assertEquals(status, process.pStatus);
    }

    @Test
    public void tapOnTheShownCodeCopiesIt() throws Exception {
        final Card_Process process = process(0, 0);
        final TextView status = (TextView) process.findViewById(R.id.tv_connect_server);
        final String[] copied = {null};
        generate(process, new Step() {
            public void run() {
                // Copying is checked at the first idle showing a code, while the activity is still
                // open.
                if (copied[0] == null && status.getText().toString().matches(CODE)) {
                    copied[0] = status.getText().toString();
                    status.performClick();
                    ClipboardManager clipboard = (ClipboardManager) process.getSystemService(Context.CLIPBOARD_SERVICE);
                    assertEquals(copied[0], clipboard.getText().toString());
                    assertEquals("Copy Code", ShadowToast.getTextOfLatestToast());
                }
            }
        });
        assertNotNull(copied[0]);
    }

    @Test
    public void chancesStartAgainFromFiveWhenNoneAreLeft() throws Exception {
        // With zero stored, the screen still shows five and one run leaves four, so an empty count
        // starts again at five before the run takes one.
        Utils.setPref(RuntimeEnvironment.getApplication(), Utils.remaining_chance, 0);
        Card_Process process = process(0, 0);
        assertEquals("5 Chance Remaining ", text(process.getWindow().getDecorView(), R.id.tv_remaining_chance));
        generate(process, new Step() {
            public void run() {
            }
        });
        assertEquals(4, (int) Utils.getPref(process, Utils.remaining_chance, 5));
        // A second visit reads the stored count instead of starting over.
        Card_Process again = process(0, 0);
        assertEquals("4 Chance Remaining ", text(again.getWindow().getDecorView(), R.id.tv_remaining_chance));
    }

    @Test
    public void shareTheAppThroughAChooser() {
        ShareActivity share = share();
        tap(share, R.id.btn_share);
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the send intent, whose text must equal what tv_share shows.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("#Gift #Card", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(text(share.getWindow().getDecorView(), R.id.tv_share), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareIconSendsEachScreensMessageWithTheStoreLink() {
        // The message from resources plus the store link, which Card_Process and ReGenerator_Card
        // both send; ShareActivity builds its own from the card value.
        String appMessage = RuntimeEnvironment.getApplication().getString(R.string.share_msg) + STORE;
        Card_Process process = process(0, 0);
        ShareActivity share = share();
        ReGenerator_Card regenerator = regenerator();
        // The double space after $20 is part of the expected text.
        String shareMessage = "Hi I am Getting #Free #Amazon $20  #Gift #Code #Cards Using this android application" + STORE;
        Object[][] screens = {{process, appMessage}, {share, shareMessage}, {regenerator, appMessage}};
        for (Object[] screen : screens) {
            Activity activity = (Activity) screen[0];
            tap(activity, R.id.iv_share);
            Intent send = next(activity);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals(screen[1], send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void nextAsksForARewardedAdThenOpensTheResultScreen() {
        ShareActivity share = share();
        // Clicked without tap's idle, so the ProgressDialog can be checked before the stub's
        // no-fill callback runs.
        share.findViewById(R.id.btn_next).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        // Running the stub's onRewardedVideoAdFailedToLoad must close the dialog and still start
        // ReGenerator_Card, so no ad is needed to go on.
        idle();
        assertFalse(dialog.isShowing());
        Intent result = next(share);
        assertEquals(ReGenerator_Card.class.getName(), result.getComponent().getClassName());
        // The code is passed on from ShareActivity's own intent; the other extras are those
        // process(0, 0) set.
        assertEquals(share.getIntent().getStringExtra("code"), result.getStringExtra("code"));
        assertEquals("Amazon $20 Code", result.getStringExtra("Code_value"));
        assertEquals(R.drawable.amazon_round, result.getIntExtra("Code_color", 0));
        assertEquals("Amazon", result.getStringExtra("Code_name"));
        assertEquals(0, result.getIntExtra("position", -1));
    }

    @Test
    public void resultScreenTellsTheValueAndTheNote() {
        View screen = regenerator().getWindow().getDecorView();
        assertEquals("You Are Generating Amazon $20 Code Succeessfully.", text(screen, R.id.tv_gift_code));
        assertTrue(text(screen, R.id.tv_gift_code1).startsWith("Note : Don't forgot rate this application"));
    }

    @Test
    public void generateAgainStartsTheAppAsANewTask() {
        ReGenerator_Card regenerator = regenerator();
        tap(regenerator, R.id.btn_re_generate);
        Intent main = next(regenerator);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Exactly these two flags, so the task is cleared and MainActivity starts it anew.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(regenerator.isFinishing());
    }

    @Test
    public void rateTheAppOpensTheStorePage() {
        ReGenerator_Card regenerator = regenerator();
        tap(regenerator, R.id.btn_reteus);
        Intent rate = next(regenerator);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.altarix.freegiftcardgenerator", rate.getDataString());
        // After this Robolectric throws on starts that no activity can handle, so the second tap
        // must catch that and show a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app store on this device
        tap(regenerator, R.id.btn_reteus);
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMinuteTickAtHalfPastSevenPostsTheDataUpdateNotice() {
        home();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // 7:31 posts nothing, so the receiver matches the exact minute, not just the hour.
        tickAt(7, 31);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        tickAt(7, 30);
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Wallet Data Updated", shadowOf(notice).getContentTitle());
        // The notice's tap intent opens MainActivity.
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void screensOpenedOfflineShowTheNoConnectionDialog() {
        // No active network for the rest of the test; each screen below is built offline.
        RulesTest.offline();
        Activity[] screens = {process(0, 0), share(), regenerator()};
        for (Activity screen : screens) {
            // share() and regenerator() also build the screens before them, so the latest dialog
            // belongs to the screen just opened.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("No Internet Connection\nPlease check your Internet connection and try again!",
                    shadowOf(dialog).getMessage().toString());
            assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            assertEquals("Cancle", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        }
    }

    /** Sets the default time zone so that now is hour:minute and a half, then sends the minute tick. */
    static void tickAt(int hour, int minute) {
        long day = 24 * 3600 * 1000L;
        // wanted is milliseconds since local midnight, half a minute into the target minute so
        // small clock drift stays inside it.
        long wanted = (hour * 60 + minute) * 60000L + 30000L;
        // The offset is wanted minus UTC time of day, kept within one day by %; at UTC 10:00:00
        // (36,000,000) and 7:30, wanted is 27,030,000, the offset is -8,970,000 and local time
        // reads 7:30:30.
        TimeZone.setDefault(new SimpleTimeZone((int) ((wanted - System.currentTimeMillis() % day) % day), "tick"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
    }
}
