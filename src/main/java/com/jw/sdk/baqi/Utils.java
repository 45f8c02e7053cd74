/*
 * Static helpers that turn an Activity's context into strings describing the app and the device.
 * None of them keeps state, so they can be called in any order.
 */
package com.jw.sdk.baqi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class Utils {

    public static String getAppName(Activity activity) {
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    /** The device's own IPv4 address, or "0.0.0.0". */
    public static String getIp(Activity activity) {
        try {
            // Walks the interfaces and their addresses in the order the system lists them and
            // returns the first IPv4 address that is not loopback. IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no interface has a non-loopback IPv4 address, or when listing the
        // interfaces throws SocketException.
        return "0.0.0.0";
    }

    public static String getNameVersion(Activity activity) {
        String name = activity.getPackageName();
        try {
            // Gives, for example, "com.jw.sdk.baqi 3.0". A null versionName would print as "null"
            // after the space.
            return name + " " + activity.getPackageManager().getPackageInfo(name, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager does not know the name, the name is returned alone, with no
            // version.
            return name;
        }
    }

    public static String getDeviceId(Activity activity) {
        // Reads the ANDROID_ID secure setting, which is null when the setting is unset.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
