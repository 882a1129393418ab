// Stand-in for the zylib online parameter platform: a key's parameters are read from
// <key>.properties in the folder named by the system property zyparam.dir (default stubs/zyparam).
package com.telnodex.zylib;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class ZYParamOnline {
    private static ZYParamOnline instance;
    final Context context;
    private final String key;
    private volatile Map<String, String> params = new TreeMap<>();

    public ZYParamOnline(Context context, String key) {
        this.context = context;
        this.key = key;
        instance = this;
    }

    public static ZYParamOnline getInstance() {
        return instance;
    }

    public void initParam(ZYParamCall call) {
        try {
            load();
        } catch (IOException e) {
            call.paramErrorCallback(e.toString());
            return;
        }
        call.paramCallBack(params);
    }

    public String getParamOf(String name) {
        return params.get(name);
    }

    public void onResume() {
        try {
            load();
        } catch (IOException e) {
            Log.w("ZYParamOnline", "onResume: " + e);
        }
    }

    private void load() throws IOException {
        File file = new File(System.getProperty("zyparam.dir", "stubs/zyparam"), key + ".properties");
        Properties read = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            read.load(in);
        }
        Map<String, String> loaded = new TreeMap<>();
        for (String name : read.stringPropertyNames()) {
            loaded.put(name, read.getProperty(name));
        }
        params = loaded;
    }
}
