// Stand-in for the app maker's signing library (com.libsign.libsign, normally native, not published):
// ig() gives the value the app sends with each request to identify its build: the SHA-1 (hex) of the
// installed app's package name and signing certificate. It is not a key and unlocks nothing.
package com.libsign.libsign;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class SU {
    private static String value;

    public static synchronized String ig() {
        if (value != null) return value;
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(app.getPackageName().getBytes("UTF-8"));
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature s : info.signatures) md.update(s.toByteArray());
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) sb.append(String.format("%02x", b));
            value = sb.toString();
        } catch (Exception e) {
            return "";
        }
        return value;
    }
}
