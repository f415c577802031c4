/*
 * Loads an optional usermsg.properties resource once and exposes five of its values. The first
 * getInstance call reads the file through a class loader and copies the class, reward, pk,
 * gamefight and showUser values. If loading fails, every field stays "". Fields are set only in
 * the constructor.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import com.telrelix.gamecenter.sdk.offline.ui.message.MessageAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class UserConfig {
    private static UserConfig instance = null;
    private String gameFightConfig = "";
    private String loginClass = "";
    private String pkConfig = "";
    private String rewardConfig = "";
    private String showUser = "";

    private UserConfig() {
        Properties properties;
        try {
            // The "assets/" prefix is resolved by the class loader against the packaged contents,
            // not through AssetManager.
            properties = loadProperties("assets/usermsg.properties");
        } catch (Exception e) {
            e.printStackTrace();
            properties = null;
        }
        if (properties != null) {
            // A key missing from an existing file sets its field to null, not "", so callers may
            // see either value.
            this.loginClass = properties.getProperty("class");
            this.rewardConfig = properties.getProperty("reward");
            this.pkConfig = properties.getProperty("pk");
            this.gameFightConfig = properties.getProperty("gamefight");
            this.showUser = properties.getProperty("showUser");
        }
    }

    public static UserConfig getInstance() {
        if (instance == null) {
            instance = new UserConfig();
        }
        return instance;
    }

    // A missing resource fails on close; the caller then keeps the empty defaults.
    private static Properties loadProperties(String str) {
        // MessageAdapter is used only to reach a class loader.
        InputStream resourceAsStream = MessageAdapter.class.getClassLoader().getResourceAsStream(str);
        Properties properties = new Properties();
        try {
            if (resourceAsStream != null) {
                properties.load(resourceAsStream);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            try {
                resourceAsStream.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        return properties;
    }

    public final String getLoginClass() {
        return this.loginClass;
    }

    public final String getRewardConfig() {
        return this.rewardConfig;
    }

    public final String getPkConfig() {
        return this.pkConfig;
    }

    public final String getGameFightConfig() {
        return this.gameFightConfig;
    }

    public final String getShowUser() {
        return this.showUser;
    }
}
