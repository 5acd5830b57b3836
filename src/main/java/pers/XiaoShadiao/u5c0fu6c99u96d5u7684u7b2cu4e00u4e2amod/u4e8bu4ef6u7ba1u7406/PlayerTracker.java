package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintMessage;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.idk.DrawHelper;

public class PlayerTracker extends BaseEventHandler {

    private Map<EntityOtherPlayerMP, HighlightColor> highlighted = new ConcurrentHashMap<EntityOtherPlayerMP, HighlightColor>();

    @Override
    public boolean isEnabled() {
        return true;
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        final int MIN_ALPHA = 150;
        final int MAX_ALPHA = 255;
        final int ALPHA_STEP = 5;

        // Pulse the box alpha back and forth between MIN_ALPHA and MAX_ALPHA
        if (this.held && (this.holdTicks += ALPHA_STEP) >= MAX_ALPHA) {
            this.held = false;
        } else if (!this.held && (this.holdTicks -= ALPHA_STEP) <= MIN_ALPHA) {
            this.held = true;
        }

        List<EntityOtherPlayerMP> toRemove = new ArrayList<>(highlighted.keySet());
        for (EntityOtherPlayerMP player : toRemove) {
            if (player.field_70128_L || !mc.field_71441_e.field_73010_i.contains(player)) {
                highlighted.remove(player);
                continue;
            }

            AxisAlignedBB box = player.func_174813_aQ();
            HighlightColor color = highlighted.get(player);

            DrawHelper.drawBox(new AxisAlignedBB(
                    box.field_72340_a - mc.func_175598_ae().field_78730_l,
                    box.field_72338_b - mc.func_175598_ae().field_78731_m,
                    box.field_72339_c - mc.func_175598_ae().field_78728_n,
                    box.field_72336_d - mc.func_175598_ae().field_78730_l,
                    box.field_72337_e - mc.func_175598_ae().field_78731_m,
                    box.field_72334_f - mc.func_175598_ae().field_78728_n
            ),
                    color.red, color.green, color.blue,
                    (float) Math.min(this.holdTicks, 255) / 255.0F, color.filled, color.visible);
        }
    }

    @Override
    public void tick() {
        if (isEnabled()) {
            List<String> allNames = new ArrayList<>();
            List<String> markedNames = new ArrayList<>();
            Map<String, int[]> colors = new HashMap<>();
            for (String player : Configu7ba1u7406.getPlayerHighlightBox().split(StringDecoder.decrypt("\u001f\ua78c"))) {
                if (player.matches(StringDecoder.decrypt("I\ua7da\ua4a2\ua04c\ua94e\u7d3b\u8e14\u2441\u8b0b\u3473O\ua7fd\ua4e4\ua03d\ua956\u7d6b\u8e10\u2441\u8b0b\u3473O\ua7fd\ua4e4\ua03d\ua956\u7d6b\u8e10\u2441\u8b0b\u3473O\ua7fd\ua4e4\ua03d\ua956\u7d6b\u8e02\u2420\u8b0c\u3427#\ua7db\ua4fc\ua03b"))) {
                    String[] properties = player.split(StringDecoder.decrypt("?\ua7b8"));
                    String[] colorValues = properties[1].split(StringDecoder.decrypt("("));
                    String name = properties[0].toLowerCase();
                    colors.put(name, new int[] { Integer.parseInt(colorValues[0]), Integer.parseInt(colorValues[1]), Integer.parseInt(colorValues[2]) });
                    if (colorValues.length >= 4 && colorValues[3].equals(StringDecoder.decrypt("#"))) {
                        allNames.add(properties[0].toLowerCase());
                    }
                    if (colorValues.length >= 5 && colorValues[4].equals(StringDecoder.decrypt("#"))) {
                        markedNames.add(properties[0].toLowerCase());
                    }
                }
            }
            for (EntityOtherPlayerMP p : ModContext.getContext().getEntities(300, EntityOtherPlayerMP.class)) {
                if ((!p.field_70128_L && !p.func_82150_aj() && !p.func_175149_v()) || allNames.contains(p.func_70005_c_().toLowerCase())) {
                    if (colors.keySet().contains(p.func_70005_c_().toLowerCase())) {
                        highlighted.put(p, new HighlightColor((float)colors.get(p.func_70005_c_().toLowerCase())[0] / 255.0F, (float)colors.get(p.func_70005_c_().toLowerCase())[1] / 255.0F, (float)colors.get(p.func_70005_c_().toLowerCase())[2] / 255.0F, markedNames.contains(p.func_70005_c_().toLowerCase()), false));
                    } else if (colors.get(StringDecoder.decrypt("s\ua7ea\ua4b9")) != null
                            && ((!p.field_70128_L && !p.func_82150_aj() && !p.func_175149_v()) || allNames.contains(StringDecoder.decrypt("s\ua7ea\ua4b9")))) {
                        highlighted.put(p, new HighlightColor((float)colors.get(StringDecoder.decrypt("s\ua7ea\ua4b9"))[0] / 255.0F, (float)colors.get(StringDecoder.decrypt("s\ua7ea\ua4b9"))[1] / 255.0F, (float)colors.get(StringDecoder.decrypt("s\ua7ea\ua4b9"))[2] / 255.0F, markedNames.contains(StringDecoder.decrypt("s\ua7ea\ua4b9")), false));
                    } else if (Config.getSettings().getNames().keySet().contains(p.func_70005_c_())) {
                        highlighted.put(p, new HighlightColor(0.0F, 1.0F, 1.0F, true, true));
                    }
                }
            }
        }
    }

    public class HighlightColor {
        public final float red;
        public final float green;
        public final float blue;
        public final boolean filled;
        public final boolean visible;

        public HighlightColor(float r, float g, float b, boolean f, boolean v) {
            this.red = r;
            this.green = g;
            this.blue = b;
            this.filled = f;
            this.visible = v;
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(4000L);
                if (isEnabled()) {
                    tick();
                }
            } catch (Exception e) {
                HintMessage.show(e);
            }
        }
    }

}
