package options;

/**
 * Base of the encoder option interfaces: T is the implementing type, so that each option's setter
 * returns it and calls chain without casts.
 */
public interface BaseOptions<T extends BaseOptions<T>> {
}
