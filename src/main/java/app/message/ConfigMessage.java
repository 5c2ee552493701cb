/*
 * Pairs a ConfigHeader, preset to little-endian order and status 0x12, with a ConfigBody. Code,
 * delay and retries are written into the body, while version, type and length3 are only read back
 * from it.
 */
package app.message;

import config.ConfigBody;
import config.ConfigHeader;

public class ConfigMessage extends EncryptedMessage<ConfigHeader, ConfigBody> {

    public ConfigMessage() {
        super(new ConfigHeader(), new ConfigBody());
        getHeader().setBigEndian(false);
        getHeader().setStatus(0x12);
    }

    public void setCode(byte code) {
        getBody().setCode(code);
    }

    public void setDelay(int delay) {
        getBody().setDelay(delay);
    }

    public void setRetries(int retries) {
        getBody().setRetries(retries);
    }

    public int getVersion() {
        return getBody().getVersion();
    }

    public int getType() {
        return getBody().getType();
    }

    public int getLength3() {
        return getBody().getLength3();
    }
}
