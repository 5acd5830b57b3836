/*
 * Mixin at the head of the chat component's formatted-text method. When the ClientNickname1 switch
 * is 1, it rebuilds the formatted string itself with the player's session name replaced by the
 * configured nickname, and returns that instead of running the original. The result is cached per
 * component in nickCache, so later calls return the first result without rebuilding it. ChatLog
 * records numbered progress markers and is flushed on every exit path.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.test;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.ChatComponentStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ChatLog;

@Mixin(ChatComponentStyle.class)
public class ChatComponentStyleMixin
{
	/**
	 * Added to each component instance. Once set, it is returned on every later call, even after
	 * the nickname setting changes.
	 */
	private String nickCache;
	
	@Inject(method = "func_150254_d", at = @At("HEAD"), remap = false, cancellable = true)
	public void getFormattedText(CallbackInfoReturnable<String> returnable)
	{
		ChatLog tracer = new ChatLog();
		tracer.add(StringDecoder.decrypt("") + this);
		tracer.add(Integer.valueOf(1));
		if (Configu7ba1u7406.getClientNickname1() == 1)
		{
			// A cache hit returns early but still flushes the trace first.
			if (nickCache != null)
			{
				returnable.setReturnValue(nickCache);
				tracer.flush();
				return;
			}
			IChatComponent this2 = (IChatComponent) (Object) this;
			StringBuilder stringbuilder = new StringBuilder();
			// Iterates over this component and its siblings. Each pass appends the part's
			// formatting code, then the part's text with the name replaced.
			for (Iterator iterator = this2.iterator(); iterator.hasNext();) {
				IChatComponent ichatcomponent = (IChatComponent) iterator.next();
				stringbuilder.append(ichatcomponent.func_150256_b().func_150218_j());
				tracer.add(Integer.valueOf(2));
				// Compiled again for every part. lastChar ends up holding the last match found in
				// the text built so far, and it is appended after the nickname when the part's own
				// formatting code equals a fixed value.
				Pattern pattern = Pattern.compile(StringDecoder.decrypt(""));
				Matcher matcher = pattern.matcher(stringbuilder.toString());
				String lastChar = StringDecoder.decrypt("");
				tracer.add(Integer.valueOf(3));
				while (matcher.find()) {
					tracer.add(StringDecoder.decrypt("") + matcher.group());
					lastChar = matcher.group() != null && !matcher.group().equals(StringDecoder.decrypt("")) ? matcher.group() : StringDecoder.decrypt("");
				}
				tracer.add(Integer.valueOf(4));
				// Put the configured nickname in place of the player's own name
				stringbuilder.append(ichatcomponent.func_150261_e()
						.replace(ModContext.mc.func_110432_I().func_111285_a(),
								this.getNickname()
										.replace(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
										+ (ichatcomponent.func_150256_b().func_150218_j().equals(StringDecoder.decrypt("")) ? lastChar
												: ichatcomponent.func_150256_b().func_150218_j())));

				tracer.add(Integer.valueOf(5));
				// A reset code after each part stops its formatting from carrying into the next
				// part.
				stringbuilder.append(EnumChatFormatting.RESET);
				tracer.add(Integer.valueOf(6));
				// Setting the return value cancels the original method. The value left after the
				// last part is the full rebuilt string.
				returnable.setReturnValue(nickCache = stringbuilder.toString());
			}
		}
		tracer.flush();
	}

	// Replaces the hex character codes in the configured nickname with the characters they stand for
	private String getNickname() {
		String base = Configu7ba1u7406.getClientNickname();
		Pattern pattern = Pattern.compile(StringDecoder.decrypt(""));
		Matcher matcher = pattern.matcher(base);
		// Each matched code is parsed as base 16 and cast to char. replace swaps every identical
		// occurrence at once, so repeated codes are all converted in one pass.
		while (matcher.find()) {
			String hexCodeStr = matcher.group();
			base = base.replace(hexCodeStr, String.valueOf((char) Integer
					.parseInt(hexCodeStr.replace(StringDecoder.decrypt(""), StringDecoder.decrypt("")), 16)));
		}
		return base;
	}
}
