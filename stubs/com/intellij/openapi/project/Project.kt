// Stand-in for the IDE platform API.
package com.intellij.openapi.project

import com.intellij.openapi.Disposable
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.vfs.VirtualFile
import java.nio.file.Path

class Project(val basePath: String) : ComponentManager(), Disposable

/**
 * Never null here, unlike the platform's nullable result.
 */
fun Project.guessProjectDir(): VirtualFile = VirtualFile(Path.of(basePath))
