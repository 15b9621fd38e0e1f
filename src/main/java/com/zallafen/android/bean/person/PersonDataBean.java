package com.zallafen.android.bean.person;

/**
 * The student's personal data: nickname, gender, birthday and avatar path.
 */
public class PersonDataBean {
    /**
     * These are plain strings: birthday is not parsed, and nothing here sets the fields, so any
     * may be null.
     */
    private String name;
    private String gender;
    private String birthday;
    private String profilePath;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
