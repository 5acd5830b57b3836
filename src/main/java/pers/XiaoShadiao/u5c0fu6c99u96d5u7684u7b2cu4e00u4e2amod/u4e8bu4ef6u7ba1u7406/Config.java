/*
 * A singleton whose getNames builds a fresh map from each key in Configu7ba1u7406.ON_OFF_KEYS to
 * its current value on every call, so the result is a snapshot that later config changes don't
 * update.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.util.HashMap;
import java.util.Map;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;

/**
 * 处理器看到的设置。
 */
public class Config {
    private static final Config settings = new Config();

    public static Config getSettings() {
        return settings;
    }

    /** 开关项的名字和当前值 */
    public Map<String, Integer> getNames() {
        Map<String, Integer> names = new HashMap<>();
        for (String key : Configu7ba1u7406.ON_OFF_KEYS) {
            names.put(key, Configu7ba1u7406.getConfigKeyValue(key));
        }
        return names;
    }
}
