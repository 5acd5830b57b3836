// Stand-in for Minecraft 1.8.9's net.minecraft.scoreboard.ScoreObjective: only what the mod and the host use.
package net.minecraft.scoreboard;

/** An objective's names only (no scores or criteria here). */
public class ScoreObjective {
    private final Scoreboard theScoreboard;
    private final String name;
    private String displayName;

    /** Vanilla also takes the objective's criteria. */
    public ScoreObjective(Scoreboard theScoreboardIn, String nameIn) {
        this.theScoreboard = theScoreboardIn;
        this.name = nameIn;
        this.displayName = nameIn;
    }

    public String func_96679_b() {
        return name;
    }

    public String func_96678_d() {
        return displayName;
    }

    public void func_96664_a(String nameIn) {
        this.displayName = nameIn;
    }
}
