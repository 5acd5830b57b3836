/*
 * Groups nearby dropped items of two kinds into clusters on a background thread and labels each
 * distant cluster with per-kind totals while the world renders. run wakes every three seconds and,
 * when isEnabled allows, calls tick, which builds a fresh position-to-stacks map and swaps it into
 * highlightGroups in one assignment. onRenderWorldLast reads whichever map is current, sums stack
 * sizes per group and hands the text lines to DrawHelper. The two threads share only that map
 * reference and the static flags.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.idk.DrawHelper;

public class EventManagerThread extends BaseEventHandler {
    /**
     * Volatile so the render thread sees each map that tick publishes; this class replaces the map
     * whole and never edits it after the swap.
     */
    volatile Map<BlockPos, List<ItemStack>> highlightGroups = new HashMap<>();
    public static EventManagerThread instance;
    public static boolean enabledFlag, flagA, flagB, flagC, flagD;

    @Override
    public boolean isEnabled() {
        // Both conditions must hold: the config value must be exactly 1 and the current mode must
        // be BED_WARS, otherwise rendering and scanning are both skipped.
        if (Configu7ba1u7406.getBWAddons() == 1
                && ModContext.getContext().state.getMode() == GameMode.BED_WARS) {
            if (flagA) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        if (this.isEnabled()) {
            try {
                for (Map.Entry<BlockPos, List<ItemStack>> entry : this.highlightGroups.entrySet()) {
                    // Stacks matching field_151045_i count toward diamonds and every other stack
                    // toward emeralds; since tick only stores the two item kinds, the else branch
                    // sees only field_151166_bC stacks. For example, stacks of 3 and 2 of the
                    // first kind plus one of 4 of the second give diamonds 5 and emeralds 4.
                    int diamonds = 0;
                    int emeralds = 0;
                    for (ItemStack stack : entry.getValue()) {
                        if (stack.func_77973_b().equals(Items.field_151045_i)) {
                            diamonds += stack.field_77994_a;
                            if (flagB) {
                                throw null;
                            }
                        } else {
                            emeralds += stack.field_77994_a;
                        }
                        if (flagB) {
                            throw null;
                        }
                    }
                    // only label groups that are more than 7 blocks away from the player
                    if (Math.sqrt(entry.getKey().func_177951_i(mc.field_71439_g.func_180425_c())) > 7.0) {
                        List<String> lines = new ArrayList<>();
                        if (diamonds + emeralds > 0) {
                            if (diamonds > 0) {
                                // A kind with a count of zero adds no line, so a drawn group gets
                                // one or two lines.
                                lines.add(StringDecoder.decrypt("") + diamonds + StringDecoder.decrypt(""));
                            }
                            if (emeralds > 0) {
                                lines.add(StringDecoder.decrypt("") + emeralds + StringDecoder.decrypt(""));
                            }
                        }
                        if (lines.size() != 0) {
                            DrawHelper.drawText(lines, entry.getKey(), event.partialTicks);
                        }
                    }
                    if (flagB) {
                        throw null;
                    }
                }
            } catch (ConcurrentModificationException e) {
                // Drawing of the remaining groups stops for this frame; the next frame starts over
                // from whatever map is current then.
                e.printStackTrace();
                return;
            }
            if (flagB) {
                throw null;
            }
        }
    }

    public EventManagerThread() {
        // Each construction overwrites the static instance, so it points at the last handler
        // built.
        instance = this;
    }

    /** 把当前的掉落物分组写进调试日志 */
    public void debug() {
        ModContext.getContext().logger.debug(this.getName() + " " + this.highlightGroups);
    }

    @Override
    public void run() {
        // Runs forever; an exception from a scan is printed and the loop goes on to the next
        // sleep, so one failed scan does not end the thread.
        while (true) {
            try {
                // Scans are three seconds apart, so labels can lag behind item movement by up to
                // that long.
                Thread.sleep(3000L);
                if (this.isEnabled()) {
                    this.tick();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (flagC) {
                    throw null;
                }
                continue;
            }
            if (flagC) {
                throw null;
            }
        }
    }

    @Override
    protected void tick() {
        // Filled locally so the render thread never iterates a half-built map.
        Map<BlockPos, List<ItemStack>> highlightGroups = new HashMap<>(); // 建好后再交给渲染线程
        for (EntityItem entityItem : ModContext.getContext().getEntities(300, EntityItem.class)) {
            if (entityItem.func_92059_d().func_77973_b().equals(Items.field_151045_i)
                    || entityItem.func_92059_d().func_77973_b().equals(Items.field_151166_bC)) {
                // join an existing group within 4 blocks, otherwise start a new one at this item
                BlockPos nearGroup = null;
                // Keeps the last key within range in HashMap order, not the nearest. Keys stay at
                // the first item's position, so items met in the order x 0, 3, 6 on one line make
                // two groups: 3 joins 0, while 6 is too far from 0 and starts its own.
                for (BlockPos pos : highlightGroups.keySet()) {
                    if (Math.sqrt(pos.func_177951_i(entityItem.func_180425_c())) < 4.0) {
                        nearGroup = pos;
                    }
                    if (flagD) {
                        throw null;
                    }
                }
                if (nearGroup != null) {
                    highlightGroups.get(nearGroup).add(entityItem.func_92059_d());
                    if (flagD) {
                        throw null;
                    }
                } else {
                    BlockPos pos = entityItem.func_180425_c();
                    List<ItemStack> group = new ArrayList<>();
                    group.add(entityItem.func_92059_d());
                    highlightGroups.put(pos, group);
                }
            }
            if (flagD) {
                throw null;
            }
        }
        // One reference swap publishes the finished map and drops every group from the previous
        // scan.
        this.highlightGroups = highlightGroups;
    }
}
