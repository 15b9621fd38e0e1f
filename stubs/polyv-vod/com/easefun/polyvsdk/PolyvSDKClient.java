// Stand-in for PolyV VOD SDK: account settings and the download folder.
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

public class PolyvSDKClient {

    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private String userId;
    private String secretKey;
    private String readtoken;
    private String writetoken;
    private File downloadDir;
    private boolean multiDownloadAccount;

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public void openMultiDownloadAccount(boolean open) {
        multiDownloadAccount = open;
    }

    /** Sets the default download folder under the app's external files. */
    public void initSetting(Context context) {
        if (downloadDir == null) {
            File base = context.getExternalFilesDir(null);
            downloadDir = new File(base != null ? base : context.getFilesDir(), "polyvdownload");
        }
    }

    public boolean settingsWithUserid(String userId, String secretKey, String readtoken, String writetoken) {
        this.userId = userId;
        this.secretKey = secretKey;
        this.readtoken = readtoken;
        this.writetoken = writetoken;
        return true;
    }

    public String getUserId() {
        return userId;
    }

    public String getReadtoken() {
        return readtoken;
    }

    public String getWritetoken() {
        return writetoken;
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    /** Request strategy; 0 is the plain one that allows http. */
    public int getSDKStrategy() {
        return 0;
    }
}
