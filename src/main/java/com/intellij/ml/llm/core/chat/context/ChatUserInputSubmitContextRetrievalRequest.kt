/*
 * Bundles a chat session, which holds the project and a codebase switch, with the user's typed
 * input, which may be null.
 */
package com.intellij.ml.llm.core.chat.context

import com.intellij.ml.llm.context.ContextRetrievalRequest
import com.intellij.ml.llm.privacy.PSString
import com.intellij.openapi.project.Project

class ChatSession(val project: Project, val isCodebaseEnabled: Boolean)

class ChatUserInputSubmitContextRetrievalRequest(val chatSession: ChatSession, val userInput: PSString?) : ContextRetrievalRequest
