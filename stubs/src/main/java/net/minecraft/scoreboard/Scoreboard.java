// Stand-in for Minecraft 1.8.9's net.minecraft.scoreboard.Scoreboard: only what the mod and the host use.
package net.minecraft.scoreboard;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Teams and the objectives shown in the display slots (0 list, 1 sidebar, 2 below name). */
public class Scoreboard {
    private final ScoreObjective[] objectiveDisplaySlots = new ScoreObjective[19];
    private final Map<String, ScorePlayerTeam> teams = new ConcurrentHashMap<String, ScorePlayerTeam>();
    private final Map<String, ScorePlayerTeam> teamMemberships = new ConcurrentHashMap<String, ScorePlayerTeam>();

    public ScorePlayerTeam func_96508_e(String name) {
        return teams.get(name);
    }

    /**
     * Vanilla also rejects a team name longer than 16 characters; this stub refuses only a
     * duplicate name.
     */
    public synchronized ScorePlayerTeam func_96527_f(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        }
        ScorePlayerTeam team = new ScorePlayerTeam(this, name);
        teams.put(name, team);
        return team;
    }

    /** Moves the player into the team (out of any other); false when there is no such team. */
    public synchronized boolean func_151392_a(String player, String newTeam) {
        // Vanilla throws for a player name longer than 40 characters before looking up the team;
        // this stub accepts any length.
        ScorePlayerTeam team = func_96508_e(newTeam);
        if (team == null) {
            return false;
        }
        ScorePlayerTeam old = func_96509_i(player);
        if (old != null) {
            old.func_96670_d().remove(player);
        }
        teamMemberships.put(player, team);
        team.func_96670_d().add(player);
        return true;
    }

    public ScorePlayerTeam func_96509_i(String username) {
        return teamMemberships.get(username);
    }

    public synchronized void func_96530_a(int slot, ScoreObjective objective) {
        objectiveDisplaySlots[slot] = objective;
    }

    public synchronized ScoreObjective func_96539_a(int slot) {
        return objectiveDisplaySlots[slot];
    }
}
