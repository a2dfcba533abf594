package com.altarix.freegiftcardgenerator.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.altarix.freegiftcardgenerator.R;

import java.util.Calendar;

public class Data_Update_Receiver extends BroadcastReceiver {
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);
        // Notify only at a few fixed times of day
        if ((hour == 7 && min == 30) || ((hour == 11 && min == 59) || ((hour == 18 && min == 11) || (hour == 23 && min == 11)))) {
            createNotification();
        }
    }

    private void createNotification() {
        String msgText = "Our DataBase has been Updated, Get new promo Code From Our Wallet!!";
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent myintent = new Intent(this.context, MainActivity.class);
        Bitmap largeIcon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_launcher);
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 1, myintent, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Notification.Builder builder = new Notification.Builder(this.context);
        builder.setContentTitle("Wallet Data Updated").setContentText(msgText).setSmallIcon(R.drawable.ic_launcher).setLargeIcon(largeIcon).setAutoCancel(true).setPriority(Notification.PRIORITY_HIGH).setContentIntent(pendingIntent);
        Notification notification = new Notification.BigTextStyle(builder).bigText(msgText).build();
        notificationManager.notify(1, notification);
    }
}
