// Stand-in for Easemob Kefu (helpdesk) SDK: result of a call; also taken where the IM client wants one.
package com.hyphenate.helpdesk.callback;

import com.hyphenate.EMCallBack;

public interface Callback extends EMCallBack {
}
