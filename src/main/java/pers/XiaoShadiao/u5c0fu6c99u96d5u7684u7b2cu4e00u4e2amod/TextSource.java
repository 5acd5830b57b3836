/*
 * Loads one bundled text resource into a public static string once, when the class initializes.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * 背景上滚动的文字, 来自模组自带的 assets/firstmod/text/notice.txt。
 */
public class TextSource {
    /**
     * Null when the resource is missing or unreadable; otherwise the UTF-8 text with surrounding
     * whitespace trimmed.
     */
    public static String content = read("/assets/firstmod/text/notice.txt");

    private static String read(String resource) {
        try (InputStream in = TextSource.class.getResourceAsStream(resource)) {
            return in == null ? null : IOUtils.toString(in, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
