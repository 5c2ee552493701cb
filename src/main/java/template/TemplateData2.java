/*
 * Plain holder for one saved template: a title and three ids. Fields default to null and 0, while
 * loadTemplate fills missing ids with -1.
 */
package template;

public class TemplateData2 {
    public String title;
    public int activeId;
    public int themeId;
    public int circleId;

    public int getActiveId() {
        return activeId;
    }

    public int getCircleId() {
        return circleId;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getTitle() {
        return title;
    }

    public void setActiveId(int id) {
        activeId = id;
    }

    public void setCircleId(int id) {
        circleId = id;
    }

    public void setThemeId(int id) {
        themeId = id;
    }

    public void setTitle(String titleText) {
        title = titleText;
    }
}
