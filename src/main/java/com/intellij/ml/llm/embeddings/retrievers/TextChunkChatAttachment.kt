/*
 * Chat-side, visible form of a retrieved text chunk, built from the privacy-wrapped name, the
 * context representation and the file pointer. It can convert back into a TextChunkAttachment for
 * the context UI.
 */
package com.intellij.ml.llm.embeddings.retrievers

import com.intellij.ml.llm.core.chat.attachments.ChatAttachment
import com.intellij.ml.llm.core.chat.attachments.VisibleChatAttachment
import com.intellij.ml.llm.core.chat.ui.chat.context.attachments.ContextAttachment
import com.intellij.ml.llm.core.chat.ui.chat.context.attachments.ContextAttachmentSource
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.pointers.VirtualFilePointer

class TextChunkChatAttachment(
  val project: Project,
  val entityPrivacyWrapper: IndexableEntityPrivacyWrapper,
  filePointer: VirtualFilePointer,
  val textOffset: Int,
) : ChatAttachment(
  entityPrivacyWrapper.name,
  entityPrivacyWrapper.contextRepresentation,
  ChatAttachment.Kind.Visible,
  filePointer,
  ContextAttachmentSource.TextChunksRetriever
), VisibleChatAttachment {

  /**
   * The inherited virtualFilePointer is asserted with !!, so this throws a NullPointerException
   * whenever that pointer is null.
   */
  override fun toContextAttachment(): ContextAttachment {
    return TextChunkAttachment(project, entityPrivacyWrapper, virtualFilePointer!!, textOffset)
  }
}
