// Replacement for the zylib SDK's gift-code award.
package com.telnodex.zylib;

public class ZYAwardInfo {
}
