/*
 * Builds image file names from a prefix, the current epoch milliseconds and a .jpeg suffix.
 */
package share;

public final class ShareFiles {

    public static String createImageName(ShareHandler shareHandler, String prefix) {
        StringBuilder sb = new StringBuilder().append(prefix).append(System.currentTimeMillis()).append(".jpeg");
        return sb.toString();
    }

    public static void cleanUp(ShareHandler shareHandler) {
    }
}
