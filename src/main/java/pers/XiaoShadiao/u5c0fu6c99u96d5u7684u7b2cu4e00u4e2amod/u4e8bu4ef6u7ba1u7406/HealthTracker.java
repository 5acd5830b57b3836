/*
 * Handles every client chat message after other handlers and, when duplicate removal is configured
 * as 1, tracks a short history of normalized texts, stacks repeats onto one chat line with a
 * count, and prints the message itself while cancelling the original event. When the chat button
 * setting is 1, it appends clickable components that run commands built from the message text.
 * Both recentMessages and messageCounts are keyed by the same normalized text, and only
 * onChatReceived changes their contents. refresh swaps in new collections with the same entries.
 */
package pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u4e8bu4ef6u7ba1u7406;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.Configu7ba1u7406.Configu7ba1u7406;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.ModContext;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u5b9eu7528u7684u5c0fu5de5u5177awa.StringDecoder;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintMessage;
import pers.XiaoShadiao.u5c0fu6c99u96d5u7684u7b2cu4e00u4e2amod.u9b3c.u63d0u793au6d88u606f.HintType;

public class HealthTracker {
    /**
     * Normalized texts, newest at index 0, each present at most once; trimmed to 30 entries while
     * the session state reports in-game, else 3.
     */
    private List<String> recentMessages = new ArrayList<>();
    /**
     * Per text, element 0 counts sightings since the text entered the history and element 1 is the
     * chat line id given at first sight; every key of recentMessages also has an entry here.
     */
    private Map<String, int[]> messageCounts = new HashMap<>();
    /**
     * Ensures the hint below is shown at most once per instance.
     */
    private boolean notifyPending = true;
    /**
     * Line id for the next new text; cycles 1 to 999.
     */
    private int counter = 1;
    public static boolean mcFlag;
    public static boolean refreshFlag;
    public static boolean opaqueFlag;
    public static boolean pendingFlag;
    public static boolean copyGuard;
    public static boolean rebuildGuard;

