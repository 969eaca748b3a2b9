/*
 * Context entities offered as attachments: each belongs to a project, shows an observable name,
 * may turn into a chat attachment or into null, and performs an action when invoked. The abstract
 * file-based class supplies project and name and leaves the other two members abstract.
 */
package com.intellij.ml.llm.core.chat.ui.chat.context.attachments

import com.intellij.ml.llm.context.ContextEntity
import com.intellij.ml.llm.core.chat.attachments.ChatAttachment
import com.intellij.ml.llm.privacy.PSString
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.observable.properties.ObservableProperty
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.pointers.VirtualFilePointer

enum class ContextAttachmentSource { TextChunksRetriever }

interface ContextAttachment : ContextEntity {
  val project: Project
  val name: ObservableProperty<String>

  suspend fun createChatAttachment(): ChatAttachment?

  fun performAction(isInMessage: Boolean)
}

abstract class RelatedCodeWithFileContextAttachment(
  override val project: Project, name: PSString, description: PSString, filePath: VirtualFilePointer, source: ContextAttachmentSource
) : ContextAttachment {
  override val name: ObservableProperty<String> = AtomicProperty(name.unwrap())
}
