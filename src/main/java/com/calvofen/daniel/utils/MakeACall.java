/*
 * Builds a dial intent from the service number string resource and starts it from whatever context
 * is given.
 */
package com.calvofen.daniel.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calvofen.daniel.R;

/**
 * Opens the dialer on the service line.
 */
public class MakeACall {

    public static void makeACallWithActivity(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.market_service_phone)));
        // Needed when the context is not an activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
