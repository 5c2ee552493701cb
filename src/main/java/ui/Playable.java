/*
 * Declares a start and release pair with no arguments or results.
 */
package ui;

public interface Playable {
	void release();

	void start();
}
