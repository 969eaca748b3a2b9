/*
 * Subclasses wrap a raw string as a PSString through promisedSafety.
 */
package com.intellij.ml.llm.privacy.extensions

import com.intellij.ml.llm.privacy.PSString

abstract class ExternalPrivacyWrapper {
  protected fun promisedSafety(value: String): PSString = PSString(value)
}
