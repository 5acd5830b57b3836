/*
 * Sends queued chat text as the player from one background thread, which starts when SENDER is
 * created, so at most one message goes out every ten seconds. Any thread may enqueue, and the
 * concurrent queue lets run poll without locking. Any exception is shown by HintMessage and the
 * loop carries on.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.entity.EntityPlayerSP;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintMessage;

public class MessageSender extends Thread {

	public static final MessageSender SENDER = new MessageSender() {
		{
			this.setName(StringDecoder.decrypt(""));
			this.start();
		}
	};
	private Queue<String> queue = new ConcurrentLinkedQueue<>();
	
	/**
	 * Every 10 seconds sends the next queued message, if there is one.
	 */
	@Override
	public void run()
	{
		while (true)
		{
			try
			{
				Thread.sleep(10000);
				// poll gives null on an empty queue, which sendMessage ignores.
				sendMessage(queue.poll());
			}catch(Exception e) {
				HintMessage.show(e);
			}
		}
	}
	 
	public void enqueue(String str)
	{
		queue.add(str);
	}
	
	private void sendMessage(String str)
	{
		if(str == null)
			return;
		ModContext.getContext().enabled = true;
		EntityPlayerSP player = ModContext.mc.field_71439_g;
		// Wraps the text and appends one of five suffixes picked at random.
		player.func_71165_d(StringDecoder.decrypt("")+str+StringDecoder.decrypt("")+new String[] {
			StringDecoder.decrypt(""),
			StringDecoder.decrypt(""),
			StringDecoder.decrypt(""),
			StringDecoder.decrypt(""),
			StringDecoder.decrypt("")
		}[ModContext.getContext().random.nextInt(5)]);
		ModContext.getContext().logger.info(StringDecoder.decrypt("")+str);
	}
	
}
