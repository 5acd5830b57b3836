// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiIngame: only what the mod and the host use.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

/** The in-game overlay's state: the chat, the tab list, the title and the action bar text. */
public class GuiIngame extends Gui {
    private final Minecraft mc;
    private final GuiNewChat field_73840_e;
    private final GuiPlayerTabOverlay field_175196_v;
    private String field_73838_g = "";
    private int field_73845_h;
    private int field_175195_w;
    private String field_175201_x = "";
    private String field_175200_y = "";
    private int field_175199_z = 10;
    private int field_175192_A = 70;
    private int field_175193_B = 20;

    public GuiIngame(Minecraft mcIn) {
        this.mc = mcIn;
        this.field_73840_e = new GuiNewChat(mcIn);
        this.field_175196_v = new GuiPlayerTabOverlay(mcIn, this);
    }

    public GuiNewChat func_146158_b() {
        return field_73840_e;
    }

    public GuiPlayerTabOverlay func_175181_h() {
        return field_175196_v;
    }

    /** Action bar text. */
    public synchronized void func_110326_a(String recordName, boolean isPlaying) {
        this.field_73838_g = recordName;
        this.field_73845_h = 60;
    }

    public void func_175188_a(IChatComponent component, boolean isPlaying) {
        func_110326_a(component.func_150260_c(), isPlaying);
    }

    /**
     * As vanilla: all null / negative clears the title; a title shows it for fade-in + stay +
     * fade-out ticks; a subtitle alone replaces the subtitle; else the times are set.
     */
    public synchronized void func_175178_a(String title, String subTitle, int timeFadeIn, int displayTime, int timeFadeOut) {
        if (title == null && subTitle == null && timeFadeIn < 0 && displayTime < 0 && timeFadeOut < 0) {
            field_175201_x = "";
            field_175200_y = "";
            field_175195_w = 0;
        } else if (title != null) {
            field_175201_x = title;
            field_175195_w = field_175199_z + field_175192_A + field_175193_B;
        } else if (subTitle != null) {
            field_175200_y = subTitle;
        } else {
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

    /** One client tick: the action bar and title run down, the chat ages. */
    public synchronized void func_73831_a() {
        if (field_73845_h > 0) {
            --field_73845_h;
        }
        if (field_175195_w > 0) {
            --field_175195_w;
            if (field_175195_w <= 0) {
                field_175201_x = "";
                field_175200_y = "";
            }
        }
        field_73840_e.tick();
    }

    /** Stand-in only: the title on screen ("" when none). */
    public synchronized String getDisplayedTitle() {
        return field_175201_x;
    }

    /** Stand-in only: the subtitle set ("" when none). */
    public synchronized String getDisplayedSubTitle() {
        return field_175200_y;
    }

    /** Stand-in only: the action bar text while it shows ("" after its 60 ticks). */
    public synchronized String getRecordPlaying() {
        return field_73845_h > 0 ? field_73838_g : "";
    }
}
