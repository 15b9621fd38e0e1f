// Stand-in for PolyV live scenes: login to a live channel.
package com.plv.livescenes.feature.login;

public interface IPLVSceneLoginManager {

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String reason, Throwable error);
    }
}
