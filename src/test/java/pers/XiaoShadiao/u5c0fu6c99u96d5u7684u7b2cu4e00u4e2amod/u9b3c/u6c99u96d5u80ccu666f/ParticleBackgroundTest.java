/*
 * Checks the particle background drawn behind the main menu and other screens, along with its
 * parts: falling particles with links, a seven-segment clock, and a scrolling text label over
 * cross-faded frames. Output is read from the font renderer's drawn strings, the texture manager's
 * bound textures and the Tessellator's recorded draw calls. Tests clear the draw calls first so
 * they see one frame only. ParticleBackground is driven by update with a mouse position, then
 * render. The blank option turns on extra behaviour, and each test that sets it turns it off
 * again.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u6c99u96d5u80ccu666f;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer.DrawCall;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;
import pers.XiaoShadiao.NMSLException;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Game;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.TextSource;
import standin.LaunchRunner;

/** GuiMainMenuMixin, GuiScreenMixin and the particle background they draw. */
@RunWith(LaunchRunner.class)
public class ParticleBackgroundTest {
    private static final FontRenderer font = Game.mc.field_71466_p;

    @Test
    public void mainMenuAndScreenBackgroundsDrawTheModsVersion() {
        Game.leave();
        // The label is drawn from x 427, the right edge of the 427-wide GUI, at y 7.
        String label = "\"" + TextSource.content + "\" at 427.0, 7.0";
        Game.mc.func_147108_a(new GuiMainMenu());
        Game.render();
        String drawn = font.getDrawnStrings().toString();
        assertTrue(drawn, drawn.contains(label));
        assertTrue(drawn.contains("\"missingno\""));
        assertTrue(drawn.contains("\"Minecraft 1.8.9\" at 2.0, 200.0"));
        assertTrue(drawn.contains("\"menu.quit\""));
        assertFalse(drawn.contains("Copyright Mojang"));
        // A string at y 230 must end at x 425, so it is right-aligned two units from the edge.
        assertTrue(font.getDrawnStrings().stream().anyMatch(s -> s.y == 230 && s.x + font.func_78256_a(s.text) == 425));
        assertTrue(Game.mc.func_110434_K().getBoundTextures().contains(new ResourceLocation("textures/gui/title/minecraft.png")));
        Game.mc.func_147108_a(new GuiScreen() {
            @Override
            public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
                func_146276_q_();
            }
        });
        Game.render();
        assertTrue(font.getDrawnStrings().toString().contains(label));
        // A plain screen's background must not bind GuiScreen's default background texture.
        assertFalse(Game.mc.func_110434_K().getBoundTextures().contains(GuiScreen.field_110325_k));
        Game.mc.func_147108_a(null);
    }

    @Test
    public void particlesFallLinkNearTheMouseAndLeave() {
        Game.leave();
        ParticleBackground pb = new ParticleBackground();
        pb.update(100, 100);
        // The particles seeded by update are replaced with four known ones at y 100 and x 100,
        // 150, 300 and -1.
        pb.particles.clear();
        ParticleBackground.Particle near = pb.new Particle(100, 100, 0, -2);
        pb.particles.add(near);
        pb.particles.add(pb.new Particle(150, 100, 0, -2));
        pb.particles.add(pb.new Particle(300, 100, 0, -2));
        pb.particles.add(pb.new Particle(-1, 100, 0, -2));
        Tessellator.func_178181_a().clearDrawCalls();
        pb.render();
        List<DrawCall> calls = Tessellator.func_178181_a().getDrawCalls();
        assertEquals(4, calls.stream().filter(c -> c.mode == 6).count());
        // One triangle-fan call (mode 6) per particle and four line calls (mode 1) are expected,
        // and the near particle ends the render at y 102.
        assertEquals(4, calls.stream().filter(c -> c.mode == 1).count());
        assertEquals(102, near.y);
        Game.enter();
        Game.mc.func_147108_a(new GuiScreen());
        pb.update(100, 100);
        // After this update, three particles with vx 0 remain; the count stays 3 with the blank
        // option on outside a world.
        assertEquals(3, pb.particles.stream().filter(p -> p.vx == 0).count());
        Game.leave();
        Game.option("", 1);
        pb.update(100, 100);
        assertEquals(3, pb.particles.stream().filter(p -> p.vx == 0).count());
        Game.option("", 0);
        pb.update(100, 100);
        // With the blank option off again, the next update removes the near particle.
        assertFalse(pb.particles.contains(near));
        try {
            // A particle built with all zero arguments must throw NMSLException.
            pb.new Particle(0, 0, 0, 0);
            fail();
        } catch (NMSLException e) {
        }
    }

    @Test
    public void clockShowsTheTimeWithALeadingHourZeroBlank() {
        Game.leave();
        ParticleBackground pb = new ParticleBackground();
        pb.update(0, 0);
        ParticleBackground.Clock clock = pb.new Clock();
        TimeZone zone = TimeZone.getDefault();
        try {
            for (int hour : new int[] {5, 15}) {
                int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
                // The default zone is shifted so the local hour is 5, then 15, covering a blank
                // and a drawn hour tens digit; with a UTC hour of 9, hour 5 gives an offset of -4
                // hours.
                TimeZone.setDefault(new SimpleTimeZone((hour - utc) * 3600000, "t"));
                Calendar c;
                // Drawing repeats until the second is the same before and after, so c matches the
                // time the clock drew.
                do {
                    c = Calendar.getInstance();
                    Tessellator.func_178181_a().clearDrawCalls();
                    clock.draw();
                } while (c.get(Calendar.SECOND) != Calendar.getInstance().get(Calendar.SECOND));
                int h = c.get(Calendar.HOUR_OF_DAY), m = c.get(Calendar.MINUTE), s = c.get(Calendar.SECOND);
                // digits follows the order of the clock's last 42 draw calls: hour tens (-1 when
                // blank), hour units, minute units, minute tens, seconds tens, seconds units. For
                // example, 05:37:12 gives {-1, 5, 7, 3, 1, 2}.
                int[] digits = {h < 10 ? -1 : h / 10, h % 10, m % 10, m / 10, s / 10, s % 10};
                List<DrawCall> calls = Tessellator.func_178181_a().getDrawCalls();
                for (int d = 0; d < 6; d++) {
                    for (int k = 0; k < 7; k++) {
                        // Six digits of seven segments make 42 calls; a lit segment has red 255
                        // and an unlit one 25. hourTens's map is used for every digit, including
                        // the key -1.
                        int red = calls.get(calls.size() - 42 + 7 * d + k).vertices.get(0).red;
                        assertEquals(clock.hourTens.segmentMap.get(digits[d])[k] == 1 ? 255 : 25, red);
                    }
                }
            }
        } finally {
            // TimeZone.setDefault is JVM-wide, so the old zone is restored even if an assertion
            // fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void labelScrollsAndIsReplacedAndFramesCrossFadeWhenOn() {
        Game.leave();
        ResourceLocation second = new ResourceLocation("2");
        // Registers two 1x1 textures under "1" and "2".
        Game.mc.func_110434_K().func_110579_a(new ResourceLocation("1"), new DynamicTexture(1, 1));
        Game.mc.func_110434_K().func_110579_a(second, new DynamicTexture(1, 1));
        Game.option("", 1);
        try {
            ParticleBackground pb = new ParticleBackground();
            pb.update(0, 0);
            ParticleBackground.Clock.TextLabel label = pb.labels.get(0);
            assertEquals(427, label.x);
            pb.update(0, 0);
            assertEquals(426, label.x);
            int width = font.func_78256_a(TextSource.content);
            // Puts the label one unit from fully off the left edge. The next update moves it to
            // -width, and the one after replaces it with a new label at 427.
            label.x = 1 - width;
            pb.update(0, 0);
            assertEquals(-width, pb.labels.get(0).x);
            pb.update(0, 0);
            assertNotSame(label, pb.labels.get(0));
            assertEquals(427, pb.labels.get(0).x);
            pb.render();
            for (int i = 0; i < 700; i++) {
                pb.update(0, 0);
                // The two alphas sum to 255 on every update, so the frames cross-fade. After 700
                // updates the foreground is texture "2" at full alpha.
                assertEquals(255, pb.texture.alpha + pb.fgTexture.alpha);
            }
            assertEquals(second, pb.fgTexture.location);
            assertEquals(255, pb.fgTexture.alpha);
        } finally {
            Game.option("", 0);
        }
    }
}
