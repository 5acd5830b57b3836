// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiIngame: only what the mod and the host use.
package net.minecraft.client.gui;

/** The in-game overlay's state: the chat, the tab list and the title. */
public class GuiIngame extends Gui {
    private final GuiNewChat field_73840_e = new GuiNewChat();
    private final GuiPlayerTabOverlay field_175196_v = new GuiPlayerTabOverlay();
    private int field_175195_w;
    private String field_175201_x = "";
    private int field_175199_z = 10;
    private int field_175192_A = 70;
    private int field_175193_B = 20;

    public GuiNewChat func_146158_b() {
        return field_73840_e;
    }

    public GuiPlayerTabOverlay func_175181_h() {
        return field_175196_v;
    }

    /**
     * As vanilla: all null / negative clears the title; a title shows it for fade-in + stay +
     * fade-out ticks; with neither title nor subtitle the times are set.
     */
    public synchronized void func_175178_a(String title, String subTitle, int timeFadeIn, int displayTime, int timeFadeOut) {
        if (title == null && subTitle == null && timeFadeIn < 0 && displayTime < 0 && timeFadeOut < 0) {
            field_175201_x = "";
            field_175195_w = 0;
        } else if (title != null) {
            field_175201_x = title;
            field_175195_w = field_175199_z + field_175192_A + field_175193_B;
        } else if (subTitle == null) {
            if (timeFadeIn >= 0) {
                field_175199_z = timeFadeIn;
            }
            if (displayTime >= 0) {
                field_175192_A = displayTime;
            }
            if (timeFadeOut >= 0) {
                field_175193_B = timeFadeOut;
            }
            if (field_175195_w > 0) {
                field_175195_w = field_175199_z + field_175192_A + field_175193_B;
            }
        }
    }

    /** One client tick: the title runs down. */
    public synchronized void func_73831_a() {
        if (field_175195_w > 0) {
            --field_175195_w;
            if (field_175195_w <= 0) {
                field_175201_x = "";
            }
        }
    }

    /** Stand-in only: the title on screen ("" when none). */
    public synchronized String getDisplayedTitle() {
        return field_175201_x;
    }
}
