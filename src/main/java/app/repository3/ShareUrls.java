/*
 * Builds share and page addresses by appending the decimal id to a fixed prefix with string
 * concatenation. An id of 42 ends the address in "=42", and a negative id keeps its minus sign.
 * The three no-argument methods return bare prefixes ending in "id=" for callers to complete.
 */
package app.repository3;

public class ShareUrls {

    public static String getActShareUrl(int activeId) {
        return "https://community.example/actShare/?id=" + activeId;
    }

    public static String getActUrl(int activeId) {
        return "https://community.example/act/act.html?id=" + activeId;
    }

    public static String getArticleUrl(int articleId) {
        return "https://community.example/circle/articleDetail.html?id=" + articleId;
    }

    public static String getCircleUrl(int circleId) {
        return "https://community.example/circle/?id=" + circleId;
    }

    public static String getInstituteUrl(int courseId) {
        return "https://community.example/institute/?postId=" + courseId;
    }

    public static String getAlbumUrl(int themeId) {
        return "https://community.example/album/?id=" + themeId;
    }

    public static String getTopicUrl(int topicId) {
        return "https://community.example/circle/topicDetail.html?id=" + topicId;
    }

    public static String getWorksShareUrl(int worksId) {
        return "https://community.example/share.html?id=" + worksId;
    }

    /**
     * Returns the same text as getCircleHomeUrl, and getCircleUrl(id) equals this plus the id.
     */
    public static String getCircleBaseUrl() {
        return "https://community.example/circle/?id=";
    }

    public static String getCircleIndexUrl() {
        return "https://community.example/light/circleIndex?id=";
    }

    public static String getCircleHomeUrl() {
        return "https://community.example/circle/?id=";
    }
}
