/*
 * Extracts one named value from free text, such as a progress line or a query string.
 */
package com.zenbelia.petonline.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParams {

    /**
     * The value of name=value in text, ending at a space or '&': "time" of "size= 10kB
     * time=00:00:05.20 bitrate" is "00:00:05.20". Null when the name is absent.
     */
    public static String getQueryParam(String text, String name) {
        // The name is quoted so that '.' matches literally, and it must begin the text or follow
        // whitespace, '&' or '?', so "xtime=1" does not match "time".
        Matcher m = Pattern.compile("(?:^|[\\s&?])" + Pattern.quote(name) + "=\\s*([^\\s&]*)").matcher(text);
        return m.find() ? m.group(1) : null;
    }
}