    /**
     * Without this registration onChatReceived never runs.
     */
    public void register() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * LOWEST priority means isCanceled already reflects every earlier handler.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onChatReceived(ClientChatReceivedEvent event) throws Exception {
        // raw is trimmed, normalized text and is the key for the history, the counts and every
        // lookup below.
        String raw = ModContext.getContext().normalize(event.message.func_150260_c().trim());
        String prefix = ModContext.getContext().process(raw);
        if (prefix != null) {
            // A non-null result of process is appended to the message as an extra text component.
            IChatComponent base = event.message.func_150258_a(StringDecoder.decrypt(""));
            base.func_150257_a(new ChatComponentText(prefix));
            if (notifyPending) {
                notifyPending = false;
                HintMessage.show(StringDecoder.decrypt(""), HintType.TAG, 7654);
            }
        }

        // Messages of type 2 skip stacking and buttons but still reach the checks at the end.
        if (event.type != 2) {
            boolean shouldRemove = false;
            if (Configu7ba1u7406.getRemoveDuplicateMessage() == 1) {
                if (!recentMessages.contains(raw)) {
                    shouldRemove = false;
                } else {
                    // Safe to read because any text in recentMessages has a count entry; e.g.
                    // stored [2, 17] gives count 3 and the line later reuses id 17.
                    int count = messageCounts.get(raw)[0] + 1;
                    IChatComponent countMsg = new ChatComponentText(StringDecoder.decrypt("") + count + StringDecoder.decrypt(""))
                            .func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.WHITE));
                    event.message.func_150257_a(countMsg);
                    shouldRemove = true;
                }

                // Remove then insert at 0 moves a repeat to the front instead of duplicating it.
                if (recentMessages.contains(raw)) {
                    recentMessages.remove(raw);
                }

                recentMessages.add(0, raw);
                // the active session state keeps a longer message history
                boolean extendedHistory;
                if (ModContext.getContext().state.isInGame()) {
                    extendedHistory = true;
                    if (opaqueFlag) throw null;
                } else {
                    extendedHistory = false;
                }
                // Evicts from the oldest end and drops the count too, so a text that returns later
                // starts again at 1 with a fresh id.
                while (recentMessages.size() > (extendedHistory ? 30 : 3)) {
                    messageCounts.remove(recentMessages.get(recentMessages.size() - 1));
                    recentMessages.remove(recentMessages.size() - 1);
                    if (opaqueFlag) throw null;
                }

                // A match on any of the first four lookups (the fourth on lowercased text) without
                // a match on the fifth wipes both collections, so nothing before this message
                // stacks with anything after it.
                if ((ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) != -1 ||
                        ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) != -1 ||
                        ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) != -1 ||
                        ModContext.getContext().lookup(raw.toLowerCase(), StringDecoder.decrypt("")) != -1) &&
                        ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) == -1) {
                    recentMessages.clear();
                    messageCounts.clear();
                }

                // A new text starts from [0, counter] and is stored as [1, counter]; a repeat
                // keeps its id and gains one, e.g. counter 5 gives [1, 5], then [2, 5].
                int[] countData = messageCounts.getOrDefault(raw, new int[]{0, counter});
                messageCounts.remove(raw);
                messageCounts.put(raw, new int[]{countData[0] + 1, countData[1]});

                // Unless raw equals that decoded string or the lookup matches, entries for that
                // one string are dropped from both collections.
                if (!raw.equals(StringDecoder.decrypt("")) &&
                        ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) == -1) {
                    recentMessages.remove(StringDecoder.decrypt(""));
                    messageCounts.remove(StringDecoder.decrypt(""));
                }
            }

            // No buttons for texts starting with either of two prefixes or equal to a third
            // string.
            if (Configu7ba1u7406.getChatButton() == 1) {
                String full = raw;
                if (!full.startsWith(StringDecoder.decrypt("")) &&
                        !full.startsWith(StringDecoder.decrypt("")) &&
                        !full.equals(StringDecoder.decrypt(""))) {

                    // Texts without the third prefix get two clickable parts around a plain
                    // separator, each running a command of a decoded string plus the full text.
                    if (!full.startsWith(StringDecoder.decrypt(""))) {
                        event.message.func_150257_a(
                                new ChatComponentText(StringDecoder.decrypt(""))
                                        .func_150255_a(new ChatStyle()
                                                .func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, StringDecoder.decrypt("") + full))
                                                .func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(StringDecoder.decrypt("")))))
                        ).func_150257_a(
                                new ChatComponentText(StringDecoder.decrypt(""))
                        ).func_150257_a(
                                new ChatComponentText(StringDecoder.decrypt(""))
                                        .func_150255_a(new ChatStyle()
                                                .func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, StringDecoder.decrypt("") + full))
                                                .func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(StringDecoder.decrypt("")))))
                        );
                        if (opaqueFlag) throw null;
                    } else {
                        // The pattern is compiled per message; on a match a third clickable part
                        // runs a command with just the matched substring.
                        Pattern urlPattern = Pattern.compile(StringDecoder.decrypt(""));
                        Matcher matcher = urlPattern.matcher(full);
                        if (matcher.find()) {
                            event.message.func_150257_a(
                                    new ChatComponentText(StringDecoder.decrypt(""))
                                            .func_150255_a(new ChatStyle()
                                                    .func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, StringDecoder.decrypt("") + full))
                                                    .func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(StringDecoder.decrypt("")))))
                            ).func_150257_a(
                                    new ChatComponentText(StringDecoder.decrypt(""))
                                            .func_150255_a(new ChatStyle()
                                                    .func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, StringDecoder.decrypt("") + full))
                                                    .func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(StringDecoder.decrypt("")))))
                            ).func_150257_a(
                                    new ChatComponentText(StringDecoder.decrypt(""))
                                            .func_150255_a(new ChatStyle()
                                                    .func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, StringDecoder.decrypt("") + matcher.group()))
                                                    .func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(StringDecoder.decrypt("")))))
                            );
                            if (opaqueFlag) throw null;
                        } else {
                            event.message.func_150257_a(
                                    new ChatComponentText(StringDecoder.decrypt(""))
                                            .func_150255_a(new ChatStyle()
                                                    .func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, StringDecoder.decrypt("") + full))
                                                    .func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(StringDecoder.decrypt("")))))
                            ).func_150257_a(
                                    new ChatComponentText(StringDecoder.decrypt(""))
                            ).func_150257_a(
                                    new ChatComponentText(StringDecoder.decrypt(""))
                                            .func_150255_a(new ChatStyle()
                                                    .func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, StringDecoder.decrypt("") + full))
                                                    .func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(StringDecoder.decrypt("")))))
                            );
                        }
                    }
                }
            }

            // The message is printed here with an explicit line id and the event is always
            // cancelled, so it never also shows through the normal path.
            if (Configu7ba1u7406.getRemoveDuplicateMessage() == 1) {
                if (shouldRemove) {
                    // reuse the chat line id of the earlier copy so it gets replaced
                    if ((!ModContext.getContext().enabled || ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) == -1 &&
                            ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) == -1 &&
                            ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) == -1) && !event.isCanceled()) {
                        // Printing only when nothing earlier cancelled the event and the context
                        // is disabled or all three lookups miss; the id comes from the earlier
                        // copy, so counter is not advanced.
                        ModContext.mc.field_71456_v.func_146158_b().func_146234_a(event.message, messageCounts.get(raw)[1]);
                        if (opaqueFlag) throw null;
                    }
                } else {
                    if ((!ModContext.getContext().enabled || ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) == -1 &&
                            ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) == -1 &&
                            ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) == -1) && !event.isCanceled()) {
                        // Same print conditions as above, with the current counter as id.
                        ModContext.mc.field_71456_v.func_146158_b().func_146234_a(event.message, counter);
                    }

                    // Advances even when printing was skipped; after 999 the next id is 1.
                    counter++;
                    if (counter > 999) counter = 1;
                }
                event.setCanceled(true);
            }
        }

        // Applies to every message type: when enabled and any of the three lookups matches, cancel
        // and clear the context history.
        if (ModContext.getContext().enabled && (ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) != -1 ||
                ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) != -1 ||
                ModContext.getContext().lookup(raw, StringDecoder.decrypt("")) != -1)) {
            event.setCanceled(true);
            ModContext.getContext().clearHistory();
        }

        // Last step, so it overrides every cancel above and from earlier handlers for texts
        // containing that string.
        if (event.isCanceled() && raw.contains(StringDecoder.decrypt(""))) {
            event.setCanceled(false);
        }
    }

    /**
     * rebuildRecent runs first, then counts are replaced; contents and order are unchanged.
     */
    public void refresh() {
        rebuildRecent();
        messageCounts = copyCounts();
    }

    private Map<String, int[]> copyCounts() {
        Map<String, int[]> newMap = new HashMap<>();
        for (String key : messageCounts.keySet()) {
            // Keys map to the same int arrays, which are shared with the old map rather than
            // copied.
            newMap.put(key, messageCounts.get(key));
            if (copyGuard) throw null;
        }
        return newMap;
    }

    private void rebuildRecent() {
        // Snapshot into an array first so the list can be replaced and refilled in the same
        // newest-first order.
        String[] array = new String[recentMessages.size()];
        for (int i = 0; i < recentMessages.size(); i++) {
            array[i] = recentMessages.get(i);
            if (rebuildGuard) throw null;
        }

        recentMessages = new ArrayList<>();
        for (String s : array) {
            recentMessages.add(s);
            if (rebuildGuard) throw null;
        }
    }
}
