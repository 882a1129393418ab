// Stand-in for the zylib ad mini-games, an ad service: it keeps the root and logs each request.
package com.telnodex.zylib;

import android.util.Log;
import android.view.ViewGroup;

public class ZYAdGameShow {
    private static final String TAG = "ZYAdGameShow";
    private static final ZYAdGameShow instance = new ZYAdGameShow();
    private ViewGroup root;

    public static ZYAdGameShow getInstance() {
        return instance;
    }

    public void showAdGame(ViewGroup root) {
        this.root = root;
        Log.i(TAG, "showAdGame root=" + root.getId());
    }

    public void showTriangle(int position, float scale) {
        Log.i(TAG, "showTriangle position=" + position + " scale=" + scale);
    }

    public void hideTriangle() {
        Log.i(TAG, "hideTriangle");
    }

    public void showDirect() {
        Log.i(TAG, "showDirect");
    }
}
