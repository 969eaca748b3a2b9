// Stand-in for the local embedding model: a bag of words, hashed, of unit length.
package localmodel

import kotlin.math.sqrt

object LocalEmbeddingModel {
  private const val DIMENSIONS = 512
  private val WORD = Regex("[\\p{L}\\p{N}]+")

  fun embed(text: String): FloatArray {
    val vector = FloatArray(DIMENSIONS)
    for (word in WORD.findAll(text.lowercase())) {
      vector[Math.floorMod(word.value.hashCode(), DIMENSIONS)] += 1F
    }
    val norm = sqrt(vector.sumOf { it * it.toDouble() }).toFloat()
    if (norm > 0) vector.indices.forEach { vector[it] /= norm }
    return vector
  }
}
