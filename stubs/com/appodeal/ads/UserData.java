// Stand-in for the Appodeal SDK's internal user data: the gender and age the app set, if any.
package com.appodeal.ads;

public class UserData {
    public UserSettings.Gender gender;
    public Integer age;

    public UserSettings.Gender getGender() {
        return gender;
    }

    public Integer getAge() {
        return age;
    }
}
