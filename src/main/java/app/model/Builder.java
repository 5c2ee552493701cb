/*
 * Self-typed builder contract: B names the implementing builder, and build() produces the model M.
 */
package app.model;

public interface Builder<M, B extends Builder<M, B>> {
    M build();
}
