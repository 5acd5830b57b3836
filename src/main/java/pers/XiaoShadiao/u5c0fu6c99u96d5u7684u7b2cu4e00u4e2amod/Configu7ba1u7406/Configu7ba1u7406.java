/*
 * Holds the mod's settings in one static Properties map. reload() fills that map from built-in
 * defaults, then overlays it with config/firstmod.cfg under the game directory, and also reads the
 * fast-command menu JSON as raw text. The static initializer calls reload() when the class loads,
 * so the Minecraft instance must already exist the first time this class is touched. The integer
 * setter writes the whole map back to disk at once. The typed getters all go through
 * getConfigKeyValue or getText, which are synchronized on the class, as are reload and save.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import org.apache.commons.io.FileUtils;

/**
 * 模组配置: 游戏目录下 config/firstmod.cfg 一个纯文本文件 (key=value)。
 * 开关项取 0/1, 默认关; 数字和文本有普通的默认值。
 * 快捷指令菜单是一个 JSON 数组, 单独放在 config/firstmod_fastcmd.json。
 */
public class Configu7ba1u7406 {

    /** 开关项 */
    public static final List<String> ON_OFF_KEYS = Arrays.asList(
            "AutoFish", "AutoFixWindows", "AutoPlay", "Autogg", "BWAddons", "BWHideTeammates",
            "BlockingDeadChestHighLight", "BossBar", "BossBarShowHealth", "ChatButton", "ClientNickname1",
            "MMShowBowLocation", "PrintErrorMessageOnNTF", "RemoveDuplicateMessage", "RemoveInvAmStHitbox",
            "SBMarcoerDetector", "SecondMessage", "UseAllChatCommand", "AdSender", "AdSendRandomMessage",
            "AntiAFK", "DyingTip");

    /** 快捷指令菜单的默认内容: 一页空白 */
    private static final String DEFAULT_FAST_CMD_MENU = "[{\"\":{}}]";

    /**
     * Shared by every getter and setter. reload clears and refills it under the class lock, so a
     * synchronized reader never sees a half-loaded map.
     */
    private static final Properties values = new Properties();

    /**
     * Reassigned on every reload. save() writes here after creating the parent folder.
     */
    public static File configFile;
    public static File fastCmdMenuFile;
    /**
     * Raw JSON text that is never parsed in this class. It falls back to the one-blank-page
     * default when the file is missing or unreadable.
     */
    private static String fastCmdMenu;

    static {
        reload();
    }

    /**
     * Builds a new map on every call, so later changes to values never leak into the defaults.
     * Every on/off key starts as "0", and the other keys get numeric or text defaults.
     */
    private static Properties defaults() {
        Properties p = new Properties();
        for (String key : ON_OFF_KEYS) {
            p.setProperty(key, "0");
        }
        p.setProperty("AutoggDelay", "1000");
        p.setProperty("SecondMessageDelay", "3000");
        p.setProperty("AdSendMinDelay", "60000");
        p.setProperty("AdSendMaxDelay", "120000");
        p.setProperty("BossBarDisplayLimit", "3");
        p.setProperty("GGMessage", "gg");
        p.setProperty("ReplayList", "gg");
        p.setProperty("AdMessage", "");
        p.setProperty("ClientNickname", "");
        p.setProperty("PlayerHighlightBox", "");
        return p;
    }

