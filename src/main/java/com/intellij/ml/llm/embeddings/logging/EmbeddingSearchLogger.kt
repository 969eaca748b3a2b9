/*
 * Declares a fixed array of seven embedding index ids, one for each index kind imported here,
 * visible only inside this module.
 */
package com.intellij.ml.llm.embeddings.logging

import com.intellij.ml.llm.embeddings.indexer.ActionsEmbeddingIndexId
import com.intellij.ml.llm.embeddings.indexer.ClassBodiesEmbeddingIndexId
import com.intellij.ml.llm.embeddings.indexer.ClassesEmbeddingIndexId
import com.intellij.ml.llm.embeddings.indexer.EmbeddingIndexId
import com.intellij.ml.llm.embeddings.indexer.FilesEmbeddingIndexId
import com.intellij.ml.llm.embeddings.indexer.SymbolBodiesEmbeddingIndexId
import com.intellij.ml.llm.embeddings.indexer.SymbolsEmbeddingIndexId
import com.intellij.ml.llm.embeddings.indexer.TextChunksEmbeddingIndexId

@JvmField
internal val LOGGED_INDICES = arrayOf<EmbeddingIndexId>(
  ActionsEmbeddingIndexId,
  FilesEmbeddingIndexId,
  ClassesEmbeddingIndexId,
  SymbolsEmbeddingIndexId,
  ClassBodiesEmbeddingIndexId,
  SymbolBodiesEmbeddingIndexId,
  TextChunksEmbeddingIndexId
)
