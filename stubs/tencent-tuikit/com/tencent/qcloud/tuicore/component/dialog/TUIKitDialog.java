// Stand-in for Tencent TUIKit (TUICore): kit dialogs. The stand-in never shows the IM update prompt.
package com.tencent.qcloud.tuicore.component.dialog;

public class TUIKitDialog {

    public static class TUIIMUpdateDialog {
        private static final TUIIMUpdateDialog INSTANCE = new TUIIMUpdateDialog();

        public static TUIIMUpdateDialog getInstance() {
            return INSTANCE;
        }

        public TUIIMUpdateDialog setDialogFeatureName(String featureName) {
            return this;
        }

        public TUIIMUpdateDialog setNeverShow(boolean neverShow) {
            return this;
        }
    }
}
