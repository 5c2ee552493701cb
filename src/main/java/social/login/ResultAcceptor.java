package social.login;

import annotations.MaybeNull;

public interface ResultAcceptor {
    /**
     * Implementations must handle a null AppSettings, as the annotation allows it.
     */
    void accept(@MaybeNull AppSettings appSettings);
}
