// Stand-in for the IDE platform API.
package com.intellij.openapi.components

import com.intellij.openapi.application.ApplicationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

annotation class Service(val value: Level) {
  enum class Level { APP, PROJECT }
}

abstract class ComponentManager {
  private val services = HashMap<Class<*>, Any>()

  @Synchronized
  fun <T : Any> getService(serviceClass: Class<T>): T = serviceClass.cast(services.getOrPut(serviceClass) {
    val constructor = serviceClass.constructors.single()
    // This scope is never cancelled here; the platform cancels a service's scope on disposal.
    constructor.newInstance(*constructor.parameterTypes.map { if (it == CoroutineScope::class.java) CoroutineScope(SupervisorJob()) else this }.toTypedArray())
  })
}

inline fun <reified T : Any> ComponentManager.service(): T = getService(T::class.java)

inline fun <reified T : Any> service(): T = ApplicationManager.getApplication().service()
