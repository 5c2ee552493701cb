/*
 * Groups an activation state with its date and raw activation code; the fields cannot be
 * reassigned after construction.
 */
package com.dorratec.device.entities;

import com.dorratec.protocol.message.bl.active.ActiveState;

public class ActiveInfo {

	public final String date;
	public final ActiveState state;
	public final byte[] activeCode;

	public ActiveInfo(ActiveState state, String date, byte[] activeCode) {
		this.date = date;
		this.state = state;
		this.activeCode = activeCode;
	}
}
