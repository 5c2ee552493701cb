package http;

import com.dorratec.net.BaseEntity;

import app.errors.BaseNetCallback;

/**
 * The name the device checks give the app's web service callback: a body with errcode 0 goes to
 * onSuccess; anything else to onError with the server's code, or -1 (request failed) / -2 (no
 * body) when the server was not reached. The int argument is not used.
 */
public abstract class EntityCallback<T extends BaseEntity> extends BaseNetCallback<T> {
    public EntityCallback(int unused) {
        super(unused);
    }
}
