/*
 * Wraps a single render size string, with equality and hashing based only on that string.
 */
package com.dorratec.editor.data.api.entity.template;

public class Render {

    /**
     * Kept as text; the class does not parse or check its format.
     */
    private String renderSize;

    public Render(String renderSize) {
        this.renderSize = renderSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Render)) return false;

        Render render = (Render) o;

        // Two instances with null sizes are equal, and hashCode returns 0 for null to stay
        // consistent with that.
        return renderSize != null ? renderSize.equals(render.renderSize) : render.renderSize == null;
    }

    public String getRenderSize() {
        return renderSize;
    }

    @Override
    public int hashCode() {
        return renderSize != null ? renderSize.hashCode() : 0;
    }

    public void setRenderSize(String renderSize) {
        this.renderSize = renderSize;
    }

    @Override
    public String toString() {
        return "Render{" +
                "renderSize='" + renderSize + '\'' +
                '}';
    }
}
