// Stand-in for Minecraft 1.8.9's net.minecraft.client.gui.GuiNewChat: only what the mod and the host use.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.util.IChatComponent;

/** The chat: keeps up to 100 lines, newest first as vanilla (getChatLines gives them oldest first). */
public class GuiNewChat extends Gui {
    private static final Logger logger = LogManager.getLogger();
    private final List<ChatLine> field_146252_h = new ArrayList<ChatLine>();

    public void func_146227_a(IChatComponent chatComponent) {
        func_146234_a(chatComponent, 0);
    }

    /** Adds a line; a non-zero id first deletes the lines with that id. */
    public void func_146234_a(IChatComponent chatComponent, int chatLineId) {
        synchronized (this) {
            if (chatLineId != 0) {
                func_146242_c(chatLineId);
            }
            // Stores the component as one line, where Minecraft also splits it to the chat width
            // into drawn lines, each with the tick it was added.
            field_146252_h.add(0, new ChatLine(chatComponent, chatLineId));
            while (field_146252_h.size() > 100) {
                field_146252_h.remove(field_146252_h.size() - 1);
            }
        }
        logger.info("[CHAT] " + chatComponent.func_150260_c());
    }

    public synchronized void func_146242_c(int id) {
        Iterator<ChatLine> iterator = field_146252_h.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().func_74539_c() == id) {
                iterator.remove();
            }
        }
    }

    /** Clears the chat (vanilla's sent-message history is not kept here). */
    public synchronized void func_146231_a() {
        field_146252_h.clear();
    }

    /** Stand-in only: the lines, oldest first. */
    public synchronized List<ChatLine> getChatLines() {
        List<ChatLine> lines = new ArrayList<ChatLine>(field_146252_h);
        Collections.reverse(lines);
        return lines;
    }

    /** Stand-in only: the lines' unformatted text, oldest first. */
    public List<String> getChatTexts() {
        List<String> texts = new ArrayList<String>();
        for (ChatLine line : getChatLines()) {
            texts.add(line.func_151461_a().func_150260_c());
        }
        return texts;
    }
}
