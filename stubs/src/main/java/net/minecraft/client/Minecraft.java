// Stand-in for Minecraft 1.8.9's net.minecraft.client.Minecraft: only what the mod and the host use.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Session;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** The game, made on first use of func_71410_x; the host drives it (func_71403_a, func_71407_l, renderFrame). */
public class Minecraft {
    private static Minecraft theMinecraft;

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public final GameSettings field_71474_y;
    public final GuiIngame field_71456_v;
    public final FontRenderer field_71466_p;
    public final PlayerControllerMP field_71442_b;
    public final File field_71412_D;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    private final Session field_71449_j;
    private final TextureManager field_71446_o;
    private final SoundHandler field_147127_av;
    private final RenderManager field_175616_W;
    private final Thread field_152352_aC;
    private int field_71467_ac;
    // what the last renderFrame did
    private final List<EntityPlayer> renderedPlayers = new ArrayList<EntityPlayer>();
    private boolean bossBarDrawn;
    // the device state of each key code at the last tick, to turn changes into key events
    private final Map<Integer, Boolean> lastDeviceState = new HashMap<Integer, Boolean>();

    private Minecraft() {
        this.field_152352_aC = Thread.currentThread();
        this.field_71474_y = new GameSettings();
        this.field_71466_p = new FontRenderer();
        this.field_71446_o = new TextureManager();
        this.field_147127_av = new SoundHandler();
        this.field_175616_W = new RenderManager();
        this.field_71442_b = new PlayerControllerMP();
        this.field_71456_v = new GuiIngame();
        // The session is a fixed offline player named Player, whereas the game builds it from its
        // launch arguments.
        this.field_71449_j = new Session("Player", UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes()).toString().replace("-", ""), "0", "legacy");
        this.field_71412_D = gameDir();
    }

    private static File gameDir() {
        // The game directory comes from the standin.gameDir property, created if absent, or else
        // from a new temporary directory, not from the launch arguments as in the game.
        String dir = System.getProperty("standin.gameDir");
        if (dir != null) {
            File file = new File(dir);
            file.mkdirs();
            return file;
        }
        try {
            return Files.createTempDirectory("standin-minecraft").toFile();
        } catch (IOException e) {
            throw new IllegalStateException("cannot make a game directory", e);
        }
    }

    public static synchronized Minecraft func_71410_x() {
        if (theMinecraft == null) {
            theMinecraft = new Minecraft();
        }
        return theMinecraft;
    }

    public static long func_71386_F() {
        return System.nanoTime() / 1000000L;
    }

    public boolean func_71355_q() {
        return false;
    }

    /** True on the thread that made the game. */
    public boolean func_152345_ab() {
        return Thread.currentThread() == field_152352_aC;
    }

    public Session func_110432_I() {
        return field_71449_j;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public SoundHandler func_147118_V() {
        return field_147127_av;
    }

    public RenderManager func_175598_ae() {
        return field_175616_W;
    }

    /** The current world's net handler (null without a world). */
    public NetHandlerPlayClient func_147114_u() {
        WorldClient world = field_71441_e;
        return world == null ? null : world.getNetHandler();
    }

    /** Closes the current screen (func_146281_b) and shows the new one, sized to the GUI (null shows none). */
    public void func_147108_a(GuiScreen guiScreenIn) {
        // Null shows no screen even outside a world, and no GuiOpenEvent is posted. Forge's
        // Minecraft, by contrast, lets listeners replace the screen and shows the main menu when a
        // screen is closed without a world.
        GuiScreen old = field_71462_r;
        if (old != null && old != guiScreenIn) {
            old.func_146281_b();
        }
        field_71462_r = guiScreenIn;
        if (guiScreenIn != null) {
            ScaledResolution sr = new ScaledResolution(this);
            guiScreenIn.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        }
    }

    /** Leaves the current world (posting WorldEvent.Unload) and enters the new one; null also drops the player. */
    public void func_71403_a(WorldClient worldClientIn) {
        if (field_71441_e != null) {
            // Posts Unload without the old world, unlike Forge, whose event carries it.
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload());
        }
        field_71441_e = worldClientIn;
        if (worldClientIn == null) {
            field_71439_g = null;
        }
    }

    /** One client tick: START event, screen, overlay, keys (and use-key right clicks), world, END event. */
    public void func_71407_l() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71467_ac > 0) {
            --field_71467_ac;
        }
        if (field_71462_r != null) {
            field_71462_r.func_73876_c();
        }
        field_71456_v.func_73831_a();
        tickKeys();
        if (field_71462_r == null && field_71439_g != null && field_71441_e != null) {
            KeyBinding use = field_71474_y.field_74313_G;
            while (use.func_151468_f()) {
                func_147121_ag();
            }
            // The held use key repeats here without the game's check that the player is not
            // already using an item.
            if (use.func_151470_d() && field_71467_ac == 0) {
                func_147121_ag();
            }
        }
        if (field_71441_e != null) {
            field_71441_e.func_72939_s();
            field_71441_e.func_72835_b();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // Each change of a bound key on the devices since the last tick is a key event, as vanilla.
    private void tickKeys() {
        // Key state is polled once per tick, unlike the game, which reads every queued device
        // event. A press and a release between two ticks therefore give no event. Codes below zero
        // are mouse buttons offset by 100, as in the game's bindings.
        Set<Integer> codes = new LinkedHashSet<Integer>();
        for (KeyBinding binding : KeyBinding.getAllBindings()) {
            codes.add(binding.func_151463_i());
        }
        for (int code : codes) {
            boolean down = code < 0 ? Mouse.isButtonDown(code + 100) : Keyboard.isKeyDown(code);
            Boolean before = lastDeviceState.put(code, down);
            if (down != (before != null && before)) {
                KeyBinding.func_74510_a(code, down);
            }
        }
    }

    /** Right click (no block or entity targeting here): uses the held item. */
    private void func_147121_ag() {
        field_71467_ac = 4;
        ItemStack held = field_71439_g.field_71071_by.func_70448_g();
        if (held != null) {
            field_71442_b.func_78769_a(field_71439_g, field_71441_e, held);
        }
    }

    /**
     * Stand-in only: one frame (a new recording): in a world the camera, the player, world and
     * overlay events; last the current screen at the Mouse position.
     */
    public void renderFrame(float partialTicks) {
        Tessellator.func_178181_a().clearDrawCalls();
        field_71466_p.clearDrawnStrings();
        List<EntityPlayer> rendered = new ArrayList<EntityPlayer>();
        boolean bossBar = false;
        ScaledResolution resolution = new ScaledResolution(this);
        EntityPlayerSP player = field_71439_g;
        WorldClient world = field_71441_e;
        if (world != null) {
            if (player != null) {
                field_175616_W.field_78730_l = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * (double) partialTicks;
                field_175616_W.field_78731_m = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * (double) partialTicks;
                field_175616_W.field_78728_n = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * (double) partialTicks;
                field_175616_W.field_78735_i = player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTicks;
                field_175616_W.field_78732_j = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTicks;
            }
            for (EntityPlayer other : world.field_73010_i) {
                if (other == player || other.field_70128_L) {
                    continue;
                }
                if (!MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(other))) {
                    rendered.add(other);
                }
            }
            if (player != null) {
                MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(partialTicks));
            }
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
            RenderGameOverlayEvent parent = new RenderGameOverlayEvent(partialTicks, resolution);
            if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, RenderGameOverlayEvent.ElementType.ALL))) {
                if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, RenderGameOverlayEvent.ElementType.BOSSHEALTH))) {
                    bossBar = true;
                    MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, RenderGameOverlayEvent.ElementType.BOSSHEALTH));
                }
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, RenderGameOverlayEvent.ElementType.ALL));
            }
        }
        synchronized (renderedPlayers) {
            renderedPlayers.clear();
            renderedPlayers.addAll(rendered);
            bossBarDrawn = bossBar;
        }
        GuiScreen screen = field_71462_r;
        if (screen != null) {
            int width = resolution.func_78326_a();
            int height = resolution.func_78328_b();
            int mouseX = Mouse.getX() * width / field_71443_c;
            int mouseY = height - Mouse.getY() * height / field_71440_d - 1;
            screen.func_73863_a(mouseX, mouseY, partialTicks);
        }
    }

    /** Stand-in only: the other players the last frame rendered (those whose RenderPlayerEvent.Pre was not cancelled). */
    public List<EntityPlayer> getRenderedPlayers() {
        synchronized (renderedPlayers) {
            return new ArrayList<EntityPlayer>(renderedPlayers);
        }
    }

    /** Stand-in only: whether the last frame would have drawn vanilla's boss bar (its Pre event not cancelled). */
    public boolean wasBossBarDrawn() {
        synchronized (renderedPlayers) {
            return bossBarDrawn;
        }
    }
}
