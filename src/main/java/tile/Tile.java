/*
 * Value holder for one rendered tile: id, level, bitmap, scale, alpha, bounds, visibility and
 * rotation. Equality and hashing use only level, id, scale, alpha and the four bound edges, so
 * tiles that differ only in bitmap, visibility or rotation count as the same tile.
 */
package tile;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class Tile {

    public int tileId;
    public int level;
    public Bitmap bitmap;
    public float scale;
    public float alpha;
    public RectF bounds;
    public boolean visible;
    public int rotation;

    public Tile(int tileId, int level, Bitmap bitmap, float scale, float alpha, RectF bounds, boolean visible, int rotation) {
        this.tileId = tileId;
        this.level = level;
        this.bitmap = bitmap;
        this.scale = scale;
        this.alpha = alpha;
        this.bounds = bounds;
        this.visible = visible;
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, and lets subclass instances compare equal on these fields.
        if (!(obj instanceof Tile)) {
            return false;
        }
        Tile tile = (Tile) obj;
        // Floats are compared with ==, so 0.0 equals -0.0, and a NaN field makes a tile unequal
        // even to itself; bounds are compared edge by edge, not by RectF identity.
        return tile.getLevel() == this.level && tile.getTileId() == this.tileId &&
                tile.getScale() == this.scale && tile.getAlpha() == this.alpha &&
                tile.getBounds().left == this.bounds.left && tile.getBounds().right == this.bounds.right &&
                tile.getBounds().top == this.bounds.top && tile.getBounds().bottom == this.bounds.bottom;
    }

    @Override
    public int hashCode() {
        // Example: level 2 and id 5 give 31 * 2 + 5 = 67 before the float terms are folded in.
        int result = level;
        result = 31 * result + tileId;
        result = 31 * result + floatHash(scale);
        result = 31 * result + floatHash(alpha);
        // bounds is stored as passed, not copied; changing that RectF while the tile sits in a
        // hash set changes its hash and can make it unfindable.
        result = 31 * result + floatHash(bounds.left);
        result = 31 * result + floatHash(bounds.right);
        result = 31 * result + floatHash(bounds.top);
        result = 31 * result + floatHash(bounds.bottom);
        return result;
    }

    // 0.0 and -0.0 are equal under ==, so both must hash the same.
    private static int floatHash(float value) {
        return value == 0f ? 0 : Float.floatToIntBits(value);
    }

    public int getRotation() {
        return rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getLevel() {
        return level;
    }

    public RectF getBounds() {
        return bounds;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getTileId() {
        return tileId;
    }

    public float getScale() {
        return scale;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Only rotation has a setter, and it is outside equals and hashCode, so changing it keeps the
     * tile's hash.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
