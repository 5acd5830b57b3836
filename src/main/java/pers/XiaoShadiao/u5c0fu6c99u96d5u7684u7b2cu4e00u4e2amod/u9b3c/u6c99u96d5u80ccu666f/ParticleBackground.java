/*
 * Draws an animated menu background: a full-screen image that crossfades between numbered frames,
 * drifting particles linked by lines near the cursor, a scrolling glow strip shown while paused,
 * and a top bar with a seven-segment clock and a scrolling text label. update(mouseX, mouseY)
 * advances the state once per tick (spawning and culling particles, scrolling labels, advancing
 * the crossfade), while render() draws the current state each frame. Both refresh the shared
 * resolution field, which Particle and TextLabel read. TextLabel's field initializer reads that
 * field, so no label should be built before update or render has set it.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u6c99u96d5u80ccu666f;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.util.ResourceLocation;

import pers.XiaoShadiao.NMSLException;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.idk.DrawHelper;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.TextSource;

public class ParticleBackground {
	
	public List<Particle> particles = new ArrayList<>();
	public List<Particle> nearbyParticles = new ArrayList<>();
	public List<Clock.TextLabel> labels = new ArrayList<>();
	public ScaledResolution resolution;
	public int mouseX, mouseY;
	private Clock clock = new Clock();
	private float scrollOffset = 0;
	public Glow glow = new Glow();
	public BackgroundTexture texture = new BackgroundTexture();
	public BackgroundTexture fgTexture = new BackgroundTexture();
	private boolean frameReady = false, reverseDirection = true;
	private List<ResourceLocation> frames;
	private int frameTick, currentFrame;
	private String text;
	
	public class Glow{
		
		/**
		 * Draws one glow column at x. The second texture's path embeds (int)(scrollOffset % 3 +
		 * 1), which picks image 1, 2 or 3; for example, scrollOffset 4.5 gives 1.5 + 1 and so
		 * image 2. Two nested coin flips spawn a spark here on about a quarter of calls. Its vy is
		 * -3 to -11, which always passes the Particle check. It is invisible, so it is never
		 * linked by lines.
		 */
		public void render(int x) {
			DrawHelper.drawTexture(
				new ResourceLocation(
					StringDecoder.decrypt("") ,
					StringDecoder.decrypt("")
				),
				x, 0,
				20, 40,
				1);
			DrawHelper.drawTexture(
					new ResourceLocation(
							StringDecoder.decrypt(""),
							StringDecoder.decrypt("") + (int) (scrollOffset % 3.0F + 1.0F) + StringDecoder.decrypt("")
						),
					x, 29,
					20, 20,
					1);
			if(ModContext.getContext().random.nextBoolean()) {
				if(ModContext.getContext().random.nextBoolean()) {
					particles.add(new Particle(x + 10, 30, ModContext.getContext().random.nextInt(20) - 10, -ModContext.getContext().random.nextInt(9) - 3, 255, ModContext.getContext().random.nextInt(256), 0, 255, false));
				}
			}
		}
		
	}
	
	/**
	 * A dot whose velocity is applied only when it is drawn, so its speed follows the render rate
	 * rather than the update rate.
	 */
	public class Particle {
		
		protected int x, y, vx, vy;
		protected int red, green, blue, alpha;
		protected boolean visible;
		
		public Particle(int x, int y, int vx, int vy) {
			this(x, y, vx, vy, 255, 255, 255, 255, true);
		}
		
		public Particle(int x, int y,int vx, int vy, int red, int green, int blue, int alpha, boolean visible) {
			this.x = x;
			this.y = y;
			// Particles must have negative vy. Because draw does y -= vy, a negative vy makes the
			// dot move down the screen.
			if(vy >= 0) {
				throw new NMSLException(StringDecoder.decrypt("") + vx + StringDecoder.decrypt("") + vy);
			}
			this.vx = vx;
			this.vy = vy;
			this.red = red;
			this.green = green;
			this.blue = blue;
			this.alpha = alpha;
			this.visible = visible;
		}
		
		public void update() {}
		
		/**
		 * Draws and then moves. With vy = -3 the dot descends 3 pixels each frame.
		 */
		public void draw() {
			DrawHelper.drawDot((float) x, (float) y, 0, 360, 2.0F, new Color(red, green, blue, alpha).getRGB());
			x += vx;
			y -= vy;
		}
		
		/**
		 * A dot counts as gone once it passes the left edge or the bottom edge. It is not culled
		 * above the top, which lets particles spawned at y = -10 fall into view.
		 */
		public boolean isOffScreen() {
			return !(x >= 0 && y <= resolution.func_78328_b());
		}
		
	}
	
	/**
	 * Renders the top bar: a translucent strip, the scrolling labels, a slanted blue panel and six
	 * digits with colon dots between them.
	 */
	public class Clock {
		
		protected DigitTable hourTens = new DigitTable(2, 2);
		protected DigitTable hourOnes = new DigitTable(12, 2);
		protected DigitTable minuteTens = new DigitTable(25, 2);
		protected DigitTable minuteOnes = new DigitTable(35, 2);
		protected DigitTable secondTens = new DigitTable(48, 2);
		protected DigitTable secondOnes = new DigitTable(58, 2);
		/**
		 * Only the draw loop uses this list, so the order the digits are added in does not affect
		 * the output.
		 */
		List<DigitTable> digits = new ArrayList<>();
		
		public Clock() {
			digits.add(hourTens);
			digits.add(hourOnes);
			digits.add(minuteOnes);
			digits.add(minuteTens);
			digits.add(secondTens);
			digits.add(secondOnes);
		}

		public void draw() {
			DrawHelper.drawRect(0, 0, resolution.func_78326_a(), 22, 0, 0, 0, 125);
			labels.forEach(TextLabel::draw);
			// Stacks 230 one-pixel-high rectangles whose right edge grows by 0.1 for each step
			// upward. Together they form a blue panel with a diagonal right side, running from 65
			// pixels wide at the bottom to about 88 at the top.
			for(float i = 0; i < 23; i += 0.1) {
				DrawHelper.drawRect(0, 23 - i, 65 + i, 22 - i, 0, 25, 255, 255);
			}
			DrawHelper.drawGradientRect(0, 23, 87, 0, 0, 0.09803922F, 1);
			DrawHelper.drawRect(22, 7, 23, 8, 255, 25, 25, 255);
			DrawHelper.drawRect(22, 13, 23, 14, 255, 25, 25, 255);
			DrawHelper.drawRect(45, 7, 46, 8, 255, 25, 25, 255);
			DrawHelper.drawRect(45, 13, 46, 14, 255, 25, 25, 255);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			// A leading zero of the hour is shown as a blank digit
			hourTens.digit = calendar.get(Calendar.HOUR_OF_DAY) / 10 == 0 ? -1 : calendar.get(Calendar.HOUR_OF_DAY) / 10;
			hourOnes.digit = calendar.get(Calendar.HOUR_OF_DAY) % 10;
			minuteTens.digit = calendar.get(Calendar.MINUTE) / 10;
			minuteOnes.digit = calendar.get(Calendar.MINUTE) % 10;
			secondTens.digit = calendar.get(Calendar.SECOND) / 10;
			secondOnes.digit = calendar.get(Calendar.SECOND) % 10;
			digits.forEach(DigitTable::draw);
		}
		
		/**
		 * One seven-segment digit in an area about 8 by 17 pixels whose top-left corner is (x, y).
		 */
		public class DigitTable{
			
			// Seven segments: top, upper left, upper right, middle, lower left, lower right, bottom
			Map<Integer, Integer[]> segmentMap = new HashMap<>();
			public int digit = 0, x, y;
			
			public DigitTable(int x, int y) {
				this.x = x;
				this.y = y;
				segmentMap.put(0, new Integer[] {1, 1, 1, 0, 1, 1, 1});
				segmentMap.put(1, new Integer[] {0, 0, 1, 0, 0, 1, 0});
				segmentMap.put(2, new Integer[] {1, 0, 1, 1, 1, 0, 1});
				segmentMap.put(3, new Integer[] {1, 0, 1, 1, 0, 1, 1});
				segmentMap.put(4, new Integer[] {0, 1, 1, 1, 0, 1, 0});
				segmentMap.put(5, new Integer[] {1, 1, 0, 1, 0, 1, 1});
				segmentMap.put(6, new Integer[] {1, 1, 0, 1, 1, 1, 1});
				segmentMap.put(7, new Integer[] {1, 1, 1, 0, 0, 1, 0});
				segmentMap.put(8, new Integer[] {1, 1, 1, 1, 1, 1, 1});
				segmentMap.put(9, new Integer[] {1, 1, 1, 1, 0, 1, 1});
				segmentMap.put(-1, new Integer[] {0, 0, 0, 0, 0, 0, 0});
			}

			/**
			 * Any digit without a map entry falls back to all segments off. Lit segments are drawn
			 * red (255, 25, 25) and unlit ones dark grey (25, 25, 25), so the unlit shape stays
			 * faintly visible.
			 */
			public void draw() {
				Integer[] segments = segmentMap.get(digit);
				if(segments == null) {
					segments = new Integer[] {0, 0, 0, 0, 0, 0, 0};
				}
				DrawHelper.drawRect(x + 2, y, x + 7, y + 1, segments[0] == 1 ? 255 : 25, 25, 25, 255);
				DrawHelper.drawRect(x, y + 2, x + 1, y + 7, segments[1] == 1 ? 255 : 25, 25, 25, 255);
				DrawHelper.drawRect(x + 7, y + 2, x + 8, y + 7, segments[2] == 1 ? 255 : 25, 25, 25, 255);
				DrawHelper.drawRect(x + 2, y + 7, x + 7, y + 8, segments[3] == 1 ? 255 : 25, 25, 25, 255);
				DrawHelper.drawRect(x, y + 9, x + 1, y + 14, segments[4] == 1 ? 255 : 25, 25, 25, 255);
				DrawHelper.drawRect(x + 7, y + 9, x + 8, y + 14, segments[5] == 1 ? 255 : 25, 25, 25, 255);
				DrawHelper.drawRect(x + 2, y + 16, x + 7, y + 17, segments[6] == 1 ? 255 : 25, 25, 25, 255);
			}
			
		}
		
		public class TextLabel{

			private String text;
			/**
			 * The label starts just past the right edge of the screen. y subtracts half the font
			 * height from row 11, which centres the text in the 22-pixel bar.
			 */
			public int x = resolution.func_78326_a(), y = 11 - ModContext.mc.field_71466_p.field_78288_b / 2;
			
			public TextLabel(String text) {
				this.text = text == null ? StringDecoder.decrypt("") : text;
			}
			
			public void scroll() {
				// Moves left each tick by a configured number of pixels, so the label's speed is
				// set by configuration.
				x -= Configu7ba1u7406.getConfigKeyValue(StringDecoder.decrypt(""));
			}
			
			public void draw() {
				ModContext.mc.field_71466_p.func_78276_b(text, x, y, 0xFFFFFFFF);
			}
			
			/**
			 * Returns true only after the whole string has moved past the left edge, that is, when
			 * its right end reaches x <= 0.
			 */
			public boolean isOffScreen() {
				return x + ModContext.mc.field_71466_p.func_78256_a(text) <= 0;
			}
			
		}
		
	}
	
	public ParticleBackground(){
		setText(TextSource.content);
	}
	
	public void render() {
		resolution = new ScaledResolution(ModContext.mc);
		// An empty result is retried every frame, whereas update reloads only when frames is null.
		if(frames == null || frames.size() == 0) {
			frames = loadFrames();
		}
		// The first time through, both layers get fixed images: the back layer is fully opaque and
		// the front layer fully transparent.
		if(texture.location == null || fgTexture.location == null) {
			texture.location = new ResourceLocation(StringDecoder.decrypt("") ,
					StringDecoder.decrypt("")
					);
			fgTexture.location = new ResourceLocation(StringDecoder.decrypt("") ,
					StringDecoder.decrypt("")
					);
			texture.alpha = 255;
			fgTexture.alpha = 0;
		}
		// fgTexture is drawn first, so texture lies on top of it. Because the two alphas sum to
		// 255 during a fade, the pair blends from one image to the other.
		DrawHelper.drawTexture(fgTexture.location, 0, 0, new ScaledResolution(ModContext.mc).func_78326_a(),
				new ScaledResolution(ModContext.mc).func_78328_b(), fgTexture.alpha / 255f);
		DrawHelper.drawTexture(texture.location, 0, 0, new ScaledResolution(ModContext.mc).func_78326_a(),
				new ScaledResolution(ModContext.mc).func_78328_b(), texture.alpha / 255f);
		if(ModContext.getContext().state.isPaused()) {
			// Columns sit 50 pixels apart, from 100 pixels left of the screen to 100 pixels past
			// its right edge. scrollOffset wraps at 50, so shifting every column by it makes the
			// strip loop without a visible jump.
			for(int i = -100; i < new ScaledResolution(ModContext.mc).func_78326_a() + 100; i += 50) {
				glow.render(i - (int) scrollOffset);
			}
		}
		particles.forEach(particle -> {
			particle.draw();
			// Only visible particles within 80 pixels of the cursor are collected. The pairwise
			// loop below then joins every collected pair, each particle included with itself.
			if(particle.visible && Math.sqrt(Math.pow(mouseX - particle.x, 2) + Math.pow(mouseY - particle.y, 2)) < 80) {
				nearbyParticles.add(particle);
			}
		});
		nearbyParticles.forEach(particle1 -> {
			nearbyParticles.forEach(particle2 -> {
				DrawHelper.drawLine(particle1.x, particle1.y, particle2.x, particle2.y);
			});
		});
		clock.draw();
		// The list is refilled from scratch every frame, so it must be cleared after use.
		nearbyParticles.clear();
	}
	
	public void update(int mouseX, int mouseY) {
		if(frames == null) {
			frames = loadFrames();
		}
		// Text is refreshed from TextSource each tick, so a value passed to setText from outside
		// lasts only until the next update. The current label also keeps its own text until it
		// scrolls off.
		setText(TextSource.content);
		this.resolution = new ScaledResolution(ModContext.mc);
		// A particle is kept only while it is on screen and either the config flag equals 1 or the
		// game is paused. Otherwise every particle is removed each tick.
		particles.removeIf(particle -> {
			return !(!particle.isOffScreen() && (Configu7ba1u7406.getConfigKeyValue(StringDecoder.decrypt("")) == 
					1 || ModContext.getContext().state.isPaused()));
		});
		particles.forEach(Particle::update);
		this.labels.removeIf(label -> label.isOffScreen());
		this.labels.forEach(Clock.TextLabel::scroll);
		// At most one label exists at a time. A new one is created only after the previous label
		// has fully left the screen.
		if(this.labels.size() == 0) {
			this.labels.add(clock.new TextLabel(ModContext.getContext().normalize(text == null ? StringDecoder.decrypt("") : text)));
		}
		// A new particle spawns from x in [0, 1.5 × width) and y -10, with vx and vy each from -1
		// to -6, so it drifts left and down. When no particle spawns, the glow strip scrolls by
		// 0.3 instead, which also happens whenever the game is paused.
		if(!ModContext.getContext().state.isPaused() && ModContext.getContext().random.nextBoolean() &&
				particles.size() < 50) {
			particles.add(new Particle(ModContext.getContext().random.nextInt((int) (resolution.func_78326_a() * 1.5)), -10, -ModContext.getContext().random.nextInt(6) - 1, -ModContext.getContext().random.nextInt(6) -1));
		}else {
			scrollOffset += 0.3;
			if(scrollOffset >= 50) {
				scrollOffset = 0;
			}
		}
		this.mouseX = mouseX;
		this.mouseY = mouseY;
		if(Configu7ba1u7406.getConfigKeyValue(StringDecoder.decrypt("")) == 1) {
			// A new frame is chosen only after more than 600 counted ticks and after the previous
			// fade has finished. Requiring more than one frame lets the retry loop below find a
			// different index, and keeps nextInt away from an empty list.
			if(frames.size() > 1 && frameTick > 600 && frameReady) {
				frameTick = 0;
				frameReady = false;
				// Flipping the direction makes the incoming frame alternate between the two
				// layers, so the outgoing image stays on the other layer while it fades.
				reverseDirection = !reverseDirection;
				int tem = 0;
				while((tem = ModContext.getContext().random.nextInt(frames.size())) == currentFrame);
				currentFrame = tem;
				(reverseDirection ? texture : fgTexture).location = frames.get(currentFrame);
			}else {
				frameTick++;
			}
			// The incoming layer gains 5 alpha per tick while the other layer is set to its
			// complement, so a full fade takes 51 ticks. frameReady is set only once the fade
			// reaches 255.
			if((reverseDirection ? texture : fgTexture).alpha < 255) {
				(reverseDirection ? texture : fgTexture).alpha += 5;
				(reverseDirection ? fgTexture : texture).alpha = 255 - (reverseDirection ? texture : fgTexture).alpha;
			}else {
				frameReady = true;
			}
		}
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
	
	/**
	 * Appends the same decoded separator after every element, then trims leading and trailing
	 * whitespace from the joined result.
	 */
	public void setText(String[] text) {
		String output = StringDecoder.decrypt("");
		for(String s : text) {
			output += s + StringDecoder.decrypt("");
		}
		setText(output.trim());
	}
	
	/**
	 * Does the same join as the array overload, but for a List.
	 */
	public void setText(List<String> text) {
		String output = StringDecoder.decrypt("");
		for(String s : text) {
			output += s + StringDecoder.decrypt("");
		}
		setText(output.trim());
	}

	/**
	 * Binds frames numbered 1, 2, 3 and so on in turn. The scan stops at the first number whose
	 * texture resolves to TextureUtil.field_111001_a, so a gap in the numbering cuts off every
	 * later frame.
	 */
	private List<ResourceLocation> loadFrames(){
		List<ResourceLocation> output = new ArrayList<>();
		int count = 1;
		ResourceLocation location = new ResourceLocation(StringDecoder.decrypt(""),
				StringDecoder.decrypt("") + count + StringDecoder.decrypt(""));
		ModContext.mc.func_110434_K().func_110577_a(location);
		while(ModContext.mc.func_110434_K().func_110581_b(location) != TextureUtil.field_111001_a) {
			output.add(location);
			count++;
			location = new ResourceLocation(StringDecoder.decrypt(""),
					StringDecoder.decrypt("") + count + StringDecoder.decrypt(""));
			ModContext.mc.func_110434_K().func_110577_a(location);
		}
		ModContext.getContext().logger.info(StringDecoder.decrypt("") + output.size() + StringDecoder.decrypt(""));
		return output;
	}
	
}
