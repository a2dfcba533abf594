/*
 * Final result screen, reached from ShareActivity with the card details in its launching intent.
 * It shows a success line built from Code_value plus a fixed note, and offers sharing, rating and
 * restarting. onCreate does all the setup: it warns when no network is found, loads the banner,
 * prepares an interstitial that shows itself once loaded, and wires three controls. The restart
 * button starts an interstitial load, then clears the task and relaunches MainActivity.
 */
package com.altarix.freegiftcardgenerator.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.altarix.freegiftcardgenerator.R;
import com.altarix.freegiftcardgenerator.model.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class ReGenerator_Card extends Activity {

    /**
     * When the intent lacks them, Code_color defaults to the amazon drawable and position defaults
     * to 0.
     */
    int Code_color, position;
    Intent intent;
    String Success_code;
    String Code_name, Code_value;
    TextView tv_gift_code, tv_gift_code1;
    Button btn_re_generate_code;
    String share_msg = "";
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regenerator_card);
        // The share text is the share_msg string resource, then a newline, then a store listing
        // address built from this app's package name.
        share_msg = getResources().getString(R.string.share_msg)+"\nhttps://play.google.com/store/apps/details?id="+getPackageName();
        intent = getIntent();
        Code_name = intent.getStringExtra("Code_name");
        Code_color = intent.getIntExtra("Code_color", R.drawable.amazon_round);
        Code_value = intent.getStringExtra("Code_value");
        position = intent.getIntExtra("position", 0);
        Success_code = intent.getStringExtra("code");
        tv_gift_code = (TextView) findViewById(R.id.tv_gift_code);
        tv_gift_code1 = (TextView) findViewById(R.id.tv_gift_code1);
        btn_re_generate_code = (Button) findViewById(R.id.btn_re_generate);
        // The network check only shows a dialog; the rest of the setup continues either way.
        if (!Utils.isNetworkAvailable(this)) {
            Utils.showAlertDialog(this);
        }
        NativeExpressAdView mAdView = (NativeExpressAdView) findViewById(R.id.adView);
                mAdView.loadAd(Utils.adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intertial_unit_id));
        // The listener shows the interstitial as soon as loadAds finishes loading it; a failure is
        // only logged.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("","Ad Load");
                displayInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("","Ad fail");
            }
        });
        ImageView iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, share_msg);
                startActivity(share);
            }
        });
        // A missing Code_value extra makes getStringExtra return null, and string concatenation
        // then prints the word null in this line.
        tv_gift_code.setText("You Are Generating "+Code_value+" Succeessfully.");
        tv_gift_code1.setText("Note : Don't forgot rate this application with your email address and code name our team check your rating and sent mail your gift card withing 48 hours");


        // The ad load is started just before this activity finishes. NEW_TASK together with
        // CLEAR_TASK removes every activity in the current task, so Back from the new MainActivity
        // does not return to this screen or to the screens before it.
        btn_re_generate_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAds();
                Intent ii = new Intent(ReGenerator_Card.this, MainActivity.class);
                ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(ii);
                finish();
            }
        });
        Button btn_reteus = (Button) findViewById(R.id.btn_reteus);
        btn_reteus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market scheme needs an installed app store to handle it; without one,
                // startActivity throws ActivityNotFoundException and a short toast is shown
                // instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ReGenerator_Card.this, "No app store found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Builds a new test-device request on every restart tap; the result comes back through the
     * listener set in onCreate.
     */
    protected void loadAds(){
        AdRequest rebdAdRequest1 = new AdRequest.Builder()
                        .addTestDevice("65D5ABF0CDFDA9F1C58D78C23AAF6D69").build();
        mInterstitialAd.loadAd(rebdAdRequest1);
    }
    /**
     * The ad is shown only if isLoaded reports a ready ad; this is called from onAdLoaded.
     */
    public void displayInterstitial() {
                if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
            }
}
