/*
 * Receives broadcasts and ignores them, because its onReceive method has an empty body.
 */
package com.evrinix.weifeng;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver1 extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
