package app.common;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module, from which Glide generates GlideApp, GlideRequests and GlideRequest in
 * this package.
 */
@GlideModule
public final class AppGlideModuleImpl extends AppGlideModule {
}
