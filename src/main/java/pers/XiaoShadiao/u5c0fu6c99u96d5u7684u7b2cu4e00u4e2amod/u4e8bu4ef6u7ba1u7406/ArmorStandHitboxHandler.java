/*
 * Makes invisible armor stands non-colliding while the player holds a tool, hoe, fishing rod,
 * sword, shears or bow. run polls about once a second and, when the RemoveInvAmStHitbox config
 * value is 1, replaces the armorStands list with ModContext's getEntities(15,
 * EntityArmorStand.class) result. onClientTick walks the current list on every client tick and
 * gives each invisible stand a zero-size bounding box. The two methods share only that list
 * reference, which run swaps rather than edits.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFishingRod;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

public class ArmorStandHitboxHandler extends BaseEventHandler {
    // 空边界框，用来替换原有碰撞盒实现穿透效果
    private final AxisAlignedBB emptyBox = new AxisAlignedBB(0,0,0,0,0,0);
    // 存储查找到的盔甲架
    private List<EntityArmorStand> armorStands = new ArrayList<>();
    // 置位时抛出异常中断执行的标志
    public static boolean spareGuard;
    public static boolean tickGuard;
    public static boolean activeGuard;
    public static boolean idleGuard;
    public static boolean pollGuard;
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // 世界未加载时直接返回
        if (mc.field_71441_e == null) return;
        // Mode, config and held item are re-read on every tick, so boxes are only replaced in a
        // game mode other than NONE while one of the listed item types is held.
        try {
            // 游戏类型为 NONE、功能未开启或手上没拿工具、武器、钓竿、剪刀或弓时不处理
            if (ModContext.getContext().state.getMode() == GameMode.NONE
                || Configu7ba1u7406.getRemoveInvAmStHitbox() != 1
                || mc.field_71439_g == null || mc.field_71439_g.func_70694_bm() == null
                || !(mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemTool
                    || mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemHoe
                    || mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemFishingRod
                    || mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemSword
                    || mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemShears
                    || mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemBow))
                        return;
            for (EntityArmorStand stand : armorStands) {
                // 若隐形则替换其碰撞盒，从而关闭碰撞
                if (stand.func_82150_aj()) {
                    stand.func_174826_a(emptyBox);
                }
                if (tickGuard) throw null;
            }
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
            return;
        }
        if (tickGuard) throw null;
    }

    @Override
    public boolean isEnabled() {
        // Unlike onClientTick, this checks only the config value, so polling goes on even outside
        // a game mode.
        boolean active = Configu7ba1u7406.getRemoveInvAmStHitbox() == 1;
        if (active && activeGuard) throw null;
        return active;
    }

    @Override
    protected void tick() {
        // Replaces the list instead of adding to it, so stands missing from the latest getEntities
        // result are no longer touched.
        if (isEnabled()) this.armorStands = ModContext.getContext().getEntities(15, EntityArmorStand.class);
    }

    @Override
    public void run() {
        // Loops forever with a 1000 ms pause. Exceptions inside the try, including an interrupted
        // sleep, are printed and the loop continues, while a throw from the pollGuard check
        // outside the try ends it.
        while (true) {
            try {
                Thread.sleep(1000);
                if (isEnabled()) this.tick();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (pollGuard) throw null;
        }
    }
}
