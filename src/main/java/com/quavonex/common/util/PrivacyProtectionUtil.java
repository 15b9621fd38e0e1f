/*
 * Masks the middle four digits of mobile numbers before they are shown.
 */
package com.quavonex.common.util;

import com.blankj.utilcode.util.RegexUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyProtectionUtil {

    public static String parseNickname(String nickname) {
        // Only an exact mobile number is masked, e.g. 13900001111 becomes 139****1111; other
        // nicknames pass through unchanged.
        if (RegexUtils.isMobileExact(nickname)) {
            return nickname.substring(0, 3) + "****" + nickname.substring(7);
        }
        return nickname;
    }

    private String parse(String content) {
        String phoneRegex = "(?<!\\d)(?:(?:1[3456789]\\d{9})|(?:861[3456789]\\d{9}))(?!\\d)";
        Pattern pattern = Pattern.compile(phoneRegex);
        // A digit next to a match blocks it, so longer digit runs are left alone; replace masks
        // every occurrence of an accepted match.
        Matcher m = pattern.matcher(content);
        while (m.find()) {
            if (RegexUtils.isMobileExact(m.group()))
                content = content.replace(m.group(), getReplacement(m.group()));
        }
        return content;
    }

    private String getReplacement(String group) {
        return group.substring(0, 3) + "****" + group.substring(7);
    }
}
