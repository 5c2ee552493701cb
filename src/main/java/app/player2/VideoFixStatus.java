/*
 * Two string constants naming the deleted and fixed states.
 */
package app.player2;

public class VideoFixStatus {

    public static final String STATUS_DELETED = "deleted";
    public static final String STATUS_FIXED = "fixed";

}
