// Replacement for the zylib SDK's gift-code callback.
package com.telnodex.zylib;

import java.util.ArrayList;

public interface ZYAwardCall {
    void awardCall(ArrayList<ZYAwardInfo> awardList);
}
