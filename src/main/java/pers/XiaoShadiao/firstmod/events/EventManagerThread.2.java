package pers.XiaoShadiao.firstmod.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pers.XiaoShadiao.firstmod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.firstmod.u9b3c.u63d0u793au6d88u606f.Hints;
import pers.XiaoShadiao.firstmod.util.StringDecoder;
import pers.XiaoShadiao.firstmod.util.ModContext;
import pers.XiaoShadiao.firstmod.util.idk.BoxRenderer;

public class EventManagerThread extends BaseEventHandler {

    private boolean fadingOut;
    private int alpha;

    private Map<EntityOtherPlayerMP, HighlightColor> highlighted = new HashMap<EntityOtherPlayerMP, HighlightColor>();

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
        if (this.fadingOut && (this.alpha += ALPHA_STEP) >= MAX_ALPHA) {
            this.fadingOut = false;
        } else if (!this.fadingOut && (this.alpha -= ALPHA_STEP) <= MIN_ALPHA) {
            this.fadingOut = true;
        }

        List<EntityOtherPlayerMP> toRemove = new ArrayList<>(highlighted.keySet());
        for (EntityOtherPlayerMP player : toRemove) {
            if (player.field_70128_L || !mc.field_71441_e.field_73010_i.contains(player)) {
                highlighted.remove(player);
                continue;
            }

            AxisAlignedBB box = player.func_174813_aQ();
            HighlightColor color = highlighted.get(player);

            BoxRenderer.draw(new AxisAlignedBB(
                    box.field_72340_a - mc.func_175598_ae().field_78730_l,
                    box.field_72338_b - mc.func_175598_ae().field_78731_m,
                    box.field_72339_c - mc.func_175598_ae().field_78728_n,
                    box.field_72336_d - mc.func_175598_ae().field_78730_l,
                    box.field_72337_e - mc.func_175598_ae().field_78731_m,
                    box.field_72334_f - mc.func_175598_ae().field_78728_n
            ),
                    color.red, color.green, color.blue,
                    (float) Math.min(this.alpha, 255) / 255.0F, color.filled, color.visible);
        }
    }

    @Override
    public void refreshHighlights() {
        if (isRunning()) {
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
            for (EntityOtherPlayerMP p : ModContext.getWorldHelper().getEntities(300, EntityOtherPlayerMP.class)) {
                if ((!p.field_70128_L && !p.func_82150_aj() && !p.func_175149_v()) || allNames.contains(p.func_70005_c_().toLowerCase())) {
                    if (colors.keySet().contains(p.func_70005_c_().toLowerCase())) {
                        highlighted.put(p, new HighlightColor((float)((int[])colors.get(p.func_70005_c_().toLowerCase()))[0] / 255.0F, (float)((int[])colors.get(p.func_70005_c_().toLowerCase()))[1] / 255.0F, (float)((int[])colors.get(p.func_70005_c_().toLowerCase()))[2] / 255.0F, markedNames.contains(p.func_70005_c_().toLowerCase()), false));
                    } else if (colors.get(StringDecoder.decrypt("s\ua7ea\ua4b9")) != null
                            && ((!p.field_70128_L && !p.func_82150_aj() && !p.func_175149_v()) || allNames.contains(StringDecoder.decrypt("s\ua7ea\ua4b9")))) {
                        highlighted.put(p, new HighlightColor((float)((int[])colors.get(StringDecoder.decrypt("s\ua7ea\ua4b9")))[0] / 255.0F, (float)((int[])colors.get(StringDecoder.decrypt("s\ua7ea\ua4b9")))[1] / 255.0F, (float)((int[])colors.get(StringDecoder.decrypt("s\ua7ea\ua4b9")))[2] / 255.0F, markedNames.contains(StringDecoder.decrypt("s\ua7ea\ua4b9")), false));
                    } else if (ModContext.getSettings().getNames().keySet().contains(p.func_70005_c_())) {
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
                if (isRunning()) {
                    refreshHighlights();
                }
            } catch (Exception e) {
                Hints.show(e);
            }
        }
    }

}
