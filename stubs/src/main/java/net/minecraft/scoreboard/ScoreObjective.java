// Stand-in for Minecraft 1.8.9's net.minecraft.scoreboard.ScoreObjective: only what the mod and the host use.
package net.minecraft.scoreboard;

/** An objective's display name only (no scores or criteria here). */
public class ScoreObjective {
    private String displayName;

    /** Vanilla also takes the objective's criteria. */
    public ScoreObjective(Scoreboard theScoreboardIn, String nameIn) {
        this.displayName = nameIn;
    }

    public String func_96678_d() {
        return displayName;
    }

    public void func_96664_a(String nameIn) {
        // Vanilla also tells the scoreboard of the change; not here.
        this.displayName = nameIn;
    }
}
