// Stand-in for the Appodeal SDK's public user settings.
package com.appodeal.ads;

public final class UserSettings {
    public enum Gender {
        OTHER(0), FEMALE(1), MALE(2);

        private final int intValue;

        Gender(int intValue) {
            this.intValue = intValue;
        }

        public int getIntValue() {
            return intValue;
        }
    }
}
