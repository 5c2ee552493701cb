/*
 * Abstract base for the device-type, move-line and tracking events; adds nothing.
 */
package com.dorratec.protocol.message.bl.otherevent;

import packet.FlagBase;

public abstract class OtherEventBase extends FlagBase {
}
