/*
 * One-method contract mapping one byte array to another, with no further rules.
 */
package activation;

public interface Transformer {
    byte[] transform(byte[] data);
}
