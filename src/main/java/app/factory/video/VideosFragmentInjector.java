/*
 * Assigns a PreferenceStore to the public preferenceStore field of a VideosFragment, replacing
 * whatever it held before.
 */
package app.factory.video;

import app.preferences.PreferenceStore;

import com.cyvator.video.VideosFragment;

public final class VideosFragmentInjector {

  public static void injectDependency(VideosFragment fragment,
      PreferenceStore dependency) {
    fragment.preferenceStore = dependency;
  }
}
