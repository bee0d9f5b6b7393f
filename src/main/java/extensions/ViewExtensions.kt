/*
 * Extension helpers used across screens: keyboard show and hide, Rx streams of field text and
 * validation, text watchers for formatted fields, animation callbacks, resource lookups, messages,
 * RecyclerView defaults and system-bar toggles. textChanges adds a TextWatcher when subscribed and
 * removes it when disposed, so each subscription owns its own watcher. validate builds on
 * textChanges and also sets the layout's error text on every emission.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ValidationRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable

/** Hides the soft keyboard shown for this view's window; the view gives up focus. */
fun View.hideKeyboard() {
    // Focus is dropped before the keyboard is hidden, so the focused view does not keep the
    // keyboard up.
    clearFocus()
    // If the service is not an InputMethodManager, the cast gives null and nothing happens.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/** Hides the soft keyboard for the fragment's window, if it has a view. */
fun Fragment.hideKeyboard() {
    (activity?.currentFocus ?: view)?.hideKeyboard()
}

/** Shows the soft keyboard for this view, which takes focus. */
fun View.showKeyboard() {
    // Focus comes first because showSoftInput acts on the focused view; SHOW_IMPLICIT is a request
    // the system may decline.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Shows the soft keyboard for the view that has focus in the fragment. */
fun Fragment.showKeyboard() {
    (activity?.currentFocus ?: view)?.showKeyboard()
}

/** The text of the field on each change, starting with its current text. */
fun TextView.textChanges(): Observable<String> = Observable.create { emitter ->
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is sent as an empty string, so subscribers never get null.
            emitter.onNext(s?.toString() ?: "")
        }
    }
    // The current text is sent before the watcher is added, so a subscriber gets the starting
    // value at once; a prefilled field is validated right away.
    emitter.onNext(text?.toString() ?: "")
    addTextChangedListener(watcher)
    // Disposing the subscription removes the watcher, so the view stops calling an emitter nobody
    // listens to.
    emitter.setCancellable { removeTextChangedListener(watcher) }
}

/** Whether the text of the layout's field passes every rule, on each change. */
fun TextInputLayout.validate(vararg rules: ValidationRule): Observable<Boolean> {
    // A layout with no EditText gives a single false and completes.
    val field = editText ?: return Observable.just(false)
    return field.textChanges().map { text ->
        // The first failing rule's message shows under the field; a blank message shows none.
        val failed = rules.firstOrNull { !it.isValid(text) }
        // Setting error on every emission also clears it (null) once every rule passes.
        error = failed?.errorMessage?.resolve(resources)?.takeIf { it.isNotBlank() }
        // True only when no rule failed, so with no rules at all it is always true.
        failed == null
    }
}

/** Calls [callback] after each change with the text and the watcher itself. */
fun TextView.addTextChangedCallback(callback: (Editable, TextWatcher) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // The watcher passes itself so the callback can remove it, for example while it rewrites
        // the text.
        override fun afterTextChanged(s: Editable) = callback(s, this)
    }
    addTextChangedListener(watcher)
    return watcher
}

/**
 * Another name for addTextChangedCallback.
 */
fun TextView.watcher(callback: (Editable, TextWatcher) -> Unit): TextWatcher = addTextChangedCallback(callback)

/** Replaces the edited text with [formatted] and puts the cursor at its end. */
fun EditText.setExpiryText(editable: Editable, formatted: CharSequence) {
    // Replacing the Editable inside afterTextChanged runs the watchers again, so a callback that
    // formats must stop once the text is already in its final form.
    editable.replace(0, editable.length, formatted)
    // The length is read after the replace, so the cursor lands at the end of the formatted text.
    setSelection(editable.length)
}

/**
 * Card numbers use the same replace-and-cursor rule as the expiry field.
 */
fun EditText.setCardNumberText(editable: Editable, formatted: CharSequence) = setExpiryText(editable, formatted)

/** Runs [onStart] and [onEnd] when the animation starts and ends. */
fun Animation.setListener(onStart: () -> Unit, onEnd: () -> Unit) {
    // An Animation holds a single listener, so this replaces any listener set before.
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = onStart()
        override fun onAnimationEnd(animation: Animation?) = onEnd()
        override fun onAnimationRepeat(animation: Animation?) = Unit
    })
}

fun Context.resolveColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Another name for resolveColor; both resolve the color through ContextCompat for this Context.
 */
fun Context.color(@ColorRes colorRes: Int): Int = resolveColor(colorRes)

/**
 * Throws IllegalArgumentException naming the id when there is no drawable, instead of returning
 * null.
 */
fun Context.resolve(@DrawableRes drawableRes: Int): Drawable =
    requireNotNull(ContextCompat.getDrawable(this, drawableRes)) { "No drawable $drawableRes" }

/** A size in pixels as the dp value ui.extensions.setMargins takes. */
fun toPixelSize(pixels: Float): Float = pixels / Resources.getSystem().displayMetrics.density

/** Opens the mail app with a new message to [address]. */
fun sendEmail(fragment: Fragment, address: String) {
    // ACTION_SENDTO with a mailto URI is answered only by apps that handle mailto.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
    // With no app to handle it the call does nothing, because starting it would throw
    // ActivityNotFoundException.
    if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
        fragment.startActivity(intent)
    }
}

fun Fragment.showSnackbar(message: String) {
    // With no view, before onCreateView or after onDestroyView, no snackbar is shown.
    view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
}

fun Fragment.toast(message: String) {
    // requireContext throws when the fragment is not attached.
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun RecyclerView.addDecoration(decoration: RecyclerView.ItemDecoration) {
    addItemDecoration(decoration)
}

/** A vertical list whose rows keep the list's size. */
fun RecyclerView.applyListDefaults() {
    // A layout manager that is already set is kept.
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    // A fixed size lets RecyclerView skip measuring itself again when items change, so changes to
    // the content must not change the list's own size.
    setHasFixedSize(true)
}

/** Full-screen playback: the status and navigation bars are hidden until swiped in. */
fun Activity.hideSystemUi() {
    // false lets the content draw behind the bars.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, window.decorView).let {
        it.hide(WindowInsetsCompat.Type.systemBars())
        // A swipe shows the bars for a short while, and they hide again on their own.
        it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

fun Activity.showSystemUi() {
    // Undoes hideSystemUi: content fits inside the bars again and the bars are shown.
    WindowCompat.setDecorFitsSystemWindows(window, true)
    WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
}
