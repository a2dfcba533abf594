/*
 * Hosts the app's screens as fragments in R.id.container_body, starting with HomeFragment, and
 * keeps one Data_Update_Receiver registered for minute ticks while the activity lives.
 */
package com.altarix.freegiftcardgenerator.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.altarix.freegiftcardgenerator.R;

public class MainActivity extends FragmentActivity {
    Data_Update_Receiver data_update_receiver = new Data_Update_Receiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Data_Update_Receiver checks the time of day, so it is called on every minute tick
        registerReceiver(data_update_receiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        // Only on a fresh start: after a restore the fragment manager brings back the shown
        // fragment itself, and adding here would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_body, new HomeFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        unregisterReceiver(data_update_receiver);
        super.onDestroy();
    }
}
