/*
 * Declares one step that sets up a component from a context, registry and config.
 */
package app.hooks;

import android.content.Context;

import app.config.Config;

import app.registry.Registry;

public interface ComponentInitializer {
  void initialize(Context context, Registry registry, Config config);

  void setConfig(Config config);
}
