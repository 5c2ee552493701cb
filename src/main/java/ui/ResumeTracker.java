/*
 * Holds a tag and a resumed flag that BaseActivity sets in onResume and onPause.
 */
package ui;

public class ResumeTracker {

	public static final boolean DEBUG = false;

	public boolean resumed;

	public final String tag;

	public ResumeTracker(String tag) {
		this.tag = tag;
	}

	public boolean isResumed() {
		return resumed;
	}

	public void log(String method, boolean after) {
	}

	public void setResumed(boolean resumed) {
		this.resumed = resumed;
	}
}
