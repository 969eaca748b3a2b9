/*
 * Gives true only for chat input requests whose session has codebase enabled; any other request
 * type gives false.
 */
package com.intellij.ml.llm.core.chat.context.retrievers

import com.intellij.ml.llm.context.ContextRetrievalRequest
import com.intellij.ml.llm.core.chat.context.ChatUserInputSubmitContextRetrievalRequest

fun ContextRetrievalRequest.isCodebaseEnabled(): Boolean =
  this is ChatUserInputSubmitContextRetrievalRequest && chatSession.isCodebaseEnabled
