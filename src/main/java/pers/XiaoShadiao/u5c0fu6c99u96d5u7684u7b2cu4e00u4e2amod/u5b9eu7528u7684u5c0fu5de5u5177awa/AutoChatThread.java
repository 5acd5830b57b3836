/*
 * Runs a one-off background thread that shows notices in the chat panel and a hint, then sends
 * chat messages as the local player. If the autogg setting is 1, it sends a configured message
 * and, optionally, a random line, each after its own delay. Whichever delay is shorter goes first,
 * and the later send sleeps only for the difference between the two delays. Otherwise it only
 * posts a warning. At the end it detaches the shared ModContext target and calls finish(). The
 * public static flags are shared by every instance and checked between steps.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

import java.io.File;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ChatComponentText;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pers.XiaoShadiao.NMSLException;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.EventManagerThread;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintMessage;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintType;

public class AutoChatThread extends Thread{
	private static Minecraft mc = Minecraft.func_71410_x();
	private static final File configFile = new File(mc.field_71412_D + DictionaryCache.decode(""));
	private static final File secondaryFile = new File(mc.field_71412_D + DictionaryCache.decode(""));
	private Random random = new Random();
	private Logger logger;
	public static boolean active;
	public static boolean sentOnce;
	// when set, the matching routine stops with a NullPointerException
	public static boolean stopRun;
	/**
	 * Checked in sendAfterDelay, in both the normal and the failure path, so setting it ends the
	 * thread even after an error.
	 */
	public static boolean stopGreeting;
	/**
	 * Checked after nearly every step of sendRandomMessages, so the thread stops between messages
	 * rather than at the end.
	 */
	public static boolean abort;
	public static boolean initialized;
	/**
	 * Each call asks the context for a fresh thread, so repeated calls run concurrently.
	 */
	public static void startNew() {
		ModContext.getContext().newThread().start();
	}
	public AutoChatThread() {
		this.logger = LogManager.getLogger(DictionaryCache.decode(""));
		this.setName(DictionaryCache.decode(""));
	}
	@Override
	public void run() {
		EventManagerThread.instance.debug();
		this.logger.warn(DictionaryCache.decode(""));
		mc.field_71456_v.func_146158_b().func_146227_a(new ChatComponentText(DictionaryCache.decode("")));
		mc.field_71456_v.func_146158_b().func_146227_a(new ChatComponentText(DictionaryCache.decode("")));
		HintMessage.show(DictionaryCache.decode(""),HintType.INFO,4000);
		int autogg = Configu7ba1u7406.getAutogg();
		if (autogg == 1) {
			// Example: autogg delay 2000 and second delay 5000 sleeps 2000 and sends, then sleeps
			// 3000 and sends the random line. With 3000 and 1000, the random line goes after 1000
			// and the configured message 2000 later. Equal delays send the configured message
			// first, then the random line with a zero sleep.
			if(Configu7ba1u7406.getSecondMessageDelay() >= Configu7ba1u7406.getAutoggDelay()){
				this.sendAfterDelay(Configu7ba1u7406.getAutoggDelay());
				this.sendRandomMessages(Configu7ba1u7406.getSecondMessageDelay() - Configu7ba1u7406.getAutoggDelay());
				if (stopRun) {
					throw null;
				}
			}else {
				this.sendRandomMessages(Configu7ba1u7406.getSecondMessageDelay());
				this.sendAfterDelay(Configu7ba1u7406.getAutoggDelay() - Configu7ba1u7406.getSecondMessageDelay());
				if (stopRun) {
					throw null;
				}
			}
		}else {
			mc.field_71456_v.func_146158_b().func_146227_a(new ChatComponentText(DictionaryCache.decode("")));
			HintMessage.show(DictionaryCache.decode(""),HintType.WARNING,3000);
		}
		// Reached only if no flag-triggered exception escaped the branch above.
		ModContext.getContext().target.attach(null);
		ModContext.getContext().finish();
	}
	/**
	 * The send sits in finally, so an interrupted sleep still sends the message.
	 */
	public void sendAfterDelay(int timeInline) {
		try {
			Thread.sleep(timeInline);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		} finally {
			try {
				// Matching this value raises NMSLException, which the catch below handles by
				// sending only the bare prefix, logging the error and showing it as a hint.
				if (Configu7ba1u7406.getGGMessage().equals(DictionaryCache.decode(""))) {
					throw new NMSLException(DictionaryCache.decode(""));
				}
				String prefix1;
				if (Configu7ba1u7406.getUseAllChatCommand() == 1) {
					prefix1 = DictionaryCache.decode("");
					if (stopGreeting) {
						throw null;
					}
				} else {
					prefix1 = DictionaryCache.decode("");
				}
				mc.field_71439_g.func_71165_d(prefix1 + ModContext.getContext().format(Configu7ba1u7406.getGGMessage()));
			} catch (Exception e) {
				e.printStackTrace();
				String prefix2;
				if (Configu7ba1u7406.getUseAllChatCommand() == 1) {
					prefix2 = DictionaryCache.decode("");
					if (stopGreeting) {
						throw null;
					}
				} else {
					prefix2 = DictionaryCache.decode("");
				}
				mc.field_71439_g.func_71165_d(prefix2);
				logger.error(DictionaryCache.decode(""));
				HintMessage.show(e);
			}
			// Runs after both the success and the failure path.
			if (stopGreeting) {
				throw null;
			}
		}
	}
	/**
	 * Returns early, without sleeping, unless the second-message setting is exactly 1.
	 */
	public void sendRandomMessages(int timeInline) {
		String randomLine = DictionaryCache.decode("");
		if (Configu7ba1u7406.getSecondMessage() != 1) {
			return;
		}
		try {
			Thread.sleep(timeInline);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			// nextInt(11) gives 0 to 10, so this branch runs for 0 or 1, about 2 times in 11, and
			// only when configFile is absent.
			if (this.random.nextInt(11) < 2 && !configFile.exists()) {
				String[] strings = new String[0];
				if (!mc.field_71439_g.func_70005_c_().equals(DictionaryCache.decode("")) && !mc.field_71439_g.func_70005_c_().equals(DictionaryCache.decode("")) && !ModContext.getContext().isMuted()) {
					if(mc.field_71439_g.func_70005_c_().equals(DictionaryCache.decode(""))) {
						// Wraps the player name in fixed text and splits the result into the
						// candidate lines.
						strings = (DictionaryCache.decode("")+mc.field_71439_g.func_70005_c_()+DictionaryCache.decode("")).split(DictionaryCache.decode(""));
						if (abort) {
							throw null;
						}
					}else {
						strings = (DictionaryCache.decode("")+mc.field_71439_g.func_70005_c_()+DictionaryCache.decode("")).split(DictionaryCache.decode(""));
					}
				}else {
					strings = DictionaryCache.decode("").split(DictionaryCache.decode(""));
					if (abort) {
						throw null;
					}
				}
				// Keeps drawing random candidates until the trimmed pick differs from the starting
				// value.
				while (randomLine.equals(DictionaryCache.decode(""))) {
					randomLine = strings[this.random.nextInt(strings.length)].trim();
					if (abort) {
						throw null;
					}
				}
				if (abort) {
					throw null;
				}
			}else {
				while (randomLine.equals(DictionaryCache.decode(""))) {
					// With an attached target and an existing secondaryFile, a fixed formatted
					// line is used. Otherwise a random line comes from the context.
					if (ModContext.getContext().target.isAttached() && secondaryFile.exists()) {
						randomLine = ModContext.getContext().format(DictionaryCache.decode(""));
						if (abort) {
							throw null;
						}
					} else {
						randomLine = ModContext.getContext().getRandomLine().trim();
					}
					if (abort) {
						throw null;
					}
				}
			}
			// Echoes the chosen line into the local chat panel before sending it.
			mc.field_71456_v.func_146158_b().func_146227_a(new ChatComponentText(DictionaryCache.decode("")+randomLine));
			// Each split part goes out as its own prefixed chat message, with a 100 ms pause
			// between parts.
			String[] splitLine = randomLine.split(DictionaryCache.decode(""));
			for (String line : splitLine) {
				String prefix;
				if (Configu7ba1u7406.getUseAllChatCommand() == 1) {
					prefix = DictionaryCache.decode("");
					if (abort) {
						throw null;
					}
				} else {
					prefix = DictionaryCache.decode("");
				}
				mc.field_71439_g.func_71165_d(prefix + ModContext.getContext().format(line));
				try {
					Thread.sleep(100L);
					if (abort) {
						throw null;
					}
				} catch (InterruptedException e2) {
					// An interrupted pause is only printed, and sending continues with the next
					// part.
					e2.printStackTrace();
				}
				if (abort) {
					throw null;
				}
			}
			if (abort) {
				throw null;
			}
		}
	}
}
