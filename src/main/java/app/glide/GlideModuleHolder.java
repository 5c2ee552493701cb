package app.glide;

/**
 * Declares the Glide OkHttp integration module.
 */
@GlideModules(modules = "com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule")
public class GlideModuleHolder {
}
