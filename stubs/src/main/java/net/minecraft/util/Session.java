// Stand-in for Minecraft 1.8.9's net.minecraft.util.Session: only what the mod and the host use.
package net.minecraft.util;

public class Session {
    private final String username;

    /**
     * The player ID, token and session type are dropped; vanilla keeps them for its other getters.
     */
    public Session(String username, String playerID, String token, String sessionType) {
        this.username = username;
    }

    public String func_111285_a() {
        return username;
    }
}
