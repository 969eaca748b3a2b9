/*
 * Lists seven embedding index ids and builds the text chunk index. execute walks every file under
 * the guessed project directory, decodes it as UTF-8 and splits it into paragraphs. It wraps each
 * paragraph with its file and range and hands it to the store for TextChunksEmbeddingIndexId,
 * which embeds it.
 */
package com.intellij.ml.llm.embeddings.indexer

import com.intellij.ml.llm.embeddings.indexer.configuration.EmbeddingsConfiguration
import com.intellij.ml.llm.embeddings.indexer.entities.FileTypeIndexableEntityWrapper
import com.intellij.ml.llm.embeddings.indexer.entities.IndexableTextChunk
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.guessProjectDir
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VfsUtil

sealed interface EmbeddingIndexId

object ActionsEmbeddingIndexId : EmbeddingIndexId
object FilesEmbeddingIndexId : EmbeddingIndexId
object ClassesEmbeddingIndexId : EmbeddingIndexId
object SymbolsEmbeddingIndexId : EmbeddingIndexId
object ClassBodiesEmbeddingIndexId : EmbeddingIndexId
object SymbolBodiesEmbeddingIndexId : EmbeddingIndexId
object TextChunksEmbeddingIndexId : EmbeddingIndexId

// A paragraph is a run of non-blank lines.
private val PARAGRAPH = Regex(".*\\S.*(\\R.*\\S.*)*")

class TextChunksIndexingActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    val chunks = VfsUtil.collectChildrenRecursively(project.guessProjectDir()).filter { !it.isDirectory }.flatMap { file ->
      PARAGRAPH.findAll(file.contentsToByteArray().decodeToString()).map {
        // Regex ranges are inclusive, so the end is last + 1: a paragraph at indices 23..46
        // becomes TextRange(23, 47). Offsets count characters of the decoded text, not bytes.
        FileTypeIndexableEntityWrapper(IndexableTextChunk(file, TextRange(it.range.first, it.range.last + 1), it.value))
      }
    }
    // addEntries appends, so running execute twice for a project stores every chunk twice.
    EmbeddingsConfiguration.getStorageManagerWrapper(TextChunksEmbeddingIndexId).addEntries(project, chunks)
  }
}
