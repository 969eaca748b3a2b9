/*
 * Represents one retrieved text chunk as a chat context item. It holds the chunk's privacy-wrapped
 * entity, a file pointer and the chunk's start offset, and turns these into a
 * TextChunkChatAttachment on demand. When activated, it moves the editor to the chunk.
 * TextChunkChatAttachment.toContextAttachment builds this class back from the same values, so the
 * two forms convert into each other.
 */
package com.intellij.ml.llm.embeddings.retrievers

import com.intellij.ml.llm.core.chat.attachments.ChatAttachment
import com.intellij.ml.llm.core.chat.ui.chat.context.attachments.ContextAttachmentSource
import com.intellij.ml.llm.core.chat.ui.chat.context.attachments.RelatedCodeWithFileContextAttachment
import com.intellij.openapi.editor.ScrollType
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.observable.properties.ObservableProperty
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.pointers.VirtualFilePointer

class TextChunkAttachment(
  override val project: Project,
  val entityPrivacyWrapper: IndexableEntityPrivacyWrapper,
  val virtualFilePointer: VirtualFilePointer,
  val textOffset: Int,
) : RelatedCodeWithFileContextAttachment(
  project = project,
  name = entityPrivacyWrapper.name,
  description = entityPrivacyWrapper.contextRepresentation,
  filePath = virtualFilePointer,
  source = ContextAttachmentSource.TextChunksRetriever
) {

  /**
   * Overrides the base name with a plain observable string unwrapped from the privacy string,
   * while the super call still receives the wrapped form.
   */
  override val name: ObservableProperty<String> = AtomicProperty(entityPrivacyWrapper.name.unwrap())

  /**
   * Always returns a new attachment, even though the return type is nullable.
   */
  override suspend fun createChatAttachment(): ChatAttachment? {
    return TextChunkChatAttachment(project, entityPrivacyWrapper, virtualFilePointer, textOffset)
  }

  /**
   * Returns without effect if the pointed-to file no longer exists or if the first editor opened
   * for it is not a text editor. Otherwise the caret is placed at textOffset and the view is
   * scrolled to centre it.
   */
  override fun performAction(isInMessage: Boolean) {
    val virtualFile = virtualFilePointer.file ?: return
    val editor = (FileEditorManager.getInstance(project).openFile(virtualFile, true).firstOrNull() as? TextEditor)?.editor ?: return
    editor.caretModel.moveToOffset(textOffset)
    editor.scrollingModel.scrollToCaret(ScrollType.CENTER)
  }
}
