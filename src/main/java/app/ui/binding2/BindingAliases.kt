package app.ui.binding2

/**
 * The Spotify playlist row is bound by the same card binding that its other holder names
 * ButtonBinding.
 */
typealias ItemSpotifyPlaylistBinding = ButtonBinding
