/*
 * Exercises the movement checks kept by PlayerListener and MovementSampler in a Game world with
 * the blank option key on. The first test waits for the listener's own thread to add the sampled
 * player, then moves it one block per tick until a chat line with a RUN_COMMAND click appears. The
 * second puts the sampler in by hand and reads the first notifier's count after each player state,
 * to see which states are skipped. The After hook turns the blank option off so the checks start
 * disabled in later tests.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

import static org.junit.Assert.*;

import java.util.List;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.event.ClickEvent;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S0BPacketAnimation;
import net.minecraft.network.play.server.S18PacketEntityTeleport;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.BaseEventHandler;
import standin.LaunchRunner;

/** The checks are on under the hidden (blank) option key; only a player whose name normalises to "" is sampled. */
@RunWith(LaunchRunner.class)
public class MovementCheckTest {
    /**
     * The mod's one listener; its players map is the state both tests read, and the first test
     * asserts that entering a world again leaves it empty.
     */
    private final PlayerListener listener = BaseEventHandler.playerListener;

    @After
    public void optionOff() {
        Game.option("", 0);
    }

    @Test
    public void aSampledPlayerMovingTooFastGetsAClickableChatLinePastTheThreshold() throws Exception {
        Game.enter();
        Game.option("", 1);
        EntityOtherPlayerMP odd = Game.other("", 3, 64, 0.5);
        EntityOtherPlayerMP bob = Game.other("Bob", -3, 64, 0.5);
        odd.field_70122_E = true;
        Game.tick(1);
        // An 11 s limit covers one full 10 s scan with a margin; the loop ends as soon as the
        // sampled player is in the map.
        for (long end = System.currentTimeMillis() + 11000; !listener.players.containsKey(odd) && System.currentTimeMillis() < end;) {
            Thread.sleep(20); // the listener's thread scans the world every 10 s
        }
        // Bob's name is not blank, so the scan must never add him.
        assertFalse(listener.players.containsKey(bob));
        Game.tick(1);
        int lines = Game.chat().size();
        // Twenty-five one-block moves add no chat line and one more move adds exactly one, so the
        // message first appears on the 26th move.
        move(odd, 25);
        assertEquals(lines, Game.chat().size());
        move(odd, 1);
        List<ChatLine> chat = Game.mc.field_71456_v.func_146158_b().getChatLines();
        // The click event sits on the first sibling component of the newly added line.
        ClickEvent click = chat.get(lines).func_151461_a().func_150253_a().get(0).func_150256_b().func_150235_h();
        assertEquals(ClickEvent.Action.RUN_COMMAND, click.func_150669_a());
        Game.enter();
        assertTrue(listener.players.isEmpty());
    }

    @Test
    public void skippedStatesTeleportCooldownFallsScaffoldingAndReach() {
        Game.enter();
        Game.option("", 1);
        EntityOtherPlayerMP odd = Game.other("", 3, 64, 0.5);
        odd.field_70122_E = true;
        Game.tick(1);
        // Adding the sampler directly saves the 10 s wait for the listener's scan.
        listener.players.put(odd, new MovementSampler(odd)); // what the listener's scan does
        Game.tick(1);
        odd.field_71075_bZ.field_75100_b = true;
        // Each of the four states set in turn (field_75100_b, func_82142_c(true), spectator,
        // riding the local player) must keep the count at 0 across 30 one-block moves.
        assertEquals(0, move(odd, 30));
        odd.field_71075_bZ.field_75100_b = false;
        odd.func_82142_c(true);
        assertEquals(0, move(odd, 30));
        odd.func_82142_c(false);
        odd.setSpectator(true);
        assertEquals(0, move(odd, 30));
        odd.setSpectator(false);
        odd.field_70154_o = Game.mc.field_71439_g;
        assertEquals(0, move(odd, 30));
        odd.field_70154_o = null;
        NetHandlerPlayClient net = Game.mc.func_147114_u();
        // After the teleport packet, 20 moves count nothing and the 21st counts one, so the
        // teleport holds off counting for the next 20 moved ticks.
        net.func_147275_a(new S18PacketEntityTeleport(odd));
        assertEquals(0, move(odd, 20));
        assertEquals(1, move(odd, 1));
        // A two-block drop leaves the count at 1 and a three-block drop raises it to 2.
        fall(odd, 2);
        assertEquals(1, move(odd, 0));
        fall(odd, 3);
        assertEquals(2, move(odd, 0));
        odd.func_70062_b(0, new ItemStack(new ItemBlock(Blocks.field_150348_b)));
        Game.tick(1);
        odd.field_70125_A = 85;
        // With a block item held, animation 1 at field_70125_A 85 and animation 0 at 70 both leave
        // the count at 2; only animation 0 at 85 raises it to 3.
        swing(net, odd, 1);
        assertEquals(2, move(odd, 0));
        odd.field_70125_A = 70;
        swing(net, odd, 0);
        assertEquals(2, move(odd, 0));
        odd.field_70125_A = 85;
        swing(net, odd, 0);
        assertEquals(3, move(odd, 0));
        odd.func_70062_b(0, null);
        // With the victim 3.9 blocks away along x and field_70737_aN set, a swing adds nothing.
        // After the victim is moved to 5 blocks and the field is set again over two ticks, the
        // count reaches 4.
        EntityOtherPlayerMP victim = Game.other("Victim", odd.field_70165_t + 3.9, odd.field_70163_u, 0.5);
        victim.field_70737_aN = 5;
        swing(net, odd, 0);
        assertEquals(3, move(odd, 0));
        victim.func_70107_b(odd.field_70165_t + 5, odd.field_70163_u, 0.5);
        for (int i = 0; i < 2; i++) {
            victim.field_70737_aN = 5;
            Game.tick(1);
        }
        assertEquals(4, move(odd, 0));
    }

    /** Two still ticks, then a fall of that many blocks in one tick. */
    private static void fall(EntityOtherPlayerMP player, int blocks) {
        Game.tick(2);
        player.func_70107_b(player.field_70165_t, player.field_70163_u - blocks, 0.5);
        Game.tick(1);
    }

    private static void swing(NetHandlerPlayClient net, EntityOtherPlayerMP player, int animation) {
        net.func_147279_a(new S0BPacketAnimation(player, animation));
        Game.tick(1);
    }

    /** Moves the player one block along x per tick; the first notifier's count (every check's label is blank). */
    private int move(EntityOtherPlayerMP player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each step adds exactly one block to x and keeps y and z, so the speed per tick is
            // one block.
            player.func_70107_b(player.field_70165_t + 1, player.field_70163_u, 0.5);
            Game.tick(1);
        }
        return listener.players.get(player).notifiers.get(0).remaining;
    }
}
