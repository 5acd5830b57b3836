package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.init.Items;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5febu6377u952e.KeyBindings;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintMessage;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintType;

public class InventoryTickHandler extends BaseEventHandler {
    private boolean wasPressed = false;
    private boolean hasItem = false;
    public static boolean debugFlag, flagC, flagD, unusedFlag;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (KeyBindings.activateKey.func_151470_d() && !ModContext.getContext().state.isGuiOpen()) {
            search: {
                if (mc.field_71439_g.field_71071_by.field_70462_a[2] != null
                        && !mc.field_71439_g.field_71071_by.field_70462_a[2].func_77973_b()
                        .equals(Items.field_151100_aR)) {
                    if (ModContext.getContext().state.counter.getTick()
                            % (2 + ModContext.getContext().random.nextInt(3)) == 0) {
                        int attempts = 0;
                        // start searching at the hotbar slot after the current one, wrapping within slots 1..4
                        int slot;
                        if (mc.field_71439_g.field_71071_by.field_70461_c + 1 >= 5) {
                            slot = 1;
                            if (flagC) {
                                throw null;
                            }
                        } else {
                            slot = mc.field_71439_g.field_71071_by.field_70461_c + 1;
                        }
                        // alternate between switching slot and using the held item
                        boolean toggled;
                        if (!hasItem) {
                            toggled = true;
                            if (flagC) {
                                throw null;
                            }
                        } else {
                            toggled = false;
                        }
                        this.hasItem = toggled;
                        if (this.hasItem) {
                            do {
                                if (mc.field_71439_g.field_71071_by.field_70462_a[slot] != null
                                        && !mc.field_71439_g.field_71071_by.field_70462_a[slot].func_77973_b()
                                        .equals(Items.field_151100_aR)
                                        && (slot > 0
                                        && slot < 5
                                        && slot != mc.field_71439_g.field_71071_by.field_70461_c
                                        && (mc.field_71439_g.field_71071_by.field_70462_a[slot].func_77952_i() == 0
                                        || mc.field_71439_g.field_71071_by.field_70462_a[slot].func_77958_k()
                                        - mc.field_71439_g.field_71071_by.field_70462_a[slot].func_77952_i() == 1)
                                        || attempts++ >= 10)) {
                                    mc.field_71439_g.field_71071_by.field_70461_c = slot;
                                    if (flagC) {
                                        throw null;
                                    }
                                    break search;
                                }
                                int next;
                                if (slot + 1 >= 5) {
                                    next = 1;
                                    if (flagC) {
                                        throw null;
                                    }
                                } else {
                                    next = slot + 1;
                                }
                                slot = next;
                            } while (!flagC);
                            throw null;
                        }
                        mc.field_71442_b.func_78769_a(mc.field_71439_g, mc.field_71441_e,
                                mc.field_71439_g.func_70694_bm());
                    }
                } else if (!this.wasPressed) {
                    HintMessage.show(StringDecoder.decrypt(""), HintType.WARNING, 3570, true);
                    mc.field_71456_v.func_146158_b()
                            .func_146227_a(new ChatComponentText(StringDecoder.decrypt("")));
                    if (flagC) {
                        throw null;
                    }
                }
            }
            this.wasPressed = true;
            if (flagC) {
                throw null;
            }
        } else if (this.wasPressed) {
            KeyBinding.func_74510_a(mc.field_71474_y.field_74313_G.func_151463_i(), false);
            this.wasPressed = false;
        }
    }

    @Override
    public boolean isEnabled() {
        if (ModContext.getContext().state.getMode() == GameMode.DEFAULT) {
            if (flagD) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void tick() {
    }
}
