/*
 * Common type for the audio producers; release frees what each holds.
 */
package audio;

public interface AudioProducer {
	void release();
}
