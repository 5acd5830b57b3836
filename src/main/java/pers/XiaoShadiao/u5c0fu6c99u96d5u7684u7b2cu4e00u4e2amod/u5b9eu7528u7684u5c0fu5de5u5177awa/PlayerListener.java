/*
 * Watches other players on the client, keeps a MovementSampler record for each one and runs a set
 * of movement checks that report hits through per-sampler notifiers and chat. A background thread
 * started by the constructor wakes periodically. It adds a sampler for every loaded player whose
 * normalized name matches a pattern and drops players who are dead or have left. On the game
 * thread, the client tick updates each sampler and runs the checks. Packet events set each
 * sampler's cooldown, timer and swing flag between ticks. The map is synchronized because both
 * threads touch it, and removal loops walk a copy of the key set.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.network.play.server.S0BPacketAnimation;
import net.minecraft.network.play.server.S18PacketEntityTeleport;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406.u81eau5b9au4e49u4e8bu4ef6u516cu4ea4u4e8bu4ef6.PacketEvent;

public class PlayerListener extends Thread {

    /**
     * Shared by the scan thread and the game thread. A world unload replaces it with a new
     * synchronized map, so samplers from the old world are not carried over.
     */
    public Map<EntityPlayer, MovementSampler> players;
    /**
     * Gates packet handling and the tick checks. sendMessage clears it; sendStatus and a world
     * unload set it.
     */
    private boolean active;
    /**
     * Holds the latest render partial tick, written during block-highlight rendering.
     */
    private float partialTicks;
    // Never set; the code throws when one of these is true.
    public static boolean spareGuard;
    public static boolean reserveGuard;
    public static boolean backupGuard;
    public static boolean packetGuard;
    public static boolean extraGuard;
    public static boolean tickGuard;
    public static boolean standbyGuard;
    public static boolean scanGuard;
    public static boolean updateGuard;
    public static boolean alertGuard;

    
    public PlayerListener() {
        // The synchronized wrapper guards single calls only. The containsKey-then-put pair in run
        // is two separate steps.
        this.players = Collections.synchronizedMap(new HashMap<EntityPlayer, MovementSampler>());
        this.active = 0xde2e878a != 0xde2e878b;
        this.partialTicks = 0.0f;
        this.setName(StringDecoder.decrypt(""));
        // The thread starts inside the constructor, so run can read players and active before the
        // constructor returns; both are assigned above for that reason. Each instance starts its
        // own never-ending thread.
        this.start();
    }
    
    public void sendMessage(final String s) {
        if (this.active) {
            // Prints a prefixed chat line only when active is set and the config value matches.
            // The line after it always clears active, so repeated calls print once until
            // sendStatus sets it again.
            if (Configu7ba1u7406.getConfigKeyValue(StringDecoder.decrypt("")) == (0xafde8808 ^ 0xafde8809)) {
                ModContext.mc.field_71456_v.func_146158_b().func_146227_a(new ChatComponentText(StringDecoder.decrypt("") + s));
            }
        }
        this.active = ((0xbba13c79 ^ 0xbba13c79) != 0);

    }
    
    public void sendStatus() {
        if (!this.active) {
            // Mirrors sendMessage: it prints only when active was cleared, then always sets it.
            if (Configu7ba1u7406.getConfigKeyValue(StringDecoder.decrypt("")) == (0x1a94a1c5 ^ 0x1a94a1c4)) {
                ModContext.mc.field_71456_v.func_146158_b().func_146227_a(new ChatComponentText(StringDecoder.decrypt("")));
            }
        }
        this.active = ((0x256daa72 ^ 0x256daa73) != 0);
    }
    
    @SubscribeEvent
    public void onPacket(final PacketEvent packetEvent) {
        if (!this.active || ModContext.mc.field_71441_e == null || Configu7ba1u7406.getConfigKeyValue(StringDecoder.decrypt("")) != (0x91ba0ade ^ 0x91ba0adf)) {
            return;
        }
        if (packetEvent.packet instanceof S18PacketEntityTeleport) {
            final S18PacketEntityTeleport s18PacketEntityTeleport = (S18PacketEntityTeleport)packetEvent.packet;
            // Looks the entity up by id. If the id is not in the world, or the player is not
            // tracked, get returns null and the packet changes nothing.
            final MovementSampler sampler = this.players.get(ModContext.mc.field_71441_e.func_73045_a(s18PacketEntityTeleport.func_149451_c()));
            if (sampler != null) {
                // A teleport sets a cooldown, during which the tick skips this player's checks, so
                // the jump in position is not judged as movement.
                sampler.cooldown = (0x5ac46b9 ^ 0x5ac46ad);
            }
            if (packetGuard) throw null;
        }else if (packetEvent.packet instanceof S0BPacketAnimation) {
            final S0BPacketAnimation s0BPacketAnimation = (S0BPacketAnimation)packetEvent.packet;
            final MovementSampler sampler = this.players.get(ModContext.mc.field_71441_e.func_73045_a(s0BPacketAnimation.func_148978_c()));
            // Animation type 0 sets the timer that enables the checks at the end of the tick. It
            // also sets the flag that the block-placement check uses to count one stage.
            if (sampler != null && s0BPacketAnimation.func_148977_d() == 0) {
                sampler.timer = (0x54ee8595 ^ 0x54ee8581);
                sampler.active = ((0x836dcf09 ^ 0x836dcf08) != 0);
            }
        }
    }
    
    @SubscribeEvent
    public void onWorldUnload(final WorldEvent.Unload unload) {
        this.players = Collections.synchronizedMap(new HashMap<EntityPlayer, MovementSampler>());
        this.active = ((0x7658646f ^ 0x7658646e) != 0);
    }
    
    @SubscribeEvent
    public void onClientTick(final TickEvent.ClientTickEvent clientTickEvent) {
        if (clientTickEvent.phase == TickEvent.Phase.START) {
            if (!this.active || ModContext.mc.field_71441_e == null || Configu7ba1u7406.getConfigKeyValue(StringDecoder.decrypt("")) != (0xca4df7d1 ^ 0xca4df7d0)) {
                // When checks are off or no world is loaded, all samples are dropped; the scan
                // thread refills the map later.
                this.players.clear();
                return;
            }
            try {
                for (final EntityPlayer entityPlayer : new ArrayList<EntityPlayer>(this.players.keySet())) {
                    if (entityPlayer.field_70128_L || !ModContext.mc.field_71441_e.field_73010_i.contains(entityPlayer)) {
                        this.players.remove(entityPlayer);
                    }
                    if (tickGuard) throw null;
                }
                // Checks are skipped for flying, invisible, spectating and riding players.
                this.players.forEach((entityPlayer, sampler) -> {
                    // update runs for every tracked player, including exempt ones, so their
                    // history stays current before any check reads it.
                    sampler.update();
                    if (!entityPlayer.field_71075_bZ.field_75100_b && !entityPlayer.field_71075_bZ.field_75101_c && !entityPlayer.func_82150_aj() && !entityPlayer.func_175149_v() && !entityPlayer.func_70115_ae()) {
                        if (sampler.cooldown > 0) {
                            // While the cooldown lasts, it is counted down and the rest of this
                            // player's checks are skipped. return leaves the lambda only for this
                            // entry, so other players are still checked.
                            sampler.cooldown -= (0x6ffb1ca6 ^ 0x6ffb1ca7);
                            return;
                        }

                        // The speed check runs only when the player's hurt timer is zero, so
                        // knockback does not count. It compares the average of recent samples with
                        // the calculated limit.
                        if (sampler.player.field_70737_aN <= 0 && sampler.averageSpeed() > sampler.speedCalculator.calculateSpeed()) {

                            sampler.sendThrottled(StringDecoder.decrypt(""), (0x98a408b1 ^ 0x98a408b0), sampler.averageSpeed() + StringDecoder.decrypt("") + sampler.speedCalculator.calculateSpeed() + StringDecoder.decrypt("") + entityPlayer.func_70051_ag() + StringDecoder.decrypt("") + entityPlayer.func_70632_aY() + StringDecoder.decrypt("") + entityPlayer.field_70122_E);
                            // After a hit, the newest sample is dropped, and the oldest too if any
                            // remain, so the same samples do not flag again on the next tick.
                            sampler.speedHistory.remove(sampler.speedHistory.size() - (0xa05adb29 ^ 0xa05adb28));
                            if (sampler.speedHistory.size() != 0) {
                                sampler.speedHistory.remove((0x571eec80 ^ 0x571eec80));
                            }
                        }

                        // && binds tighter than ||. The check fires when the acceleration change
                        // exceeds 0.015 and the int-truncated speeds have opposite signs, or when
                        // dy fell by more than 2 since the last tick. Truncation turns any speed
                        // between -1 and 1 into 0, and 0 never passes the sign test.
                        if (Math.abs(sampler.accel - sampler.lastAccel) > 0.015 && (int)sampler.lastSpeed * (int)sampler.speed < 0 || sampler.lastDy - sampler.dy > 2.0) {
                            sampler.sendThrottled(StringDecoder.decrypt(""), (0xe66d6675 ^ 0xe66d6674), StringDecoder.decrypt("") + Math.abs(sampler.accel - sampler.lastAccel) + StringDecoder.decrypt("") + 0.015 + StringDecoder.decrypt("") + (sampler.lastDy - sampler.dy) + StringDecoder.decrypt("") + (0x3351b68d ^ 0x3351b68f));
                        }

                        // Counts ticks spent in the air with vertical speed not dropping while
                        // moving sideways. dx + dz cancels for opposite components: dx 0.2 and dz
                        // -0.2 sum to 0 and count as no sideways motion.
                        if (!entityPlayer.field_70122_E && sampler.dy - sampler.lastDy >= 0.0 && sampler.dx + sampler.dz != 0.0) {
                            if (sampler.ticks < 0) {
                                sampler.ticks = (0xeb704134 ^ 0xeb704134);
                            }
                            int increment;
                            // An unchanged dy adds the smaller step; a rising dy adds the larger
                            // step, so climbing in the air reaches the limit sooner.
                            if (sampler.dy - sampler.lastDy == 0.0) {
                                increment = (0x9e10f122 ^ 0x9e10f123);
                                if (updateGuard) throw null;
                            } else {
                                increment = (0x8ddd0e77 ^ 0x8ddd0e75);
                            }
                            sampler.ticks += increment;
                            if (sampler.ticks > (0x89d1fd62 ^ 0x89d1fd6d)) {
                                sampler.sendThrottled(StringDecoder.decrypt(""), (0x8d4f3f46 ^ 0x8d4f3f47), (sampler.dy - sampler.lastDy) + StringDecoder.decrypt(""));
                                if (updateGuard) throw null;
                            }
                        }
                        else if (sampler.ticks > 0) {
                            // Otherwise the counter decays by a division and a subtraction, so a
                            // few airborne ticks are forgotten quickly after landing.
                            sampler.ticks = sampler.ticks / (0x1538d1a4 ^ 0x1538d1a6) - (0x234c70d9 ^ 0x234c70d8);
                        }

                        sampler.notifiers.forEach(speedAlert -> {

                            // A notifier whose count has passed its threshold prints one message
                            // with the player's name, the label and, when set, the notifier's
                            // text; its count then returns to zero.
                            if (speedAlert.remaining > speedAlert.threshold) {
                                String s;
                                if (!StringDecoder.decrypt("").equals(speedAlert.text)) {
                                    s = StringDecoder.decrypt("") + speedAlert.text;
                                    if (alertGuard) throw null;
                                } else {
                                    s = StringDecoder.decrypt("");
                                }
                                final IChatComponent message = new ChatComponentText(StringDecoder.decrypt("") + entityPlayer.func_70005_c_() + StringDecoder.decrypt("") + speedAlert.label + s);
                                // The argument is evaluated before it is appended, so the click
                                // command carries the plain text of the message without the
                                // appended button.
                                message.func_150257_a(new ChatComponentText(StringDecoder.decrypt("")).func_150255_a(new ChatStyle().func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, StringDecoder.decrypt("") + ModContext.getContext().normalize(message.func_150260_c()))).func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(StringDecoder.decrypt(""))))));
                                ModContext.mc.field_71456_v.func_146158_b().func_146227_a(message);
                                // Zeroing makes the next message wait until the count passes the
                                // threshold again.
                                speedAlert.remaining = (0x71952fb0 ^ 0x71952fb0);
                            }
                        });

                        if (entityPlayer.func_70694_bm() != null && entityPlayer.func_70694_bm().func_77973_b() instanceof ItemBlock) {
                            if (sampler.frame == (0x1be915ae ^ 0xe416ea58)) {
                                sampler.frame = entityPlayer.func_70694_bm().field_77994_a;
                            }
                            // Checks the block one unit below the feet; only air there counts as
                            // placing over empty space.
                            Vec3 vec3 = new Vec3(entityPlayer.field_70165_t, entityPlayer.field_70163_u - 1.0, entityPlayer.field_70161_v);
                            if (ModContext.mc.field_71441_e.func_180495_p(new BlockPos(vec3)).func_177230_c().equals(Blocks.field_150350_a)) {
                                if (sampler.active) {
                                    // Consumes the swing flag, so one swing adds one stage however
                                    // many ticks pass over air.
                                    sampler.active = ((0xf891b4a0 ^ 0xf891b4a0) != 0);
                                    sampler.stage += (0x899989dd ^ 0x899989dc);
                                }
                                // Total yaw change from the sampler's history. A pending stage
                                // with less than 45 degrees of turning, pitch inside the given
                                // windows and no vertical motion flags, and the stage resets.
                                double measure = sampler.sum(sampler.yawDeltas);
                                if (sampler.stage > 0 && measure < 45.0) {
                                    if (((entityPlayer.field_70125_A > 50.0f && entityPlayer.field_70125_A < 60.0f) || entityPlayer.field_70125_A > 83.0f) && sampler.lastDy == sampler.dy && sampler.dy == 0.0) {
                                        sampler.sendThrottled(StringDecoder.decrypt(""), (0x23e639c8 ^ 0x23e639c9), StringDecoder.decrypt("") + entityPlayer.field_70125_A + StringDecoder.decrypt("") + (0x793aab3b ^ 0x793aab07) + StringDecoder.decrypt("") + entityPlayer.field_70125_A + StringDecoder.decrypt("") + (0xe4bb84bf ^ 0xe4bb84ec));
                                        sampler.stage = (0x99769757 ^ 0x99769757);
                                        if (updateGuard) throw null;
                                    }
                                }
                                else if (sampler.stage > 0 && sampler.lastDy == sampler.dy && sampler.dy == 0.0) {
                                    sampler.sendThrottled(StringDecoder.decrypt(""), (0xbbdc681c ^ 0xbbdc681d), StringDecoder.decrypt(""));
                                }
                                // Above the limit, the check flags and steps back by one stage, so
                                // it keeps flagging while stages stay high.
                                if (sampler.stage > (0xa9ed6b97 ^ 0xa9ed6b92)) {
                                    sampler.sendThrottled(StringDecoder.decrypt(""), (0x4d26d569 ^ 0x4d26d568), sampler.stage + StringDecoder.decrypt(""));
                                    sampler.stage -= (0xd7e073ce ^ 0xd7e073cf);
                                }
                            }
                            // Stores this tick's stack size for the comparison on the next tick.
                            sampler.frame = entityPlayer.func_70694_bm().field_77994_a;
                            if (updateGuard) throw null;
                        }
                        else {
                            sampler.frame = (0x8de271cc ^ 0x721d8e3a);
                        }

                        // The checks below run only while the timer from a recent swing is
                        // positive.
                        if (sampler.timer <= 0) {
                            return;
                        }

                        final List<EntityPlayer> nearby = sampler.nearbyPlayers((0xb5734c06 ^ 0xb5734c02), ((0x2a15ee97 ^ 0x2a15ee97) != 0));
                        final List<EntityPlayer> nearby2 = sampler.nearbyPlayers((0x29becdf8 ^ 0x29becdfc), ((0x7ae08616 ^ 0x7ae08617) != 0));
                        final double measure2 = sampler.sum(sampler.yawDeltas);
                        if (measure2 > 20.0 && nearby.size() != 0 && !sampler.hasClosePair(nearby2)) {
                            // The weight grows with turning, so 60 degrees of yaw change adds 3 to
                            // the count.
                            sampler.sendThrottled(StringDecoder.decrypt(""), (int)(measure2 / 20.0), measure2 + StringDecoder.decrypt("") + (0xd445c07e ^ 0xd445c06a));
                        }
                        if (nearby2.size() > (0x4cb9f4eb ^ 0x4cb9f4e9) && !sampler.hasClosePair(nearby2)) {
                            sampler.sendThrottled(StringDecoder.decrypt(""), (int)(measure2 / 20.0), measure2 + StringDecoder.decrypt("") + (0xc63f0c43 ^ 0xc63f0c57));
                        }

                        for (final EntityPlayer entityPlayer2 : sampler.nearbyPlayers((0x27050f45 ^ 0x27050f43), ((0x24ee7f77 ^ 0x24ee7f76) != 0))) {
                            // Measures eye-to-eye distance. The first neighbour more than 4 blocks
                            // away flags; the timer is then cleared, so the check waits for the
                            // next swing, and the loop stops.
                            final double distance = entityPlayer.func_174824_e(1.0F).func_72438_d(entityPlayer2.func_174824_e((float)(0x0 ^ 0x1)));
                            if (distance > 4.0) {
                                sampler.sendThrottled(StringDecoder.decrypt(""), (0x5bd04f0 ^ 0x5bd04f1), distance + StringDecoder.decrypt("") + (0xb28e2a4c ^ 0xb28e2a48));
                                sampler.timer = (0x7180ce40 ^ 0x7180ce40);
                                if (updateGuard) throw null;
                                break;
                            }
                            if (updateGuard) throw null;
                        }

                    }
                });
            }
            catch (ConcurrentModificationException ex) {
                // A concurrent change to the sampler data abandons the rest of this tick. Players
                // not reached yet are checked on the next tick.
                return;
            }

            if (tickGuard) throw null;
        }
    }
    
    @SubscribeEvent
    public void onDrawBlockHighlight(final DrawBlockHighlightEvent drawBlockHighlightEvent) {
        this.partialTicks = drawBlockHighlightEvent.partialTicks;
    }
    
    @Override
    public void run() {
        while (true) {
            try {
                // The wait comes first, so a new instance tracks no one until the first interval
                // has passed.
                Thread.sleep(0xae552e3348f61748L ^ 0xae552e3348f63058L);

                if (ModContext.mc.field_71441_e != null && ModContext.mc.field_71439_g != null) {
                    for (final EntityPlayer entityPlayer : new ArrayList<EntityPlayer>(ModContext.mc.field_71441_e.field_73010_i)) {
                        final String sanitize = ModContext.getContext().normalize(entityPlayer.func_70005_c_());
                        // Players whose normalized name does not match the pattern are logged and
                        // are not tracked.
                        if (!sanitize.matches(StringDecoder.decrypt(""))) {
                            ModContext.getContext().logger.info(StringDecoder.decrypt(""));
                            if (scanGuard) throw null;
                        }
                        else {
                            // A player is added only once, so an existing sampler keeps its
                            // history.
                            if (!this.players.containsKey(entityPlayer)) {
                                this.players.put(entityPlayer, new MovementSampler(entityPlayer));
                            }

                        }
                        if (scanGuard) throw null;
                    }
                }
                if (ModContext.getContext().isWorldLoaded() || this.players.size() > (0x5edced8c ^ 0x5edcedbe)) {
                    for (final EntityPlayer entityPlayer2 : new ArrayList<EntityPlayer>(this.players.keySet())) {
                        // Drops players who are dead or are no longer in the world's player list,
                        // the same rule the tick applies.
                        if (entityPlayer2.field_70128_L || !ModContext.mc.field_71441_e.field_73010_i.contains(entityPlayer2)) {
                            this.players.remove(entityPlayer2);                            
                        }
                        if (scanGuard) throw null;
                    }
                }
            }
            catch (Exception ex) {
                // Any exception, including an interrupt during sleep, is printed and the loop goes
                // on, so one bad pass neither stops the thread nor ends it on interruption.
                ex.printStackTrace();
                if (scanGuard) throw null;
                continue;
            }
            if (scanGuard) throw null;
        }
    }
}
