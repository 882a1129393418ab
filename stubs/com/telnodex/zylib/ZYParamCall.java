// Replacement for the zylib SDK's online parameter callback.
package com.telnodex.zylib;

import java.util.Map;

public interface ZYParamCall {
    void paramCallBack(Map<String, String> paramDict);

    void paramErrorCallback(String error);
}
