/*
 * Keeps a Payload's validity in one boolean that starts false; subclasses cannot override its
 * accessors.
 */
package packet;

import app.message.Payload;

public abstract class FlagBase implements Payload {
    public boolean flag =false;
    @Override
    public final   boolean isValid() {
        return flag;
    }

    @Override
    public final void setValid(boolean valid) {
        flag = valid;
    }
}
