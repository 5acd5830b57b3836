// Stand-in for Minecraft 1.8.9's net.minecraft.event.ClickEvent: only what the mod and the host use.
package net.minecraft.event;

public class ClickEvent {
    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public Action func_150669_a() {
        return action;
    }

    public enum Action {
        RUN_COMMAND
    }
}
