/*
 * Holds one shared client-side context, reached through getContext. It carries the game client,
 * the game state, holder and chunk listener that their own constructors fill in, a random source,
 * a logger and small helpers used across the mod. Entity and player queries copy the world's lists
 * before walking them, so callers get fresh lists they may change. The enabled flag is set
 * elsewhere when a delayed mod message goes out and is cleared by clearHistory. Opening a screen
 * takes two calls: openScreen stores a name now, and showNextScreen builds the screen on a later
 * client tick.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.Holder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.State;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9521u9499u5e03u6d1bu514b.ChunkListener;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.TextPagesScreen;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u914du7f6eu8bbeu7f6e.FastCmdConfigScreen;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u914du7f6eu8bbeu7f6e.SettingsScreen;

/**
 * 模组的上下文: 游戏本体、游戏状态、随机数、日志, 以及各处共用的查询和文字处理。
 */
public class ModContext {

    // 游戏本体
    public static Minecraft mc = Minecraft.func_71410_x();

    /**
     * Eagerly built singleton, so every caller reads and writes the same fields.
     */
    private static final ModContext context = new ModContext();

    /** 游戏状态, State 创建时填入 */
    public State state;
    /** 背景的持有者, Holder 创建时填入 */
    public Holder loader;
    /** 区块监听, ChunkListener 创建时填入 */
    public ChunkListener tracker;
    public final Random random = new Random();
    public final Logger logger = LogManager.getLogger("firstmod");
    /** 自动聊天一轮里关联的玩家 */
    public final Target target = new Target();
    /** 模组发出延时消息后为 true, 直到服务器的回应被藏起 */
    public boolean enabled;
    /** 下一个客户端 tick 要打开的界面 */
    private String nextScreen;

    public static ModContext getContext() {
        return context;
    }

    /** 以玩家为中心, range 格内某类实体的新列表 */
    public <T> List<T> getEntities(int range, Class<T> type) {
        // Uses the local player as the centre. Before that player exists the centre is null, and
        // getNearbyEntities then returns an empty list.
        return getNearbyEntities(range, mc.field_71439_g, type);
    }

    /** 以 centre 为中心, range 格内某类实体的新列表 */
    public <T> List<T> getNearbyEntities(int range, Entity centre, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (mc.field_71441_e == null || centre == null) {
            return found;
        }
        // Walks a copy of the loaded entity list, so entities that join or leave while the loop
        // runs cannot break the iteration.
        for (Entity entity : new ArrayList<Entity>(mc.field_71441_e.field_72996_f)) {
            // Compares squared distances, which avoids a square root. The range is widened to
            // double before multiplying, so range 5 accepts a squared distance up to 25 and large
            // ranges cannot overflow int. The centre entity itself matches if it is of the
            // requested type.
            if (type.isInstance(entity) && entity.func_70068_e(centre) <= (double) range * range) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public double distanceSq(double x1, double y1, double z1, double x2, double y2, double z2) {
        return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) + (z1 - z2) * (z1 - z2);
    }

    public Iterable<EntityPlayer> getOnlinePlayers() {
        // Returns a copy rather than a live view, so the caller may keep it while players come and
        // go.
        return mc.field_71441_e == null ? Collections.<EntityPlayer>emptyList() : new ArrayList<>(mc.field_71441_e.field_73010_i);
    }

    /** 背包里某种物品的总数 */
    public int countItem(Item item) {
        int count = 0;
        // Assumes the local player exists; before a world is joined this line throws
        // NullPointerException. Empty slots are null and are skipped.
        for (ItemStack stack : mc.field_71439_g.field_71071_by.field_70462_a) {
            if (stack != null && stack.func_77973_b() == item) {
                count += stack.field_77994_a;
            }
        }
        return count;
    }

    /** 去掉格式代码 */
    public String normalize(String text) {
        return EnumChatFormatting.func_110646_a(text);
    }

    /** 要发到聊天里的文字: 去掉格式代码 */
    public String format(String text) {
        return normalize(text);
    }

    public String format(float value) {
        // Rounds to one decimal in the default locale, so 3.14159f gives "3.1"; some locales use a
        // comma instead of a point.
        return String.format("%.1f", value);
    }

    /** pattern 在 text 里第一次出现的位置, 没有时为 -1 */
    public int lookup(String text, String pattern) {
        return text == null ? -1 : text.indexOf(pattern);
    }

    public int matchCount(String text, String pattern) {
        // Like compare, this returns the index from lookup rather than a count or an ordering: -1
        // means the pattern is absent, and 0 or more means it was found.
        return lookup(text, pattern);
    }

    public int compare(String text, String pattern) {
        return lookup(text, pattern);
    }

    /** 消息提到自己的名字时, 返回要追加的标记; 否则为 null */
    public String process(String text) {
        String name = mc.func_110432_I().func_111285_a();
        // The tag starts with yellow formatting, so the name Steve gives a yellow " @Steve". The
        // contains check is case-sensitive, and a null text throws.
        return text.contains(name) ? EnumChatFormatting.YELLOW + " @" + name : null;
    }

    /** 服务器对模组消息的回应已藏起 */
    public void clearHistory() {
        enabled = false;
    }

    public boolean isMuted() {
        // Reads the same flag that clearHistory clears.
        return enabled;
    }

    /** 世界已加载 */
    public boolean isWorldLoaded() {
        return mc.field_71441_e != null;
    }

    public Thread newThread() {
        return new AutoChatThread();
    }

    public void finish() {
        logger.info("auto chat finished");
    }

    /** 回复列表里随机的一行, 列表为空时为空串 */
    public String getRandomLine() {
        List<String> lines = new ArrayList<>();
        // Blank and whitespace-only lines are dropped so they are never picked; "hi\n\nbye" leaves
        // two candidates.
        for (String line : Configu7ba1u7406.getReplayList().split("\n")) {
            if (!line.trim().isEmpty()) {
                lines.add(line);
            }
        }
        return lines.isEmpty() ? "" : lines.get(random.nextInt(lines.size()));
    }

    /** 按名字打开模组的界面: 在下一个客户端 tick 打开, 因为聊天界面发出指令后会关掉当时的界面 */
    public void openScreen(String name) {
        nextScreen = name;
    }

    public void showNextScreen() {
        // The request is cleared before the screen is built, so each request opens at most once.
        // An unknown or null name only clears it.
        String name = nextScreen;
        nextScreen = null;
        GuiScreen screen = null;
        if ("settings".equals(name)) {
            screen = new SettingsScreen();
        } else if ("help".equals(name)) {
            screen = new TextPagesScreen();
        } else if ("fastcmd".equals(name)) {
            // Passes the screen showing at this moment as the new screen's parent.
            screen = new FastCmdConfigScreen(mc.field_71462_r);
        }
        if (screen != null) {
            mc.func_147108_a(screen);
        }
    }

    /** 自动聊天时关联的玩家 */
    public static class Target {
        /**
         * Only whether a player is set matters here; isAttached is true once attach has been given
         * a non-null player.
         */
        private EntityOtherPlayerMP player;

        public void attach(EntityOtherPlayerMP player) {
            this.player = player;
        }

        public boolean isAttached() {
            return player != null;
        }
    }
}
