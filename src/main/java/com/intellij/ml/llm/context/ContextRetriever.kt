/*
 * Context retrieval contracts: a factory may return no retriever, and a retriever tests a request
 * and streams entities as a Flow.
 */
package com.intellij.ml.llm.context

import kotlinx.coroutines.flow.Flow

interface ContextEntity

interface ContextRetrievalRequest

class RetrievalSession

interface ContextRetriever {
  fun isApplicable(request: ContextRetrievalRequest): Boolean

  fun computeContextFlow(request: ContextRetrievalRequest): Flow<ContextEntity>
}

interface ContextRetrieverFactory {
  suspend fun createRetriever(session: RetrievalSession): ContextRetriever?
}
