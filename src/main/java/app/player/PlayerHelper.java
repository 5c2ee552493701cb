/*
 * A static helper that offers a keep-screen-on call taking a player and a flag.
 */
package app.player;

public final class PlayerHelper {

    public static void setKeepScreenOn(Player player, boolean screenOn) {
    }
}
