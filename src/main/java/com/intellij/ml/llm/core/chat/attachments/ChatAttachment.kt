/*
 * Base class for attachments placed in a chat, exposing an optional file pointer, plus an
 * interface for attachments that convert back to a ContextAttachment, as the test does with a text
 * chunk.
 */
package com.intellij.ml.llm.core.chat.attachments

import com.intellij.ml.llm.core.chat.ui.chat.context.attachments.ContextAttachment
import com.intellij.ml.llm.core.chat.ui.chat.context.attachments.ContextAttachmentSource
import com.intellij.ml.llm.privacy.PSString
import com.intellij.openapi.vfs.pointers.VirtualFilePointer

open class ChatAttachment(name: PSString, content: PSString, kind: Kind, val virtualFilePointer: VirtualFilePointer?, source: ContextAttachmentSource) {
  enum class Kind { Visible }
}

interface VisibleChatAttachment {
  fun toContextAttachment(): ContextAttachment
}
