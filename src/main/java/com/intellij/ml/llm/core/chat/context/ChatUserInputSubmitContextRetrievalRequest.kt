package com.intellij.ml.llm.core.chat.context

import com.intellij.ml.llm.context.ContextRetrievalRequest
import com.intellij.ml.llm.privacy.PSString
import com.intellij.openapi.project.Project

class ChatSession(val project: Project, val isCodebaseEnabled: Boolean)

interface UserInputAware {
  val userInput: PSString?
}

class ChatUserInputSubmitContextRetrievalRequest(val chatSession: ChatSession, override val userInput: PSString?) :
  ContextRetrievalRequest, UserInputAware