    /** 从文件重新读取配置, 文件不存在时用默认值 */
    public static synchronized void reload() {
        // Both files live in the config subfolder of the game directory held by the Minecraft
        // instance.
        File dir = new File(Minecraft.func_71410_x().field_71412_D, "config");
        configFile = new File(dir, "firstmod.cfg");
        fastCmdMenuFile = new File(dir, "firstmod_fastcmd.json");
        // Clearing first drops keys removed from the file since the last load. Defaults go in
        // before the file, so any key the file names overrides its default and any key it omits
        // keeps the default.
        values.clear();
        values.putAll(defaults());
        if (configFile.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(configFile), StandardCharsets.UTF_8)) {
                // Properties.load parses key=value lines. A read failure is printed and leaves
                // whatever was read so far on top of the defaults.
                values.load(reader);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reset before reading, so a deleted menu file reverts to the default rather than keeping
        // the previously loaded text.
        fastCmdMenu = DEFAULT_FAST_CMD_MENU;
        if (fastCmdMenuFile.exists()) {
            try {
                fastCmdMenu = FileUtils.readFileToString(fastCmdMenuFile, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rewrites the whole file from the in-memory map, so hand edits made to the file since the
     * last reload are overwritten.
     */
    private static synchronized void save() {
        // Creates the config folder on the first save. The result is ignored, so a failure shows
        // up as the IOException below.
        configFile.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(configFile), StandardCharsets.UTF_8)) {
            values.store(writer, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Missing keys read as "0" and values are trimmed. Non-integer or out-of-range text also
     * yields 0; for example "abc" and "99999999999" both return 0, so a switch with bad text reads
     * as off.
     */
    public static synchronized int getConfigKeyValue(String key) {
        try {
            return Integer.parseInt(values.getProperty(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Every set triggers a full save, so setting several keys writes the file once per key.
     */
    public static synchronized void setConfigKeyValue(String key, int value) {
        values.setProperty(key, String.valueOf(value));
        save();
    }

    /**
     * Only reports whether key is one of the fixed on/off switches, not whether a value is stored
     * for it.
     */
    public static boolean getOnOffContainsKey(String key) {
        return ON_OFF_KEYS.contains(key);
    }

    /**
     * Text keys read as an empty string when absent.
     */
    private static synchronized String getText(String key) {
        return values.getProperty(key, "");
    }

    /**
     * Not synchronized; it returns whatever text the last reload stored.
     */
    public static String getFastCmdMenu() {
        return fastCmdMenu;
    }

    /**
     * Switch getters return the stored integer as is, and the shown callers treat only 1 as on.
     */
    public static int getAutoFish() { return getConfigKeyValue("AutoFish"); }
    public static int getAutoFixWindows() { return getConfigKeyValue("AutoFixWindows"); }
    public static int getAutoPlay() { return getConfigKeyValue("AutoPlay"); }
    public static int getAutogg() { return getConfigKeyValue("Autogg"); }
    public static int getBWAddons() { return getConfigKeyValue("BWAddons"); }
    public static int getBWHideTeammates() { return getConfigKeyValue("BWHideTeammates"); }
    public static int getBlockingDeadChestHighLight() { return getConfigKeyValue("BlockingDeadChestHighLight"); }
    public static int getBossBar() { return getConfigKeyValue("BossBar"); }
    public static int getBossBarShowHealth() { return getConfigKeyValue("BossBarShowHealth"); }
    public static int getChatButton() { return getConfigKeyValue("ChatButton"); }
    public static int getClientNickname1() { return getConfigKeyValue("ClientNickname1"); }
    public static int getMMShowBowLocation() { return getConfigKeyValue("MMShowBowLocation"); }
    public static int getPrintErrorMessageOnNTF() { return getConfigKeyValue("PrintErrorMessageOnNTF"); }
    public static int getRemoveDuplicateMessage() { return getConfigKeyValue("RemoveDuplicateMessage"); }
    public static int getRemoveInvAmStHitbox() { return getConfigKeyValue("RemoveInvAmStHitbox"); }
    public static int getSBMarcoerDetector() { return getConfigKeyValue("SBMarcoerDetector"); }
    public static int getSecondMessage() { return getConfigKeyValue("SecondMessage"); }
    public static int getUseAllChatCommand() { return getConfigKeyValue("UseAllChatCommand"); }
    public static int getAdSender() { return getConfigKeyValue("AdSender"); }
    public static int getAdSendRandomMessage() { return getConfigKeyValue("AdSendRandomMessage"); }
    public static int getAntiAFK() { return getConfigKeyValue("AntiAFK"); }
    public static int getDyingTip() { return getConfigKeyValue("DyingTip"); }

    /**
     * A malformed stored number becomes 0 here rather than falling back to its default; for
     * example an AutoggDelay of "x" yields 0, not 1000.
     */
    public static int getAutoggDelay() { return getConfigKeyValue("AutoggDelay"); }
    public static int getSecondMessageDelay() { return getConfigKeyValue("SecondMessageDelay"); }
    public static int getAdSendMinDelay() { return getConfigKeyValue("AdSendMinDelay"); }
    public static int getAdSendMaxDelay() { return getConfigKeyValue("AdSendMaxDelay"); }
    public static int getBossBarDisplayLimit() { return getConfigKeyValue("BossBarDisplayLimit"); }

    /**
     * Text settings are returned exactly as stored, without trimming.
     */
    public static String getGGMessage() { return getText("GGMessage"); }
    public static String getReplayList() { return getText("ReplayList"); }
    public static String getAdMessage() { return getText("AdMessage"); }
    public static String getClientNickname() { return getText("ClientNickname"); }
    public static String getPlayerHighlightBox() { return getText("PlayerHighlightBox"); }
}
