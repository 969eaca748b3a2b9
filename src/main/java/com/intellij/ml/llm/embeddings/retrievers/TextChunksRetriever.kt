/*
 * Supplies text chunks from the embeddings index as chat context. For a submitted user message, it
 * runs a similarity search over the text chunk index with the query text. Each hit is emitted as a
 * TextChunkAttachment pointing at the chunk's file and start offset. The flow is cold, so the
 * search runs only once a collector starts it.
 */
package com.intellij.ml.llm.embeddings.retrievers

import com.intellij.ml.llm.context.ContextEntity
import com.intellij.ml.llm.context.ContextRetrievalRequest
import com.intellij.ml.llm.context.ContextRetriever
import com.intellij.ml.llm.core.chat.context.ChatUserInputSubmitContextRetrievalRequest
import com.intellij.ml.llm.core.chat.context.retrievers.isCodebaseEnabled
import com.intellij.ml.llm.embeddings.indexer.TextChunksEmbeddingIndexId
import com.intellij.ml.llm.embeddings.indexer.configuration.EmbeddingsConfiguration
import com.intellij.ml.llm.embeddings.indexer.entities.FileTypeIndexableEntityWrapper
import com.intellij.ml.llm.embeddings.indexer.entities.IndexableTextChunk
import com.intellij.openapi.vfs.pointers.VirtualFilePointerManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
class TextChunksRetriever : ContextRetriever {
  override fun isApplicable(request: ContextRetrievalRequest): Boolean {
    return request.isCodebaseEnabled()
  }

  override fun computeContextFlow(request: ContextRetrievalRequest): Flow<ContextEntity> = flow {
    // Any other request type fails the flow with IllegalStateException at collection time, because
    // the code below needs the chat session and user input of this type.
    check(request is ChatUserInputSubmitContextRetrievalRequest) { "Unexpected request type: ${request::class.simpleName}" }

    val chat = request.chatSession
    // A request without user input ends the flow with nothing emitted.
    val userQuery = request.userInput?.unwrap() ?: return@flow

    // Asks the storage for at most CHUNKS_COUNT_LIMIT (5) hits, passing
    // CHUNKS_SIMILARITY_THRESHOLD (0.3). Hits are emitted one by one in the order the search
    // returns them.
    val searchResults = EmbeddingsConfiguration.getStorageManagerWrapper(TextChunksEmbeddingIndexId)
      .search(chat.project, userQuery, CHUNKS_COUNT_LIMIT, CHUNKS_SIMILARITY_THRESHOLD)
    for (scoredEntity in searchResults) {
      // Both casts assume every hit in this index is a file-type wrapper around an
      // IndexableTextChunk. Any other entity throws ClassCastException and ends the flow.
      val fileEntity = scoredEntity.entity as FileTypeIndexableEntityWrapper<*>
      val textChunk = fileEntity.entity as IndexableTextChunk

      // The chunk must have a virtual file, enforced by !!. The project is passed as the parent
      // disposable and no listener is registered.
      val filePointer = VirtualFilePointerManager.getInstance().create(textChunk.virtualFile!!, chat.project, null)
      val entityPrivacyWrapper = IndexableEntityPrivacyWrapper(textChunk)

      emit(TextChunkAttachment(chat.project, entityPrivacyWrapper, filePointer, textChunk.textRange.startOffset))
    }
  }

  companion object {
    private const val CHUNKS_COUNT_LIMIT = 5
    private const val CHUNKS_SIMILARITY_THRESHOLD = 0.3F
  }
}
