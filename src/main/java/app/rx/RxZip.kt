/*
 * Both aliases name the one rx.RxUtils class, so they are interchangeable.
 */
package app.rx

/** The names the sign-in and splash view models use for [rx.RxUtils]. */
typealias RxZip = rx.RxUtils
typealias SplashCombiner = rx.RxUtils
