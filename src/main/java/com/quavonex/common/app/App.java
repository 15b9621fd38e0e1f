package com.quavonex.common.app;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.quavonex.common.Constant;
import com.quavonex.common.network.model.AppConfig;
import com.quavonex.common.util.SPUtils;

/**
 * The application: holds the login session and the user's selections, persisted through SPUtils,
 * and tracks the resumed Activity through AdvertisementActivityCallbacks.
 */
public class App extends Application {

    private static App instance;

    private final AdvertisementActivityCallbacks activityCallbacks = new AdvertisementActivityCallbacks();

    private final MutableLiveData<Boolean> loginState = new MutableLiveData<>(false);

    private final MutableLiveData<String> userAvatar = new MutableLiveData<>("");

    private String cookie = "";

    private int myUserId;

    private String nickName = "";

    private int projectId;

    private int projectCategoryId;

    private String projectCategoryName = "";

    private String selectedProjectIds = "";

    private String majorIds = "";

    private String prefix = "";

    private AppConfig appConfig = new AppConfig();

    private String customServerNumber = "";

    private boolean oneKeyLoginEnable;

    private boolean mainActivityStarted;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        ARouter.init(this);
        registerActivityLifecycleCallbacks(activityCallbacks);

        cookie = SPUtils.getString(Constant.SP_KEY_COOKIE, "");
        loginState.setValue(!TextUtils.isEmpty(cookie));
        myUserId = SPUtils.getInt(Constant.SP_KEY_USER_ID, 0);
        nickName = SPUtils.getString(Constant.SP_KEY_NICKNAME, "");
        userAvatar.setValue(SPUtils.getString(Constant.SP_KEY_USER_AVATAR, ""));
        projectId = SPUtils.getInt(Constant.SP_KEY_PROJECT_ID, 0);
        projectCategoryId = SPUtils.getInt(Constant.SP_KEY_PROJECT_CATEGORY_ID, 0);
        projectCategoryName = SPUtils.getString(Constant.SP_KEY_PROJECT_CATEGORY_NAME, "");
        selectedProjectIds = SPUtils.getString(Constant.SP_KEY_SELECTED_PROJECT_IDS, "");
        majorIds = SPUtils.getString(Constant.SP_KEY_MAJOR_ID, "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(cookie);
    }

    public LiveData<Boolean> getLoginState() {
        return loginState;
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * An empty cookie ends the session; observers of getLoginState() see the change.
     */
    public void setCookie(String cookie) {
        this.cookie = cookie == null ? "" : cookie;
        SPUtils.putString(Constant.SP_KEY_COOKIE, this.cookie);
        boolean login = isLogin();
        if (!Boolean.valueOf(login).equals(loginState.getValue())) {
            loginState.postValue(login);
        }
    }

    public void logout() {
        setCookie("");
        setMyUserId(0);
        setNickName("");
        setUserAvatar("");
    }

    public int getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(int myUserId) {
        this.myUserId = myUserId;
        SPUtils.putInt(Constant.SP_KEY_USER_ID, myUserId);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
        SPUtils.putString(Constant.SP_KEY_NICKNAME, this.nickName);
    }

    public LiveData<String> getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String avatar) {
        String value = avatar == null ? "" : avatar;
        SPUtils.putString(Constant.SP_KEY_USER_AVATAR, value);
        userAvatar.postValue(value);
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
        SPUtils.putInt(Constant.SP_KEY_PROJECT_ID, projectId);
    }

    public int getProjectCategoryId() {
        return projectCategoryId;
    }

    public void setProjectCategoryId(int projectCategoryId) {
        this.projectCategoryId = projectCategoryId;
        SPUtils.putInt(Constant.SP_KEY_PROJECT_CATEGORY_ID, projectCategoryId);
    }

    public String getProjectCategoryName() {
        return projectCategoryName;
    }

    public void setProjectCategoryName(String projectCategoryName) {
        this.projectCategoryName = projectCategoryName == null ? "" : projectCategoryName;
        SPUtils.putString(Constant.SP_KEY_PROJECT_CATEGORY_NAME, this.projectCategoryName);
    }

    public String getSelectedProjectIds() {
        return selectedProjectIds;
    }

    public void setSelectedProjectIds(String selectedProjectIds) {
        this.selectedProjectIds = selectedProjectIds == null ? "" : selectedProjectIds;
        SPUtils.putString(Constant.SP_KEY_SELECTED_PROJECT_IDS, this.selectedProjectIds);
    }

    /**
     * The ids as "[1,2]", the form SetupProjectActivity and SelectProjectActivity write.
     */
    public String getMajorIds() {
        return majorIds;
    }

    public void setMajorIds(String majorIds) {
        this.majorIds = majorIds == null ? "" : majorIds;
        SPUtils.putString(Constant.SP_KEY_MAJOR_ID, this.majorIds);
    }

    /**
     * The OSS address that relative file paths are appended to.
     */
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    public AppConfig getAppConfigBean() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        if (appConfig != null) {
            this.appConfig = appConfig;
        }
    }

    public String getCustomServerNumber() {
        return customServerNumber;
    }

    public void setCustomServerNumber(String customServerNumber) {
        this.customServerNumber = customServerNumber == null ? "" : customServerNumber;
    }

    /**
     * True once one-key login has been set up; nothing here sets it up, so login uses the
     * account screens.
     */
    public boolean isOneKeyLoginEnable() {
        return oneKeyLoginEnable;
    }

    public boolean isMainActivityStarted() {
        return mainActivityStarted;
    }

    public void setMainActivityStarted(boolean mainActivityStarted) {
        this.mainActivityStarted = mainActivityStarted;
    }

    public String getDeviceId_2() {
        return DeviceUtils.getUniqueDeviceId();
    }

    /**
     * The last resumed Activity.
     */
    public Activity getCurrentActivity() {
        return activityCallbacks.getTopActivity();
    }

    public void showAdvertisement() {
        activityCallbacks.showAdvertisement();
    }

    public void checkInformation() {
        activityCallbacks.checkInformation();
    }
}
