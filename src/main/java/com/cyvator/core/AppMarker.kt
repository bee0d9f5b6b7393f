/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package com.cyvator.core

interface AppMarker {}
