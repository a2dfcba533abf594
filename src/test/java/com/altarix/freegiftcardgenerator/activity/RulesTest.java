/*
 * Checks rules that hold across inputs: how code length shapes a generated code, which brands
 * differ in layout or text colour, and how the no-connection dialog's buttons act. offline is
 * shared with JobsTest and removes the active network for the rest of a test.
 */
package com.altarix.freegiftcardgenerator.activity;

import static com.altarix.freegiftcardgenerator.activity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.altarix.freegiftcardgenerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void codeHasTheBrandsLengthWithADashAfterEveryFive() {
        // random_string reads the static code_length set here; 13 gives groups of 5, 5 and 3 with
        // a dash after each full five, and 25 gives five groups with no trailing dash.
        Card_Process.code_length = 13;
        assertTrue(Card_Process.random_string().matches("[0-9a-zA-Z]{5}-[0-9a-zA-Z]{5}-[0-9a-zA-Z]{3}"));
        Card_Process.code_length = 25;
        assertTrue(Card_Process.random_string().matches("([0-9a-zA-Z]{5}-){4}[0-9a-zA-Z]{5}"));
    }

    @Test
    public void gameStopHasTwoCardsAndEbayAndXboxDarkText() {
        MainActivity main = home();
        for (int brand = 0; brand < TILES.length; brand++) {
            tap(main, TILES[brand]);
            // Brands 4 and 9, eBay and XBox, use black text on their cards; brand 7, Game Stop,
            // hides its third card.
            boolean light = brand == 4 || brand == 9;
            assertEquals(brand == 7 ? View.GONE : View.VISIBLE, main.findViewById(R.id.linear_3).getVisibility());
            for (int card : new int[]{R.id.tv_card_1, R.id.tv_card_2}) {
                assertEquals(light ? Color.BLACK : Color.WHITE, ((TextView) main.findViewById(card)).getCurrentTextColor());
            }
            main.onBackPressed();
            idle();
        }
        // XBox's black text carries on into Card_Process.
        TextView code = (TextView) process(9, 0).findViewById(R.id.tv_gift_code);
        assertEquals(Color.BLACK, code.getCurrentTextColor());
    }

    static ShadowConnectivityManager offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(manager);
        network.setActiveNetworkInfo(null);
        return network;
    }

    @Test
    public void offlineRetryAsksAgainUntilOnlineThenRestartsAndCancleCloses() {
        // The online network info is saved first so it can be restored partway through.
        NetworkInfo online = ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        ShadowConnectivityManager network = offline();
        Activity screen = regenerator();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Retry while still offline shows a new dialog and keeps the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        assertFalse(screen.isFinishing());
        network.setActiveNetworkInfo(online);
        // Once online, Retry finishes the screen and starts it again with an equal intent;
        // filterEquals compares action, data, type, class and categories but not extras.
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertTrue(screen.getIntent().filterEquals(next(screen)));

        network.setActiveNetworkInfo(null);
        screen = share();
        // Cancle closes the screen without starting anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertNull(next(screen));
    }
}
