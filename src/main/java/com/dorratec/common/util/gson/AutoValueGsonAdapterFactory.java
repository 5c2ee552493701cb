package com.dorratec.common.util.gson;

import com.google.gson.TypeAdapterFactory;

/**
 * The Gson factory of the AutoValue beans of this package; its generated subclass hands out
 * their type adapters (see GsonUtils).
 */
public abstract class AutoValueGsonAdapterFactory implements TypeAdapterFactory {
}
