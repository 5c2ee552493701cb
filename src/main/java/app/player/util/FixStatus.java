/*
 * String values for the two fix states, deleted and fixed.
 */
package app.player.util;

public class FixStatus
{
    public static final String STATUS_DELETED = "deleted";
    public static final String STATUS_FIXED = "fixed";
}
