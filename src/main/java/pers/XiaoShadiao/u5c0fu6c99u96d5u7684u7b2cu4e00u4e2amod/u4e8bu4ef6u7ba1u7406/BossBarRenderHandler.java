/*
 * Replaces the vanilla boss health overlay with a stacked list of custom bars while the boss bar
 * config value is 1. At the start of each client tick, every wither and dragon in the world's
 * entity list is registered through BossInfo.track. On each overlay render, entries of the shared
 * BossInfo.bossInfos map are pruned, re-tracked, animated and drawn one row each. Any throwable
 * during drawing is caught and can be shown as a hint.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.BossInfo;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ChatLog;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.idk.DrawHelper;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintMessage;

public class BossBarRenderHandler extends BaseEventHandler{
	@Override
	protected void tick() {
		// 跟踪世界里的凋灵和末影龙
		for (Entity entity : new ArrayList<Entity>(mc.field_71441_e.field_72996_f)) {
			if (entity instanceof EntityWither || entity instanceof EntityDragon) {
				BossInfo.track((EntityLivingBase) entity);
			}
		}
	}
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		// Only the START phase is handled, so tracking runs once per tick instead of twice.
		if (event.phase == TickEvent.Phase.START) {
			tick();
		}
	}
	@Override
	public boolean isEnabled() {
		return Configu7ba1u7406.getBossBar() == 1;
	}
	@SubscribeEvent
	public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
		ChatLog tracer = new ChatLog();
		tracer.setHeader(StringDecoder.decrypt(""));
		tracer.add(Integer.valueOf(1));
		try {
			if (event.type == RenderGameOverlayEvent.ElementType.BOSSHEALTH && Configu7ba1u7406.getBossBar() == 1) {
				// Cancelling stops the vanilla boss bar from drawing under the custom bars.
				event.setCanceled(true);

				int index = 0;

				Iterator<Map.Entry<EntityLivingBase, BossInfo>> iterator = BossInfo.bossInfos.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<EntityLivingBase, BossInfo> entry = iterator.next();
					// Entries whose countdown is used up are dropped. Wither and dragon entries
					// are also dropped once their entity is flagged or has left the world list.
					// Removal goes through the iterator so the map can change mid-loop.
					if (entry.getValue().countdown<=0||((entry.getKey().field_70128_L||!mc.field_71441_e.field_72996_f.contains(entry.getKey()))&&((entry.getKey() instanceof EntityWither)||(entry.getKey() instanceof EntityDragon)))) {
						iterator.remove();
						continue;
					}
					BossInfo.track(entry.getKey(),entry.getKey() instanceof EntityWither||entry.getKey() instanceof EntityDragon);

					BossInfo info = entry.getValue();

					// 渲染Boss血条
					ScaledResolution res = new ScaledResolution(mc);
					// Centres the 182-pixel bar; for a scaled width of 320, x = 160 - 91 = 69.
					int x = res.func_78326_a()/2-182/2;
					int y = index;

					// Entries that are not refreshed count down here once per frame until the
					// prune above removes them.
					info.countdown--;

					// The yellow trail shrinks by 0.0018 per frame toward lastProgress, so 0.5
					// falling to 0.4 takes about 56 frames; the clamps below snap it up if
					// lastProgress rises.
					if (info.progress > info.lastProgress) {
						info.progress = (float) (info.progress - 0.0018);
					}

					if (info.progress < 0F) {
						info.progress = 0F;
					}

					if (info.progress < info.lastProgress) {
						info.progress = info.lastProgress;
					}

					int w = 182;

					// Rows are spaced at font height plus 8; with height 9 they sit at 0, 17 and
					// 34.
					float yy = y * (mc.field_71466_p.field_78288_b + 8);
					index++;

					// Rows beyond the display limit still count down and take part in pruning;
					// they are just not drawn.
					if(y>=Configu7ba1u7406.getBossBarDisplayLimit()) {
						continue;
					}

					String healthText = StringDecoder.decrypt("");
					if (Configu7ba1u7406.getBossBarShowHealth()==1&&!info.displayName.contains(StringDecoder.decrypt(""))&&!entry.getKey().func_82150_aj()) {
						healthText = StringDecoder.decrypt("")+ModContext.getContext().format(info.health) + StringDecoder.decrypt("");
					}

					String health = info.displayName + healthText;

					// Only the name's width is used for centring, so the health text runs to the
					// right of centre.
					mc.field_71466_p.func_175063_a(health, res.func_78326_a()/2-mc.field_71466_p.func_78256_a(info.displayName)/2, 2 + yy, 0xffffff);
					// Layers are a dark track, the yellow trail to progress, then red to
					// lastProgress on top; the half-pixel inner rects soften the ends.
					DrawHelper.drawRect(x, 12 + yy, x + w, 14 + yy, 71, 50, 71, 255);
					DrawHelper.drawRect(x-0.5f, 12.5f + yy, x + w+0.5f, 13.5f + yy, 91, 50, 71, 255);
					DrawHelper.drawRect(x, 12 + yy, x + w * info.progress, 14 + yy, 207, 202, 17, 255);
					DrawHelper.drawRect(x-(info.progress == 0?0:0.5f), 12.5f + yy, x + w * info.progress+(info.progress == 1?0.5f:0), 13.5f + yy, 207, 202, 17, 255);
					DrawHelper.drawRect(x, 12 + yy, x + w * info.lastProgress, 14 + yy, 239, 42, 37, 255);
					DrawHelper.drawRect(x-(info.lastProgress == 0?0:0.5f), 12.5f + yy, x + w * info.lastProgress+(info.lastProgress == 1?0.5f:0), 13.5f + yy, 239, 42, 37, 255);
				}
			}
		}catch(Throwable e) {
			// The hint is shown only when the error-message setting is 1.
			if(Configu7ba1u7406.getPrintErrorMessageOnNTF()==1)HintMessage.show(e);
		}
		// The second marker is added even after a caught error, so every render flushes both
		// entries.
		tracer.add(Integer.valueOf(2));
		tracer.flush();
	}
}
