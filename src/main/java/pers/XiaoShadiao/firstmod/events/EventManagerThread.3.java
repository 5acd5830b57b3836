package pers.XiaoShadiao.firstmod.events;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import pers.XiaoShadiao.firstmod.config.ConfigManager;
import pers.XiaoShadiao.firstmod.utils.ModContext;

public class EventManagerThread extends ModuleBase {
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
        if (!ModContext.getInstance().antiAfk.shouldCloseScreen()) {
            // Hold one direction chosen by the counter, and jump on every third value
            switch (ModContext.getInstance().antiAfk.counter.getCount() % 4) {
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
            if (ModContext.getInstance().antiAfk.counter.getCount() % 3 == 0) {
                KeyBinding.func_74510_a(mc.field_71474_y.field_74314_A.func_151463_i(), true);
                if (tamperFlag) throw null;
            }
        } else {
            mc.field_71439_g.func_71053_j();
        }
    }

    @Override
    protected void setup() {

    }

    @Override
    public boolean isEnabled() {
        if (ConfigManager.getAntiAFK() == 1) {
            if (traceFlag) throw null;
            return true;
        }
        return false;
    }
}
