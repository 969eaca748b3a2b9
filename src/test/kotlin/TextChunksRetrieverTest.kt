/*
 * Exercises text chunk retrieval on a temp folder. One test writes a file, indexes it, enables
 * retrieval by system property, queries, round-trips the found attachment through its chat form
 * and opens it in an editor. The other checks the guards: no retriever with the property cleared,
 * applicability following the codebase flag, nothing for null input, a symbol store disabled by
 * its setting, and seven distinct logged indices.
 */
package com.intellij.ml.llm.embeddings.retrievers

import com.intellij.ml.llm.context.RetrievalSession
import com.intellij.ml.llm.core.chat.context.ChatSession
import com.intellij.ml.llm.core.chat.context.ChatUserInputSubmitContextRetrievalRequest
import com.intellij.ml.llm.embeddings.indexer.TextChunksIndexingActivity
import com.intellij.ml.llm.embeddings.jvm.wrappers.SymbolEmbeddingsStorageWrapper
import com.intellij.ml.llm.embeddings.logging.LOGGED_INDICES
import com.intellij.ml.llm.embeddings.settings.EmbeddingIndexSettingsImpl
import com.intellij.ml.llm.privacy.PSString
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.project.Project
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

class TextChunksRetrieverTest {
  private val folder = kotlin.io.path.createTempDirectory().toFile()
  private val project = Project(folder.path)

  private fun request(input: String?, codebase: Boolean = true) =
    ChatUserInputSubmitContextRetrievalRequest(ChatSession(project, codebase), input?.let(::PSString))

  @Test
  fun findsTheMatchingChunkAndOpensItAtItsOffset() = runBlocking {
    // A blank line splits two paragraphs; the second starts at 23, after 21 characters and two
    // newlines, which is the offset both assertions expect.
    File(folder, "a.txt").writeText("Apples grow on trees.\n\nCats hunt mice\nat night.\n")
    TextChunksIndexingActivity().execute(project)
    System.setProperty("ml.llm.embeddings.index.text.chunks", "true")
    val found = TextChunksRetrieverFactory().createRetriever(RetrievalSession())!!.computeContextFlow(request("cats, mice"))
    val chunk = ((found.toList().single() as TextChunkAttachment).createChatAttachment() as TextChunkChatAttachment)
      .toContextAttachment() as TextChunkAttachment
    val text = chunk.entityPrivacyWrapper.contextRepresentation.unwrap()
    // The text ends at the period: a paragraph match stops at the end of its last non-blank line,
    // leaving out the trailing newline.
    assertEquals("a.txt at 23: Cats hunt mice\nat night.", "${chunk.name.get()} at ${chunk.textOffset}: $text")
    chunk.performAction(true)
    val editor = FileEditorManager.getInstance(project).selectedTextEditor!!
    assertEquals("a.txt at 23", "${editor.file.name} at ${editor.caretModel.offset}")
  }

  @Test
  fun guards() = runBlocking {
    // Cleared first because the other test sets this property and never clears it.
    System.clearProperty("ml.llm.embeddings.index.text.chunks")
    assertEquals(null, TextChunksRetrieverFactory().createRetriever(RetrievalSession()))
    val retriever = TextChunksRetriever()
    // Codebase on, then off: the request is expected to apply only with codebase on.
    assertEquals(listOf(true, false), listOf(true, false).map { retriever.isApplicable(request("x", it)) })
    assertEquals(emptyList(), retriever.computeContextFlow(request(null)).toList())
    val symbols = SymbolEmbeddingsStorageWrapper.getInstance(project)
    EmbeddingIndexSettingsImpl.getInstance().shouldIndexSymbols = false
    assertEquals(false, symbols.isEnabled())
    assertEquals(7, LOGGED_INDICES.toSet().size)
  }
}
