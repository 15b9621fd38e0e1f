// Stand-in for RichText: a tapped link; true means handled, false lets a browser open it.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
