/*
 * Samples one player's movement on each update call: it saves the previous per-axis deltas, speed,
 * pitch, yaw and acceleration, then recomputes them from the player's fields. It keeps bounded
 * histories of horizontal speeds and absolute yaw changes, which averageSpeed reads. Chat output
 * goes through ThrottledChatNotifier objects looked up by label through notifierFor, which creates
 * missing ones on demand. nearbyPlayers and hasClosePair query other players around the sampled
 * one through ModContext. The last* fields and accel only hold meaning once update has run at
 * least twice.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

class MovementSampler {
   public boolean active;

   public double yaw;
   public double lastYaw;
   public double pitch;
   public double lastPitch;
   public double accel;
   public double lastAccel;
   public double speed;
   public double lastSpeed;
   public double dz;
   public double dy;
   public double dx;
   public double lastDz;
   public double lastDy;
   public double lastDx;
   public int ticks;
   public EntityPlayer player;
   /**
    * Filled in the constructor and grown by notifierFor. Lookup returns the first entry whose
    * label matches, so a duplicate label later in the list is never reached.
    */
   public List<ThrottledChatNotifier> notifiers = new ArrayList();
   public int cooldown;
   /**
    * Counted down by update and never taken below zero there.
    */
   public int timer;
   public List<Double> speedHistory = new ArrayList();
   public List<Double> yawDeltas = new ArrayList();
   /**
    * Set to zero by update on its tick schedule; while it is above zero, yawDeltas keeps two
    * entries instead of one.
    */
   public int stage;
   public int frame;
   /**
    * Built with a reference back to this sampler.
    */
   public SpeedCalculator speedCalculator;
   public static boolean guardJ, guardI, guardH, guardG, guardF, guardE, guardD, guardC, guardB, guardA;

   /**
    * Registers a fixed set of notifiers up front; most get an explicit throttle value and two use
    * the constructor without one.
    */
   public MovementSampler(EntityPlayer player) {
      this.player = player;
      this.speedCalculator = new SpeedCalculator(this);
      this.notifiers.add(new ThrottledChatNotifier(
         this,
         StringDecoder.decrypt(""),
         StringDecoder.decrypt(""),
         0x7851c2b8 ^ 0x7851c2a1));
      this.notifiers.add(new ThrottledChatNotifier(
         this,
         StringDecoder.decrypt(""),
         StringDecoder.decrypt(""),
         0xd17b2326 ^ 0xd17b232c));
      this.notifiers.add(new ThrottledChatNotifier(
         this,
         StringDecoder.decrypt(""),
         StringDecoder.decrypt(""),
         0xa277592d ^ 0xa2775927));
      this.notifiers.add(
         new ThrottledChatNotifier(this, StringDecoder.decrypt(""), StringDecoder.decrypt("")));
      this.notifiers.add(new ThrottledChatNotifier(
         this,
         StringDecoder.decrypt(""),
         StringDecoder.decrypt(""),
         0xc233c727 ^ 0xc233c72d));
      this.notifiers.add(new ThrottledChatNotifier(
         this,
         StringDecoder.decrypt(""),
         StringDecoder.decrypt(""),
         0x75a12346 ^ 0x75a12352));
      this.notifiers.add(new ThrottledChatNotifier(
         this,
         StringDecoder.decrypt(""),
         StringDecoder.decrypt(""),
         0x2b3e6a64 ^ 0x2b3e6a6e));
      this.notifiers.add(new ThrottledChatNotifier(
         this,
         StringDecoder.decrypt(""),
         StringDecoder.decrypt(""),
         0x111f7f89 ^ 0x111f7f9d));
      this.notifiers.add(new ThrottledChatNotifier(
         this,
         StringDecoder.decrypt(""),
         StringDecoder.decrypt(""),
         0x57bacd54 ^ 0x57bacd40));
      this.notifiers.add(new ThrottledChatNotifier(
         this,
         StringDecoder.decrypt(""),
         StringDecoder.decrypt(""),
         0x2e88c01 ^ 0x2e88c18));
      this.notifiers.add(
         new ThrottledChatNotifier(this, StringDecoder.decrypt(""), StringDecoder.decrypt("")));
   }

   /**
    * Uses a fixed throttle and detail string for every call.
    */
   public void send(String label) {
      sendThrottled(label, 0xf53cd2d0 ^ 0xf53cd2d1, StringDecoder.decrypt(""));
   }

   /**
    * The lookup runs first, so an unknown label creates and registers a notifier before the
    * message is passed on.
    */
   public void sendThrottled(String label, int throttle, String detail) {
      ThrottledChatNotifier notifier = notifierFor(label);
      notifier.sendThrottled(throttle, detail);
   }

   // Returns the notifier with this label, creating and registering one if none exists yet.
   public ThrottledChatNotifier notifierFor(String label) {
      Iterator iterator = this.notifiers.iterator();

      while (iterator.hasNext()) {
         ThrottledChatNotifier notifier = (ThrottledChatNotifier) iterator.next();
         if (notifier.label.equals(label))
            return notifier;
         if (guardD)
            throw null;
      }
      // Appended at the end, so later lookups for this label find it.
      ThrottledChatNotifier notifier = new ThrottledChatNotifier(
         this,
         label,
         StringDecoder.decrypt(""));
      this.notifiers.add(notifier);
      return notifier;
   }

   public void update() {
      // The stage is cleared once every 40 ticks.
      if (ModContext.mc.field_71441_e.func_82737_E() % (0xce141fc3 ^ 0xce141feb) == (0xbe82975d ^ 0xbe82975c))
         this.stage = 0x4dd2d42a ^ 0x4dd2d42a;
      // Previous values must be saved before the new ones overwrite them, otherwise accel would
      // always be zero.
      this.lastDx = this.dx;
      this.lastDy = this.dy;
      this.lastDz = this.dz;
      this.lastSpeed = this.speed;
      this.dx = (this.player.field_70165_t - this.player.field_70169_q);
      this.dy = (this.player.field_70163_u - this.player.field_70167_r);
      this.dz = (this.player.field_70161_v - this.player.field_70166_s);
      // Horizontal speed only; dy is left out. For example, dx 0.3 and dz 0.4 give 0.5.
      this.speed = Math.sqrt(this.dx * this.dx + this.dz * this.dz);
      this.lastPitch = this.pitch;
      this.pitch = this.player.field_70125_A;
      this.lastYaw = this.yaw;
      this.yaw = this.player.field_70177_z;
      // For example, a last yaw of 10 and a current yaw of 25 add 15.
      this.yawDeltas.add(Double.valueOf(Math.abs(this.lastYaw - this.yaw)));

      // Keep two yaw deltas while a stage is set, otherwise only the latest one.
      while (true) {
         int limit;
         if (stage > 0) {
            limit = 0x620fa2d3 ^ 0x620fa2d1;
            if (guardE)
               throw null;
         } else {
            limit = 0xaadcbcbb ^ 0xaadcbcba;
         }
         if (this.yawDeltas.size() <= limit)
            break;
         this.yawDeltas.remove(0x8e3a4374 ^ 0x8e3a4374);
         if (guardE)
            throw null;
      }
      this.lastAccel = this.accel;
      // Uses the lastSpeed saved above, e.g. a speed of 0.3 followed by 0.2 gives -0.1.
      this.accel = (this.speed - this.lastSpeed);
      this.speedHistory.add(Double.valueOf(this.speed));
      // Trims the oldest entry so the history stays a sliding window.
      if (this.speedHistory.size() > (0xd5c0a211 ^ 0xd5c0a21b))
         this.speedHistory.remove(0xdae71262 ^ 0xdae71262);
      // With no vertical movement and no horizontal speed, the history restarts, so averageSpeed
      // drops to zero.
      if ((this.dy == 0.0D) && (this.speed == 0.0D))
         this.speedHistory.clear();
      if (this.timer > 0)
         this.timer -= 0x199b13d8 ^ 0x199b13d9;
   }

   public double averageSpeed() {
      // Dividing by at least 1 makes an empty history give 0 instead of NaN; [0.2, 0.4] gives 0.3.
      return sum(this.speedHistory) / Math.max(this.speedHistory.size(), 1.0D);
   }

   public double sum(List<? extends Number> values) {
      double d = 0.0D;
      Iterator iterator = values.iterator();

      while (iterator.hasNext()) {
         Number number = (Number) iterator.next();
         d += number.doubleValue();
         if (guardG)
            throw null;
      }
      return d;
   }

   /**
    * The list returned by getNearbyEntities is changed in place: the sampled player is removed,
    * and hurt filtering is optional.
    */
   public List<EntityPlayer> nearbyPlayers(int range, boolean onlyHurt) {
      List<EntityPlayer> players = ModContext.getContext().getNearbyEntities(
         range,
         this.player,
         EntityPlayer.class);
      players.remove(this.player);
      // Drop players whose hurt time is at most 1.
      if (onlyHurt)
         players.removeIf(other -> {
            int i;
            if (other.field_70737_aN <= (0xc6536ef6 ^ 0xc6536ef7)) {
               i = 0xac0b6d1a ^ 0xac0b6d1b;
               if (guardJ)
                  throw null;
            } else {
               i = 0xbe5afff8 ^ 0xbe5afff8;
            }
            return i != 0;
         });
      return players;
   }

   // True when the list is empty or two different players in it are closer than one block.
   public boolean hasClosePair(List<EntityPlayer> players) {
      if (players.size() == 0)
         return (0x58359ecb ^ 0x58359eca) != 0;
      // Each pair is checked in both orders; the first pair below the threshold ends the search.
      Iterator outer = players.iterator();

      while (outer.hasNext()) {
         EntityPlayer first = (EntityPlayer) outer.next();
         Iterator inner = players.iterator();
         while (inner.hasNext()) {
            EntityPlayer second = (EntityPlayer) inner.next();
            // Identity check, so a player is never compared with itself.
            if (second == first) {
               if (guardI)
                  throw null;
            } else if (second.func_70068_e(first) < 1.0D)
               return (0x7c4a0423 ^ 0x7c4a0422) != 0;
            if (guardI)
               throw null;
         }
         if (guardI)
            throw null;
      }
      // Reached only when the list is non-empty and no pair is below the threshold.
      return (0x7aef8efe ^ 0x7aef8efe) != 0;
   }
}
