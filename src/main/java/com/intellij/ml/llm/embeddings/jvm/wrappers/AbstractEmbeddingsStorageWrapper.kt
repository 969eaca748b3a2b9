/*
 * Base for per-index embedding stores of a project; each subclass decides isEnabled.
 */
package com.intellij.ml.llm.embeddings.jvm.wrappers

import com.intellij.ml.llm.embeddings.indexer.EmbeddingIndexId
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

abstract class AbstractEmbeddingsStorageWrapper(project: Project, indexId: EmbeddingIndexId, cs: CoroutineScope) {
  abstract fun isEnabled(): Boolean
}
