package com.altarix.freegiftcardgenerator.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.altarix.freegiftcardgenerator.R;
import com.altarix.freegiftcardgenerator.model.MaterialProgressBar;
import com.altarix.freegiftcardgenerator.model.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.Random;

public class Card_Process extends Activity implements Animation.AnimationListener {
    static int code_length;
    int Code_color;
    String Code_name;
    String Code_value;
    Animation animBlink;
    Button btn_generate_code;
    Intent intent;
    LinearLayout linear_card;
    InterstitialAd mInterstitialAd;
    MaterialProgressBar materialProgressBar;
    int position;
    String randcode;
    int remaining_chance;
    TextView tv_connect_server;
    TextView tv_gift_code;
    TextView tv_remaining_chance;
    ArrayList<String> server_connect = new ArrayList<>();
    int pStatus = 0;
    int server_connect_index = 0;
    String share_msg = "";
    private Handler handler = new Handler();

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    // Builds a random alphanumeric code of code_length characters, with a dash every five characters
    public static String random_string() {
        ArrayList<Character> char_array = new ArrayList<>();
        char digit = '0';
        while (true) {
            if (digit <= '9') {
                char_array.add(digit);
                digit++;
            } else {
                char lower = 'a';
                while (true) {
                    if (lower <= 'z') {
                        char_array.add(lower);
                        lower++;
                    } else {
                        char upper = 'A';
                        while (true) {
                            if (upper <= 'Z') {
                                char_array.add(upper);
                                upper++;
                            } else {
                                Random generator = new Random();
                                StringBuilder randomStringBuilder = new StringBuilder();
                                for (int i = 0; i < code_length; i++) {
                                    if (i > 0 && i % 5 == 0) {
                                        randomStringBuilder.append("-");
                                    }
                                    int randomIndex = generator.nextInt(char_array.size());
                                    randomStringBuilder.append(char_array.get(randomIndex));
                                }
                                return randomStringBuilder.toString();
                            }
                        }
                    }
                }
            }
        }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_progress);
        this.share_msg = getResources().getString(R.string.share_msg) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
        this.materialProgressBar = (MaterialProgressBar) findViewById(R.id.progress);
        this.materialProgressBar.setVisibility(View.GONE);
        this.tv_connect_server = (TextView) findViewById(R.id.tv_connect_server);
        this.tv_remaining_chance = (TextView) findViewById(R.id.tv_remaining_chance);
        ImageView iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, Card_Process.this.share_msg);
                Card_Process.this.startActivity(shareIntent);
            }
        });
        this.intent = getIntent();
        this.Code_name = this.intent.getStringExtra("Code_name");
        this.Code_color = this.intent.getIntExtra("Code_color", R.drawable.amazon_round);
        this.Code_value = this.intent.getStringExtra("Code_value");
        code_length = this.intent.getIntExtra("code_length", 0);
        this.position = this.intent.getIntExtra("position", 0);
        this.btn_generate_code = (Button) findViewById(R.id.btn_generate);
        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
        adView.loadAd(Utils.adRequest);
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getResources().getString(R.string.intertial_unit_id));
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("", "Ad Load");
                Card_Process.this.displayInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("", "Ad fail");
            }
        });
        if (!Utils.isNetworkAvailable(this)) {
            Utils.showAlertDialog(this);
        }
        this.remaining_chance = Utils.getPref(this, Utils.remaining_chance, 5);
        if (this.remaining_chance > 0) {
            this.tv_remaining_chance.setText(this.remaining_chance + " Chance Remaining ");
        } else {
            Utils.setPref(this, Utils.remaining_chance, 5);
            this.remaining_chance = 5;
            this.tv_remaining_chance.setText("5 Chance Remaining ");
        }
        this.animBlink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        this.animBlink.setAnimationListener(this);
        this.server_connect = new ArrayList<>();
        this.server_connect.add("Connecting to " + this.Code_name + " server...");
        this.server_connect.add("Server is up at 192.890.45.286:445 (latency 0.053s)");
        this.server_connect.add("Connecting to server SQL database...");
        this.server_connect.add("Obtaining a service manager handle...");
        this.server_connect.add("Creating a new service through pipeline...");
        this.server_connect.add("Closing service handle...");
        this.server_connect.add("Sending stage (740318 bytes) to 192.890.45.286");
        this.server_connect.add("Meterpreter session 1 opened at port 445");
        this.server_connect.add("Connected to " + this.Code_name + " server...");
        this.linear_card = (LinearLayout) findViewById(R.id.linear_card);
        this.tv_gift_code = (TextView) findViewById(R.id.tv_gift_code);
        this.linear_card.setBackground(getResources().getDrawable(this.Code_color));
        if (this.position == 4 || this.position == 9) {
            this.tv_gift_code.setTextColor(Color.parseColor("#000000"));
        }
        this.tv_gift_code.setText("Generate\n" + this.Code_value);
        this.linear_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Card_Process.this.btn_generate_code.performClick();
            }
        });
        this.btn_generate_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A run is already going: a second tap starts no second one
                if (Card_Process.this.materialProgressBar.getVisibility() == View.VISIBLE) {
                    return;
                }
                Card_Process.this.remaining_chance--;
                Utils.setPref(Card_Process.this, Utils.remaining_chance, Card_Process.this.remaining_chance);
                Card_Process.this.materialProgressBar.setVisibility(View.VISIBLE);
                Card_Process.this.tv_connect_server.setVisibility(View.VISIBLE);
                Card_Process.this.tv_connect_server.setText(Card_Process.this.server_connect.get(0));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (Card_Process.this.pStatus < 100 && !Card_Process.this.isFinishing()) {
                            Card_Process.this.pStatus++;
                            Card_Process.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // First half cycles through the status messages, second half shows a generated code
                                    if (Card_Process.this.pStatus < 50) {
                                        if (Card_Process.this.pStatus % 6 == 0) {
                                            Card_Process.this.server_connect_index++;
                                            Card_Process.this.tv_connect_server.setText(Card_Process.this.server_connect.get(Card_Process.this.server_connect_index));
                                            Card_Process.this.tv_connect_server.startAnimation(Card_Process.this.animBlink);
                                            return;
                                        }
                                        return;
                                    }
                                    Card_Process.this.randcode = Card_Process.random_string();
                                    Card_Process.this.tv_connect_server.setText(Card_Process.this.randcode);
                                    Card_Process.this.tv_connect_server.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager clipboard = (ClipboardManager) Card_Process.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                            clipboard.setText(Card_Process.this.tv_connect_server.getText().toString());
                                            Toast.makeText(Card_Process.this, "Copy Code", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                    Card_Process.this.tv_connect_server.clearAnimation();
                                    Card_Process.this.tv_connect_server.setVisibility(View.VISIBLE);
                                    if (Card_Process.this.pStatus > 99 && !Card_Process.this.isFinishing()) {
                                        Card_Process.this.materialProgressBar.setVisibility(View.GONE);
                                        Card_Process.this.nextclass();
                                    }
                                }
                            });
                            try {
                                if (Card_Process.this.pStatus < 50) {
                                    Thread.sleep(200L);
                                } else {
                                    Thread.sleep(100L);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }
        });
    }

    public void nextclass() {
        loadAds();
        Intent ii = new Intent(this, ShareActivity.class);
        ii.putExtra("code", this.randcode);
        ii.putExtra("Code_value", this.Code_value);
        ii.putExtra("Code_color", this.Code_color);
        ii.putExtra("Code_name", this.Code_name);
        ii.putExtra("position", this.position);
        startActivity(ii);
        finish();
    }
}
