/*
 * Collects clues from incoming client chat into sticky boolean flags and, on each client tick,
 * starts an automatic chat thread once a combination of those flags holds. When the play config is
 * 1 it also starts an automatic game. Both handlers share every field, so flags raised by separate
 * messages can combine. Chat handling only turns flags on, except playerDead, which it recomputes
 * on every message. Only resetFlags clears them, called either when the action fires or after a
 * 120-tick window runs out.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.util.ArrayList;

import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.commons.lang3.StringUtils;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

/**
 * 聊天事件处理器实现。
 * 监听客户端的聊天信息和 tick，并在标志位组合满足时交给 AutoChatThread 和 AutoGameStarter 处理。
 */
public class ChatEventHandler extends BaseEventHandler {
	/**
	 * Counts ticks while any of flags A to E, G, H or the skip flag is set; chatFlagF, playerDead
	 * and trimmedMatch do not keep it running.
	 */
	private int tickCounter = 0;  // Tick计数器
	private boolean chatFlagA;
	private boolean chatFlagB;
	private boolean chatFlagC;
	private boolean playerDead;             // 标记玩家死亡状态
	private boolean chatFlagD;
	private boolean chatFlagE;
	private boolean chatFlagF;
	private boolean chatFlagG;
	private boolean chatFlagH;
	private boolean trimmedMatch;
	/**
	 * While true, the trigger in onClientTick cannot fire; it also keeps the tick counter running,
	 * so the 120-tick timeout is what clears it.
	 */
	private boolean skipCheck;  // 是否跳过检查的标记

	/**
	 * 是否启用自动聊天，依据配置判断。
	 */
	@Override
	public boolean isEnabled() {
		// Only the exact config value 1 counts as enabled; any other value disables it.
		return Configu7ba1u7406.getAutogg() == 1;
	}

	/**
	 * 客户端 tick 事件处理。
	 * 在每个 tick 中检查聊天 flag 的组合，决定是否触发自动行为。
	 */
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		// 只有在某个flag被设置或跳过检查状态生效时才进行计数，否则计数清零
		if (chatFlagA || chatFlagB || chatFlagC || chatFlagD || chatFlagE || chatFlagG || chatFlagH || isSkipCheck()) {
			tickCounter++;  // 开始计数tick

			// At the game's usual 20 ticks per second, 120 ticks is about six seconds for partial
			// clues to combine before they are dropped.
			if (tickCounter >= 120) {  // 达到一定时间
				resetFlags(); // 重置所有标志位
				tickCounter = 0;  // 重置计数器
			}
		} else if (tickCounter != 0) {
			// Zeroing here means a later window starts fresh rather than from a leftover partial
			// count.
			tickCounter = 0;
		}

