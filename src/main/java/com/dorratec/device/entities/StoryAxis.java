/*
 * Bundles an Axis made from y, p and r with its duration, a wait value and a Type of POSITION,
 * SPEED or UNMOVE; the time argument becomes the Axis duration, while wait is kept separately.
 */
package com.dorratec.device.entities;

import com.dorratec.protocol.utils.Axis;

public class StoryAxis {

	public final Axis axis;
	public final long wait;
	public final Type type;

	public enum Type {
		POSITION, SPEED, UNMOVE
	}

	public StoryAxis(Type type, float y, float p, float r, int time, long wait) {
		this.type = type;
		this.wait = wait;
		this.axis = new Axis(y, p, r);
		this.axis.setDuration(time);
	}
}
