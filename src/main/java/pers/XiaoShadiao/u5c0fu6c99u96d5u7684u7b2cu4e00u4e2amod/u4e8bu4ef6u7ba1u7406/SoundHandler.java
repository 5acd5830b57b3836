/*
 * It runs while the getBlockingDeadChestHighLight value is 1 and State reports a known minigame.
 * On each client tick that mc.field_71474_y.field_74313_G is down, it checks the held item. If
 * that item is one of three mapped items, it counts the item it maps to through ModContext. At
 * exactly 50, 20 or 10 it gives one warning hint, chat line and sound. At zero or below it repeats
 * a critical hint and chat line on every fifth tick, with a sound every tenth. It also moves
 * holdTicks back and forth between 150 and 255.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintMessage;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintType;

 public  class SoundHandler extends BaseEventHandler  {
   /**
    * Stops the threshold alert from repeating every tick while the count stays at 50, 20 or 10; it
    * is cleared as soon as the count takes any other value, so the next threshold alerts again.
    */
   private boolean alerted;
 public static boolean spareFlag;
 public static  boolean checkGuard;
public static boolean tickGuard;
   public static boolean extraFlag;

 @Override
 public    boolean isEnabled(){
     if (Configu7ba1u7406.getBlockingDeadChestHighLight() == 1 && ModContext.getContext().state.isInGame()) {
         if (checkGuard)  throw new NullPointerException();
         return true;
     }
     return false;
 }
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (mc.field_71474_y.field_74313_G.func_151470_d()) {

            // 手持物品 -> 需要统计数量的物品
            Map<Item, Item> items=new HashMap<>();
            items.put(Items.field_151011_C,Items.field_151073_bk);
            items.put(Items.field_151037_a,Items.field_151032_g);
            items.put(Items.field_151047_v,Items.field_151075_bm);
            // 计数在 150 与 255 之间往返
            int minLevel = 150;
            int step = 5;
            if (held) {
                // Starting from 150 with held true, adding 5 per tick reaches 255 after 21 ticks,
                // then the value falls by 5 per tick until it is at or below 150.
                if ((holdTicks += step) >= 255) {
                    held = false;
                    if (tickGuard)  throw new NullPointerException();
                }
            } else {
                if ((holdTicks -= step) <= minLevel) {
                    held = true;
                }}
            Item item;
            // The held stack is checked for null first, and an item missing from the map gives
            // null from get, which skips the counting.
            if (mc.field_71439_g.func_70694_bm()!=null&&(item=items.get(mc.field_71439_g.func_70694_bm().func_77973_b()))!=null) {
                int count=ModContext.getContext().countItem(item);
                // For example, a count going from 51 to 50 alerts once, staying at 50 does
                // nothing, and dropping to 49 clears alerted.
                if (!alerted&&(count==50||count==20||count==10)) {
                    alerted=true;
                    HintMessage.show(StringDecoder.decrypt("")+ModContext.getContext().normalize(mc.field_71439_g.func_70694_bm().func_82833_r())+StringDecoder.decrypt("")+count+StringDecoder.decrypt(""), HintType.WARNING,4000,true);
                    mc.field_71456_v.func_146158_b().func_146234_a(new ChatComponentText(StringDecoder.decrypt("")+ModContext.getContext().normalize(mc.field_71439_g.func_70694_bm().func_82833_r())+StringDecoder.decrypt("")+count+StringDecoder.decrypt("")),1001);
                    mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147673_a(new ResourceLocation(StringDecoder.decrypt("")))); if (tickGuard)  throw new NullPointerException();
                } else if (alerted&&(count != 50) && (count != 20) && (count != 10)) {
                    alerted=false;}
                // With a count at or below zero, this fires only on ticks divisible by 5.
                if (count<=0&&ModContext.getContext().state.counter.getTick()%5==0) {
                    HintMessage.show(StringDecoder.decrypt("") +ModContext.getContext().normalize(mc.field_71439_g.func_70694_bm().func_82833_r()) +  StringDecoder.decrypt(""), HintType.CRITICAL,3000,true);
                    String prefix;
                    // Only multiples of 5 reach here, so tick/5 is exact and alternates the
                    // prefix: tick 5 gives 1 (first prefix), tick 10 gives 0 (second).
                    if (ModContext.getContext().state.counter.getTick()/5%2==1) {
                        prefix = StringDecoder.decrypt("");
                        if (tickGuard)  throw new NullPointerException();
                    } else {
                        prefix = StringDecoder.decrypt("");
                    }
                    mc.field_71456_v.func_146158_b().func_146234_a(new ChatComponentText(StringDecoder.decrypt("")+prefix+StringDecoder.decrypt("")+ModContext.getContext().normalize(mc.field_71439_g.func_70694_bm().func_82833_r())+StringDecoder.decrypt("") ),  1001);
                    // Among multiples of 5, tick % 10 is 0 or 5, so the sound plays only on every
                    // tenth tick.
                    if(ModContext.getContext().state.counter.getTick()%10<5){
                        mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147673_a(new ResourceLocation(StringDecoder.decrypt(""))));}}
            }
        }
    }


     @Override
     protected void tick() {

     }
 }
