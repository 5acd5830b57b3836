// Stand-in for Minecraft 1.8.9's net.minecraft.entity.EntityLivingBase: only what the mod and the host use.
package net.minecraft.entity;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final Map<Integer, PotionEffect> field_70713_bf = new ConcurrentHashMap<Integer, PotionEffect>();
    // Held item (0) and armour (1-4), as vanilla's mobs and armour stands keep them.
    private final ItemStack[] equipment = new ItemStack[5];
    public int field_70737_aN;
    public boolean field_82175_bq;
    public int field_110158_av;
    private float maxHealth = 20.0F;
    private float health = 20.0F;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
    }

    public float func_110143_aJ() {
        return health;
    }

    /** Clamped to 0..max health, as vanilla. */
    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, maxHealth));
    }

    public final float func_110138_aP() {
        return maxHealth;
    }

    /** Stand-in only (vanilla sets it through the max health attribute). */
    public void setMaxHealth(float maxHealth) {
        this.maxHealth = maxHealth;
        if (health > maxHealth) {
            health = maxHealth;
        }
    }

    public boolean func_82165_m(int potionId) {
        return field_70713_bf.containsKey(potionId);
    }

    public boolean func_70644_a(Potion potion) {
        return field_70713_bf.containsKey(potion.field_76415_H);
    }

    public PotionEffect func_70660_b(Potion potion) {
        return field_70713_bf.get(potion.field_76415_H);
    }

    /**
     * Unlike vanilla, there is no check that the effect can apply to this entity, and no callback
     * when an effect is added or changed.
     */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect active = field_70713_bf.get(effect.func_76456_a());
        if (active != null) {
            active.func_76452_a(effect);
        } else {
            field_70713_bf.put(effect.func_76456_a(), effect);
        }
    }

    public void func_82170_o(int potionId) {
        field_70713_bf.remove(potionId);
    }

    public ItemStack[] func_70035_c() {
        return equipment;
    }

    /** Slot 0 is the held item, 1-4 the armour (boots to helmet). */
    public void func_70062_b(int slot, ItemStack stack) {
        equipment[slot] = stack;
    }

    /** Starts an arm swing (what an animation packet of type 0 does). */
    public void func_71038_i() {
        // The swing length is fixed at 6 ticks here, so a restart is allowed from 3; vanilla
        // shortens it with Haste and lengthens it with Mining Fatigue.
        if (!field_82175_bq || field_110158_av >= 3 || field_110158_av < 0) {
            field_110158_av = -1;
            field_82175_bq = true;
        }
    }

    /** The red flash of being hurt (what an animation packet of type 1 does). */
    public void func_70057_ab() {
        field_70737_aN = 10;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70737_aN > 0) {
            --field_70737_aN;
        }
        Iterator<PotionEffect> it = field_70713_bf.values().iterator();
        while (it.hasNext()) {
            if (!it.next().func_76455_a()) {
                it.remove();
            }
        }
        if (field_82175_bq) {
            ++field_110158_av;
            if (field_110158_av >= 6) {
                field_110158_av = 0;
                field_82175_bq = false;
            }
        } else {
            field_110158_av = 0;
        }
    }
}
