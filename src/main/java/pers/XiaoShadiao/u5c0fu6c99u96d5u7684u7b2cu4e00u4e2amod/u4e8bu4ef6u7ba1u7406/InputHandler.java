/*
 * Each client tick while the anti-AFK config value is 1, it first releases five keys. Then, with
 * no screen open, it presses one of four keys chosen by State.counter and also presses jump on
 * some ticks. With a screen open it calls func_71053_j on the player instead. Because the choice
 * reads ModContext's state.counter, TimerHandler must already have set that counter.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

public class InputHandler extends BaseEventHandler {
    public static boolean integrityFlag;
    public static boolean tamperFlag;
    public static boolean traceFlag;
    public static boolean debugFlag;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Release the movement and jump keys before pressing new ones
        KeyBinding.func_74510_a(mc.field_71474_y.field_74351_w.func_151463_i(), false);
        KeyBinding.func_74510_a(mc.field_71474_y.field_74370_x.func_151463_i(), false);
        KeyBinding.func_74510_a(mc.field_71474_y.field_74366_z.func_151463_i(), false);
        KeyBinding.func_74510_a(mc.field_71474_y.field_74368_y.func_151463_i(), false);
        KeyBinding.func_74510_a(mc.field_71474_y.field_74314_A.func_151463_i(), false);
        // Because every key is released first, at most one of the four is down per tick, plus
        // jump.
        if (!ModContext.getContext().state.isGuiOpen()) {
            // Hold one direction chosen by the counter, and jump on every third value
            switch (ModContext.getContext().state.counter.getTick() % 4) {
                case 0: {
                    KeyBinding.func_74510_a(mc.field_71474_y.field_74351_w.func_151463_i(), true);
                    if (!tamperFlag) break;
                    throw null;
                }
                case 1: {
                    KeyBinding.func_74510_a(mc.field_71474_y.field_74370_x.func_151463_i(), true);
                    if (!tamperFlag) break;
                    throw null;
                }
                case 2: {
                    KeyBinding.func_74510_a(mc.field_71474_y.field_74368_y.func_151463_i(), true);
                    if (!tamperFlag) break;
                    throw null;
                }
                case 3: {
                    KeyBinding.func_74510_a(mc.field_71474_y.field_74366_z.func_151463_i(), true);
                    break;
                }
            }
            if (ModContext.getContext().state.counter.getTick() % 3 == 0) {
                KeyBinding.func_74510_a(mc.field_71474_y.field_74314_A.func_151463_i(), true);
                if (tamperFlag) throw null;
            }
        } else {
            // This runs on every tick that mc.field_71462_r is not null.
            mc.field_71439_g.func_71053_j();
        }
    }

    @Override
    protected void tick() {

    }

    @Override
    public boolean isEnabled() {
        // Enabled only when getAntiAFK returns exactly 1.
        if (Configu7ba1u7406.getAntiAFK() == 1) {
            if (traceFlag) throw null;
            return true;
        }
        return false;
    }
}
