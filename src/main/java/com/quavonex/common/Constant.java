/*
 * Holds the app's shared constants as static final values with no behaviour: preference key names,
 * numeric result and product-type codes, two key strings and one boolean flag. SP_KEY_PROJECT_ID
 * and SUCCESS are read by the advertisement callbacks in this document.
 */
package com.quavonex.common;

public class Constant {

    public static final String SP_KEY_USER_ID = "sp_key_user_id";
    /**
     * Unlike most keys here, this one's text is not derived from its constant name.
     */
    public static final String SP_KEY_USER_NAME = "ID";
    public static final String SP_KEY_NICKNAME = "sp_key_nickname";
    public static final String SP_KEY_COOKIE = "sp_key_cookie";
    public static final String SP_KEY_ACCOUNT = "sp_key_account";
    public static final String SP_KEY_PASSWORD = "sp_key_password";
    public static final String SP_KEY_IM_PASSWORD = "sp_key_im_password";
    public static final String SP_KEY_USER_AVATAR = "sp_key_user_avatar";
    public static final String SP_KEY_MAJOR_ID = "sp_key_major_id";

    /**
     * The project category, project and selected-project keys sit alongside each other as separate
     * preference entries.
     */
    public static final String SP_KEY_PROJECT_CATEGORY_ID="sp_key_project_category_id";

    public static final String SP_KEY_PROJECT_CATEGORY_NAME="sp_key_project_category_name";

    public static final String SP_KEY_PROJECT_ID="sp_key_project_id";

    public static final String SP_KEY_PROJECT_NAME="sp_key_project_name";

    //商品类型
    public static final int TYPE_VOD_COURSE = 1;
    public static final int TYPE_LIVE_COURSE = 2;
    public static final int TYPE_COURSE_PACK = 3;

    /**
     * These four keys are upper-case strings, unlike the lower-case keys above.
     */
    public static final String SP_KEY_DAY_COUNT = "SP_KEY_DAY_COUNT";
    public static final String SP_KEY_HOUR_COUNT = "SP_KEY_HOUR_COUNT";
    public static final String SP_KEY_UPPER_LIMIT = "SP_KEY_UPPER_LIMIT";
    public static final String SP_KEY_RUN_TIME = "SP_KEY_RUN_TIME";
    public static final String SP_KEY_LOGIN_IS_CHECKED = "sp_key_login_is_checked";

    public static final String SP_KEY_ONE_KEY_LOGIN_STATE = "sp_key_one_key_login_state";

    /**
     * Compared against a response's code field to decide whether its data can be used.
     */
    public static final int SUCCESS = 0;
    /**
     * NOT_LOGGED_IN and ONE_CLICK_LOGIN_CODE_SUCCESS share the value 1000, so one switch statement
     * cannot hold a case for each.
     */
    public static final int NOT_LOGGED_IN = 1000;
    public static final int ONE_CLICK_LOGIN_CODE_SUCCESS  = 1000;

    //selected projects
    public static final String SP_KEY_SELECTED_PROJECT_IDS = "sp_key_selected_project_ids";

    public static final String SP_KEY_PUSH_ENABLE = "sp_key_push_enable";

    public static final int ERROR_CODE_NOT_PURCHASED = 1077;

    /**
     * A Base64-encoded key held as a single literal.
     */
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt8GFqHGeycsCLq+jHj9VqoCwiDtkG00bzGKS93WzsswVkr5I4ajfxqzDAhGIRzH7ULk/hpDkUGHT5NFZ+swyFHZZWNiS6H/PMWK6jTEBY4k40lPikIDR7/JefEUe7j+Cgr+MHf9kzWAlegyHOZRPm42QESOiKmS0NbFRHDzv/flHdIrigVgei2fhVhsg1k3Gx58dUZUa4C+kYabjHVaXbmIf4e4ISriyqV315cpWBr4ZSlEtz7NdZMe2JUSDIT8hvyZkgxHMz5k73Myl62b6IJ0U5MxxZDWnu6GajmEx8JqDYUEHqPTqrvyWMbgC42aYrPhZFj8nB+LC2sl25RdkvwIDAQAB";

    public static final String PRIVATY_KEY = "YOUR_PRIVATE_KEY";


    /**
     * Compile-time constant, so code guarded by it is fixed at build time.
     */
    public final static boolean showPoint = false;

}
