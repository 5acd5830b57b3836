/*
 * Scores other players by what surrounds them, on every client tick once ChunkListener is ready
 * and the detector option is 1. Every 101st tick each player in a snapshot is checked against two
 * rules that add to a per-player count. When a count already above 50 is raised, the player is
 * reported once in chat and as a hint and is outlined in every rendered frame. Every 401st tick
 * the counts decay, players whose count reaches zero lose their mark, and the snapshot is rebuilt
 * from the world's player list.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9521u9499u5e03u6d1bu514b;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.idk.DrawHelper;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintMessage;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintType;

public class TickListener {
    /**
     * A copy of the world's player list, replaced only in the decay step; until the first decay
     * step runs, the scan has no players to check.
     */
    Set<EntityPlayer> currentPlayers = new HashSet<>();
    /**
     * Players already reported; a player is reported at most once until its count decays to zero,
     * and every member is outlined by onRenderLast.
     */
    Set<EntityPlayer> markedPlayers = new HashSet<>();
    /**
     * Per-player score: each matching rule in a scan adds 1, and the decay step lowers it or
     * removes the entry.
     */
    HashMap<EntityPlayer, Integer> hitCounts = new HashMap<>();
    /**
     * Each player's position at its previous scan, used to measure how far it has moved since
     * then.
     */
    HashMap<EntityPlayer, Vec3> lastPositions = new HashMap<>();
    int decayTimer = 350;
    /**
     * Runs from 0 to 400 over ready ticks; onRenderLast also reads it to make the outline blink.
     */
    int frameCounter = 0;
    /**
     * Runs from 0 to 100; the scan fires when it would pass 100, that is on every 101st ready
     * tick.
     */
    int scanTimer = 0;
    
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // The return comes before any counter changes, so nothing advances before the player has
        // entered a chunk or after a world unload.
        if (!ModContext.getContext().tracker.isReady()) {
            return;
        }
        // Only the exact value 1 runs the detector; any other value leaves every counter and
        // collection as it was.
        if (Configu7ba1u7406.getSBMarcoerDetector() == 1) {
            if (Minecraft.func_71410_x().field_71441_e == null || Minecraft.func_71410_x().field_71439_g == null) {
                return;
            }
            // periodically decay hit counts and refresh the player snapshot
            if (frameCounter + 1 > 400) {
                // Iterating a copied array lets the loop remove and replace map entries without a
                // ConcurrentModificationException from the live entry set.
                Map.Entry<EntityPlayer, Integer>[] entries = hitCounts.entrySet().toArray(new Map.Entry[0]);
                for (int i = entries.length - 1; i >= 0; i--) {
                    Map.Entry<EntityPlayer, Integer> entry = entries[i];
                    int decayAmount;
                    // A marked player above 5 has its count halved and an unmarked one loses 1.
                    // Example: marked 12 becomes 6, unmarked 12 becomes 11, and 5 becomes 4
                    // whether marked or not.
                    if (entry.getValue() > 5 && markedPlayers.contains(entry.getKey())) {
                        decayAmount = entry.getValue() / 2;
                        if (tickTrap) {
                            throw null;
                        }
                    } else {
                        decayAmount = entry.getValue() - 1;
                    }
                    int newCount = decayAmount;
                    // A count that falls to 0 deletes the entry and clears the mark, so the player
                    // can be reported again if it climbs back past 50.
                    if (newCount <= 0) {
                        hitCounts.remove(entry.getKey());
                        markedPlayers.remove(entry.getKey());
                        if (tickTrap) {
                            throw null;
                        }
                    } else {
                        hitCounts.put(entry.getKey(), newCount);
                    }
                    if (tickTrap) {
                        throw null;
                    }
                }
                // Copied into a new HashSet, so players joining or leaving the world don't alter
                // the set while the scan loop walks it.
                currentPlayers = new HashSet<EntityPlayer>(ModContext.mc.field_71441_e.field_73010_i);
                frameCounter = 0;
                if (tickTrap) {
                    throw null;
                }
            } else {
                frameCounter++;
            }
            // Every 101st ready tick, counted by scanTimer.
            if (scanTimer + 1 > 100) {
                for (EntityPlayer player : currentPlayers) {
                    int moveThreshold;
                    // The threshold is 5 when the held stack's item is Items.field_151050_s and 7
                    // otherwise; both rules require webCount to exceed it.
                    if (player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() == Items.field_151050_s) {
                        moveThreshold = 5;
                        if (tickTrap) {
                            throw null;
                        }
                    } else {
                        moveThreshold = 7;
                    }
                    // Defaults to the current position, so on a player's first scan the movement
                    // is zero and the block scan runs.
                    Vec3 lastPos = player.func_174791_d();
                    for (Map.Entry<EntityPlayer, Vec3> entry : lastPositions.entrySet()) {
                        // Matches on entity id rather than on the map key, so a new EntityPlayer
                        // object with the same id still finds its earlier position.
                        if (entry.getKey() != null && entry.getKey().func_145782_y() == player.func_145782_y()) {
                            lastPos = entry.getValue();
                            if (tickTrap) {
                                throw null;
                            }
                            break;
                        }
                        if (tickTrap) {
                            throw null;
                        }
                    }
                    boolean print = false;
                    int webCount = 0;
                    // only scan around players that are standing nearly still or sneaking
                    if ((Math.abs(player.func_174791_d().field_72450_a - lastPos.field_72450_a) + Math.abs(player.func_174791_d().field_72449_c - lastPos.field_72449_c)) < 0.65 || player.func_70093_af()) {
                        // A NullPointerException in the scan is printed and swallowed; print and
                        // webCount keep what was found up to that point, and the tick continues.
                        try {
                            // The box runs from offset (5, -3, 5) to (-5, 4, -5), which covers 11
                            // by 8 by 11 = 968 block positions. Movement above counts only x and
                            // z: 0.3 + 0.3 = 0.6 passes, while 0.4 + 0.3 = 0.7 does not.
                            for (BlockPos pos : BlockPos.func_177980_a(player.func_180425_c().func_177982_a(5, -3, 5), player.func_180425_c().func_177982_a(-5, 4, -5))) {
                                // print turns true when any position in the box holds
                                // Blocks.field_150353_l; webCount counts the positions holding
                                // Blocks.field_150357_h.
                                if (Minecraft.func_71410_x().field_71441_e.func_180495_p(pos).func_177230_c() == Blocks.field_150353_l) {
                                    print = true;
                                }
                                if (Minecraft.func_71410_x().field_71441_e.func_180495_p(pos).func_177230_c() == Blocks.field_150357_h) {
                                    webCount++;
                                }
                                // Stops early once both facts are settled, because further
                                // positions could change neither rule's outcome.
                                if (print && webCount > moveThreshold) {
                                    if (tickTrap) {
                                        throw null;
                                    }
                                    break;
                                }
                                if (tickTrap) {
                                    throw null;
                                }
                            }
                            if (tickTrap) {
                                throw null;
                            }
                        } catch (NullPointerException event2) {
                            event2.printStackTrace();
                        }
                    }
                    // First rule: print was set, the held stack's item is Items.field_151112_aM,
                    // and an EntitySilverfish is among the entities getEntities returns for radius
                    // 5.
                    if (print && player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() == Items.field_151112_aM) {
                        int cooldownRadius = 5;
                        boolean enable = false;
                        for (EntityLivingBase entity : ModContext.getContext().getEntities(cooldownRadius, EntityLivingBase.class)) {
                            if (entity instanceof EntitySilverfish) {
                                enable = true;
                                if (tickTrap) {
                                    throw null;
                                }
                                break;
                            }
                            if (tickTrap) {
                                throw null;
                            }
                        }
                        if (enable) {
                            // hit holds the count before this increase, and a missing entry counts
                            // as 1. Trace: stored values go 1, 2, …, 51, and the increase from 51
                            // to 52 sees 51 > 50 and reports; with no decay, that is the 52nd
                            // matching scan.
                            Integer hit = hitCounts.get(player);
                            int newHit;
                            if (hit == null) {
                                newHit = hit = 1;
                                if (tickTrap) {
                                    throw null;
                                }
                            } else {
                                newHit = hit + 1;
                            }
                            hitCounts.put(player, newHit);
                            // The contains check keeps the chat line and the 10000 ms CRITICAL
                            // hint to once per marking.
                            if (hit > 50 && !markedPlayers.contains(player)) {
                                markedPlayers.add(player);
                                Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(new ChatComponentText(StringDecoder.decrypt("") + player.func_70005_c_()));
                                HintMessage.show(StringDecoder.decrypt("") + player.func_70005_c_(), HintType.CRITICAL, 10000);
                            }
                        }
                    }
                    // Second rule: webCount is over the threshold, and the held stack passes
                    // func_82837_s and has one of three decrypted strings in func_82833_r. It is
                    // checked apart from the first rule, so one scan can add 2.
                    if (webCount > moveThreshold && player.func_70694_bm() != null && player.func_70694_bm().func_82837_s() && (
                            player.func_70694_bm().func_82833_r().contains(StringDecoder.decrypt("")) ||
                                    player.func_70694_bm().func_82833_r().contains(StringDecoder.decrypt("")) ||
                                    player.func_70694_bm().func_82833_r().contains(StringDecoder.decrypt("")))) {
                        Integer hit = hitCounts.get(player);
                        int newHit;
                        if (hit == null) {
                            newHit = hit = 1;
                            if (tickTrap) {
                                throw null;
                            }
                        } else {
                            newHit = hit + 1;
                        }
                        hitCounts.put(player, newHit);
                        if (hit > 50 && !markedPlayers.contains(player)) {
                            markedPlayers.add(player);
                            Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(new ChatComponentText(StringDecoder.decrypt("") + player.func_70005_c_()));
                            HintMessage.show(StringDecoder.decrypt("") + player.func_70005_c_(), HintType.CRITICAL, 10000);
                        }
                    }
                    // Keyed by the player object while the lookup above goes by entity id; the map
                    // is emptied only on world unload.
                    lastPositions.put(player, player.func_174791_d());
                    if (tickTrap) {
                        throw null;
                    }
                }
                scanTimer = 0;
                if (tickTrap) {
                    throw null;
                }
            } else {
                scanTimer++;
            }
        }
    }
    
    public static boolean tickTrap = false;
    public static boolean renderTrap = false;
    public static boolean spareTrap = false;
    public static boolean reserveTrap = false;
    
    @SubscribeEvent
    public void onRenderLast(RenderWorldLastEvent event) {
        if (markedPlayers != null) {
            for (EntityPlayer player : markedPlayers) {
                AxisAlignedBB box = player.func_174813_aQ();
                // Each corner of the player's box has the three offsets from func_175598_ae()
                // subtracted, so the box is drawn relative to those offsets.
                AxisAlignedBB renderBox = new AxisAlignedBB(
                        box.field_72340_a - ModContext.mc.func_175598_ae().field_78730_l,
                        box.field_72338_b - ModContext.mc.func_175598_ae().field_78731_m,
                        box.field_72339_c - ModContext.mc.func_175598_ae().field_78728_n,
                        box.field_72336_d - ModContext.mc.func_175598_ae().field_78730_l,
                        box.field_72337_e - ModContext.mc.func_175598_ae().field_78731_m,
                        box.field_72334_f - ModContext.mc.func_175598_ae().field_78728_n
                );
                float red = 0.0F;
                // frameCounter moves once per ready tick, not per frame, so red switches between 0
                // and 1 every 10 ticks (counter 0–9 gives 0, 10–19 gives 1) and the outline
                // blinks.
                if (frameCounter % 20 < 10) {
                    red = 0.0F;
                    if (renderTrap) {
                        throw null;
                    }
                } else {
                    red = 1.0F;
                }
                DrawHelper.drawBox(renderBox, red, 1.0F, 1.0F, 1.0F, true, true);
                if (renderTrap) {
                    throw null;
                }
            }
            DrawHelper.drawBox(new AxisAlignedBB(
                    0.0, 0.0, 0.0, 0.0, 0.0, 0.0
            ), 1.0F, 1.0F, 1.0F, 1.0F, false);
        }
    }
    
    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        // Clears the snapshot, marks and positions, so no outlines or stored positions carry over
        // into the next world.
        currentPlayers.clear();
        markedPlayers.clear();
        lastPositions.clear();
    }
    
    public TickListener() {
        currentPlayers.clear();
        markedPlayers.clear();
        lastPositions.clear();
    }
}
