/*
 * While in a Bed Wars game with the teammate-hiding setting at 1, a client tick handler gives each
 * nearby other player listed in teammateNames the shared zero-size box, and a render handler
 * cancels drawing of any such player. Both handlers read the shared game state from ModContext on
 * every event, and the render handler checks only game mode and in-game status, not the setting.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;

public class TeammateHideHandler extends BaseEventHandler {

    @Override
    public boolean isEnabled() { return Configu7ba1u7406.getBWHideTeammates() ==
        1; }

    @Override
    protected void tick() {}

    /**
     * One zero-volume box at the origin, handed to every matching teammate; nothing in this class
     * changes it.
     */
    private final AxisAlignedBB box = new AxisAlignedBB(0, 0, 0, 0, 0, 0);

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        if (ModContext.getContext().state.getMode()
            != GameMode.BED_WARS
            || Configu7ba1u7406.getBWHideTeammates() != 1
            || !ModContext.getContext().state.isInGame())
            return;
        for (EntityOtherPlayerMP player : ModContext.getContext().getEntities(15,
            EntityOtherPlayerMP.class)) {
            // 用空碰撞箱替换队友的碰撞箱
            if (ModContext.getContext().state.teammateNames.contains(player.func_70005_c_()))
                player.func_174826_a(box);
        }
    }

    @SubscribeEvent
    public void onRenderPlayer(net.minecraftforge.client.event.RenderPlayerEvent.Pre
        event) {
        if (!ModContext.getContext().state.isInGame()
            || ModContext.getContext().state.getMode()
            != GameMode.BED_WARS) return;
        if (ModContext.getContext().state.teammateNames.contains(event.entity.func_70005_c_())) {
            // Cancelling the Pre event skips drawing this player for the current frame only.
            event.setCanceled(true);
        }
    }
}
