/*
 * A UsbPacket subtype with no members of its own.
 */
package app.message3;

import app.protocol2.UsbPacket;

public class PlainMessage extends UsbPacket {

}
