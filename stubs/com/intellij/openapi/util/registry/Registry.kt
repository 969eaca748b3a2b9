// Stand-in for the IDE platform API.
package com.intellij.openapi.util.registry

object Registry {
  fun `is`(key: String): Boolean = java.lang.Boolean.getBoolean(key)
}
