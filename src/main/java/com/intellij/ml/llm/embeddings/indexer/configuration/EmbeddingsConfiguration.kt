/*
 * Keeps one in-memory embedding store per index id, created on first request and then reused, with
 * entries held per project. Adding embeds each entity's indexable text once. search embeds the
 * query the same way and scores every entry of the project by dot product. It keeps scores at or
 * above the threshold and returns the best, at most limit of them.
 */
package com.intellij.ml.llm.embeddings.indexer.configuration

import com.intellij.ml.llm.embeddings.indexer.EmbeddingIndexId
import com.intellij.ml.llm.embeddings.indexer.entities.IndexableEntity
import com.intellij.openapi.project.Project
import localmodel.LocalEmbeddingModel

class ScoredEntity(val entity: IndexableEntity, val score: Float)

class EmbeddingsStorageManagerWrapper {
  private val entries = HashMap<Project, MutableList<Pair<IndexableEntity, FloatArray>>>()

  fun addEntries(project: Project, entities: List<IndexableEntity>) {
    entries.getOrPut(project) { mutableListOf() } += entities.map { it to LocalEmbeddingModel.embed(it.indexableRepresentation) }
  }

  // Unit vectors: the dot product is the cosine similarity.
  fun search(project: Project, query: String, limit: Int, threshold: Float): List<ScoredEntity> {
    val queryEmbedding = LocalEmbeddingModel.embed(query)
    // A project that was never indexed yields an empty list. For example, scores 0.9, 0.4 and 0.7
    // with threshold 0.5 and limit 1 give only 0.9.
    return entries[project].orEmpty()
      .map { (entity, embedding) -> ScoredEntity(entity, embedding.indices.sumOf { embedding[it] * queryEmbedding[it].toDouble() }.toFloat()) }
      .filter { it.score >= threshold }
      .sortedByDescending { it.score }
      .take(limit)
  }
}

object EmbeddingsConfiguration {
  private val managers = HashMap<EmbeddingIndexId, EmbeddingsStorageManagerWrapper>()

  fun getStorageManagerWrapper(indexId: EmbeddingIndexId) = managers.getOrPut(indexId, ::EmbeddingsStorageManagerWrapper)
}
