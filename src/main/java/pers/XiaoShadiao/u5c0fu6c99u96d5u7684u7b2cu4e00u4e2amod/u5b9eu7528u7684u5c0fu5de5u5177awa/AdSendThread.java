package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

import net.minecraft.client.Minecraft;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;

import scala.util.Random;

public class AdSendThread extends Thread {

	private static int activeId;

	private int threadId;

	private Minecraft mc = Minecraft.func_71410_x();
	private Random random = new Random();
	private Logger logger = LogManager.getLogger(StringDecoder.decrypt(""));

	private int index = (0xccd6bedd ^ 0xccd6bedd);

	private String message;
	private String[] messages;

	public static boolean enabled;
	// When set, the thread aborts with a NullPointerException
	public static boolean invalid;

	public AdSendThread(int id) {
		setName(StringDecoder.decrypt(""));
		this.threadId = id;
		activeId = id;
		start();
	}

	@Override
	public void run() {
		logger.info(StringDecoder.decrypt(""));
		try {
			// Runs until disabled in the config or superseded by a newer thread
			while (true) {
				if (Configu7ba1u7406.getAdSender() != (0xfa0454bb ^ 0xfa0454ba) || this.threadId != activeId)
					break;

				messages = Configu7ba1u7406.getAdMessage().split(StringDecoder.decrypt(""));
				if (messages.length != (0xf0352ecd ^ 0xf0352ecd)) {

					if (Configu7ba1u7406.getAdSendRandomMessage() == (0xe8734747 ^ 0xe8734746)) {
						message = StringDecoder.decrypt(messages[random.nextInt(messages.length)].trim());
						if (invalid) {
							throw null;
						}
					} else {
						message = StringDecoder.decrypt(messages[index].trim());

						if ((index += (0x8540fa40 ^ 0x8540fa41)) >= messages.length) {
							index = (0x708aaf51 ^ 0x708aaf51);
						}
					}
				}

				if (message.equals(StringDecoder.decrypt(""))) {
					if (invalid) {
						throw null;
					}
					continue;
				}

				this.mc.field_71439_g.func_71165_d(message);

				try {
					Thread.sleep((random.nextInt(
							Configu7ba1u7406.getAdSendMaxDelay() - Configu7ba1u7406.getAdSendMinDelay()
									+ (0x13699304 ^ 0x13699305)) + Configu7ba1u7406.getAdSendMinDelay()));
				} catch (InterruptedException e) {
					e.printStackTrace();
					if (invalid) {
						throw null;
					}
					continue;
				}
				if (invalid) {
					throw null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (invalid) {
			throw null;
		}
	}
}
