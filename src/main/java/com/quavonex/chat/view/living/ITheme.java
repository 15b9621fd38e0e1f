/*
 * Declares the single hook through which a view receives an AliyunVodPlayerView.Theme to restyle
 * itself.
 */
package com.quavonex.chat.view.living;

public interface ITheme {
    void setTheme(AliyunVodPlayerView.Theme theme);
}
