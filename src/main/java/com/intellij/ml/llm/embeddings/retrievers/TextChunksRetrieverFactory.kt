/*
 * Creates a TextChunksRetriever only when the application runs in internal mode or the text chunks
 * registry key is on. Otherwise it returns null, so no retriever is created for the session.
 */
package com.intellij.ml.llm.embeddings.retrievers

import com.intellij.ml.llm.context.ContextRetriever
import com.intellij.ml.llm.context.ContextRetrieverFactory
import com.intellij.ml.llm.context.RetrievalSession
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.util.registry.Registry

class TextChunksRetrieverFactory : ContextRetrieverFactory {
  override suspend fun createRetriever(session: RetrievalSession): ContextRetriever? {
    if (!ApplicationManager.getApplication().isInternal && !Registry.`is`("ml.llm.embeddings.index.text.chunks")) {
      return null
    }

    return TextChunksRetriever()
  }
}
