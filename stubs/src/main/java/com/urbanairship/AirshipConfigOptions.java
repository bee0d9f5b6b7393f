// Stand-in for Urban Airship's com.urbanairship.AirshipConfigOptions (SDK not served here): the take-off settings.
package com.urbanairship;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps only the key, secret, site, notification and URL allow-list settings; the SDK's separate
 * development and production keys, production flag and other options are absent.
 */
public class AirshipConfigOptions {
    public static final String SITE_US = "US";
    public static final String SITE_EU = "EU";

    @NonNull
    public final String appKey;
    @NonNull
    public final String appSecret;
    @NonNull
    public final String site;
    public final int notificationAccentColor;
    public final int notificationIcon;
    @Nullable
    public final String notificationChannel;
    @NonNull
    public final String[] urlAllowList;

    private AirshipConfigOptions(Builder builder) {
        this.appKey = builder.appKey;
        this.appSecret = builder.appSecret;
        this.site = builder.site;
        this.notificationAccentColor = builder.notificationAccentColor;
        this.notificationIcon = builder.notificationIcon;
        this.notificationChannel = builder.notificationChannel;
        this.urlAllowList = builder.urlAllowList;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String appKey;
        private String appSecret;
        private String site = SITE_US;
        private int notificationAccentColor;
        private int notificationIcon;
        private String notificationChannel;
        private String[] urlAllowList = new String[0];

        @NonNull
        public Builder setAppKey(@Nullable String appKey) {
            this.appKey = appKey;
            return this;
        }

        @NonNull
        public Builder setAppSecret(@Nullable String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        @NonNull
        public Builder setSite(@NonNull String site) {
            this.site = site;
            return this;
        }

        @NonNull
        public Builder setNotificationAccentColor(int notificationAccentColor) {
            this.notificationAccentColor = notificationAccentColor;
            return this;
        }

        @NonNull
        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        @NonNull
        public Builder setNotificationChannel(@Nullable String notificationChannel) {
            this.notificationChannel = notificationChannel;
            return this;
        }

        @NonNull
        public Builder setUrlAllowList(@Nullable String[] urlAllowList) {
            this.urlAllowList = urlAllowList == null ? new String[0] : urlAllowList.clone();
            return this;
        }

        /** Like the SDK, an app key and secret are required. */
        @NonNull
        public AirshipConfigOptions build() {
            if (appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
                throw new IllegalArgumentException("Application key or secret empty");
            }
            return new AirshipConfigOptions(this);
        }
    }
}
