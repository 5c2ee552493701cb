/*
 * An empty abstract FlagBase subtype that the typed message payloads here extend.
 */
package protocol;

import packet.FlagBase;

public abstract class AbstractPayload extends FlagBase {

}
