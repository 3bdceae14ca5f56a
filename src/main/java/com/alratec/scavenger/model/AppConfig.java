/*
 * Gson model of one setting, filled from the JSON keys config_key and config_value. With no
 * setters, values arrive only through deserialization, and absent keys stay null.
 */
package com.alratec.scavenger.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfig {

    @SerializedName("config_key")
    @Expose
    private String configKey;
    @SerializedName("config_value")
    @Expose
    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }
}
