package com.weltaria.kgateway.android;

import java.util.regex.Pattern;

/**
 * Checks of the texts that the user enters.
 */
public class KBUtility {

    private static final Pattern MAC_ADDRESS = Pattern.compile("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");
    private static final Pattern NUMBER = Pattern.compile("[-+]?[0-9]+");
    private static final Pattern URL = Pattern.compile("https?://[^/:?#\\s]+(:[0-9]+)?([/?#]\\S*)?");

    // six hex pairs separated by colons, such as "aa:bb:cc:dd:ee:ff"
    public static boolean isMacAddressValid(String macAddress) {
        return macAddress != null && MAC_ADDRESS.matcher(macAddress).matches();
    }

    // an optionally signed whole number that an int holds, such as "-70"
    public static boolean isNumber(String text) {
        if (text == null || !NUMBER.matcher(text).matches()) {
            return false;
        }
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // an http or https URL with a host, such as "https://example.com:8443/upload"
    public static boolean isURLValid(String url) {
        return url != null && URL.matcher(url).matches();
    }
}
