// Stand-in for Minecraft 1.8.9's net.minecraft.scoreboard.ScorePlayerTeam: only what the mod and the host use.
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Members and a prefix (no suffix is ever set here). */
public class ScorePlayerTeam extends Team {
    private final Set<String> membershipSet = new CopyOnWriteArraySet<String>();
    private String namePrefixSTR = "";

    /**
     * Both arguments are ignored; vanilla stores the scoreboard and the name.
     */
    public ScorePlayerTeam(Scoreboard scoreboard, String name) {
    }

    public Collection<String> func_96670_d() {
        return membershipSet;
    }

    public String func_96668_e() {
        return namePrefixSTR;
    }

    public void func_96666_b(String prefix) {
        if (prefix == null) {
            throw new IllegalArgumentException("Prefix cannot be null");
        }
        // Vanilla then also sends a team update.
        this.namePrefixSTR = prefix;
    }

    @Override
    public String func_142053_d(String input) {
        return namePrefixSTR + input;
    }

    /** The name with the team's prefix and suffix, or the name alone without a team. */
    public static String func_96667_a(Team team, String playerName) {
        return team == null ? playerName : team.func_142053_d(playerName);
    }
}
