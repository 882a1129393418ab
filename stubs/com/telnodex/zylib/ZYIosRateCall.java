// Replacement for the zylib SDK's rating callback.
package com.telnodex.zylib;

public interface ZYIosRateCall {
    void rateGameCallBack();
}
