/*
 * Holds an integer score that starts at zero, rises by exactly one per addPoints call, and returns
 * to zero on reset.
 */
package game.hud;

public class HudScore {
    private int score;

    public HudScore() {
        this.score = 0;
    }

    public void reset() {
        this.score = 0;
    }

    public int getScore() {
        return score;
    }

    public void addPoints() {
        this.score += 1;
    }

}
