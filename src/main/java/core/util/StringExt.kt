/*
 * Gives String's companion an EMPTY property, written String.EMPTY.
 */
package core.util

val String.Companion.EMPTY: String get() = ""
