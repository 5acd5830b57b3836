/*
 * Recasts a fishing rod automatically on the client. onPlaySound raises the biteDetected and
 * reelPending flags from sound names. onClientTick checks them, together with the held rod and the
 * bobber's height, and calls startAutoFish. That method presses the use key on a worker thread
 * after a random delay. onEnteringChunk clears the flags and restamps lastActionTime whenever the
 * player's own hook enters a chunk, so every cast restarts the 2100 ms cooldown shared by the tick
 * and sound handlers.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.init.Items;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintMessage;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintType;

public class AutoFishEventHandler extends BaseEventHandler {

    public static boolean shouldRelease = false;
    /**
     * True from when a tick starts a cast until the worker thread clears it after its sleep, so a
     * second cast cannot start during that time.
     */
    private boolean castPending = false;
    /**
     * Wall-clock millis of the last cast start or own-hook chunk entry, the base for both 2100 ms
     * cooldown checks.
     */
    private long lastActionTime = 0;


    private boolean biteDetected = false;//钓鱼时声音相关参数
    private boolean reelPending = false;


    public static boolean isRunning = false;
    public static boolean pauseFishing = false;
    public static boolean catchHandled = false;
    public static boolean reeling = false;
    public static boolean waiting = false;
    public static boolean sendingMessage = false;
    public static boolean hasBobber = false;

    @Override
    protected void tick() {
    	return;
    }
	@Override
	public boolean isEnabled() {
		if (Configu7ba1u7406.getAutoFish() == 1) {
			if (pauseFishing) {
				throw null;
			}
			return true;
		}
		return false;
	}

    /**
     * 启动自动钓鱼程序。
     * 该函数首先检查自动钓鱼是否配置开启，然后启动一个独立线程，
     * 等待一段随机时间后根据玩家手持物品按下或松开使用键。
     */
    public void startAutoFish() {
        // Bails out when the feature is off or a GUI is open, so no key is pressed behind a
        // screen.
        if (Configu7ba1u7406.getAutoFish() != 1) {
            return;
        }

        if (ModContext.getContext().state.isGuiOpen()) {
            return;
        }

        // nextInt(5) yields 0 to 4, so the use key is pressed here in one call out of five.
        if (ModContext.getContext().random.nextInt(5) == 0) {//五分之一的概率先按下使用键

            KeyBinding.func_74510_a(mc.field_71474_y.field_74313_G.func_151463_i(), true);
        }

        new Thread(() -> {
            try {
            	isEnabled();
            	HintMessage.show(StringDecoder.decode(""), HintType.INFO, 2000, true);
                // nextInt(250)+100 gives a sleep of 100 to 349 ms.
                Thread.sleep(ModContext.getContext().random.nextInt(250) + 100);
                if (shouldRelease) {
                    throw null;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            castPending = false;
            // Checks again after the sleep, because the player may have switched items, opened a
            // GUI or turned the feature off meanwhile.
            if (mc.field_71439_g != null && mc.field_71439_g.func_70694_bm() != null
                    && mc.field_71439_g.func_70694_bm().func_77973_b().equals(Items.field_151112_aM) && !ModContext.getContext().state.isGuiOpen() && Configu7ba1u7406.getAutoFish() == 1) {
            	isEnabled();
            	HintMessage.show(StringDecoder.decode(""), HintType.INFO, 2000);

                    // Sets the use binding to match whether its physical key is currently held,
                    // rather than forcing it on.
                    KeyBinding.func_74510_a(mc.field_71474_y.field_74313_G.func_151463_i(), GameSettings.func_100015_a(mc.field_71474_y.field_74313_G));
                if (shouldRelease) {
                    throw null;
                }
            } else {
            	HintMessage.show(StringDecoder.decode(""), HintType.WARNING, 4500, true);
                // Without a rod in hand, the use key is forced up so it is not left held down.
                KeyBinding.func_74510_a(mc.field_71474_y.field_74313_G.func_151463_i(), false);
            }
        }).start();
    }
    
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Fires when the player holds a rod and the bobber exists, and either it is in water with
        // a bite flagged or a fractional height below 0.84, or it is in lava with reelPending and
        // the same height test. For example, posY 62.80 gives 0.80 and passes, while 62.90 fails.
        if (mc.field_71439_g != null
                && mc.field_71439_g.func_70694_bm() != null
                && mc.field_71439_g.func_70694_bm().func_77973_b().equals(Items.field_151112_aM)
                && mc.field_71439_g.field_71104_cf != null
                && (
                        (mc.field_71439_g.field_71104_cf.func_70090_H() && (
                                this.biteDetected
                                        || mc.field_71439_g.field_71104_cf.field_70163_u % 1 < 0.84))
                                || (
                        mc.field_71439_g.field_71104_cf.func_180799_ab()
                                && this.reelPending
                                && mc.field_71439_g.field_71104_cf.field_70163_u % 1 < 0.84)
        )) {
            // With lastActionTime at 10000, a time of 12000 gives 2000, which is not over 2100, so
            // nothing happens; 12200 passes.
            if (!this.castPending && System.currentTimeMillis() - this.lastActionTime > 2100L) {//没有正在进行的抛竿，且距上次操作超过2100毫秒
                this.castPending = true;
                // Both flags are cleared before casting so a stale sound cannot trigger the next
                // cycle.
                this.biteDetected = false;
                this.reelPending = false;
                this.lastActionTime = System.currentTimeMillis();
                this.startAutoFish();//启动自动钓鱼程序
            }

        }


    }
    @SubscribeEvent
    public void onPlaySound(PlaySoundEvent event) {
		try {
			if (!ModContext.getContext().state.isGuiOpen() && Configu7ba1u7406.getAutoFish() == 1
                    && System.currentTimeMillis() - this.lastActionTime > 2100L) {
                // Sound flags are only recorded outside GUIs, with the feature on and the cooldown
                // elapsed, so sounds from the cast itself are ignored.
                if (StringDecoder.decode("").equals(event.sound.func_147650_b().func_110623_a())
                        || StringDecoder.decode("").equals(event.sound.func_147650_b().func_110623_a())) {
                    this.biteDetected = true;
                }

                if (StringDecoder.decode("").equals(event.sound.func_147650_b().func_110623_a())) {
                    this.reelPending = true;
                }
            }
		}catch (Throwable t) {
			if(Configu7ba1u7406.getPrintErrorMessageOnNTF() == 1)
				HintMessage.show(t);
			return;
		}

        if (waiting) {
            throw null;
        }
    }

    @SubscribeEvent
    public void onEnteringChunk(EntityEvent.EnteringChunk post) {
        // Only the player's own hook counts, so other players' bobbers do not reset the cooldown.
        if (post.entity instanceof EntityFishHook
                && ((EntityFishHook) post.entity).field_146042_b.equals(mc.field_71439_g)) {
            this.lastActionTime = System.currentTimeMillis();//更新上次处理时间
            this.biteDetected = false;
            this.reelPending = false;
        }

    }

}
