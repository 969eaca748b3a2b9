// Stand-in for the IDE platform API.
package com.intellij.openapi.application

import com.intellij.openapi.components.ComponentManager

object Application : ComponentManager() {
  val isInternal get() = java.lang.Boolean.getBoolean("idea.is.internal")
}

object ApplicationManager {
  fun getApplication() = Application
}
