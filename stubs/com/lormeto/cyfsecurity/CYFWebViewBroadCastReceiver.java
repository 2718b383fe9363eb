// Stands in for com.lormeto.cyfsecurity.CYFWebViewBroadCastReceiver of the outside CYF security
// SDK (not served by any registry): CYFWebViewService sends its explicit broadcasts (state,
// server URL, token) to it. The stand-in records every intent it receives, in order.
package com.lormeto.cyfsecurity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class CYFWebViewBroadCastReceiver extends BroadcastReceiver {
    private static final List<Intent> received = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (received) {
            received.add(new Intent(intent));
        }
    }

    public static List<Intent> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }
}
