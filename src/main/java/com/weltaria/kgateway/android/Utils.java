/*
 * Static helpers that read a whole file as UTF-8 text and check that a string is a dotted-quad
 * IPv4 address.
 */
package com.weltaria.kgateway.android;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

public class Utils {

    private static final Pattern IPV4_ADDRESS =
            Pattern.compile("((25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])");

    // the file's text, or "" when it can't be read
    public static String ReadTxtFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // For the release list, this empty text fails JSON parsing and is reported as
            // JSON_FILE_INVALID.
            return "";
        }
    }

    // a dotted IPv4 address, such as "192.168.1.20"
    public static boolean isValidIPAddress(String address) {
        return address != null && IPV4_ADDRESS.matcher(address).matches();
    }
}
