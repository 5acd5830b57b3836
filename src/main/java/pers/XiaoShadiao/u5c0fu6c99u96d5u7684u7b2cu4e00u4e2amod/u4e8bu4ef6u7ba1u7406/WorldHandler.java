/*
 * Enabled only when the BW add-ons config value is 1 and State's mode is BED_WARS. Each client
 * tick it shows a hint when potion id 4 appears on the player. It warns about non-teammate players
 * near the recorded bed while the bed block is still there. It also steps the paths of arrows and
 * fireballs forward to flag ones closing in on the player. It reads teammates, the bed and the
 * team prefix from State and TeamNameCache, and writes newly recognised teammates, warned names
 * and tracked projectiles back into State.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.util.Iterator;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.commons.lang3.StringUtils;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintMessage;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintType;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u6587u5b57u663eu793au7c7b.TeamNameCache;

public class WorldHandler extends BaseEventHandler {
	/**
	 * Makes the potion hint show once per application; it is cleared on the first tick the effect
	 * is gone.
	 */
	private boolean warned;

	public WorldHandler(){}

	@Override
	public boolean isEnabled(){
		return Configu7ba1u7406.getBWAddons() == 1 && ModContext.getContext().state.getMode() == GameMode.BED_WARS;
	}

	@Override
	protected void tick(){
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent e) {
		// 药水 id 4: 挖掘疲劳
		if (mc.field_71439_g != null && mc.field_71439_g.func_82165_m(4)) {
			if (!warned) {
				warned = true;
				HintMessage.show(StringDecoder.decrypt(""), HintType.TAG, 5000, true);
			}
		} else if (mc.field_71439_g != null &&
				!mc.field_71439_g.func_82165_m(4) && warned) {
			warned = false;
		}

		// 本刻还没有处理过靠近床的玩家
		boolean noIntruder = true;
		for (Entity entity : mc.field_71441_e.field_72996_f) {
			if (entity instanceof EntityOtherPlayerMP) {
				// 不在白名单里且靠近床的其他玩家
				if (!ModContext.getContext().state.teammateNames.contains(entity.func_70005_c_())
						&& ModContext.getContext().state.targetPos != null
						&& entity.func_174818_b(ModContext.getContext().state.targetPos) < 11 * 11
						&& mc.field_71441_e.func_180495_p(ModContext.getContext().state.targetPos).func_177230_c().equals(Blocks.field_150324_C)
				) {
					NetworkPlayerInfo playerInfo = null;
					String playerTeamName = null;
					// The update clause resets playerInfo to null after each skipped entry, so
					// when no name ends with the entity's name playerInfo is null after the loop;
					// break keeps the matching entry.
					for(Iterator<NetworkPlayerInfo> iterator = TeamNameCache.playerInfos.iterator(); iterator
							.hasNext(); playerInfo = null) {
						playerInfo = iterator.next();
						playerTeamName = ScorePlayerTeam.func_96667_a(playerInfo.func_178850_i(),
								playerInfo.func_178845_a().getName());
						if (!playerTeamName.endsWith(entity.func_70005_c_()))
							continue;
						break;
					}

					// A team name that starts with the cached prefix marks a teammate: the name is
					// remembered in State and the entity is not warned about.
					if (playerInfo != null && playerTeamName != null
							&& TeamNameCache.prefix != null && playerTeamName
							.startsWith(TeamNameCache.prefix)) {
						ModContext.getContext().state.teammateNames.add(entity.func_70005_c_());
						continue;
					}

					// With no matching tab entry the cache is cleared and the entity is skipped
					// for this tick.
					if (playerInfo == null) {
						TeamNameCache.clearCache();
					}

					if (playerInfo == null || playerTeamName == null) {
						continue;
					}

					// Only team names containing a decoded marker go on to a warning.
					if (!playerTeamName.trim().contains(StringDecoder.decrypt(""))) {
						continue;
					}

					// warnedNames makes the hint show once per name while that player keeps
					// qualifying.
					if (!ModContext.getContext().state.warnedNames.contains(entity.func_70005_c_())) {
						HintMessage.show(
								StringDecoder.decrypt("") + playerTeamName
										+ StringDecoder.decrypt("")
								, HintType.TAG, 5000, true);
						ModContext.getContext().state.warnedNames.add(entity.func_70005_c_());
					}

					// 每刻只在第一个这样的玩家处打印一次
					if (noIntruder && ModContext.getContext().state.warnedNames.size() > 0) {
						GuiNewChat guinewchat = mc.field_71456_v.func_146158_b();
						guinewchat.func_146234_a(
								new ChatComponentText(
										StringDecoder.decrypt("")
												+ (ModContext.getContext().state.counter.getTick() % 8 < 4
												? StringDecoder.decrypt("") : StringDecoder.decrypt(""))
												+ StringDecoder.decrypt("")
												+ StringUtils.join(ModContext.getContext().state.warnedNames.toArray(new String[0]), StringDecoder.decrypt(""))
												+ StringDecoder.decrypt(""))
								, 90001
						);
					}

					noIntruder = false;
				}
			}

			// From here on the code runs for every entity, not only other players.
			double prevX = entity.field_70165_t;
			double prevZ = entity.field_70161_v;
			double newX = prevX;
			double newZ = prevZ;
			NBTTagCompound nbtTag = new NBTTagCompound();

			if (entity instanceof EntityArrow) {
				((EntityArrow) entity).func_70014_b(nbtTag);
			}

			// An arrow is ignored when a decoded NBT byte is non-zero or when the player equals
			// its field_70250_c.
			boolean ignoreArrow = (entity instanceof EntityArrow) && (nbtTag.func_74771_c(StringDecoder.decrypt("")) != 0 || mc.field_71439_g.equals(((EntityArrow) entity).field_70250_c));
			// Entities already in trackedEntities are not stepped again, so each projectile is
			// flagged once.
			if (!ModContext.getContext().state.trackedEntities.contains(entity) && !ignoreArrow && (entity instanceof EntityArrow || entity instanceof EntityFireball)) {
				// 沿运动方向预测若干步, 判断是否正在逼近玩家
				for (int i = 0; i < 50; i++) {
					prevX = newX;
					prevZ = newZ;
					newX += entity instanceof EntityFireball && Math.abs(entity.field_70159_w) < 1.0D
							? 10 * entity.field_70159_w : entity.field_70159_w;
					newZ += entity instanceof EntityFireball && Math.abs(entity.field_70179_y) < 1.0D
							? 10 * entity.field_70179_y : entity.field_70179_y;

					if (ModContext.getContext().distanceSq(newX, 0, newZ, mc.field_71439_g.field_70165_t, 0,
							mc.field_71439_g.field_70161_v) < ModContext.getContext().distanceSq(prevX, 0, prevZ,
							mc.field_71439_g.field_70165_t, 0, mc.field_71439_g.field_70161_v) &&
							ModContext.getContext().distanceSq(newX, 0, newZ, mc.field_71439_g.field_70165_t, 0,
									mc.field_71439_g.field_70161_v) < 11.4514) {
						HintMessage.show(StringDecoder.decrypt(""),
								HintType.TAG, 5000, true);
						ModContext.getContext().state.trackedEntities.add(entity);
						break;
					}
				}
			}

			// Entities whose field_70128_L is true are dropped; this sits inside the entity loop,
			// so it repeats for each entity.
			ModContext.getContext().state.trackedEntities.removeIf(entity1 -> entity1.field_70128_L);
		}

		// If no player qualified this tick, warnedNames is emptied, so a player who comes back is
		// warned again.
		if (noIntruder) {
			ModContext.getContext().state.warnedNames.clear();
		}
	}
}
