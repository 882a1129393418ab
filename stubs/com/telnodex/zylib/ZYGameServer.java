// Stand-in for the zylib gift-code server: it logs the channel and answers no awards.
package com.telnodex.zylib;

import android.util.Log;

import java.util.ArrayList;

public class ZYGameServer {
    private static final ZYGameServer instance = new ZYGameServer();

    public static ZYGameServer getInstance() {
        return instance;
    }

    public void loadGameServer(String channel, ZYAwardCall call) {
        Log.i("ZYGameServer", "loadGameServer channel=" + channel);
        call.awardCall(new ArrayList<>());
    }
}
