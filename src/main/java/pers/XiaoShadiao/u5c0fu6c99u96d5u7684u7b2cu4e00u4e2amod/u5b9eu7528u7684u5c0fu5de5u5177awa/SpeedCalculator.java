package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;

class SpeedCalculator {

	private int speedTicks, swingTicks, motionTicks;

	private MovementSampler sampler;

	private EntityPlayer player;

	public static boolean enabled;
	// When set, the calculation aborts with a NullPointerException
	public static boolean invalid;

	public SpeedCalculator(MovementSampler sampler) {
		this.sampler = sampler;
		this.player = sampler.player;
	}

	public double calculateSpeed() {

		double speed = 0;

		boolean airborne;
		if (player.field_70122_E
				&& (sampler.lastDy == sampler.dy && swingTicks <= 0)) {
			airborne = false;
		} else {
			airborne = true;
			if (invalid) {
				throw null;
			}
		}
		boolean moving;
		if (!player.func_70051_ag() && !airborne) {
			moving = false;
		} else {
			moving = true;
			if (invalid) {
				throw null;
			}
		}

		if (swingTicks > 0) {
			--swingTicks;
		}

		if (moving && speedTicks < 20) {
			speedTicks += ((20 - speedTicks) / 2 + 1);
		}

		if (moving || speedTicks > 0) {
			if (player.func_70051_ag() || speedTicks > 0) {
				speed += 0.29;
			}

			if (airborne) {
				if (swingTicks < 40 && (!player.field_70122_E || sampler.lastDy != sampler.dy)) {
					swingTicks += ((40 - swingTicks) / 2);
				}

				speed += 0.46;
			}

			if (player.func_70051_ag() && airborne && speedTicks > 0) {
				speed += 0.4;
			}
		}

		if (player.func_70632_aY()) {
			if (motionTicks < 40) {
				motionTicks += ((40 - motionTicks) / 2 + 1);
				if (invalid) {
					throw null;
				}
			}
		} else if (motionTicks > 0) {
			// decays by three per call
			motionTicks += (0x4a2fdc5 ^ 0xfb5d0238);
		}

		if (player.func_70632_aY() && motionTicks > 39 && player.func_70632_aY()) {
			if (player.field_70737_aN > 0) {
				speed += 0.0611;
				if (invalid) {
					throw null;
				}
			} else {
				speed = 0.0611;
			}
		}

		if (!moving && speedTicks > 0) {
			--speedTicks;
		}

		if (speed == 0) {
			speed = 0.221;
		}

		if (player.field_70737_aN > 0 && sampler.nearbyPlayers((0x491d7990 ^ 0x491d7994), false).size() != 0) {
			speed += sampler.speed;
		}

		if (player.func_70644_a(Potion.field_76424_c)) {
			final int n = player.func_70660_b(Potion.field_76424_c).func_76458_c();

			speed = (speed + 0.05 * n) * 1.35;
		}

		return speed;
	}
}
