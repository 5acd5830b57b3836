/*
 * Collects messages with their arrival times and, when flushed, logs the total span plus each
 * non-zero gap between neighbouring messages if that span reaches threshold. Each method except
 * isInitialized returns at once unless a config key reads 1. Call setHeader once, or let the first
 * add do it, then add, then flush; flush empties both lists but leaves initialized and the header
 * in place, so later batches reuse them.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pers.XiaoShadiao.NMSLException;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;

public class ChatLog {

	private List<String> messages = new ArrayList<>();
	private List<Long> times = new ArrayList<>();
	private String lastMessage;
	public int threshold = 50; //milliseconds
	private boolean initialized;
	private Logger logger = LogManager.getLogger(StringDecoder.decrypt(""));
	
	public void setHeader(String header)
	{
		if(Configu7ba1u7406.getConfigKeyValue(StringDecoder.decrypt(""))!=1)return;
		if(initialized)
			throw new NMSLException(StringDecoder.decrypt(""));
		initialized = true;
		lastMessage = header;
	}
	
	public void add(Object o) {
		if(Configu7ba1u7406.getConfigKeyValue(StringDecoder.decrypt(""))!=1)return;
		if(!initialized)
		{
			setHeader(StringDecoder.decrypt(""));
		}
		messages.add(o == null ?StringDecoder.decrypt(""):o.toString());
		times.add(System.currentTimeMillis());
	}
	
	public void flush() {
		if(Configu7ba1u7406.getConfigKeyValue(StringDecoder.decrypt(""))!=1)return;
		if(!initialized)
		{
			messages=new ArrayList<>();
			times=new ArrayList<>();
			return;
		}
		if(messages.size() == 0|| Configu7ba1u7406.getConfigKeyValue(StringDecoder.decrypt(""))!=1)
			return;
		// Span from the first to the last timestamp; for example, times 1000 and 1070 give 70,
		// which reaches the default threshold of 50.
		int totalMillis = (int)(times.get(times.size()-1)-times.get(0));
		if(totalMillis >= threshold)
		{
			logger.warn(StringDecoder.decrypt("")+lastMessage+StringDecoder.decrypt("")+totalMillis+StringDecoder.decrypt(""));
			for(int i = 0;i<Math.min(messages.size(), times.size())-1;i++)
			{
				// Gaps of zero are skipped.
				if(times.get(i+1)-times.get(i)!=0)
				logger.warn(messages.get(i)+StringDecoder.decrypt("")+messages.get(i+1)+StringDecoder.decrypt(""
						)+(times.get(i+1)-times.get(i)));
			}
		}
		messages=new ArrayList<>();
		times=new ArrayList<>();
	}
	
	public boolean isInitialized()
	{
		return initialized;
	}
	
}
