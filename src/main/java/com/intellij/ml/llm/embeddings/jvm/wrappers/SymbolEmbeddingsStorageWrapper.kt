/*
 * Registers the symbol embeddings storage as a per-project service, reusing the abstract wrapper's
 * logic with the symbols index id and its coroutine scope.
 */
package com.intellij.ml.llm.embeddings.jvm.wrappers

import com.intellij.ml.llm.embeddings.indexer.SymbolsEmbeddingIndexId
import com.intellij.ml.llm.embeddings.settings.EmbeddingIndexSettingsImpl
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

@Service(Service.Level.PROJECT)
class SymbolEmbeddingsStorageWrapper(project: Project, cs: CoroutineScope) :
  AbstractEmbeddingsStorageWrapper(project, SymbolsEmbeddingIndexId, cs) {

  companion object {
    fun getInstance(project: Project): SymbolEmbeddingsStorageWrapper = project.service()
  }

  /**
   * The application-wide setting is read on each call, so a change to symbol indexing takes effect
   * without recreating the service.
   */
  override fun isEnabled(): Boolean {
    return EmbeddingIndexSettingsImpl.getInstance().shouldIndexSymbols
  }
}
