/*
 * A single-method callback that receives AppSettings, which may be null.
 */
package social.login;

import app.annotation.MaybeNull;

public interface ResultAcceptor {
    void accept(@MaybeNull AppSettings appSettings);
}
