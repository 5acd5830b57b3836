/*
 * When the method named func_72882_A returns, this mixin drops the world's references to the net
 * handler and chunk provider and empties three shadowed sets. It then uses reflection to set every
 * field declared on the runtime class to null. A config value, read through a decoded key, decides
 * whether each step is logged. The shadowed fields are here only so the injected method can reach
 * the target's fields by name.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.test;

import com.google.common.collect.Sets;

import java.lang.reflect.Field;
import java.util.Set;

import net.minecraft.client.multiplayer.ChunkProviderClient;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.world.ChunkCoordIntPair;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

@Mixin(WorldClient.class)
public class WorldClientMixin{
	@Shadow
	private NetHandlerPlayClient field_73035_a;
	@Shadow
	private ChunkProviderClient field_73033_b;
	@Shadow
	private final Set<Entity> field_73032_d = Sets.newHashSet();
	@Shadow
	private final Set<Entity> field_73036_L = Sets.newHashSet();
	@Shadow
	private final Set<ChunkCoordIntPair> field_73038_N = Sets.newHashSet();
	
	
	
	// 离开世界时 (发出断开连接的数据包之后) 释放世界持有的东西
	@Inject(method = "func_72882_A", at = @At("RETURN"), remap = false)
	private void clearMemory(CallbackInfo info)
	{
		field_73035_a = null;
		field_73033_b = null;
	    // The three sets are final, so they are emptied in place rather than replaced.
	    field_73032_d.clear();
	    field_73036_L.clear();
	    field_73038_N.clear();
	    // The flag is true only when the config value is exactly 1; any other value keeps every
	    // log call below switched off.
	    boolean logDebugMessages = Configu7ba1u7406.getConfigKeyValue(StringDecoder.decrypt("")) == 1;
	    if(logDebugMessages)
	    {
	    	ModContext.getContext().logger.info(StringDecoder.decrypt(""));
	    	// The object's own toString is logged right after the decoded header line.
	    	ModContext.getContext().logger.info(toString());
	    }
	    // Null out every field declared here so the references can be collected
	    for (Field f : this.getClass().getDeclaredFields())
	    {
	    	// The fields are private, so without setAccessible(true) the set call below would
	    	// throw IllegalAccessException.
	    	f.setAccessible(true);
	    	try {
				if(logDebugMessages)
					ModContext.getContext().logger.info(StringDecoder.decrypt("") + f.toString());
				f.set(this, null);
			} catch (IllegalArgumentException | IllegalAccessException e) {
				if(logDebugMessages)
					ModContext.getContext().logger.info(StringDecoder.decrypt(""));
				if(logDebugMessages)
					e.printStackTrace();
			}
	    }
	    if(logDebugMessages)
	    	ModContext.getContext().logger.info(StringDecoder.decrypt(""));
	}
}
