/*
 * Runs the text chunk path from the command line: the first argument is the project folder and the
 * rest, joined by spaces, is the query. It indexes the folder's paragraphs before asking for a
 * retriever, because search reads only what addEntries stored. It then prints each found chunk and
 * opens the first one in an editor.
 */
import com.intellij.ml.llm.context.RetrievalSession
import com.intellij.ml.llm.core.chat.context.ChatSession
import com.intellij.ml.llm.core.chat.context.ChatUserInputSubmitContextRetrievalRequest
import com.intellij.ml.llm.embeddings.indexer.TextChunksIndexingActivity
import com.intellij.ml.llm.embeddings.retrievers.TextChunkAttachment
import com.intellij.ml.llm.embeddings.retrievers.TextChunksRetrieverFactory
import com.intellij.ml.llm.privacy.PSString
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.project.Project
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>): Unit = runBlocking {
  val project = Project(args[0])
  TextChunksIndexingActivity().execute(project)
  val retriever = TextChunksRetrieverFactory().createRetriever(RetrievalSession())
    ?: return@runBlocking println("Text chunks are off")
  val request = ChatUserInputSubmitContextRetrievalRequest(ChatSession(project, true), PSString(args.drop(1).joinToString(" ")))
  // toList gathers the whole flow before anything prints, and the cast throws if the retriever
  // yields any entity other than a TextChunkAttachment.
  val chunks = retriever.computeContextFlow(request).toList().map { it as TextChunkAttachment }
  chunks.forEach { println("${it.name.get()} at ${it.textOffset}: ${it.entityPrivacyWrapper.contextRepresentation.unwrap()}") }
  // When no chunk is found the run ends here, so the editor lookup below runs only after
  // performAction.
  chunks.firstOrNull()?.performAction(true) ?: return@runBlocking
  val editor = FileEditorManager.getInstance(project).selectedTextEditor!!
  println("Opened ${editor.file.name} at ${editor.caretModel.offset}")
}
