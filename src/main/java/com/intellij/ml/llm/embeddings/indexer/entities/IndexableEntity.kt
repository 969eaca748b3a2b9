/*
 * Indexable entities expose a name, text to embed and text to show. The wrapper delegates all
 * three, and a text chunk uses its text for both representations and is named by its file, or
 * empty without one.
 */
package com.intellij.ml.llm.embeddings.indexer.entities

import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile

interface IndexableEntity {
  val name: String
  val indexableRepresentation: String
  val contextRepresentation: String
}

class FileTypeIndexableEntityWrapper<T : IndexableEntity>(val entity: T) : IndexableEntity by entity

class IndexableTextChunk(val virtualFile: VirtualFile?, val textRange: TextRange, text: String) : IndexableEntity {
  override val name = virtualFile?.name.orEmpty()
  override val indexableRepresentation = text
  override val contextRepresentation = text
}
