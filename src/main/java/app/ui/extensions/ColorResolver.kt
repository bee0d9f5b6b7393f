/*
 * Lookups on a Context that Java can call statically: colours, colour state lists, the alarm
 * service, a layout inflater and the display width. resolveColor and getColor both delegate to
 * resolve, which goes through ContextCompat.getColor, so all three behave alike and throw
 * Resources.NotFoundException for an unknown colour ID.
 */
package app.ui.extensions

import android.app.AlarmManager
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Context lookups shared by views and items: colours and colour lists from resources, and a few
 * system services and sizes.
 */
object ColorResolver {
    @JvmStatic
    fun resolve(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = resolve(context, colorRes)

    @JvmStatic
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = resolve(context, colorRes)

    /** The colour list for [resId], or null when it names no colour resource. */
    @JvmStatic
    fun getColorStateList(context: Context, resId: Int): ColorStateList? =
        try {
            // Unlike the colour methods, a missing resource here is caught and turned into null,
            // so callers must handle a null list.
            ContextCompat.getColorStateList(context, resId)
        } catch (e: android.content.res.Resources.NotFoundException) {
            null
        }

    @JvmStatic
    fun getAlarmManager(context: Context): AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @JvmStatic
    fun layoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    /** The screen width in pixels. */
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
