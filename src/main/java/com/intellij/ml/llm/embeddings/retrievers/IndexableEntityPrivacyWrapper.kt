/*
 * Wraps an indexable entity so that its name and its two text representations are only handed out
 * as privacy-marked strings through promisedSafety.
 */
package com.intellij.ml.llm.embeddings.retrievers

import com.intellij.ml.llm.embeddings.indexer.entities.IndexableEntity
import com.intellij.ml.llm.privacy.PSString
import com.intellij.ml.llm.privacy.extensions.ExternalPrivacyWrapper

class IndexableEntityPrivacyWrapper(private val entity: IndexableEntity) : ExternalPrivacyWrapper() {

  /**
   * Each getter reads the entity again on every access and does not cache the wrapped value.
   */
  val name: PSString
    get() = promisedSafety(entity.name)

  val indexableRepresentation: PSString
    get() = promisedSafety(entity.indexableRepresentation)

  val contextRepresentation: PSString
    get() = promisedSafety(entity.contextRepresentation)
}