		// Because && binds tighter than ||, this fires when F is set, or when (A, B and C, or H
		// with E or A, or G) meets playerDead, D or trimmedMatch; for example H, A and
		// trimmedMatch all true fires. Either way, skipCheck blocks it.
		if ((((chatFlagA&&chatFlagB&&chatFlagC)||(chatFlagH&&(chatFlagE||chatFlagA))||chatFlagG) && (playerDead||chatFlagD||trimmedMatch) || chatFlagF) && !isSkipCheck()) {
			// 发送消息并重置标志位
			resetFlags();
			// Flags were cleared just above, so the condition is false on the next tick and each
			// trigger starts the thread only once.
			pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.AutoChatThread.startNew(); // 重开
			// The game starter runs only when the autoPlay config is 1, and always after the chat
			// thread has started.
			if(Configu7ba1u7406.getAutoPlay() == 1)
			pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.u81eau52a8u5f00u6e38u620f.AutoGameStarter.start();
		}
	}

	/**
	 * 客户端聊天接收事件。
	 * 根据各种正则/包含/短命令的规则判定应设置的标志位。
	 */
	@SubscribeEvent
	public void onChatReceived(ClientChatReceivedEvent event) throws Exception {
		// Every rule below tests this plain-text form of the received message.
		String message = event.message.func_150260_c();  // 获取聊天消息内容

		// 获取所有在线玩家的名字
		ArrayList<String> onlinePlayerNames = new ArrayList<>();
		ModContext.getContext().getOnlinePlayers().forEach(player -> onlinePlayerNames.add(player.func_70005_c_()));
		// StringUtils.join with no separator runs the names together, so "Alex" and "Steve" give
		// "AlexSteve". That string is spliced into one of chatFlagD's patterns.
		String allPlayerNames = StringUtils.join(onlinePlayerNames.toArray(new String[0]));  // 拼接所有玩家名字


		// Once true, skipCheck stays true until resetFlags; until then it follows whether this
		// message matches a pattern.
		setSkipCheck(skipCheck ? skipCheck : message.matches(StringDecoder.decrypt("")));

		// Each flag ORs with its old value, so it stays set. The first matchCount must return -1,
		// and since && binds tighter than ||, this guard gates the whole group of alternatives
		// that follows.
		chatFlagA = chatFlagA || ModContext.getContext().matchCount(message,StringDecoder.decrypt("")) == -1 && 
				(ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) != -1 || ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) != -1 || ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) != -1 || ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) != -1 || message.trim().matches(StringDecoder.decrypt("")));
		chatFlagB = chatFlagB || ModContext.getContext().matchCount(message,StringDecoder.decrypt("")) == -1 &&
				(ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) != -1 ||
				ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) != -1 ||
				ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) != -1 || message.trim().matches(StringDecoder.decrypt("")));
		chatFlagC = chatFlagC || ModContext.getContext().matchCount(message,StringDecoder.decrypt("")) == -1 &&
				(ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) != -1 ||
				ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) != -1 ||
				ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) != -1 || message.trim().matches(StringDecoder.decrypt("")));
		// Besides text tests, D is also set when the player field is null or its func_110143_aJ
		// value is at least 20.0. The null check comes first, so short-circuiting avoids calling a
		// method on null.
		chatFlagD = chatFlagD || ModContext.getContext().matchCount(message,StringDecoder.decrypt("")) == -1 &&
				(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")).matches(StringDecoder.decrypt(""))
						|| message.toString().toLowerCase().matches(StringDecoder.decrypt(""))
						|| message.matches(StringDecoder.decrypt("")+allPlayerNames+StringDecoder.decrypt("")+allPlayerNames+StringDecoder.decrypt(""))
						|| ModContext.mc.field_71439_g == null|| ModContext.mc.field_71439_g.func_110143_aJ()>=20.0F
						|| ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) != -1
						|| message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")).equals(StringDecoder.decrypt("")));
		chatFlagE = chatFlagE || ModContext.getContext().matchCount(message,StringDecoder.decrypt("")) == -1 && message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")).matches(StringDecoder.decrypt(""));
		// F requires that the replacement actually changed the message before its pattern is
		// tested on the replaced text.
		chatFlagF = chatFlagF || ModContext.getContext().matchCount(message,StringDecoder.decrypt("")) == -1 && !message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")).equals(message) && message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")).matches(StringDecoder.decrypt(""));
		chatFlagG = chatFlagG || ModContext.getContext().matchCount(message,StringDecoder.decrypt("")) == -1 && message.matches(StringDecoder.decrypt(""));
		// By De Morgan, H is set if the message matches, either matchCount is not -1, or the
		// trimmed text starts with the prefix. Unlike the others, H has no leading guard.
		chatFlagH = chatFlagH || !(!message.matches(StringDecoder.decrypt("")) && ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) == -1 && ModContext.getContext().matchCount(message.replace(StringDecoder.decrypt(""),StringDecoder.decrypt("")),StringDecoder.decrypt("")) == -1 && !message.trim().startsWith(StringDecoder.decrypt("")));
		trimmedMatch=trimmedMatch||message.trim().matches(StringDecoder.decrypt(""));
		// Unlike the sticky flags, this is overwritten on every message and is false whenever the
		// player field is null.
		playerDead = ModContext.mc.field_71439_g != null && ModContext.mc.field_71439_g.field_70128_L;  // 检查玩家是否死亡
	}

	/**
	 * 重置所有 chat 标志位到初始值。
	 */
	public void resetFlags() {
		chatFlagA = false;
		chatFlagB = false;
		chatFlagC = false;
		playerDead = false;
		chatFlagD = false;
		chatFlagE = false;
		chatFlagF = false;
		chatFlagG = false;
		chatFlagH = false;
		trimmedMatch = false;
		// Goes through the setter so skipCheck is cleared the same way as the other flags.
		setSkipCheck(false);  // 重置跳过检查标记
	}

	/**
	 * 启动处理器，空实现。
	 */
	@Override
	protected void tick() {

	}

	/**
	 * 返回是否跳过检查的标记。
	 */
	public boolean isSkipCheck() {
		return skipCheck;
	}

	/**
	 * 设置是否跳过检查。
	 * @param skipCheck 是否跳过
	 */
	public void setSkipCheck(boolean skipCheck) {
		this.skipCheck = skipCheck;
	}
}
