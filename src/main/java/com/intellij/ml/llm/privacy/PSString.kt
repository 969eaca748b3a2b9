/*
 * Wraps a string; unwrap gives it back unchanged.
 */
package com.intellij.ml.llm.privacy

class PSString(private val value: String) {
  fun unwrap(): String = value
}
