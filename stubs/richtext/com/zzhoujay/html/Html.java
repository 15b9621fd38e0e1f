// Stand-in for zzhoujay html: the platform's HTML parser.
package com.zzhoujay.html;

import android.text.Spanned;

public class Html {

    public static Spanned fromHtml(String source, int flags) {
        return android.text.Html.fromHtml(source == null ? "" : source, flags);
    }
}
