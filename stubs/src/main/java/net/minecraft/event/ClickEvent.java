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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClickEvent)) {
            return false;
        }
        ClickEvent other = (ClickEvent) o;
        return action == other.action && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public int hashCode() {
        return 31 * action.hashCode() + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "ClickEvent{action=" + action + ", value='" + value + "'}";
    }

    public enum Action {
        RUN_COMMAND
    }
}
