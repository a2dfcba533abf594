/*
 * Shows a home screen of ten card tiles; each tile opens a card screen for its own index and also
 * starts an interstitial ad. onCreateView inflates the layout, binds the tiles, loads the banner
 * and builds the interstitial. A tile tap calls card_process, which starts an interstitial load
 * and then swaps a Card_Fragment into container_body with the index as its Position argument. The
 * interstitial's listener shows the ad as soon as it loads, so loadAds and displayInterstitial act
 * as one step. mInterstitialAd must therefore be built in onCreateView before any tap can reach
 * loadAds.
 */
package com.altarix.freegiftcardgenerator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.altarix.freegiftcardgenerator.R;
import com.altarix.freegiftcardgenerator.model.MenuItemcode;
import com.altarix.freegiftcardgenerator.model.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    /**
     * Filled from Utils.SetMenuItem in onCreateView; the methods in this class do not read it
     * afterwards.
     */
    ArrayList<MenuItemcode> menu_list = new ArrayList<>();
    /**
     * Tiles are kept as fields only so click listeners can be attached to them; their order here
     * is not the index order, which follows the listener blocks below.
     */
    LinearLayout linear_amazon, linear_googleplay, linear_steamwallet, linear_itunes, linear_playstation, linear_spotify,linear_ebay,linear_gametwist,linear_xbox,linear_gamestop;
    /**
     * Created once in onCreateView and reused for every tap; each loadAds call requests a new ad
     * into this same object.
     */
    InterstitialAd mInterstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        linear_amazon = (LinearLayout) rootView.findViewById(R.id.linear_amazon);
        linear_googleplay = (LinearLayout) rootView.findViewById(R.id.linear_googleplay);
        // The steam wallet field is bound to the view id linear_steam.
        linear_steamwallet = (LinearLayout) rootView.findViewById(R.id.linear_steam);
        linear_spotify = (LinearLayout) rootView.findViewById(R.id.linear_spotify);
        linear_ebay = (LinearLayout) rootView.findViewById(R.id.linear_ebay);
        linear_itunes = (LinearLayout) rootView.findViewById(R.id.linear_itunes);
        linear_playstation = (LinearLayout) rootView.findViewById(R.id.linear_playstation);
        linear_gamestop = (LinearLayout) rootView.findViewById(R.id.linear_gamestop);
        linear_gametwist = (LinearLayout) rootView.findViewById(R.id.linear_gametwist);
        linear_xbox = (LinearLayout) rootView.findViewById(R.id.linear_xbox);

        // The banner uses the shared Utils.adRequest instead of building its own request.
        NativeExpressAdView mAdView = (NativeExpressAdView) rootView.findViewById(R.id.adView);
                        mAdView.loadAd(Utils.adRequest);
        menu_list = Utils.SetMenuItem();
        // Each tile passes a fixed index, from 0 for amazon through 9 for xbox; changing a number
        // here changes the Position that Card_Fragment receives.
        linear_amazon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_process(0);
            }
        });
        linear_googleplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_process(1);
            }
        });
        linear_steamwallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_process(2);
            }
        });
        linear_spotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_process(3);
            }
        });
        linear_ebay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_process(4);
            }
        });
        linear_itunes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_process(5);
            }
        });
        linear_playstation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_process(6);
            }
        });
        linear_gamestop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_process(7);
            }
        });
        linear_gametwist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_process(8);
            }
        });
        linear_xbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                card_process(9);
            }
        });
        // The host activity is used as the context, so it must be attached here, which is the case
        // while onCreateView runs.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intertial_unit_id));
        // Because the ad is shown from onAdLoaded, it appears whenever the load finishes, which
        // may be after card_process has already replaced this fragment.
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

        return rootView;
    }
    /**
     * The ad load is started before the transaction and runs in the background, so it never holds
     * up navigation. addToBackStack(null) lets Back return to this grid. For example, the spotify
     * tile calls card_process(3), so the new Card_Fragment gets Position 3.
     */
    public void card_process(int index){
        loadAds();
        Bundle extras = new Bundle();
        extras.putInt("Position", index);
        Card_Fragment fragment2 = new Card_Fragment();
        android.support.v4.app.FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction().addToBackStack(null);
        fragment2.setArguments(extras);
        ft.replace(R.id.container_body, fragment2);
        ft.commit();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    /**
     * Each call builds a fresh request marked for one test device; the result arrives through the
     * listener set in onCreateView, which then calls displayInterstitial.
     */
    protected void loadAds(){
        AdRequest rebdAdRequest1 = new AdRequest.Builder()
                        .addTestDevice("65D5ABF0CDFDA9F1C58D78C23AAF6D69").build();
        mInterstitialAd.loadAd(rebdAdRequest1);
    }
    /**
     * The isLoaded check stops show from running before an ad is ready; since this is called from
     * onAdLoaded, the check normally passes.
     */
    public void displayInterstitial() {
                if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
            }
}
