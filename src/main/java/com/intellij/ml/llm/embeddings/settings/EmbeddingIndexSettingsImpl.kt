/*
 * Application-level settings service fetched through service(); shouldIndexSymbols starts true and
 * is writable.
 */
package com.intellij.ml.llm.embeddings.settings

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service

@Service(Service.Level.APP)
class EmbeddingIndexSettingsImpl {
  var shouldIndexSymbols = true

  companion object {
    fun getInstance(): EmbeddingIndexSettingsImpl = service()
  }
}
