/*
 * Share step between choosing a card and the result screen. It reads the card details from the
 * launching intent, builds a share message from Code_value, and offers a share icon, a share
 * button and a Next button. Next shows a progress dialog and loads a rewarded video; the
 * RewardedVideoAdListener callbacks then show the video once it loads. Closing the video or a
 * failed load calls next_activity, which forwards the same extras to ReGenerator_Card. The share
 * button also starts an interstitial load, which shows itself once loaded.
 */
package com.altarix.freegiftcardgenerator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.altarix.freegiftcardgenerator.R;
import com.altarix.freegiftcardgenerator.model.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jirbo.adcolony.AdColonyAdapter;

public class ShareActivity extends Activity implements RewardedVideoAdListener {
    /**
     * Held by both the Next click handler and onRewardedVideoAdLoaded, so their dialog and ad
     * steps do not overlap.
     */
    private final Object mLock = new Object();
    Intent intent;
    int Code_color, position;
    String randcode, Code_name, Code_value,share_msg;
    /**
     * Created on the first Next tap and reused on later taps; the loaded and failed-load callbacks
     * dismiss it.
     */
    ProgressDialog progressDialog;
    TextView tv_share;
    InterstitialAd mInterstitialAd;
    /**
     * Builds a new test-device request for each share-button tap; the listener set in onCreate
     * shows the result.
     */
    protected void loadAds(){
        AdRequest rebdAdRequest1 = new AdRequest.Builder()
                        .addTestDevice("65D5ABF0CDFDA9F1C58D78C23AAF6D69").build();
        mInterstitialAd.loadAd(rebdAdRequest1);
    }

    public void displayInterstitial() {
                if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
            }
    /**
     * Obtained in onCreate and released in onDestroy; this activity is registered as its listener.
     */
    private RewardedVideoAd mAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_instance_code);
        if (!Utils.isNetworkAvailable(this)) {
            Utils.showAlertDialog(this);
        }
        intent = getIntent();
        // The code extra is not shown on this screen; next_activity passes it on unchanged under
        // the same key.
        randcode = intent.getStringExtra("code");
        Code_name = intent.getStringExtra("Code_name");
        Code_color = intent.getIntExtra("Code_color", R.drawable.amazon_round);
        Code_value = intent.getStringExtra("Code_value");
        position = intent.getIntExtra("position", 0);
        NativeExpressAdView mAdView = (NativeExpressAdView) findViewById(R.id.adView);
                mAdView.loadAd(Utils.adRequest);

        mAd = MobileAds.getRewardedVideoAdInstance(this);
        // Every install sends the same fixed string as its user id.
        mAd.setUserId("userId");
        mAd.setRewardedVideoAdListener(this);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intertial_unit_id));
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
        // Code_value must be present in the intent, because replace on a null value throws
        // NullPointerException. Every occurrence of Code is removed, so a value such as Amazon
        // Code becomes "Amazon " and the tag reads #Amazon followed by a space.
        String name = Code_value.replace("Code", "");
        share_msg = "Hi I am Getting #Free #" + name + " #Gift #Code #Cards Using this android application" + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
        ImageView iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, share_msg);
                startActivity(shareIntent);
            }
        });

        tv_share = (TextView) findViewById(R.id.tv_share);
        tv_share.setText(share_msg);

        Button btn_next = (Button) findViewById(R.id.btn_next);
        // Set visible in code, which overrides whatever visibility the layout gives the button.
        btn_next.setVisibility(View.VISIBLE);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show a progress dialog and load the rewarded video; the listener callbacks continue from there.
                synchronized (mLock) {
                    // createProgressDialog already shows the dialog on the first tap; later taps
                    // show the same reused dialog again.
                    if (progressDialog == null) {
                        progressDialog = createProgressDialog(ShareActivity.this);
                        progressDialog.show();
                    } else {
                        progressDialog.show();
                    }

                    // The same bundle, with _noRefresh set, is attached for both the AdColony and
                    // the AdMob adapters.
                    Bundle extras = new Bundle();
                    extras.putBoolean("_noRefresh", true);

                    AdRequest adRequest =
                            new AdRequest.Builder().addNetworkExtrasBundle(AdColonyAdapter.class, extras)
                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

                    // This only loads the video: onRewardedVideoAdLoaded shows it, and a failed
                    // load goes straight to next_activity.
                    mAd.loadAd(AdcolonymAdUnitId, adRequest);
                }
            }
        });
        Button btn_share = (Button) findViewById(R.id.btn_share);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadAds();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "#Gift #Card");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, share_msg);
                // Wrapping the intent in a chooser lets the user pick a sharing app each time,
                // with Share via... as the title.
                startActivity(Intent.createChooser(sharingIntent, "Share via..."));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The rewarded ad is destroyed before super.onDestroy so it releases this activity, which
        // it holds as its listener.
        mAd.destroy(this);
        super.onDestroy();
    }

    private static final String AdcolonymAdUnitId = "ca-app-pub-0000000000000000/0000000000";

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closing the video moves on to the result screen whether or not onRewarded fired; the
        // reward callback below does nothing.
        next_activity();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // A failed load still moves on, so Next leads to the result screen even without an ad.
        // progressDialog is non-null here because the click handler creates it before calling
        // loadAd.
        progressDialog.dismiss();
        next_activity();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        synchronized (mLock) {
            // The dialog is dismissed before the video is shown, so it does not stay on top of the
            // ad.
            progressDialog.dismiss();
            mAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Calling show before setContentView lets ProgressDialog build its own layout first, so the
     * progress_dialog layout set afterwards replaces it. A BadTokenException from a window that is
     * no longer valid is caught and ignored, and the dialog is still returned. The transparent
     * background leaves only the custom layout visible.
     */
    public ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progress_dialog);
        return dialog;
    }

    /**
     * Forwards all five values read in onCreate under the keys ReGenerator_Card reads. It does not
     * finish this activity, so Back from the result screen returns here.
     */
    public void next_activity() {
        Intent ii = new Intent(ShareActivity.this, ReGenerator_Card.class);
        ii.putExtra("code", randcode);
        ii.putExtra("Code_value", Code_value);
        ii.putExtra("Code_color", Code_color);
        ii.putExtra("Code_name", Code_name);
        ii.putExtra("position", position);
        startActivity(ii);
    }
}
