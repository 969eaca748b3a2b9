// Stand-in for the IDE platform API.
package com.intellij.openapi.vfs.pointers

import com.intellij.openapi.Disposable
import com.intellij.openapi.components.service
import com.intellij.openapi.vfs.VirtualFile

interface VirtualFilePointerListener

class VirtualFilePointer(private val virtualFile: VirtualFile) {
  val file get() = virtualFile.takeIf { it.isValid }
}

class VirtualFilePointerManager {
  /**
   * Ignores the disposable and the listener, which the platform uses.
   */
  fun create(file: VirtualFile, parentDisposable: Disposable, listener: VirtualFilePointerListener?) = VirtualFilePointer(file)

  companion object {
    fun getInstance(): VirtualFilePointerManager = service()
  }
}
