// Stand-in for the IDE platform API.
package com.intellij.openapi.editor

import com.intellij.openapi.vfs.VirtualFile

enum class ScrollType { CENTER }

class Editor(val file: VirtualFile) {
  val caretModel = CaretModel()
  val scrollingModel = ScrollingModel()
}

class CaretModel {
  var offset = 0

  fun moveToOffset(offset: Int) {
    this.offset = offset
  }
}

class ScrollingModel {
  /**
   * Does nothing here; the platform scrolls the editor view.
   */
  fun scrollToCaret(scrollType: ScrollType) {}
}
