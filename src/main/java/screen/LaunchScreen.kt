package screen

/** Marks the app's launch (splash) screen. */
interface LaunchScreen
