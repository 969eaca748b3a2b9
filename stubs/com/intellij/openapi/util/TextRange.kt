// Stand-in for the IDE platform API.
package com.intellij.openapi.util

class TextRange(val startOffset: Int, val endOffset: Int)
