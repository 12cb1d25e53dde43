/*
 * Both rules give 0 for a zero or negative score and cap the result at MAX_STAR, so 5.8 gives 5.
 */
package ctrip.android.view.destination.support;

/**
 * Turns a score (0 to 5) into the stars a 5-star RatingBar shows, in half stars.
 */
public class RatingBarHelper {

    static final float MAX_STAR = 5.0F;

    /** Rounds to the nearest half star: 4.3 shows 4.5, 4.2 shows 4. */
    public static float getRatingStar(double score) {
        if (score <= 0) {
            return 0.0F;
        }
        float star = Math.round(score * 2) / 2.0F;
        return Math.min(star, MAX_STAR);
    }

    /** The newer rule gives a half star only to a score that reaches it: 4.3 and 4.9 show 4.5. */
    public static float getRatingStarWithNewRule(double score) {
        if (score <= 0) {
            return 0.0F;
        }
        // The doubled score is floored: 4.7 gives floor(9.4) = 9, so 4.5, and 4.2 gives floor(8.4)
        // = 8, so 4.
        float star = (float) (Math.floor(score * 2) / 2.0);
        return Math.min(star, MAX_STAR);
    }
}
