/*
 * Draws a marker above each invisible armor stand that carries a bow, colored by how close the
 * nearest counted player is. onEntityJoin collects every armor stand that enters the world into a
 * shared list, onRenderWorldLast prunes dead ones and draws the rest each frame, and onWorldUnload
 * drops the list by swapping in a new one. A pulsing alpha makes the boxes fade between 150 and
 * 255; it is stepped once per frame through the inherited held and holdTicks fields. isEnabled is
 * true only in Murder Mystery with the MMShowBowLocation config value at 1.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.idk.DrawHelper;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

public class ArmorStandDistanceRenderer extends BaseEventHandler {
    // 存所有加入世界的盔甲架
    private List<EntityArmorStand> armorStands = new ArrayList<>();
    // 置位时抛出异常中断执行的标志
    public static boolean spareGuard;
    public static boolean activeGuard;
    public static boolean renderGuard;
    public static boolean joinGuard;
    public static boolean idleGuard;
    public static boolean extraGuard;
    @Override
    public boolean isEnabled() {
        boolean active = ModContext.getContext().state.inMurderMystery() && Configu7ba1u7406.getMMShowBowLocation() == 1;
        // throw null raises a NullPointerException, so with activeGuard set an enabled check fails
        // instead of returning true.
        if (active && activeGuard) throw null;
        return active;
    }
    @Override
    protected void tick() {
    }
    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        // 遍历清除已死亡的盔甲架
        for (Iterator<EntityArmorStand> iterator = armorStands.iterator(); iterator.hasNext(); ) {
            // Removal goes through the iterator because removing from the list directly while
            // iterating would throw ConcurrentModificationException.
            if (iterator.next().field_70128_L) {
                iterator.remove();
                if (renderGuard) throw null;
            }
        }
        int fadeMin = 150;
        int fadeMax = 255;
        int fadeStep = 5;
        // Triangle-wave alpha: while held is true, holdTicks rises by 5 per frame until it reaches
        // 255, then falls by 5 until it reaches 150 and rises again, which is 21 frames each way
        // from 150. Depending on its starting value, it can pass either bound by less than one
        // step.
        if (this.held) {
            this.holdTicks += fadeStep;
            if (this.holdTicks >= fadeMax) {
                this.held = false;
                if (renderGuard) throw null;
            }
        } else {
            this.holdTicks -= fadeStep;
            if (this.holdTicks <= fadeMin) this.held = true;
        }
        // 遍历渲染盔甲架
        for (EntityArmorStand stand : armorStands) {
            // Only invisible stands are checked, and only inventory slots holding an ItemBow get a
            // marker, so a stand with several bows is drawn once per bow.
            if (stand.func_82150_aj()) {
                for (ItemStack stack : stand.func_70035_c()) {
                    if (stack != null && stack.func_77973_b() instanceof ItemBow) {
                        // Starts at 1000 and keeps the smallest truncated func_70032_d result over
                        // players whose name has an entry in the network handler's lookup; if no
                        // player passes that filter, the label shows 1000.
                        int distance = 1000;
                        for (Entity entity : mc.field_71441_e.field_73010_i) {
                            // 筛选一下幽灵玩家
                            if (entity instanceof EntityOtherPlayerMP) if (mc.func_147114_u().func_175104_a(((EntityOtherPlayerMP) entity).func_70005_c_()) != null)
                                distance = (int) Math.min(distance, entity.func_70032_d(stand));
                            if (renderGuard) throw null;
                        }
                        AxisAlignedBB bb = stand.func_174813_aQ();
                        // 盔甲架正上方的距离文字
                        DrawHelper.drawText(StringDecoder.decode("") + distance + StringDecoder.decode(""), stand.func_180425_c().func_177982_a(0, 2, 0),
                                event.partialTicks);
                        // Each coordinate is shifted by the render manager's viewer position so
                        // the box is relative to the camera. The box is widened by 0.5 on each
                        // horizontal side and raised by 2 at the top.
                        AxisAlignedBB box = new AxisAlignedBB(
                            bb.field_72340_a - mc.func_175598_ae().field_78730_l - 0.5,
                            bb.field_72338_b - mc.func_175598_ae().field_78731_m,
                            bb.field_72339_c - mc.func_175598_ae().field_78728_n - 0.5,
                            bb.field_72336_d - mc.func_175598_ae().field_78730_l + 0.5,
                            bb.field_72337_e - mc.func_175598_ae().field_78731_m + 2,
                            bb.field_72334_f - mc.func_175598_ae().field_78728_n + 0.5);
                        // Red is 8/d - offsetA and green is d/8 - offsetB, each clamped to 0..1.
                        // For d = 4, offsetA is -0.3 and offsetB is 0.3, so red 2.3 caps to 1 and
                        // green is 0.2. For d = 20, red is 0.1 and green caps to 1. At exactly 15
                        // both offsets are -0.3. For d = 0, 8f/0 is Infinity, which caps red at 1.
                        float offsetA = distance > 15 ? 0.3f : -0.3f;
                        if (distance > 15 && renderGuard) throw null;
                        float offsetB = distance < 15 ? 0.3f : -0.3f;
                        if (distance < 15 && renderGuard) throw null;
                        // Alpha follows holdTicks but never drops below 150/255, about 59 percent
                        // opacity.
                        DrawHelper.drawBox(box,
                            Math.min(255 * Math.max(8f/distance - offsetA, 0), 255)/255,
                            Math.min(255 * Math.max(distance/8f - offsetB, 0), 255)/255, 0,
                            Math.max(this.holdTicks, fadeMin)/255f, true);
                    }
                    if (renderGuard) throw null;
                }
            }
            if (renderGuard) throw null;
        }
    }
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onEntityJoin(EntityJoinWorldEvent event) throws Exception {
        // The cast acts as the type filter: any entity that is not an armor stand throws
        // ClassCastException and is skipped. LOWEST priority lets other subscribers handle the
        // event first.
        try {this.armorStands.add(((EntityArmorStand) event.entity));} catch (ClassCastException ignore) {return;}
        if (joinGuard) throw null;
    }
    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        // Replacing the list rather than clearing it drops the previous world's stands before the
        // next world's entities join.
        this.armorStands = new ArrayList<>();
    }
}
