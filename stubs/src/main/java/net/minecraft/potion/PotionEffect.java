// Stand-in for Minecraft 1.8.9's net.minecraft.potion.PotionEffect: only what the mod and the host use.
package net.minecraft.potion;

public class PotionEffect {
    private final int potionID;
    private int duration;
    private int amplifier;

    public PotionEffect(int id, int effectDuration, int effectAmplifier) {
        this.potionID = id;
        this.duration = effectDuration;
        this.amplifier = effectAmplifier;
    }

    /** Merges a re-applied effect as vanilla: a stronger one wins, an equal one may extend the time. */
    public void func_76452_a(PotionEffect other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
        } else if (other.amplifier == amplifier && duration < other.duration) {
            duration = other.duration;
        }
    }

    public int func_76456_a() {
        return potionID;
    }

    public int func_76458_c() {
        return amplifier;
    }

    /** One tick; false once the effect has run out. */
    public boolean func_76455_a() {
        // Only counts down; vanilla also applies the potion's periodic effect here, such as
        // Regeneration healing.
        if (duration > 0) {
            --duration;
        }
        return duration > 0;
    }

    @Override
    public String toString() {
        return "PotionEffect{id=" + potionID + ", amplifier=" + amplifier + ", duration=" + duration + "}";
    }
}
