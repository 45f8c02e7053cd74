// Stand-in for the Wancms game SDK.
package com.fendevio.sdk;

public class WancmsSDKAppService {
    public static boolean isopenfloat = true;
}
