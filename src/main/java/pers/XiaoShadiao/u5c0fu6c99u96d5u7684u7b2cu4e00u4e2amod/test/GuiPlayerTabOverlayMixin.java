/*
 * Intercepts the tab list's player-name lookup when the ClientNickname1 switch is 1 and returns
 * its own text with the session name replaced by the configured nickname. Players with a display
 * name get that name's formatted text unchanged. Players without one get the team-formatted
 * profile name with each pattern match rewritten. When the switch is off, the vanilla method runs.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.gui.GuiPlayerTabOverlay;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.scoreboard.ScorePlayerTeam;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ChatLog;

@Mixin(GuiPlayerTabOverlay.class)
public class GuiPlayerTabOverlayMixin {
	@Inject(
			at = @At("HEAD"),
			method = "func_175243_a",
			remap = false,
			cancellable = true//加入cancellable可以阻止代码继续运行
			)
	public void getPlayerName(NetworkPlayerInfo info, CallbackInfoReturnable<String> returnable) {
		ChatLog tracer = new ChatLog();

		tracer.add(StringDecoder.decode("") + this);

		tracer.add(1);

		if (Configu7ba1u7406.getClientNickname1() == 1) {
			if (info.func_178854_k() == null) {//如果显示名为空
				// Wraps the profile name in its team's prefix and suffix.
				String s = ScorePlayerTeam.func_96667_a(info.func_178850_i(), info.func_178845_a().getName());

				Matcher m = Pattern.compile(StringDecoder.decode("") + ModContext.mc.func_110432_I().func_111285_a()).matcher(s);
				while (m.find()) {
					// Group 1 of each match supplies text appended after the nickname, with a
					// fixed fallback when that group took no part in the match.
					String s2 = m.group(1) == null ? StringDecoder.decode("") : m.group(1);

                    // Replaces every occurrence of the matched text in s at once, so duplicate
                    // matches are all rewritten on the first pass.
                    s = s.replace(m.group(), m.group().replace(ModContext.mc.func_110432_I().func_111285_a(),
							getNickname().replace(StringDecoder.decode(""), StringDecoder.decode("")) + s2));

				}
				returnable.setReturnValue(s);//返回替换昵称后的名字

			} else
				returnable.setReturnValue(info.func_178854_k().func_150254_d());

		}

		tracer.add(2);

		tracer.flush();
	}

	/**
	 * Same conversion as the chat mixin: each matched code is read as base 16 and becomes a single
	 * char.
	 */
	private String getNickname() {
		String s = Configu7ba1u7406.getClientNickname();

		Matcher m = Pattern.compile(StringDecoder.decode("")).matcher(s);
		while (m.find()) {
			String s2 = m.group();
			s = s.replace(s2, String.valueOf((char) (Integer.parseInt(s2.replace(StringDecoder.decode(""), StringDecoder.decode("")), 16))));
		}
		return s;
	}
}
