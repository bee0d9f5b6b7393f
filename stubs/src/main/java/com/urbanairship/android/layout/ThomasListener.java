// Stand-in for Urban Airship's com.urbanairship.android.layout.ThomasListener (SDK not served here); layouts are never shown.
package com.urbanairship.android.layout;

/**
 * Declares none of the SDK's layout event callbacks.
 */
public interface ThomasListener {
}
