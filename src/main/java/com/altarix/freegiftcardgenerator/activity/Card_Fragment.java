package com.altarix.freegiftcardgenerator.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altarix.freegiftcardgenerator.R;
import com.altarix.freegiftcardgenerator.model.MenuItemcode;
import com.altarix.freegiftcardgenerator.model.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class Card_Fragment extends Fragment {
    String code_name;
    LinearLayout linear_1;
    LinearLayout linear_2;
    LinearLayout linear_3;
    InterstitialAd mInterstitialAd;
    MenuItemcode menuitem;
    int position;
    TextView tv_card_1;
    TextView tv_card_2;
    TextView tv_card_3;
    TextView tv_title;
    ArrayList<MenuItemcode> menu_list = new ArrayList<>();
    ArrayList<String> gift_code_name = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void loadAds() {
        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        this.mInterstitialAd.loadAd(adRequest1);
    }

    public void displayInterstitial() {
        if (this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_card, container, false);
        NativeExpressAdView adView = (NativeExpressAdView) rootView.findViewById(R.id.adView);
        adView.loadAd(Utils.adRequest);
        this.linear_1 = (LinearLayout) rootView.findViewById(R.id.linear_1);
        this.tv_card_1 = (TextView) rootView.findViewById(R.id.tv_card_1);
        this.linear_2 = (LinearLayout) rootView.findViewById(R.id.linear_2);
        this.tv_card_2 = (TextView) rootView.findViewById(R.id.tv_card_2);
        this.linear_3 = (LinearLayout) rootView.findViewById(R.id.linear_3);
        this.tv_card_3 = (TextView) rootView.findViewById(R.id.tv_card_3);
        this.tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        this.position = getArguments().getInt("Position", 0);
        this.menu_list = Utils.SetMenuItem();
        this.menuitem = this.menu_list.get(this.position);
        this.gift_code_name = this.menuitem.getKey_code();
        this.code_name = this.menuitem.getKey_name();
        this.tv_title.setText(this.code_name + " Gift Card Generator");
        if (this.gift_code_name.size() == 2) {
            this.linear_3.setVisibility(View.GONE);
            this.tv_card_3.setVisibility(View.GONE);
        }
        this.linear_1.setBackground(getResources().getDrawable(this.menuitem.getKey_color_code()));
        this.linear_2.setBackground(getResources().getDrawable(this.menuitem.getKey_color_code()));
        // Cards at positions 4 and 9 have light backgrounds and need dark text
        if (this.position == 4 || this.position == 9) {
            this.tv_card_1.setTextColor(Color.parseColor("#000000"));
            this.tv_card_2.setTextColor(Color.parseColor("#000000"));
        } else {
            this.tv_card_1.setTextColor(Color.parseColor("#FFFFFF"));
            this.tv_card_2.setTextColor(Color.parseColor("#FFFFFF"));
        }
        this.tv_card_1.setText("Get\n" + this.gift_code_name.get(0));
        this.tv_card_2.setText("Get\n" + this.gift_code_name.get(1));
        if (this.gift_code_name.size() == 3) {
            this.linear_3.setBackground(getResources().getDrawable(this.menuitem.getKey_color_code()));
            this.tv_card_3.setText("Get\n" + this.gift_code_name.get(2));
            if (this.position == 4 || this.position == 9) {
                this.tv_card_3.setTextColor(Color.parseColor("#000000"));
            } else {
                this.tv_card_3.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
        this.mInterstitialAd = new InterstitialAd(getActivity());
        this.mInterstitialAd.setAdUnitId(getResources().getString(R.string.intertial_unit_id));
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("", "Ad Load");
                Card_Fragment.this.displayInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("", "Ad fail");
            }
        });
        this.linear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Card_Fragment.this.loadAds();
                Intent ii = new Intent(Card_Fragment.this.getActivity(), Card_Process.class);
                ii.putExtra("Code_value", Card_Fragment.this.gift_code_name.get(0));
                ii.putExtra("Code_color", Card_Fragment.this.menuitem.getKey_color_code());
                ii.putExtra("code_length", Card_Fragment.this.menuitem.getKey_length());
                ii.putExtra("Code_name", Card_Fragment.this.code_name);
                ii.putExtra("position", Card_Fragment.this.position);
                Card_Fragment.this.startActivity(ii);
            }
        });
        this.linear_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Card_Fragment.this.loadAds();
                Intent ii = new Intent(Card_Fragment.this.getActivity(), Card_Process.class);
                ii.putExtra("Code_value", Card_Fragment.this.gift_code_name.get(1));
                ii.putExtra("Code_color", Card_Fragment.this.menuitem.getKey_color_code());
                ii.putExtra("code_length", Card_Fragment.this.menuitem.getKey_length());
                ii.putExtra("Code_name", Card_Fragment.this.code_name);
                ii.putExtra("position", Card_Fragment.this.position);
                Card_Fragment.this.startActivity(ii);
            }
        });
        this.linear_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Card_Fragment.this.loadAds();
                Intent ii = new Intent(Card_Fragment.this.getActivity(), Card_Process.class);
                ii.putExtra("Code_value", Card_Fragment.this.gift_code_name.get(2));
                ii.putExtra("Code_color", Card_Fragment.this.menuitem.getKey_color_code());
                ii.putExtra("code_length", Card_Fragment.this.menuitem.getKey_length());
                ii.putExtra("Code_name", Card_Fragment.this.code_name);
                ii.putExtra("position", Card_Fragment.this.position);
                Card_Fragment.this.startActivity(ii);
            }
        });
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
