/*
 * Static helpers that set up and drive the game for tests: entering and leaving a world, setting
 * options in memory or through the config file, ticking, rendering, reading chat, feeding received
 * chat, and adding other players or a sidebar. enter must come first, because receive, other and
 * sidebar use the world or net handler it installs. enter calls leave itself, so each test starts
 * from no world with every option off. Everything goes through the one Minecraft instance kept in
 * mc.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.ChatComponentText;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;

/**
 * Test helper: drives the stand-in game the mod runs in (tests run inside the launch, see LaunchRunner).
 */
public final class Game {
    public static final Minecraft mc = Minecraft.func_71410_x();

    private Game() {
    }

    /** Leaves the world, turns every on/off option off, clears the chat and enters a new world as Steve at (0.5, 64, 0.5). */
    public static EntityPlayerSP enter() {
        leave();
        for (String key : Configu7ba1u7406.ON_OFF_KEYS) {
            Configu7ba1u7406.setConfigKeyValue(key, 0);
        }
        // Clearing chat means chat() returns only lines produced after this enter.
        mc.field_71456_v.func_146158_b().func_146231_a();
        WorldClient world = new WorldClient();
        mc.func_71403_a(world);
        EntityPlayerSP player = new EntityPlayerSP(world, "Steve");
        player.func_70107_b(0.5, 64, 0.5);
        mc.field_71439_g = player;
        world.func_72838_d(player);
        // Adding Steve's player info lets name lookups on the net handler, as in TeamNameCache or
        // MixinsTest, find the player.
        world.getNetHandler().addPlayerInfo(new NetworkPlayerInfo(player.func_146103_bH()));
        return player;
    }

    /** Leaves the world as the disconnect button does. */
    public static void leave() {
        // The screen is always closed; the world teardown runs only when a world exists, so
        // calling leave with no world only closes the screen.
        mc.func_147108_a(null);
        if (mc.field_71441_e != null) {
            mc.field_71441_e.func_72882_A();
            mc.func_71403_a(null);
        }
    }

    /**
     * Changes the in-memory value only, unlike text, which goes through the file.
     */
    public static void option(String key, int value) {
        Configu7ba1u7406.setConfigKeyValue(key, value);
    }

    /** Writes a text option into the config file and reloads it, as a user editing the file would. */
    public static void text(String key, String value) {
        Properties properties = new Properties();
        try {
            // With no file, the properties start empty and the written file holds only this key.
            if (Configu7ba1u7406.configFile.exists()) {
                try (InputStream in = new FileInputStream(Configu7ba1u7406.configFile)) {
                    properties.load(in);
                }
            }
            properties.setProperty(key, value);
            try (OutputStream out = new FileOutputStream(Configu7ba1u7406.configFile)) {
                properties.store(out, null);
            }
        } catch (IOException e) {
            // IO failures become unchecked, so tests need not declare IOException.
            throw new IllegalStateException(e);
        }
        // Reloading after the write brings the in-memory config in line with the file.
        Configu7ba1u7406.reload();
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            mc.func_71407_l();
        }
    }

    /** Waits (at most that many ms) until the player has sent that many messages. */
    public static void awaitSent(EntityPlayerSP player, int count, long millis) throws InterruptedException {
        // Polls every millisecond and returns quietly on timeout, so callers must check the count
        // themselves. Example: count 2 with millis 100 returns once two messages are recorded, or
        // after about 100 ms.
        for (long end = System.currentTimeMillis() + millis; player.getSentMessages().size() < count && System.currentTimeMillis() < end;) {
            Thread.sleep(1);
        }
    }

    public static void render() {
        mc.renderFrame(1.0F);
    }

    public static List<String> chat() {
        return mc.field_71456_v.func_146158_b().getChatTexts();
    }

    public static void receive(String text, int type) {
        mc.func_147114_u().receiveChat(new ChatComponentText(text), (byte) type);
    }

    /** Another player in the world and the tab list. */
    public static EntityOtherPlayerMP other(String name, double x, double y, double z) {
        // A random UUID makes each call a separate profile, even when the name repeats.
        EntityOtherPlayerMP other = new EntityOtherPlayerMP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), name));
        other.func_70107_b(x, y, z);
        mc.field_71441_e.func_72838_d(other);
        mc.func_147114_u().addPlayerInfo(new NetworkPlayerInfo(other.func_146103_bH()));
        return other;
    }

    /** Shows a sidebar titled as a minigame's scoreboard. */
    public static void sidebar(String title) {
        Scoreboard scoreboard = mc.field_71441_e.func_96441_U();
        ScoreObjective objective = new ScoreObjective(scoreboard, "sidebar");
        objective.func_96664_a(title);
        // Display slot 1 is what makes the objective show as the sidebar the Javadoc describes.
        scoreboard.func_96530_a(1, objective);
    }
}
