/*
 * Contract for a releasable source that returns parameter items by index.
 */
package app.camera.base;

import parameter.Parameter;

public interface PhotoSource {
    Parameter<?> getItem(int index);

    void release();
}
