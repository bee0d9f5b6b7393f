/*
 * Returns the text after a file name's last dot, so "a.tar.gz" gives "gz" and a name without a dot
 * gives an empty result.
 */
package io.util

import java.io.File

fun File.getFileExtension(): String = name.substringAfterLast('.', "")
