/*
 * Declares callbacks for the start and end of a load.
 */
package app.navigation.args

interface InstructorListener {
    fun onLoadStarted()
    fun onLoadFinished()
}
