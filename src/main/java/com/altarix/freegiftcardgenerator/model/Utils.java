/*
 * Static helpers shared across the app. They store ints in the default SharedPreferences, hold one
 * AdRequest, and build the fixed list of ten menu entries. They also check for a connected network
 * and show a modal dialog when none is available. The dialog offers Retry, which re-checks and
 * either restarts the calling activity or shows itself again, and Cancel, which finishes the
 * activity. All state is static, so every caller shares the same request and the same last dialog.
 */
package com.altarix.freegiftcardgenerator.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.altarix.freegiftcardgenerator.R;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class Utils
{
    /**
     * Preference key string; passing it to setPref or getPref stores or reads an int under that
     * key.
     */
    public static String remaining_chance = "Remainingchance";
    /**
     * Built once, when the class is first loaded, and reused by every caller.
     */
    public static AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
    /**
     * commit() writes synchronously and blocks the caller until the value is stored; its boolean
     * result is ignored here.
     */
    public static void setPref(Context c, String pref, int val) {
        SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(c).edit();
        e.putInt(pref, val);
        e.commit();
    }

    /**
     * val is returned when the key is absent; getInt throws ClassCastException if a non-int is
     * stored under that key.
     */
    public static Integer getPref(Context c, String pref, int val) {
        return PreferenceManager.getDefaultSharedPreferences(c).getInt(pref, val);
    }

    /**
     * Shared static value that is never assigned in this class; it stays null until other code
     * sets it.
     */
    public static String get_code_id;

    // set menu_item
    public static ArrayList<MenuItemcode> SetMenuItem()
    {

        // These arrays run in parallel by index, e.g. i=3 gives "Spotify",
        // R.drawable.spotify_round and length 10. The loop bounds come from key_name.length, so a
        // shorter icon or length array would throw ArrayIndexOutOfBoundsException.
        String key_name[] = {"Amazon", "Google Play", "Steam Wallet","Spotify",
                "eBay", "iTunes","Play Station",
                "Game Stop", "Game twist","XBox",};

        // Drawable resource ids; each is stored on its entry through setKey_color_code.
        Integer key_color_code[] = {R.drawable.amazon_round, R.drawable.googleplay_round, R.drawable.steam_round,R.drawable.spotify_round,R.drawable.ebay_round, R.drawable.itunes_round, R.drawable.playstation_round, R.drawable.gamestop_round, R.drawable.gametwist_round, R.drawable.xbox_round};
        Integer key_lenght[] = {15, 13, 16,10,15,12,20,15,15,25};
        
        ArrayList<MenuItemcode> menu_data = new ArrayList<>();
        // Each pass creates its own MenuItemcode and label list, so no two entries share a list.
        for (int i = 0; i < key_name.length; i++)
        {
            System.out.println("Sub_menu_1 "+key_name.length);
            MenuItemcode menu_itemcode =new MenuItemcode();
            ArrayList<String> menu_code =new ArrayList<>();
                // The index picks the option labels, and every branch sets the same three fields.
                // If key_name grew past ten names, index 10 would match no branch, and its entry
                // would be added with a null name, 0 values and a null key_code.
                if(i==0)
                {
                menu_itemcode.setKey_name(key_name[i]);
                menu_itemcode.setKey_length(key_lenght[i]);
                menu_itemcode.setKey_color_code(key_color_code[i]);

                // Each label is the name plus a suffix, e.g. "Amazon $20 Code".
                menu_code.add(key_name[i]+" $20 Code");
                menu_code.add(key_name[i]+" $50 Code");
                menu_code.add(key_name[i]+" $100 Code");
                menu_itemcode.setKey_code(menu_code);
               }else if(i==1){
                menu_itemcode.setKey_name(key_name[i]);
                menu_itemcode.setKey_length(key_lenght[i]);
                menu_itemcode.setKey_color_code(key_color_code[i]);

                menu_code.add(key_name[i]+" $25 Code");
                menu_code.add(key_name[i]+" $50 Code");
                menu_code.add(key_name[i]+" $100 Code");
                menu_itemcode.setKey_code(menu_code);
                  }else if(i==2){
                menu_itemcode.setKey_name(key_name[i]);
                menu_itemcode.setKey_length(key_lenght[i]);
                menu_itemcode.setKey_color_code(key_color_code[i]);

                menu_code.add(key_name[i]+" $15 Code");
                menu_code.add(key_name[i]+" $25 Code");
                menu_code.add(key_name[i]+" $50 Code");
                menu_itemcode.setKey_code(menu_code);
                }
                else if(i==3){
                menu_itemcode.setKey_name(key_name[i]);
                menu_itemcode.setKey_length(key_lenght[i]);
                menu_itemcode.setKey_color_code(key_color_code[i]);

                menu_code.add(key_name[i]+" 3 Month");
                menu_code.add(key_name[i]+" 6 Month");
                menu_code.add(key_name[i]+" 12 Month");
                menu_itemcode.setKey_code(menu_code);
                }
                else if(i==4){
                menu_itemcode.setKey_name(key_name[i]);
                menu_itemcode.setKey_length(key_lenght[i]);
                menu_itemcode.setKey_color_code(key_color_code[i]);

                menu_code.add(key_name[i]+" $10 Code");
                menu_code.add(key_name[i]+" $15 Code");
                menu_code.add(key_name[i]+" $25 Code");
                menu_itemcode.setKey_code(menu_code);
                }
                else if(i==5){
                menu_itemcode.setKey_name(key_name[i]);
                menu_itemcode.setKey_length(key_lenght[i]);
                menu_itemcode.setKey_color_code(key_color_code[i]);

                menu_code.add(key_name[i]+" $10 Code");
                menu_code.add(key_name[i]+" $20 Code");
                menu_code.add(key_name[i]+" $50 Code");
                menu_itemcode.setKey_code(menu_code);
                }
                else if(i==6){
                menu_itemcode.setKey_name(key_name[i]);
                menu_itemcode.setKey_length(key_lenght[i]);
                menu_itemcode.setKey_color_code(key_color_code[i]);

                menu_code.add(key_name[i]+" $10 Code");
                menu_code.add(key_name[i]+" $25 Code");
                menu_code.add(key_name[i]+" $50 Code");
                menu_itemcode.setKey_code(menu_code);
                }
                else if(i==7){
                menu_itemcode.setKey_name(key_name[i]);
                menu_itemcode.setKey_length(key_lenght[i]);
                menu_itemcode.setKey_color_code(key_color_code[i]);

                // This entry gets two labels, while all the others get three.
                menu_code.add(key_name[i]+" $25 Code");
                menu_code.add(key_name[i]+" $50 Code");
                menu_itemcode.setKey_code(menu_code);
                }
                else if(i==8){
                menu_itemcode.setKey_name(key_name[i]);
                menu_itemcode.setKey_length(key_lenght[i]);
                menu_itemcode.setKey_color_code(key_color_code[i]);

                // Labels here use a "Twists" suffix, e.g. "Game twist 10,000 Twists".
                menu_code.add(key_name[i]+" 10,000 Twists");
                menu_code.add(key_name[i]+" 50,000 Twists");
                menu_code.add(key_name[i]+" 1,00,000 Twists");
                menu_itemcode.setKey_code(menu_code);
                }
                else if(i==9){
                menu_itemcode.setKey_name(key_name[i]);
                menu_itemcode.setKey_length(key_lenght[i]);
                menu_itemcode.setKey_color_code(key_color_code[i]);

                menu_code.add(key_name[i]+" $25 Code");
                menu_code.add(key_name[i]+" $50 Code");
                menu_code.add(key_name[i]+" $100 Code");
                menu_itemcode.setKey_code(menu_code);
                }
        
            System.out.println("key_name "+menu_itemcode.getKey_name());
            menu_data.add(menu_itemcode);
        }
        // A new list is built on every call, so callers can change it without affecting one
        // another.
        return menu_data;
    }

    /**
     * Holds only the most recently created dialog; each showAlertDialog call overwrites it.
     */
    static AlertDialog alertDialog;
    // check Internet Connection
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that into false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // No Internet Connection
    public static void showAlertDialog(final Activity ctx) {
        // A new dialog is built on every call rather than reusing the previous one.
        alertDialog = new AlertDialog.Builder(ctx).create();
        alertDialog.setMessage("No Internet Connection\nPlease check your Internet connection and try again!");
        // Not cancelable, so the back key and outside taps do not dismiss it; the user must press
        // a button.
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Retry",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Re-checks the network on each Retry. If it is connected, finishing the
                        // activity and then starting its own intent relaunches it; if not, another
                        // dialog is created and shown.
                        if (isNetworkAvailable(ctx)) {
                            ctx.finish();
                            ctx.startActivity(ctx.getIntent());
                        } else {
                            showAlertDialog(ctx);
                        }
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancle",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel closes the calling activity without checking the network again.
                        ctx.finish();
                    }
                });
        alertDialog.show();
    }
}
