/*
 * Registers itself in ModContext on construction, so other handlers read it through
 * ModContext.getContext().state. At the start of each client tick it reads the mode from the
 * sidebar objective's title and adds every other member of the player's scoreboard team to
 * teammateNames. In Bed Wars it also searches for a bed every 20 ticks until one is found. A world
 * unload, handled at lowest priority, resets the mode, the sets and the bed.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

/**
 * 游戏状态: 所在的游戏 (记分板侧栏的标题)、队友 (自己队伍的成员)、自己的床、
 * 已警告和已跟踪的集合、tick 计数器和最近的标题。每个客户端 tick 刷新。
 */
public class State extends BaseEventHandler {
    /** 找床的半径 */
    private static final int BED_RANGE = 16;

    /**
     * Names are only added during a world, so a player who leaves the team stays listed until
     * unload clears the set.
     */
    public final Collection<String> teammateNames = ConcurrentHashMap.newKeySet();
    public final Collection<String> warnedNames = ConcurrentHashMap.newKeySet();
    public final Collection<Entity> trackedEntities = ConcurrentHashMap.newKeySet();
    /**
     * Null means no bed has been found yet; once set it is not searched again until unload, and
     * WorldHandler checks the block itself before using it.
     */
    public volatile BlockPos targetPos;
    /**
     * Assigned by TimerHandler's constructor; onClientTick dereferences it in Bed Wars while
     * targetPos is null, so it must be set before then.
     */
    public TimerHandler counter;
    public String title;
    public String subTitle;
    private volatile GameMode mode = GameMode.NONE;

    public State() {
        ModContext.getContext().state = this;
    }

    public GameMode getMode() {
        return mode;
    }

    public boolean inMurderMystery() {
        return mode == GameMode.MURDER_MYSTERY;
    }

    /** 在认得的小游戏里 */
    public boolean isInGame() {
        return mode == GameMode.BED_WARS || mode == GameMode.MURDER_MYSTERY;
    }

    public boolean isGuiOpen() {
        return mc.field_71462_r != null;
    }

    /** 在世界里打开了界面 */
    public boolean isPaused() {
        // Unlike isGuiOpen, this also requires mc.field_71441_e to be non-null.
        return mc.field_71462_r != null && mc.field_71441_e != null;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.START) {
            return;
        }
        mode = readMode();
        ScorePlayerTeam team = mc.field_71441_e.func_96441_U().func_96509_i(mc.field_71439_g.func_70005_c_());
        if (team != null) {
            for (String name : team.func_96670_d()) {
                // The player's own name is excluded, so teammateNames holds only the other
                // members.
                if (!name.equals(mc.field_71439_g.func_70005_c_())) {
                    teammateNames.add(name);
                }
            }
        }
        // For example, ticks 20, 40 and 60 each start a search, until one returns a position.
        if (mode == GameMode.BED_WARS && targetPos == null && counter.getTick() % 20 == 0) {
            targetPos = findBed();
        }
    }

    private GameMode readMode() {
        ScoreObjective sidebar = mc.field_71441_e.func_96441_U().func_96539_a(1);
        // Formatting codes are stripped and the title upper-cased, so the contains checks ignore
        // colour and case; a missing sidebar objective falls through to DEFAULT.
        String title = sidebar == null ? "" : EnumChatFormatting.func_110646_a(sidebar.func_96678_d()).toUpperCase();
        if (title.contains("BED WARS")) {
            return GameMode.BED_WARS;
        }
        if (title.contains("MURDER MYSTERY")) {
            return GameMode.MURDER_MYSTERY;
        }
        return GameMode.DEFAULT;
    }

    /** 离玩家最近的床 */
    private BlockPos findBed() {
        BlockPos centre = mc.field_71439_g.func_180425_c();
        BlockPos nearest = null;
        // The box spans -16 to +16 on each axis, 33 blocks per side, so a search checks up to
        // 35,937 positions; because the comparison is strict, the first of equally near beds is
        // kept.
        for (BlockPos pos : BlockPos.func_177980_a(centre.func_177982_a(-BED_RANGE, -BED_RANGE, -BED_RANGE), centre.func_177982_a(BED_RANGE, BED_RANGE, BED_RANGE))) {
            if (mc.field_71441_e.func_180495_p(pos).func_177230_c() == Blocks.field_150324_C
                    && (nearest == null || pos.func_177951_i(centre) < nearest.func_177951_i(centre))) {
                nearest = pos;
            }
        }
        return nearest;
    }

    /** 最后执行: 按游戏开关的处理器 (比如盔甲架列表) 卸载世界时还能看到当前的游戏 */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onWorldUnload(WorldEvent.Unload event) {
        mode = GameMode.NONE;
        // The sets are cleared in place because they are final and other handlers hold no separate
        // copies.
        teammateNames.clear();
        warnedNames.clear();
        trackedEntities.clear();
        targetPos = null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    protected void tick() {
    }
}
