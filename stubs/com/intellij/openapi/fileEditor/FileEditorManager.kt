// Stand-in for the IDE platform API.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

interface FileEditor

class TextEditor(val editor: Editor) : FileEditor

class FileEditorManager {
  var selectedTextEditor: Editor? = null

  /**
   * Builds a bare Editor and opens no tab, unlike the platform.
   */
  fun openFile(file: VirtualFile, focusEditor: Boolean): List<FileEditor> {
    val editor = Editor(file)
    if (focusEditor) selectedTextEditor = editor
    return listOf(TextEditor(editor))
  }

  companion object {
    fun getInstance(project: Project): FileEditorManager = project.service()
  }
}
