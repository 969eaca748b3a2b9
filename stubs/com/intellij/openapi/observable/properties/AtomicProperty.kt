// Stand-in for the IDE platform API.
package com.intellij.openapi.observable.properties

interface ObservableProperty<T> {
  fun get(): T
}

class AtomicProperty<T>(private val value: T) : ObservableProperty<T> {
  override fun get(): T = value
}
