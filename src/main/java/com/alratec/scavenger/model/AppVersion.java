/*
 * Holds one app version record that Gson reads from JSON keys such as "app_platform",
 * "minimum_version" and "latest_version". There are only getters, so the fields are filled only
 * through deserialization.
 */
package com.alratec.scavenger.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersion {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_platform")
    @Expose
    private String appPlatform;
    @SerializedName("minimum_version")
    @Expose
    private String minimumVersion;
    @SerializedName("latest_version")
    @Expose
    private String latestVersion;

    public int getId() {
        return id;
    }
    public String getAppName() {
        return appName;
    }
    public String getAppPlatform() {
        return appPlatform;
    }
    public String getMinimumVersion() {
        return minimumVersion;
    }
    public String getLatestVersion() {
        return latestVersion;
    }
}
